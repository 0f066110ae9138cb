package com.obtafen;

import org.junit.Test;

import n4.c_2;

import static org.junit.Assert.assertEquals;

/** The consent form shown at an online start is checked by AppActivityTest. */
public class ConsentManagerTest extends GameTest {
    @Test
    public void offlineRequestFailsWithoutShowingTheForm() {
        noNetwork();
        start();
        ConsentManager.getInstance().requestConsentInfo();
        assertEquals(0, logs(c_2.TAG).size());
    }
}
