/*
 * Checks what BillingManager sends to the game when run against the BillingClient store, which
 * GameTest empties before each test. The manager already reads the store while the activity
 * starts, so each test fills the catalogue, the owned purchases or the approve flag before calling
 * start. It then compares the scripts that follow.
 */
package com.obtafen;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BillingManagerTest extends GameTest {
    private static final String SUBSCRIBE = "Global.IAPCtl.onSubscribe()";

    /**
     * Puts a golden_egg subscription with the given phase prices in the catalogue and starts the
     * game. It returns the scripts sent by a price refresh followed by a UI update.
     */
    private static List<String> priceAndUiAfterStart(String... formattedPrices) {
        BillingClient.catalogue.add(new ProductDetails("golden_egg", "subs", formattedPrices));
        start();
        return gameAfter(() -> {
            BillingManager.getInstance().refreshPrice();
            BillingManager.getInstance().updateSubscriptionUi();
        });
    }

    @Test
    public void trialPriceIsTheSecondPhase() {
        // With two phases, "Free" then "$2.99", the shown price is the second phase's and the UI
        // is set to trial.
        assertEquals(Arrays.asList("Global.IAPCtl.setFormatPrice(\"$2.99\")", "Global.IAPCtl.autoShowSubs()",
                "Global.IAPCtl.showButtonSubs()", "Global.IAPCtl.setTrial()"), priceAndUiAfterStart("Free", "$2.99"));
    }

    @Test
    public void singlePhaseIsThePriceWithNoTrial() {
        // With a single phase, that phase's price is shown and the UI is set to not trial.
        assertEquals(Arrays.asList("Global.IAPCtl.setFormatPrice(\"$3.49\")", "Global.IAPCtl.autoShowSubs()",
                "Global.IAPCtl.showButtonSubs()", "Global.IAPCtl.setNotTrial()"), priceAndUiAfterStart("$3.49"));
    }

    @Test
    public void unpaidPurchaseFails() {
        BillingClient.catalogue.add(new ProductDetails("golden_egg", "subs", "$2.99"));
        start();
        List<String> scripts = gameAfter(() -> BillingManager.getInstance().launchPurchaseFlow());
        // Without approve the store cancels the flow, so the game gets only logBuyFail and nothing
        // is added to the owned list.
        assertEquals(Arrays.asList("Global.IAPCtl.logBuyFail()"), scripts);
        assertTrue(BillingClient.owned.isEmpty());
    }

    @Test
    public void approvedPurchaseIsAcknowledgedAndSubscribes() {
        BillingClient.catalogue.add(new ProductDetails("golden_egg", "subs", "$2.99"));
        BillingClient.approve = true;
        start();
        List<String> scripts = gameAfter(() -> BillingManager.getInstance().launchPurchaseFlow());
        assertTrue(BillingClient.owned.get(0).isAcknowledged());
        // One approved flow yields the success, subscribe and not-trial scripts twice, in that
        // order, and leaves the new purchase acknowledged.
        assertEquals(Arrays.asList("Global.IAPCtl.logBuySuccess()", SUBSCRIBE, "Global.IAPCtl.setNotTrial()",
                "Global.IAPCtl.logBuySuccess()", SUBSCRIBE, "Global.IAPCtl.setNotTrial()"), scripts);
    }

    @Test
    public void subscriptionOwnedAtStartSubscribes() {
        BillingClient.owned.add(new Purchase("subs", "golden_egg", "owned-token"));
        start();
        // An owned subscription makes startup itself send the subscribe script; a later UI update
        // sends it again, followed by setNotTrial.
        assertTrue(game().contains(SUBSCRIBE));
        List<String> scripts = gameAfter(() -> BillingManager.getInstance().updateSubscriptionUi());
        assertEquals(Arrays.asList(SUBSCRIBE, "Global.IAPCtl.setNotTrial()"), scripts);
    }

    @Test
    public void restoreFindsOnlyAnOwnedSubscription() {
        start();
        assertFalse(game().contains(SUBSCRIBE));
        // Restore sends nothing with no purchases, or with only an inapp purchase of the same
        // product id. Once an owned subs purchase exists, it sends exactly one subscribe script.
        assertEquals(0, gameAfter(() -> BillingManager.getInstance().restorePurchases()).size());
        BillingClient.owned.add(new Purchase("inapp", "golden_egg", "inapp-token"));
        assertEquals(0, gameAfter(() -> BillingManager.getInstance().restorePurchases()).size());
        BillingClient.owned.add(new Purchase("subs", "golden_egg", "owned-token"));
        assertEquals(Arrays.asList(SUBSCRIBE), gameAfter(() -> BillingManager.getInstance().restorePurchases()));
    }
}
