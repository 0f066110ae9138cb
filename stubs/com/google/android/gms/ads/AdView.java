// Stand-in for the Google Mobile Ads SDK (not served here): a banner ad's view, which keeps its
// unit id, measures to its size, and answers its load to its listener until it is destroyed.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }

    public void destroy() {
        adListener = null;
    }

    public void loadAd(AdRequest request) {
        // Answers before loadAd returns; the SDK answers later, on the main thread.
        LoadAdError error = request.failure(getContext(), adUnitId);
        if (error != null) {
            adListener.onAdFailedToLoad(error);
        } else {
            adListener.onAdLoaded();
        }
    }
}
