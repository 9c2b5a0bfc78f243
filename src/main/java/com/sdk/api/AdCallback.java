/*
 * Receives ad display outcomes as an int and a string; registered through
 * PlatformSdk.setAdCallback.
 */
package com.sdk.api;

public interface AdCallback {
    void onShowResult(int i, String str);
}
