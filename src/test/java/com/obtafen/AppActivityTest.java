package com.obtafen;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;

import java.util.Arrays;

import n4.c_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class AppActivityTest extends GameTest {
    @Test
    public void startShowsConsentAndServesAds() {
        AppActivity activity = start();

        assertSame(activity, AppActivity.instance);
        assertEquals(1, logs(c_2.TAG).size());
        assertEquals(Arrays.asList("cc.game.emit(\"onInterstitialAdLoaded\", \"inter-unit\")"),
                gameAfter(() -> AdsManager.loadInter("inter-unit")));
    }
}
