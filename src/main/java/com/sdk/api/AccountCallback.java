/*
 * Callbacks the platform SDK uses to report init, login, account binding and account switching
 * results.
 */
package com.sdk.api;

public interface AccountCallback {
    void onBindAccountResult(boolean success);

    void onInitResult(boolean success);

    void onLoginSuccess(LoginResult loginResult);

    void onSwitchAccountResult();
}
