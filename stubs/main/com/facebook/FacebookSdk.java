// Stand-in for the Facebook SDK's com.facebook.FacebookSdk. Like the SDK, which starts with the
// process, it knows the application context before sdkInitialize is called.
package com.facebook;

import android.app.ActivityThread;
import android.content.Context;

public class FacebookSdk {
    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            applicationContext = ActivityThread.currentApplication();
        }
        return applicationContext;
    }
}
