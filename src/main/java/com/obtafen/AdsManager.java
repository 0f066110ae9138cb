/*
 * Routes ad requests from static entry points to one controller per ad format, keyed by AdType,
 * inside a shared singleton. init must run first: it stores the activity, configures and starts
 * the mobile ads SDK, and builds the controller map. After that, each load, show or remove call is
 * posted to the UI thread through the stored activity, and the matching controller does the work.
 * A call made before init hits a null activity, and the caught NullPointerException turns it into
 * a no-op.
 */
package com.obtafen;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdsManager {
    enum AdType {
        INTERSTITIAL,
        REWARDED,
        BANNER,
        REWARDED_INTER
    }

    /**
     * Created eagerly when the class loads; getInstance and every static helper go through this
     * object.
     */
    public static AdsManager instance = new AdsManager();
    /**
     * Starts empty, so a lookup before init returns null; loadAds replaces it with a fresh map
     * holding all four controllers.
     */
    Map<AdType, AdController> loaders = new HashMap<AdType, AdController>();
    Activity context = null;

    public static AdsManager getInstance() {
        return instance;
    }

    private void loadAds() {
        // A new map means a second init discards the existing controllers and any ads they hold.
        loaders = new HashMap<AdType, AdController>();
        loaders.put(AdType.INTERSTITIAL, new InterstitialAdController());
        loaders.put(AdType.REWARDED, new RewardedAdController());
        loaders.put(AdType.BANNER, new BannerAdController());
        loaders.put(AdType.REWARDED_INTER, new RewardedInterstitialAdController());
    }

    public static void loadInter(String uid) {
        getInstance().load(AdType.INTERSTITIAL, uid);
    }

    public static void loadRewarded(String uid) {
        getInstance().load(AdType.REWARDED, uid);
    }

    public static void loadRewardedInters(String uid) {
        getInstance().load(AdType.REWARDED_INTER, uid);
    }

    public static void showInter() {
        getInstance().show(AdType.INTERSTITIAL);
    }

    public static void showRewarded() {
        getInstance().show(AdType.REWARDED);
    }

    public static void showRewardedInters() {
        getInstance().show(AdType.REWARDED_INTER);
    }

    /**
     * Goes through removeAd, which destroys the banner view, so a later showBanner finds no view
     * and does nothing until loadBanner runs again.
     */
    public static void hideBanner() {
        getInstance().removeAd(AdType.BANNER);
    }

    public static void loadBanner(String uid) {
        getInstance().load(AdType.BANNER, uid);
    }

    public static void showBanner() {
        getInstance().show(AdType.BANNER);
    }

    public void init(Activity activity, Context context) {
        this.context = activity;
        List<String> testDeviceIds = Arrays.asList("");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        // The SDK initialize call is not awaited; its completion listener is empty and the
        // controllers are built right after it.
        MobileAds.initialize(activity, initializationStatus -> {
        });
        loadAds();
    }

    public void load(AdType type, String adUnitId) {
        try {
            // The null check runs on the calling thread and the lookup is repeated inside the
            // posted lambda on the UI thread. The catch only covers this synchronous part, such as
            // a null activity before init.
            if (loaders.get(type) != null) {
                context.runOnUiThread(() -> loaders.get(type).load(context, adUnitId));
            }
        } catch (NullPointerException e) {

        }
    }

    public void removeAd(AdType type) {
        try {
            context.runOnUiThread(() -> loaders.get(type).destroy());
        } catch (NullPointerException e) {

        }

    }

    public void show(AdType type) {
        try {
            context.runOnUiThread(() -> loaders.get(type).show(context));
        } catch (NullPointerException e) {

        }

    }

    /**
     * The inspector opens on the activity passed in, but the call is posted to the UI thread
     * through the activity stored by init. The close listener ignores any error.
     */
    public void openAdInspect(Activity activity) {
        try {
            Log.d("AD_INSPECTOR", "open");
            context.runOnUiThread(() -> {
                Log.d("AD_INSPECTOR", "success");
                MobileAds.openAdInspector(activity, new OnAdInspectorClosedListener() {
                    @Override
                    public void onAdInspectorClosed(AdInspectorError error) {

                    }
                });
            });
        } catch (NullPointerException e) {

        }
    }

}
