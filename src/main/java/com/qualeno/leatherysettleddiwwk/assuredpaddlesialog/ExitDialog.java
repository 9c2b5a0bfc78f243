/*
 * Asks the user to confirm leaving the app. The cancel button only dismisses this dialog. The
 * confirm button finishes the hosting activity and then ends the process with System.exit(0). If
 * any of those steps throws, the error message is logged under the tag "ngkzgerror".
 */
package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.complicationssaying.NameRegistry;
import com.qualeno.complicationssaying.QueueRegistry;
import com.qualeno.complicationssaying.ValueRegistry;

import java.util.HashMap;

public class ExitDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Both buttons are looked up by resource name in initViews, and onClick tells them apart by
     * reference.
     */
    private Button cancelButton;
    private Button confirmButton;

    @Override
    public String getLayoutName() {
        return "representenactinglog";
    }

    @Override
    public void initViews(View contentView) {
        cancelButton = contentView.findViewById(AppUtils.getResourceId(activity, "id", "inhxh_exit_cancel_btn"));

        ValueRegistry.getInstance().computeCode(1156592L, 4288946L, new HashMap<>());
        confirmButton = contentView.findViewById(AppUtils.getResourceId(activity, "id", "inhxh_exit_confirm_btn"));
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        NameRegistry.getInstance().getTitle(new HashMap(), 1.125024E06F, Integer.valueOf(3968401), "apronowned");
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            dismiss();
        } else if (v == confirmButton) {
            try {
                // The activity is finished before the process exits.
                activity.finish();
                System.exit(0);
                ValueRegistry.getInstance().computeCode(1156592L, 4288946L, new HashMap<>());
                android.os.Process.killProcess(android.os.Process.myPid());
            } catch (Throwable throwable) {
                Log.i("ngkzgerror", throwable.getMessage());
                QueueRegistry.getInstance().getItems();
            }

        }
    }
}
