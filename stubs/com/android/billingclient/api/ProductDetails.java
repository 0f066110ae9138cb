// Stand-in for Play Billing (not served here): a product of the store's catalogue with one
// subscription offer.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductDetails {
    private final String productId;
    final String productType;
    private final List<SubscriptionOfferDetails> offers;

    /** A product whose offer's pricing phases have the given formatted prices, in order. */
    public ProductDetails(String productId, String productType, String... formattedPrices) {
        this.productId = productId;
        this.productType = productType;
        List<PricingPhase> phases = new ArrayList<>();
        for (String price : formattedPrices) {
            phases.add(new PricingPhase(price));
        }
        offers = Collections.singletonList(new SubscriptionOfferDetails(productId + ":offer", phases));
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Play Billing returns null here for products that are not subscriptions; this stub always
     * returns its single offer, whatever the type.
     */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    @Override
    public String toString() {
        return "ProductDetails{" + productId + ", " + productType + "}";
    }

    public static class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, List<PricingPhase> phases) {
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(phases);
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static class PricingPhases {
        private final List<PricingPhase> phases;

        PricingPhases(List<PricingPhase> phases) {
            this.phases = phases;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return phases;
        }
    }

    public static class PricingPhase {
        private final String formattedPrice;

        PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
