// Stand-in for Google Play Billing's com.android.billingclient.api.ProductDetails (R8-renamed members
// as the app calls them): one product of the billing stand-in's product list, with its one-time offer.
package com.android.billingclient.api;

public class ProductDetails {
    private final String productId;
    private final String title;
    private final String description;
    private final OneTimePurchaseOfferDetails offer;

    ProductDetails(String productId, String title, String description, OneTimePurchaseOfferDetails offer) {
        this.productId = productId;
        this.title = title;
        this.description = description;
        this.offer = offer;
    }

    /** Description. */
    public String a() {
        return description;
    }

    /** One-time purchase offer. */
    public OneTimePurchaseOfferDetails b() {
        return offer;
    }

    /** Product id. */
    public String c() {
        return productId;
    }

    /** Title. */
    public String e() {
        return title;
    }

    public static class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String currencyCode;

        OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros, String currencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.currencyCode = currencyCode;
        }

        /** Formatted price, e.g. "$0.99". */
        public String a() {
            return formattedPrice;
        }

        /** Price in micro-units of the currency. */
        public long b() {
            return priceAmountMicros;
        }

        /** ISO 4217 currency code. */
        public String c() {
            return currencyCode;
        }
    }
}
