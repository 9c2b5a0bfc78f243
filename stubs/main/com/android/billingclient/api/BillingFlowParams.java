// Stand-in for Google Play Billing's com.android.billingclient.api.BillingFlowParams (R8-renamed
// members as the app calls them): the product to buy and the account and profile ids attached to it.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class BillingFlowParams {
    final List<ProductDetailsParams> productDetailsParamsList;
    final String accountId;
    final String profileId;

    private BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList, String accountId, String profileId) {
        this.productDetailsParamsList = productDetailsParamsList;
        this.accountId = accountId;
        this.profileId = profileId;
    }

    /** New builder. */
    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private List<ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        private String accountId;
        private String profileId;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> productDetailsParamsList) {
            this.productDetailsParamsList = new ArrayList<>(productDetailsParamsList);
            return this;
        }

        /** Obfuscated account id. */
        public Builder b(String accountId) {
            this.accountId = accountId;
            return this;
        }

        /** Obfuscated profile id; the purchase hands it back through Purchase.a().a(). */
        public Builder c(String profileId) {
            this.profileId = profileId;
            return this;
        }

        /** Build. */
        public BillingFlowParams a() {
            // No check: Play's build throws when no product details are set; here the list is just
            // empty.
            return new BillingFlowParams(productDetailsParamsList, accountId, profileId);
        }
    }

    public static class ProductDetailsParams {
        final ProductDetails productDetails;

        private ProductDetailsParams(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }

        /** New builder. */
        public static Builder a() {
            return new Builder();
        }

        public static class Builder {
            private ProductDetails productDetails;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            /** Build. */
            public ProductDetailsParams a() {
                return new ProductDetailsParams(productDetails);
            }
        }
    }
}
