// Stand-in for Play Billing (not served here): the purchases-updated listener, told what a billing
// flow ended in.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
