/*
 * Handles one subscription product through the Play Billing client. It connects, looks up the
 * product's offer and price, checks existing subscriptions and runs the purchase flow, reporting
 * outcomes as expression strings passed to NativeUtils.callJS2. init builds the client with a
 * purchase listener and connects; a successful connection triggers queryProductDetails, which also
 * runs queryPurchases. As a result, subscribed, trial, price and productDetails are all filled
 * asynchronously, and launchPurchaseFlow and refreshPrice depend on that query having finished.
 * restorePurchases swaps in a second client, which all later calls then use.
 */
package com.obtafen;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.obtafen.utility.NativeUtils;

import java.util.ArrayList;
import java.util.List;

public class BillingManager {

    public static BillingManager instance = new BillingManager();
    Activity activity;
    Context context;
    ProductDetails productDetails;
    /**
     * Stays true until a connection succeeds and is never set back, so after the first successful
     * setup startConnection returns at once.
     */
    Boolean needsSetup;
    private static String productId = "golden_egg";
    private PurchasesUpdatedListener purchaseListener;
    /**
     * Only ever set to true; nothing in the class clears it.
     */
    boolean subscribed;
    private BillingClient billingClient;
    /**
     * Boxed so it can stay null until product details arrive; updateSubscriptionUi treats null as
     * not trial.
     */
    Boolean trial;
    /**
     * Holds the formatted price from the product query and stays null until that query finds the
     * product.
     */
    String price;

    public static BillingManager getInstance() {
        return instance;
    }

    public BillingManager() {
        needsSetup = true;
    }

    public void init(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        // Any result other than OK with a non-null list, including OK with a null list, ends in
        // the same logBuyFail call as a user cancel.
        purchaseListener = (billingResult, purchases) -> {
            Log.d("BILL_UPDATE", billingResult.getResponseCode() + "");
            // response code 0: OK, 1: user canceled
            if (billingResult.getResponseCode() == BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    processPurchase(purchase);
                }
            } else if (billingResult.getResponseCode() == BillingResponseCode.USER_CANCELED) {
                // if User Canceled.
                NativeUtils.getInstance().callJS2("Global.IAPCtl.logBuyFail()");
            } else {
                NativeUtils.getInstance().callJS2("Global.IAPCtl.logBuyFail()");
                // if Any Other Error
            }
        };

        billingClient = BillingClient.newBuilder(context)
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build();

        this.startConnection();
    }

    private static void onPurchasesUpdated(BillingResult billingResult,
                                           List purchases) {

    }

    /**
     * Once setup has succeeded this returns immediately. A failed setup leaves needsSetup true, so
     * a later call tries again.
     */
    private void startConnection() {
        if (!needsSetup) {
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                    needsSetup = false;
                    queryProductDetails();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Runs after acknowledgement. Only an OK result for a purchase whose product ids include the
     * product id, compared ignoring case, marks the user subscribed and refreshes the UI.
     */
    private void handleGoldenPurchase(Purchase purchase, BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
            for (String id : purchase.getProducts()) {
                if (id.equalsIgnoreCase(productId)) {
                    Log.d("GOLDEN_EGG_SUCCESS", purchase.toString());
                    NativeUtils.getInstance().callJS2("Global.IAPCtl.logBuySuccess()");
                    subscribed = true;
                    updateSubscriptionUi();
                }
            }
        }
    }

    /**
     * Acknowledges only purchases that are not yet acknowledged, then issues a consume for the
     * same token in every case. Both replies arrive asynchronously.
     */
    private void processPurchase(Purchase purchase) {
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                handleGoldenPurchase(purchase, billingResult);
            });
        }
        consumePurchase(purchase.getPurchaseToken());
    }

    /**
     * When subscribed it sends onSubscribe; otherwise it sends both the auto-show and the button
     * calls. The trial call follows in both cases, so each refresh sends two or three strings.
     */
    public void updateSubscriptionUi() {
        if (subscribed) {
            NativeUtils.getInstance().callJS2("Global.IAPCtl.onSubscribe()");
        } else {
            NativeUtils.getInstance().callJS2("Global.IAPCtl.autoShowSubs()");
            NativeUtils.getInstance().callJS2("Global.IAPCtl.showButtonSubs()");
        }
        // Boolean.TRUE.equals makes a null trial, before product details arrive, count as not
        // trial.
        if (Boolean.TRUE.equals(trial)) {
            NativeUtils.getInstance().callJS2("Global.IAPCtl.setTrial()");
        } else {
            NativeUtils.getInstance().callJS2("Global.IAPCtl.setNotTrial()");
        }
    }

    void consumePurchase(String token) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(token)
                        .build();
        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                // This is the second route to the success call. It fires on any OK consume result
                // without checking the product id.
                if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                    Log.d("GOLDEN_EGG_SUCCESS", "Purchase is successful");
                    NativeUtils.getInstance().callJS2("Global.IAPCtl.logBuySuccess()");
                    subscribed = true;
                    updateSubscriptionUi();
                }
            }
        };
        billingClient.consumeAsync(consumeParams, listener);
    }

    public void launchPurchaseFlow() {
        List<BillingFlowParams.ProductDetailsParams> productList = new ArrayList<>();
        // Precondition: queryProductDetails must already have stored productDetails with at least
        // one subscription offer, and the first offer's token is always used. The launch result
        // comes back through the client's purchase listener.
        productList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                        .build()
        );
        //Flow params
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productList)
                .build();

        //Processing purchase
        billingClient.launchBillingFlow(activity, billingFlowParams);
    }

    public void queryProductDetails() {
        // Started first, so the existing-subscription check runs alongside the details lookup.
        queryPurchases();
        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType("subs")
                        .build());
        QueryProductDetailsParams queryParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        billingClient.queryProductDetailsAsync(queryParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                for (ProductDetails pr : list) {
                    // Matches by substring, so any returned id that contains the product id is
                    // accepted, and the last match wins.
                    if (pr.getProductId().contains(productId)) {
                        productDetails = pr;
                        // Reads only the first offer's pricing phases. With two or more phases,
                        // the second phase's price is used and a trial is assumed; for example, a
                        // free phase followed by a 4.99 monthly phase gives price 4.99 and trial
                        // true. One phase gives its own price and no trial, and an empty list
                        // falls back to the fixed string.
                        List<ProductDetails.PricingPhase> p1 = pr.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();

                        if (p1.size() > 1) {
                            price = p1.get(1).getFormattedPrice();
                            trial = true;
                        } else if (p1.size() == 1) {
                            price = p1.get(0).getFormattedPrice();
                            trial = false;
                        } else {
                            price = "2.99$";
                            trial = false;
                        }
                        Log.d("GOLDEN_PRICE", pr.toString());
                    }
                }
            }
        });
    }

    public void queryPurchases() {
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType("subs").build();
        billingClient.queryPurchasesAsync(queryPurchasesParams, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                Log.d("PURCHASE_ASYNC", list.toString());
                if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                    for (Purchase p : list) {
                        // Only the first product id of each owned subscription is tested, and the
                        // test is a substring match.
                        if (p.getProducts().get(0).contains(productId)) {
                            subscribed = true;
                            updateSubscriptionUi();
                        }
                    }
                }
            }
        });
    }

    public void restorePurchases() {
        // The new client is stored in billingClient, so later launches, consumes and queries use
        // it. Its purchase updates go to onPurchasesUpdated, which does nothing.
        BillingClient client = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener((billingResult, list) -> onPurchasesUpdated(billingResult, list))
                .build();
        billingClient = client;
        client.startConnection(
                new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        // The restore query runs only after the new client connects with OK; a
                        // failed setup or a disconnect leaves the restore silent.
                        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                            client.queryPurchasesAsync(
                                    QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                                    (billingResult1, purchaseList) -> {
                                        handleRestoredPurchases(billingResult1, purchaseList);
                                    });
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                    }

                    // Unlike queryPurchases, this checks each purchase's whole product list for an
                    // exact match. It sends onSubscribe directly, without setting subscribed or
                    // calling updateSubscriptionUi.
                    private void handleRestoredPurchases(BillingResult billingResult, List<Purchase> purchaseList) {
                        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                            if (purchaseList.size() > 0) {
                                // user already purchased the item
                                for(int i=0; i < purchaseList.size(); i++){
                                    if(purchaseList.get(i).getProducts().contains(productId)) {
                                        // product id found restore the app
                                        Log.d(productId, "Product id " + productId + " will restore here");
                                        NativeUtils.getInstance().callJS2("Global.IAPCtl.onSubscribe()");
                                    }
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * After setup has succeeded, startConnection does nothing, so this just sends the cached
     * price. If it does start a connection, price is filled only later, after this call has
     * already sent the old value, which is the text null before any query has succeeded.
     */
    public void refreshPrice() {
        startConnection();
        NativeUtils.getInstance().callJS2("Global.IAPCtl.setFormatPrice(\"" + price + "\")");
    }
}
