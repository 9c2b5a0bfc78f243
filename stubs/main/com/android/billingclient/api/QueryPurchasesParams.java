// Stand-in for Google Play Billing's com.android.billingclient.api.QueryPurchasesParams (R8-renamed
// members as the app calls them): the product type whose owned purchases are asked for.
package com.android.billingclient.api;

public class QueryPurchasesParams {
    final String productType;

    private QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    /** New builder. */
    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private String productType;

        /** Product type ("inapp"). */
        public Builder b(String productType) {
            this.productType = productType;
            return this;
        }

        /** Build. */
        public QueryPurchasesParams a() {
            return new QueryPurchasesParams(productType);
        }
    }
}
