/*
 * Ignores empty messages. Otherwise it starts a short-lived thread whose ToastTask posts the toast
 * back to the main thread, so it may be called from any thread.
 */
package com.qualeno.majorityphysickbvvx.unlocktribetatic;

import android.content.Context;
import android.text.TextUtils;

public class ToastUtils {
    public static void showToast(Context context, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        try {
            final Runnable task = new ToastTask(context, message);
            new Thread(task).start();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
