package com.obtafen;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.obtafen.utility.NativeUtils;

import java.util.ArrayList;
import java.util.List;

public class BillingManager {

    public static BillingManager instance = new BillingManager();
    Activity activity;
    Context context;
    ProductDetails productDetails;
    Boolean needsSetup;
    private static String productId = "golden_egg";
    private l1.j_2 purchaseListener;
    boolean subscribed;
    private BillingClient billingClient;
    Boolean trial;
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

        purchaseListener = (billingResult, purchases) -> {
            Log.d("BILL_UPDATE", billingResult.b() + "");
            // response code 0: OK, 1: user canceled
            if (billingResult.b() == 0 && purchases != null) {
                for (Purchase purchase : purchases) {
                    processPurchase(purchase);
                }
            } else if (billingResult.b() == 1) {
                // if User Canceled.
                NativeUtils.getInstance().callJS2("Global.IAPCtl.logBuyFail()");
            } else {
                NativeUtils.getInstance().callJS2("Global.IAPCtl.logBuyFail()");
                // if Any Other Error
            }
        };

        billingClient = BillingClient.d(context)
                .c(purchaseListener)
                .b()
                .a();

        this.startConnection();
    }

    private static void onPurchasesUpdated(BillingResult billingResult,
                                           List purchases) {

    }

    private void startConnection() {
        if (!needsSetup) {
            return;
        }
        billingClient.g(new l1.d_2() {
            @Override
            public void a(BillingResult billingResult) {
                if (billingResult.b() == 0) {
                    needsSetup = false;
                    queryProductDetails();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void handleGoldenPurchase(Purchase purchase, BillingResult billingResult) {
        if (billingResult.b() == 0) {
            for (String id : purchase.b()) {
                if (id.equalsIgnoreCase(productId)) {
                    Log.d("GOLDEN_EGG_SUCCESS", purchase.toString());
                    NativeUtils.getInstance().callJS2("Global.IAPCtl.logBuySuccess()");
                    subscribed = true;
                    updateSubscriptionUi();
                }
            }
        }
    }

    private void processPurchase(Purchase purchase) {
        if (!purchase.e()) {
            l1.a_2 acknowledgePurchaseParams =
                    l1.a_2.b()
                            .b(purchase.c())
                            .a();

            billingClient.a(acknowledgePurchaseParams, billingResult -> {
                handleGoldenPurchase(purchase, billingResult);
            });
        }
        consumePurchase(purchase.c());
    }

    public void updateSubscriptionUi() {
        if (subscribed) {
            NativeUtils.getInstance().callJS2("Global.IAPCtl.onSubscribe()");
        } else {
            NativeUtils.getInstance().callJS2("Global.IAPCtl.autoShowSubs()");
            NativeUtils.getInstance().callJS2("Global.IAPCtl.showButtonSubs()");
        }
        if (Boolean.TRUE.equals(trial)) {
            NativeUtils.getInstance().callJS2("Global.IAPCtl.setTrial()");
        } else {
            NativeUtils.getInstance().callJS2("Global.IAPCtl.setNotTrial()");
        }
    }

    void consumePurchase(String token) {
        l1.e_2 consumeParams =
                l1.e_2.b()
                        .b(token)
                        .a();
        l1.f_2 listener = new l1.f_2() {
            @Override
            public void a(BillingResult billingResult, String s) {
                if (billingResult.b() == 0) {
                    Log.d("GOLDEN_EGG_SUCCESS", "Purchase is successful");
                    NativeUtils.getInstance().callJS2("Global.IAPCtl.logBuySuccess()");
                    subscribed = true;
                    updateSubscriptionUi();
                }
            }
        };
        billingClient.b(consumeParams, listener);
    }

    public void launchPurchaseFlow() {
        List<BillingFlowParams.ProductDetailsParams> productList = new ArrayList<>();
        productList.add(
                BillingFlowParams.ProductDetailsParams.a()
                        .c(productDetails)
                        .b(productDetails.d().get(0).a())
                        .a()
        );
        //Flow params
        BillingFlowParams billingFlowParams = BillingFlowParams.a()
                .b(productList)
                .a();

        //Processing purchase
        billingClient.c(activity, billingFlowParams);
    }

    public void queryProductDetails() {
        queryPurchases();
        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(
                QueryProductDetailsParams.Product.a()
                        .b(productId)
                        .c("subs")
                        .a());
        QueryProductDetailsParams queryParams =
                QueryProductDetailsParams.a()
                        .b(productList)
                        .a();

        billingClient.e(queryParams, new l1.g_2() {
            @Override
            public void a(BillingResult db, List<ProductDetails> list) {
                for (ProductDetails pr : list) {
                    if (pr.b().contains(productId)) {
                        productDetails = pr;
                        List<ProductDetails.PricingPhase> p1 = pr.d().get(0).b().a();

                        if (p1.size() > 1) {
                            price = p1.get(1).a();
                            trial = true;
                        } else if (p1.size() == 1) {
                            price = p1.get(0).a();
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
        l1.k_2 queryPurchasesParams = l1.k_2.a().b("subs").a();
        billingClient.f(queryPurchasesParams, new l1.i_2() {
            @Override
            public void a(BillingResult db, List<Purchase> list) {
                Log.d("PURCHASE_ASYNC", list.toString());
                if (db.b() == 0) {
                    for (Purchase p : list) {
                        if (p.b().get(0).contains(productId)) {
                            subscribed = true;
                            updateSubscriptionUi();
                        }
                    }
                }
            }
        });
    }

    public void restorePurchases() {
        BillingClient client = BillingClient.d(context)
                .b()
                .c((billingResult, list) -> onPurchasesUpdated(billingResult, list))
                .a();
        billingClient = client;
        client.g(
                new l1.d_2() {
                    @Override
                    public void a(BillingResult billingResult) {
                        if (billingResult.b() == 0) {
                            client.f(
                                    l1.k_2.a().b("subs").a(),
                                    (billingResult1, purchaseList) -> {
                                        handleRestoredPurchases(billingResult1, purchaseList);
                                    });
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                    }

                    private void handleRestoredPurchases(BillingResult billingResult, List<Purchase> purchaseList) {
                        if (billingResult.b() == 0) {
                            if (purchaseList.size() > 0) {
                                // user already purchased the item
                                for(int i=0; i < purchaseList.size(); i++){
                                    if(purchaseList.get(i).b().contains(productId)) {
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

    public void refreshPrice() {
        startConnection();
        NativeUtils.getInstance().callJS2("Global.IAPCtl.setFormatPrice(\"" + price + "\")");
    }
}
