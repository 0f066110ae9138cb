/*
 * Manages one adaptive banner AdView at the bottom of the app's frame layout and reports load
 * results through NativeUtils. load builds a view for the unit id, or reuses the current one, and
 * then requests an ad. show and hideAdView only toggle visibility, while destroy detaches the view
 * and its wrapper and drops the view. A new AdView is visible by default, so a loaded banner
 * appears without a show call unless it has been hidden.
 */
package com.obtafen;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.obtafen.utility.NativeUtils;

import org.cocos2dx.javascript.AppActivity;

public class BannerAdController implements AdController {
    private AdView adView = null;
    private AdListener adListener = null;

    /**
     * Built once and shared by every AdView this controller creates, so a replacement view reports
     * to the same listener.
     */
    private AdListener getAdListener() {
        if (adListener == null) {
            adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    NativeUtils.getInstance().fireEvent("onBannerAdError", adError.getMessage());
                    NativeUtils.getInstance().callJS2("Global.adsCtl.logBannerNG()");
                }

                @Override
                public void onAdLoaded() {
                    NativeUtils.getInstance().fireEvent("onBannerAdLoaded");
                    NativeUtils.getInstance().callJS2("Global.adsCtl.logBannerOK()");
                }
            };
        }
        return adListener;
    }

    private boolean loading = false;

    @Override
    public void show(Activity activity) {
        if (this.adView == null) {
            return;
        }
        this.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void load(Activity activity, String unitId) {
        // Every call sends a new ad request, even when createAdView returns the existing view for
        // the same unit id.
        AdRequest adRequest = new AdRequest.Builder().build();
        loading = true;
        this.createAdView(activity, unitId);
        this.adView.loadAd(adRequest);
    }

    @Override
    public void destroy() {
        this.hideAdView();
        if (this.adView == null) {
            return;
        }
        // The view sits inside the LinearLayout wrapper that createAdView added to the frame
        // layout, so both are removed; otherwise each reload would leave an empty wrapper
        // attached.
        if (this.adView.getParent() != null) {
            ViewGroup layout = (ViewGroup) adView.getParent();
            layout.removeView(adView);
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        this.adView.destroy();
        this.adView = null;
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive size. For example, 1080 px at
     * density 2.625 gives 411.43, which the cast truncates to 411 dp.
     */
    private AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    private AdView createAdView(Activity activity, String unitId) {
        // TextUtils.equals accepts null arguments, so a matching unit id keeps the current view,
        // its position and its listener.
        if (adView != null && TextUtils.equals(adView.getAdUnitId(), unitId)) {
            return adView;
        }

        // A different unit id tears down the old view first, so only one banner is attached at a
        // time.
        destroy();

        adView = new AdView(activity);
        adView.setAdListener(this.getAdListener());
        adView.setAdUnitId(unitId);
        adView.setAdSize(this.getAdSize(activity));
        LinearLayout layout = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The banner is pinned to the bottom and centred horizontally inside a full-width wrapper.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layout.addView(adView, layoutParams);
        AppActivity.instance.getFrameLayout().addView(layout);
        return adView;
    }

    public void hideAdView() {
        if (adView == null) {
            return;
        }
        adView.setVisibility(View.GONE);
    }

}
