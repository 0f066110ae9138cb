// Stand-in for Play Billing (not served here), under the obfuscated name the code calls: a store
// call's result; b() gives its response code (0 OK, 1 USER_CANCELED, 8 ITEM_NOT_OWNED).
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int b() {
        return responseCode;
    }
}
