// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessaging: takes the auto-init
// setting and logs it; the registration token is made once per process and logged when handed out.
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";

    private static FirebaseMessaging instance;

    private String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public void setAutoInitEnabled(boolean enabled) {
        Log.i(TAG, "setAutoInitEnabled " + enabled);
    }

    public Task<String> getToken() {
        if (token == null) {
            // A random 32-hex-digit id, not a token issued by FCM; getToken here never fails.
            token = UUID.randomUUID().toString().replace("-", "");
        }
        Log.i(TAG, "getToken " + token);
        return Task.succeeded(token);
    }
}
