// Stand-in for Google Play Billing's com.android.billingclient.api.Purchase (R8-renamed members as the
// app calls them): a paid, not yet consumed purchase held by the billing stand-in.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class Purchase {
    private final String productId;
    private final String orderId;
    private final String purchaseToken;
    private final String signature;
    private final String originalJson;
    private final AccountIdentifiers accountIdentifiers;

    Purchase(String productId, String orderId, String accountId, String profileId, String purchaseToken, String signature) {
        this.productId = productId;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.signature = signature;
        this.accountIdentifiers = new AccountIdentifiers(profileId);
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", orderId);
            json.put("productId", productId);
            json.put("purchaseToken", purchaseToken);
            json.put("accountId", accountId);
            json.put("profileId", profileId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        this.originalJson = json.toString();
    }

    /** Account identifiers given to the billing flow. */
    public AccountIdentifiers a() {
        return accountIdentifiers;
    }

    /** Play order id; empty for a purchase made outside the app's flow (pre-registration). */
    public String b() {
        return orderId;
    }

    /** Original JSON of the purchase (the signed data). */
    public String c() {
        return originalJson;
    }

    /** Purchase token. */
    public String d() {
        return purchaseToken;
    }

    /** Signature of the original JSON. */
    public String e() {
        return signature;
    }

    /** Product ids bought. */
    public List<String> f() {
        return Collections.singletonList(productId);
    }

    public static class AccountIdentifiers {
        private final String profileId;

        AccountIdentifiers(String profileId) {
            this.profileId = profileId;
        }

        /** Obfuscated profile id given through BillingFlowParams' builder c(String). */
        public String a() {
            return profileId;
        }
    }
}
