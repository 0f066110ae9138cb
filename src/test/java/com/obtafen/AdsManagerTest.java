/*
 * Drives AdsManager's static calls against a freshly started activity and compares, through
 * GameTest.gameAfter, the exact scripts each step sends to the game, in order. It covers load and
 * show cycles for interstitial, rewarded and rewarded-interstitial ads. It also covers where the
 * banner is placed, how it is reused, shown and removed within the activity's frame layout, failed
 * loads with an empty unit id or no network, and the ad inspector's log lines.
 */
package com.obtafen;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class AdsManagerTest extends GameTest {
    private AppActivity activity;

    @Before
    public void startGame() {
        activity = start();
    }

    @Test
    public void interstitialLoadsShowsOnceAndIsThenNotLoaded() {
        assertEquals(Arrays.asList(
                "cc.game.emit(\"onInterstitialAdLoaded\", \"inter-unit\")",
                "cc.game.emit(\"onInterstitialAdShowed\")",
                "cc.game.emit(\"onInterstitialAdDismissed\")",
                "cc.game.emit(\"onInterstitialAdError\", \"*** Ad Unit is not loaded\")"),
                gameAfter(() -> {
                    AdsManager.loadInter("inter-unit");
                    AdsManager.showInter();
                    // The second show after dismissal finds nothing loaded, because the first show
                    // used up the interstitial; note its expected error text begins with three
                    // asterisks, unlike the rewarded errors.
                    AdsManager.showInter();
                }));
    }

    @Test
    public void rewardedLoadsShowsAndEarns() {
        assertEquals(Arrays.asList(
                "cc.game.emit(\"onRewardedAdError\", \"Ad Unit is not loaded\")",
                "cc.game.emit(\"onRewardedAdLoaded\", \"rewarded-unit\")",
                "cc.game.emit(\"onRewardedAdShowed\")",
                "cc.game.emit(\"onRewardedAdEarned\")",
                "cc.game.emit(\"onRewardedAdDismissed\")"),
                gameAfter(() -> {
                    // Shown before any load, so the first expected script is the error; the show
                    // after the load then runs through showed, earned and dismissed, in that
                    // order.
                    AdsManager.showRewarded();
                    AdsManager.loadRewarded("rewarded-unit");
                    AdsManager.showRewarded();
                }));
    }

    @Test
    public void rewardedInterstitialLoadsShowsAndEarns() {
        assertEquals(Arrays.asList(
                "cc.game.emit(\"onRewardedIntersAdError\", \"Ad Unit is not loaded\")",
                "cc.game.emit(\"onRewardedIntersAdLoaded\", \"inters-unit\")",
                "cc.game.emit(\"onRewardedIntersAdShowed\")",
                "cc.game.emit(\"onRewardedIntersAdEarned\")",
                "cc.game.emit(\"onRewardedIntersAdDismissed\")"),
                gameAfter(() -> {
                    AdsManager.showRewardedInters();
                    AdsManager.loadRewardedInters("inters-unit");
                    AdsManager.showRewardedInters();
                }));
    }

    @Test
    public void bannerIsPlacedAtTheBottomKeptShownAndHidden() {
        FrameLayout frame = activity.getFrameLayout();
        // A successful banner load sends two scripts: the emitted event, then a direct call to
        // Global.adsCtl.logBannerOK.
        List<String> scripts = gameAfter(() -> AdsManager.loadBanner("banner-unit"));
        assertEquals(Arrays.asList("cc.game.emit(\"onBannerAdLoaded\")", "Global.adsCtl.logBannerOK()"), scripts);
        AdView banner = bannerIn(frame);
        assertEquals("banner-unit", banner.getAdUnitId());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // The cast above throws unless the banner's layout params are LinearLayout ones; gravity
        // must combine BOTTOM and CENTER_HORIZONTAL.
        assertEquals(android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL, params.gravity);

        // A second load while the banner is present keeps the same AdView instead of adding
        // another, so the frame still has one child.
        AdsManager.loadBanner("banner-unit");
        assertSame(banner, bannerIn(frame));
        assertEquals(1, frame.getChildCount());
        // Made GONE by hand so that showBanner has something to turn back to VISIBLE.
        banner.setVisibility(View.GONE);
        AdsManager.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());

        AdsManager.hideBanner();
        // Hiding takes the banner out of the view tree rather than only changing its visibility.
        assertNull(bannerIn(frame));
    }

    @Test
    public void bannerShownFromTheGameBeforeLoadOrAfterHideDoesNotCrash() throws InterruptedException {
        AdsManager.showBanner();
        AdsManager.loadBanner("banner-unit");
        AdsManager.hideBanner();
        Thread gameThread = new Thread(AdsManager::showBanner);
        gameThread.start();
        gameThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(bannerIn(activity.getFrameLayout()));
    }

    @Test
    public void bannerLoadFailureIsToldToTheGame() {
        // An empty unit id fails with the SDK's message, sent as onBannerAdError and then as a
        // direct logBannerNG call.
        assertEquals(Arrays.asList("cc.game.emit(\"onBannerAdError\", \"Invalid Request. Missing ad unit id.\")",
                "Global.adsCtl.logBannerNG()"), gameAfter(() -> AdsManager.loadBanner("")));
    }

    @Test
    public void adInspectorOpensAndCloses() {
        AdsManager.getInstance().openAdInspect(activity);
        // Opening the inspector logs open then success under AD_INSPECTOR, and the second
        // MobileAds line is the close message.
        assertEquals(Arrays.asList("open", "success"), logs("AD_INSPECTOR"));
        assertEquals("ad inspector opened and closed", logs("MobileAds").get(1));
    }

    @Test
    public void failedLoadsAreToldToTheGame() {
        List<String> invalid = gameAfter(() -> {
            AdsManager.loadInter("");
            AdsManager.loadRewarded("");
            AdsManager.loadRewardedInters("");
        });
        String message = "\"Invalid Request. Missing ad unit id.\"";
        // With an empty id, the interstitial and rewarded errors carry the message twice and the
        // rewarded-interstitial error carries it once.
        assertEquals(Arrays.asList("cc.game.emit(\"onInterstitialAdError\", " + message + ", " + message + ")",
                "cc.game.emit(\"onRewardedAdError\", " + message + ", " + message + ")",
                "cc.game.emit(\"onRewardedIntersAdError\", " + message + ")"), invalid);

        // Turns off the network after start, so the next loads fail with a network error even
        // though their unit ids are set.
        noNetwork();
        List<String> offline = gameAfter(() -> {
            AdsManager.loadInter("inter-unit");
            AdsManager.loadRewarded("rewarded-unit");
            AdsManager.loadRewardedInters("inters-unit");
        });
        // Offline, the first two errors carry the code name and then the message, while the
        // rewarded-interstitial error carries only the code name.
        assertEquals(Arrays.asList("cc.game.emit(\"onInterstitialAdError\", \"NETWORK_FAILURE\", \"Network Error.\")",
                "cc.game.emit(\"onRewardedAdError\", \"NETWORK_FAILURE\", \"Network Error.\")",
                "cc.game.emit(\"onRewardedIntersAdError\", \"NETWORK_FAILURE\")"), offline);
    }

    /**
     * Depth-first search for the first AdView under the group, descending into nested view groups;
     * it gives null when there is none. A nested group that holds a banner is searched twice, once
     * to test it and once to return the result.
     */
    private static AdView bannerIn(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AdView) {
                return (AdView) child;
            }
            if (child instanceof ViewGroup && bannerIn((ViewGroup) child) != null) {
                return bannerIn((ViewGroup) child);
            }
        }
        return null;
    }
}
