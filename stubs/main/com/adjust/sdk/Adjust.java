// Stand-in for the Adjust SDK's com.adjust.sdk.Adjust: takes its start, the events and the activity
// pauses/resumes it is given and writes them to the log. Once started it has a device id (adid),
// made on start, as the SDK has one after its first session.
package com.adjust.sdk;

import android.util.Log;

import java.util.UUID;

public class Adjust {
    private static final String TAG = "Adjust";

    private static String adid;

    public static void onCreate(AdjustConfig config) {
        Log.i(TAG, "onCreate appToken=" + config.appToken + " environment=" + config.environment);
        if (adid == null) {
            adid = UUID.randomUUID().toString().replace("-", "");
        }
    }

    /**
     * Only logs; the real SDK sends the event to Adjust's servers.
     */
    public static void trackEvent(AdjustEvent event) {
        Log.i(TAG, "trackEvent " + event);
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    public static String getAdid() {
        return adid;
    }
}
