// Stand-in for Play Billing (not served here): the consume listener, told the result and the
// purchase token.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
