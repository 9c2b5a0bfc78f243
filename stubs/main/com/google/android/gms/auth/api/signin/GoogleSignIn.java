// Stand-in for Play services' com.google.android.gms.auth.api.signin.GoogleSignIn. No Google account
// is on the device: the sign-in screen's result is a failed task (ApiException, sign-in cancelled),
// unless a test's own call or the start program's google command (the device's own account) sets
// the account the user signs in with (setSignInAccount).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
    private static final int SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInAccount signInAccount;

    /** Test hook: the account a sign-in ends with; null (the default) makes every sign-in cancelled. */
    public static void setSignInAccount(GoogleSignInAccount account) {
        signInAccount = account;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (signInAccount == null) {
            return Task.failed(new ApiException(SIGN_IN_CANCELLED, "Sign in cancelled"));
        }
        return Task.succeeded(signInAccount);
    }
}
