// Stand-in for the Google Mobile Ads SDK (not served here): what its full-screen ads share here.
// A loaded ad keeps its unit id; shown, it is watched to the end (earning the reward where there is
// one) and dismissed.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.function.Function;

public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static <AdT> void load(Context context, String adUnitId, AdRequest request,
                                     AdLoadCallback<AdT> callback, Function<String, AdT> create) {
        LoadAdError error = request.failure(context, adUnitId);
        if (error != null) {
            callback.onAdFailedToLoad(error);
        } else {
            callback.onAdLoaded(create.apply(adUnitId));
        }
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void present(OnUserEarnedRewardListener rewardListener) {
        // All three calls happen before show returns; the SDK reports them while the ad plays.
        callback.onAdShowedFullScreenContent();
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward(new RewardItem());
        }
        callback.onAdDismissedFullScreenContent();
    }
}
