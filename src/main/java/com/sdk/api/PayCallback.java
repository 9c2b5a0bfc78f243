/*
 * Reports payment outcomes to the caller: a first successful payment, a success, or an error.
 */
package com.sdk.api;

public interface PayCallback {
    void onFirstPaySuccess();

    void onPayError();

    void onPaySuccess();
}
