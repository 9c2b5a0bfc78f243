// Stand-in for Google Play Billing's com.android.billingclient.api.BillingResult (R8-renamed members
// as the app calls them): a response code and its debug message.
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /** Debug message. */
    public String a() {
        return debugMessage;
    }

    /** Response code: 0 OK, 1 user cancelled, -1 service disconnected, 8 item not owned. */
    public int b() {
        return responseCode;
    }
}
