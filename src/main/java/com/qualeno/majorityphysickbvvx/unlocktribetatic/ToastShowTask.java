/*
 * Shows the message of a ToastTask as a long toast. It runs on the main thread, where ToastTask
 * posts it.
 */
package com.qualeno.majorityphysickbvvx.unlocktribetatic;

import android.widget.Toast;

import com.qualeno.complicationssaying.CounterRegistry;

import java.util.HashMap;

public class ToastShowTask implements Runnable {
    public final ToastTask task;

    public ToastShowTask(ToastTask task) {
        this.task = task;
     }

    public void run() {
        Toast.makeText(task.context, task.message, Toast.LENGTH_LONG).show();
        CounterRegistry.getInstance().recordEntry(5433922L, 6695459L, new HashMap());
    }
}
