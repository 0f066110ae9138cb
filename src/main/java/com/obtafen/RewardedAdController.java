/*
 * Loads and shows one rewarded ad, reporting loading, display, reward, dismissal and errors
 * through NativeUtils.fireEvent. load keeps the ad that arrives, and show sets the full-screen
 * callbacks and displays the ad with a reward listener. The ad is held while it is on screen and
 * cleared only on dismissal or on a failure to show, so a new load is needed before the next show.
 */
package com.obtafen;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.obtafen.utility.NativeUtils;

public class RewardedAdController implements AdController {
    RewardedAd rewardedAd = null;

    /**
     * Fires the earned event without the reward's type or amount.
     */
    private static void onRewardEarned(RewardItem rewardItem) {
        NativeUtils.getInstance().fireEvent("onRewardedAdEarned");
    }

    @Override
    public void show(Activity activity) {
        // With no ad held, only an error event is sent and nothing is displayed.
        if (rewardedAd == null) {
            NativeUtils.getInstance().fireEvent("onRewardedAdError", "Ad Unit is not loaded");
            return;
        } else {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Cleared here rather than on display, so until dismissal the held ad still
                    // counts as loaded.
                    rewardedAd = null;
                    NativeUtils.getInstance().fireEvent("onRewardedAdDismissed");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    NativeUtils.getInstance().fireEvent("onRewardedAdError", adError.getCode(), adError.getMessage());
                    rewardedAd = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    NativeUtils.getInstance().fireEvent("onRewardedAdShowed");
                }
            });
            // The reward arrives through this listener, separately from the full-screen callbacks,
            // so earned and dismissed are separate events.
            rewardedAd.show(activity, rewardItem -> onRewardEarned(rewardItem));
        }
    }

    @Override
    public void load(Activity activity, String unitId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, unitId,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        NativeUtils.getInstance().fireEvent("onRewardedAdLoaded", ad.getAdUnitId());
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        rewardedAd = null;
                        String err = "";
                        // Uses the same mapping as the interstitial controller: internal and
                        // network errors give NETWORK_FAILURE, either no-fill code gives
                        // ADS_NO_FILL, and other codes pass the SDK message. The raw message is
                        // also sent as a second argument.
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
                        NativeUtils.getInstance().fireEvent("onRewardedAdError", err, adError.getMessage());
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
