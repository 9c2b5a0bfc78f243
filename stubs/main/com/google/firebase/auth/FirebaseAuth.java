// Stand-in for Firebase's com.google.firebase.auth.FirebaseAuth: nobody is signed in to Firebase
// (the app never signs anyone in); a sign-out is logged.
package com.google.firebase.auth;

import android.util.Log;

public class FirebaseAuth {
    private static final String TAG = "FirebaseAuth";

    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }

    public void signOut() {
        // Only logs; Firebase's signOut also clears the signed-in user.
        Log.i(TAG, "signOut");
    }
}
