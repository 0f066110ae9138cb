/*
 * Starts the activity once and checks three things: the activity becomes AppActivity.instance,
 * exactly one line is logged under ReviewManager.TAG, and an interstitial load right after start
 * reaches the game.
 */
package com.obtafen;

import com.google.android.play.core.review.ReviewManager;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class AppActivityTest extends GameTest {
    @Test
    public void startLaunchesReviewAndServesAds() {
        AppActivity activity = start();

        assertSame(activity, AppActivity.instance);
        assertEquals(1, logs(ReviewManager.TAG).size());
        assertEquals(Arrays.asList("cc.game.emit(\"onInterstitialAdLoaded\", \"inter-unit\")"),
                gameAfter(() -> AdsManager.loadInter("inter-unit")));
    }
}
