package com.qualeno.majorityphysickbvvx.unlocktribetatic;

import android.util.Log;

public class Logger {
    /**
     * Every SDK line goes under this one tag, so logcat can filter on PlatformSdk.
     */
    private static final String TAG = "PlatformSdk";
    private static boolean enabled = false;

    /**
     * Turns the verbose logs on or off; PlatformSdk.isOpenLog reaches here. Off until it is called.
     */
    public static void setEnabled(boolean enable) {
        // This switches only verbose lines. logError ignores it.
        enabled = enable;
    }

    /**
     * Writes only while logging is enabled.
     */
    public static void logVerbose(String message) {
        if (enabled) {
            Log.v(TAG, message);
        }
    }

    /**
     * Same as logVerbose.
     */
    public static void logVerboseIfEnabled(String message) {
        if (enabled) {
            Log.v(TAG, message);
        }
    }

    /**
     * Errors are written whether logging is enabled or not.
     */
    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
