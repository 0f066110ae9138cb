// Stand-in for Play Billing (not served here), under the obfuscated names the code calls: a
// purchase of one product; b() its products, c() its token, e() whether it is acknowledged.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    final String productType;
    private final String productId;
    private final String purchaseToken;
    boolean acknowledged;

    public Purchase(String productType, String productId, String purchaseToken) {
        this.productType = productType;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public List<String> b() {
        return Collections.singletonList(productId);
    }

    public String c() {
        return purchaseToken;
    }

    public boolean e() {
        return acknowledged;
    }

    @Override
    public String toString() {
        return "Purchase{" + productId + ", " + purchaseToken + (acknowledged ? ", acknowledged}" : "}");
    }
}
