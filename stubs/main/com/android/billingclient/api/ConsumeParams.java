// Stand-in for Google Play Billing's com.android.billingclient.api.ConsumeParams (R8-renamed members
// as the app calls them): the purchase token to consume.
package com.android.billingclient.api;

public class ConsumeParams {
    final String purchaseToken;

    private ConsumeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    /** New builder. */
    public static Builder b() {
        return new Builder();
    }

    public static class Builder {
        private String purchaseToken;

        /** Purchase token. */
        public Builder b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /** Build. */
        public ConsumeParams a() {
            return new ConsumeParams(purchaseToken);
        }
    }
}
