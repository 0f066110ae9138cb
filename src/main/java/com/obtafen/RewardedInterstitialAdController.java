/*
 * Loads and shows one rewarded interstitial ad, reporting each stage through NativeUtils.fireEvent
 * under onRewardedInters event names. load keeps the ad that arrives, and show sets the
 * full-screen callbacks and displays the ad with a reward listener. The ad is cleared on dismissal
 * or on a failure to show, so each display needs a new load. A show with nothing loaded sends only
 * an error event.
 */
package com.obtafen;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.obtafen.utility.NativeUtils;

public class RewardedInterstitialAdController implements AdController {
    RewardedInterstitialAd rewardedInterstitialAd = null;

    /**
     * Fires the earned event without the reward's type or amount.
     */
    private static void onRewardedInterEarned(RewardItem rewardItem) {
        NativeUtils.getInstance().fireEvent("onRewardedIntersAdEarned");
    }

    @Override
    public void show(Activity activity) {
        if (rewardedInterstitialAd == null) {
            NativeUtils.getInstance().fireEvent("onRewardedIntersAdError", "Ad Unit is not loaded");
            return;
        } else {
            // Displaying the ad does not clear it; it stays held until dismissal or a show
            // failure.
            rewardedInterstitialAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            NativeUtils.getInstance().fireEvent("onRewardedIntersAdShowed");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            Log.d("Reward-inters:", "Ad dismissed fullscreen content.");
                            rewardedInterstitialAd = null;
                            NativeUtils.getInstance().fireEvent("onRewardedIntersAdDismissed");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.
                            rewardedInterstitialAd = null;
                            // This error event carries only the SDK message, whereas a load
                            // failure sends the mapped label.
                            NativeUtils.getInstance().fireEvent("onRewardedIntersAdError", adError.getMessage());
                        }
                    });
            rewardedInterstitialAd.show(activity, rewardItem -> onRewardedInterEarned(rewardItem));
        }
    }

    @Override
    public void load(Activity activity, String unitId) {
        AdRequest request = new AdRequest.Builder().build();
        // Each call starts a new request, and a later success replaces any ad still held.
        RewardedInterstitialAd.load(
                activity,
                unitId,
                request,
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        rewardedInterstitialAd = ad;
                        NativeUtils.getInstance().fireEvent("onRewardedIntersAdLoaded", ad.getAdUnitId());
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        rewardedInterstitialAd = null;
                        String errorStr = "";
                        // Internal and network errors map to NETWORK_FAILURE and both no-fill
                        // codes map to ADS_NO_FILL; any other code passes its message. Only that
                        // label is sent, without the raw message the other two controllers add.
                        switch (adError.getCode()) {
                            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                                errorStr = "NETWORK_FAILURE";
                                break;
                            case AdRequest.ERROR_CODE_MEDIATION_NO_FILL:
                                errorStr = "ADS_NO_FILL";
                                break;
                            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                                errorStr = "NETWORK_FAILURE";
                                break;
                            case AdRequest.ERROR_CODE_NO_FILL:
                                errorStr = "ADS_NO_FILL";
                                break;
                            default:
                                errorStr = adError.getMessage();
                                break;
                        }
                        NativeUtils.getInstance().fireEvent("onRewardedIntersAdError", errorStr);
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
