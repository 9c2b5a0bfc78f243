// Stand-in for Play services' com.google.android.gms.common.GoogleApiAvailability: the Play services
// stand-ins are always present, so making them available succeeds at once; the call is logged.
package com.google.android.gms.common;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public class GoogleApiAvailability {
    private static final String TAG = "GoogleApiAvailability";

    public Task<Void> makeGooglePlayServicesAvailable(Activity activity) {
        Log.i(TAG, "makeGooglePlayServicesAvailable " + activity);
        return Task.succeeded(null);
    }
}
