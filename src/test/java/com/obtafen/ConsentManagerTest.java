package com.obtafen;

import com.google.android.play.core.review.ReviewManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The review launched at an online start is checked by AppActivityTest. */
public class ConsentManagerTest extends GameTest {
    @Test
    public void offlineRequestFailsWithoutLaunchingTheReview() {
        noNetwork();
        start();
        ConsentManager.getInstance().requestConsentInfo();
        // noNetwork comes before start, so the request made at start fails as well, and no review
        // is logged.
        assertEquals(0, logs(ReviewManager.TAG).size());
    }
}
