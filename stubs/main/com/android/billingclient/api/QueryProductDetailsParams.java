// Stand-in for Google Play Billing's com.android.billingclient.api.QueryProductDetailsParams
// (R8-renamed members as the app calls them): the products whose details are asked for.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class QueryProductDetailsParams {
    final List<Product> productList;

    private QueryProductDetailsParams(List<Product> productList) {
        this.productList = productList;
    }

    /** New builder. */
    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private List<Product> productList = new ArrayList<>();

        public Builder setProductList(List<Product> productList) {
            this.productList = new ArrayList<>(productList);
            return this;
        }

        /** Build. */
        public QueryProductDetailsParams a() {
            return new QueryProductDetailsParams(productList);
        }
    }

    public static class Product {
        final String productId;
        final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        /** New builder. */
        public static Builder a() {
            return new Builder();
        }

        public static class Builder {
            private String productId;
            private String productType;

            /** Product id. */
            public Builder b(String productId) {
                this.productId = productId;
                return this;
            }

            /** Product type ("inapp"). */
            public Builder c(String productType) {
                this.productType = productType;
                return this;
            }

            /** Build. */
            public Product a() {
                return new Product(productId, productType);
            }
        }
    }
}
