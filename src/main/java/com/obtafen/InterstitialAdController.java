/*
 * Loads and shows one interstitial ad at a time and reports each stage through
 * NativeUtils.fireEvent. load stores the ad when it arrives, and show attaches the full-screen
 * callbacks and displays it. The ad is single use: it is cleared as soon as it is shown, so each
 * show needs a fresh load, and a show with nothing loaded only fires an error event.
 */
package com.obtafen;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.obtafen.utility.NativeUtils;

public class InterstitialAdController implements AdController {
    /**
     * Set by the load callback and cleared on load failure and on display; null means nothing is
     * ready to show.
     */
    private InterstitialAd interstitialAd;

    @Override
    public void show(Activity activity) {
        if (interstitialAd == null) {
            NativeUtils.getInstance().fireEvent("onInterstitialAdError", "*** Ad Unit is not loaded");
            return;
        } else {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    NativeUtils.getInstance().fireEvent("onInterstitialAdDismissed");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    NativeUtils.getInstance().fireEvent("onInterstitialAdError", adError.getCode(), adError.getMessage());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Cleared on display rather than on dismissal, so a second show call while the
                    // ad is on screen already reports that nothing is loaded.
                    interstitialAd = null;
                    NativeUtils.getInstance().fireEvent("onInterstitialAdShowed");
                }
            });
            interstitialAd.show(activity);
        }
    }

    @Override
    public void load(Activity activity, String unitId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Each call starts a new request, and a later success replaces any ad still held.
        InterstitialAd.load(activity, unitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        NativeUtils.getInstance().fireEvent("onInterstitialAdLoaded", ad.getAdUnitId());
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        interstitialAd = null;
                        Log.d("*** load inter failed: ", adError.toString());
                        String err = "";
                        // Collapses SDK codes into two labels: internal and network errors become
                        // NETWORK_FAILURE, and no fill or mediation no fill becomes ADS_NO_FILL.
                        // Any other code passes its message instead. The event carries the label
                        // first and the raw message second.
                        switch (adError.getCode()) {
                            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                                err = "NETWORK_FAILURE";
                                break;
                            case AdRequest.ERROR_CODE_MEDIATION_NO_FILL:
                                err = "ADS_NO_FILL";
                                break;
                            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                                err = "NETWORK_FAILURE";
                                break;
                            case AdRequest.ERROR_CODE_NO_FILL:
                                err = "ADS_NO_FILL";
                                break;
                            default:
                                err = adError.getMessage();
                                break;
                        }
                        NativeUtils.getInstance().fireEvent("onInterstitialAdError", err, adError.getMessage());
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
