// Stand-in for the Google Mobile Ads SDK (not served here): a banner's size in dp. The adaptive
// size keeps the width it is given; its height is the standard banner's.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Fixed at 50 dp here; the SDK derives the adaptive height from the screen.
        return new AdSize(width, 50);
    }
}
