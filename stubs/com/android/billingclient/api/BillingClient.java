// Stand-in for Play Billing's client (not served here), under the obfuscated names the code calls:
// d(context).c(listener).b().a() builds it; g connects, a acknowledges, b consumes, c launches the
// billing flow, e queries product details, f queries purchases. It is a store with no network
// behind it: its catalogue and the player's owned purchases start empty and are filled by a run or a
// test. It answers unpaid: a billing flow is cancelled unless a test's own call sets approve.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {
    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int ITEM_NOT_OWNED = 8;

    /** The products the store sells. */
    public static final List<ProductDetails> catalogue = new ArrayList<>();
    /** The purchases the player owns. */
    public static final List<Purchase> owned = new ArrayList<>();
    /** Whether a billing flow is paid for; only a test's own call may set it. */
    public static boolean approve;

    private final l1.j_2 purchasesUpdatedListener;

    private BillingClient(l1.j_2 purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** Empties the store and makes it answer unpaid again. */
    public static void reset() {
        catalogue.clear();
        owned.clear();
        approve = false;
    }

    public static Builder d(Context context) {
        return new Builder();
    }

    public void g(l1.d_2 listener) {
        listener.a(new BillingResult(OK));
    }

    public void a(l1.a_2 params, l1.b_2 listener) {
        Purchase purchase = findOwned(params.getPurchaseToken());
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        listener.a(new BillingResult(purchase != null ? OK : ITEM_NOT_OWNED));
    }

    public void b(l1.e_2 params, l1.f_2 listener) {
        Purchase purchase = findOwned(params.getPurchaseToken());
        listener.a(new BillingResult(purchase != null ? OK : ITEM_NOT_OWNED), params.getPurchaseToken());
    }

    public BillingResult c(Activity activity, BillingFlowParams params) {
        if (!approve) {
            purchasesUpdatedListener.a(new BillingResult(USER_CANCELED), null);
            return new BillingResult(OK);
        }
        ProductDetails product = params.productDetailsParamsList.get(0).productDetails;
        Purchase purchase = new Purchase(product.productType, product.b(), UUID.randomUUID().toString());
        owned.add(purchase);
        purchasesUpdatedListener.a(new BillingResult(OK), Collections.singletonList(purchase));
        return new BillingResult(OK);
    }

    public void e(QueryProductDetailsParams params, l1.g_2 listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product asked : params.productList) {
            for (ProductDetails product : catalogue) {
                if (product.b().equals(asked.productId) && product.productType.equals(asked.productType)) {
                    found.add(product);
                }
            }
        }
        listener.a(new BillingResult(OK), found);
    }

    public void f(l1.k_2 params, l1.i_2 listener) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.productType.equals(params.getProductType())) {
                found.add(purchase);
            }
        }
        listener.a(new BillingResult(OK), found);
    }

    private static Purchase findOwned(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.c().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    public static class Builder {
        private l1.j_2 purchasesUpdatedListener;

        public Builder c(l1.j_2 purchasesUpdatedListener) {
            this.purchasesUpdatedListener = purchasesUpdatedListener;
            return this;
        }

        /** Enables pending purchases; this store has none. */
        public Builder b() {
            return this;
        }

        public BillingClient a() {
            return new BillingClient(purchasesUpdatedListener);
        }
    }
}
