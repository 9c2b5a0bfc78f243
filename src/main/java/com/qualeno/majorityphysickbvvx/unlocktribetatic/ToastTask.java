/*
 * Holds a context and a message. When run on any thread, it posts a ToastShowTask for itself to
 * the main looper, so the toast is shown on the main thread.
 */
package com.qualeno.majorityphysickbvvx.unlocktribetatic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ToastTask implements Runnable {
    public final Context context;
    public final String message;

    public ToastTask(Context context, String content) {
        this.context = context;
        this.message = content;
    }

    public void run() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new ToastShowTask(ToastTask.this));
    }

}
