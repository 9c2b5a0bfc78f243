/*
 * Shows an update prompt whose background image and download link come from the user config, and
 * reports page, skip and update events. Close dismisses only when the config's forceUpdate is "0";
 * otherwise a toast is shown and the dialog stays. After either button is handled, PopupChain is
 * asked to show the dialog named "package".
 */
package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.qualeno.complicationssaying.QueueRegistry;
import com.qualeno.complicationssaying.SizeRegistry;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.EventReporter;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.PopupChain;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ImageLoader;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.IntentUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 更新提示弹窗
 */
public class UpdateDialog extends BaseDialog implements View.OnClickListener {
    private ImageView backgroundView;
    private ImageView closeView;
    private ImageView buttonView;

    @Override
    public String getLayoutName() {
        return "storiescabinetslog";
    }

    @Override
    public void initViews(View view) {
        // The listener logs each key and returns false, so the key is not consumed and the
        // dialog's normal key handling, including back, still runs.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                Log.d("KEYCODE_BACK","KEYCODE_BACK "+ keyEvent.getKeyCode());
                return false;
            }
        });
        backgroundView = view.findViewById(AppUtils.getResourceId(activity, "id", "inhxh_guide_background"));
        closeView = view.findViewById(AppUtils.getResourceId(activity, "id", "inhxh_guide_closeimage"));
        buttonView = view.findViewById(AppUtils.getResourceId(activity, "id", "inhxh_guide_btn"));
        // A null config or empty image URL leaves the background as the layout defines it.
        if(AppManager.getInstance().getUserConfig() != null
                && !TextUtils.isEmpty(AppManager.getInstance().getUserConfig().getUpdateImageUrl())) {
            ImageLoader.showImage(activity, AppManager.getInstance().getUserConfig().getUpdateImageUrl(), backgroundView);
        }
        closeView.setOnClickListener(this);
        buttonView.setOnClickListener(this);
        EventReporter.noopReport("update_page", "0", "", "", "");
    }

    @Override
    public void onClick(View view) {
        if(view == closeView) {
            EventReporter.noopReport("update_skip", "0", "", "", "");
            // Only the exact string "0" lets the user close; a null config, null flag or any other
            // value is treated as a forced update.
            if(AppManager.getInstance().getUserConfig() != null
                    && "0".equals(AppManager.getInstance().getUserConfig().getForceUpdate())) {
                dismiss();
            }else {
                // The toast text is looked up by resource name, so that string resource must exist
                // under this name.
                String text = activity.getString(AppUtils.getResourceId(activity, "string", "jhpkfrumywbgxasocldztniv"));
                ToastUtils.showToast(activity, text);
                SizeRegistry.getInstance().computeStamp(4292611, 7260617.0f, 9146614L);
            }
        }else if(view == buttonView) {
            EventReporter.noopReport("update_update", "0", "", "", "");
            QueueRegistry.getInstance().computeStamp(new ArrayList<String>(), 2468787, new HashMap<>());
            // With no config or an empty update URL, the tap is reported but nothing opens and the
            // dialog is not dismissed.
            if(AppManager.getInstance().getUserConfig() != null
                    && !TextUtils.isEmpty(AppManager.getInstance().getUserConfig().getUpdateUrl())) {
                IntentUtils.openUrl(activity, AppManager.getInstance().getUserConfig().getUpdateUrl());
            }
        }else {
            // Clicks from any other view return here, so the chain step below runs only for the
            // two buttons.
            return;
        }
        // Runs after both buttons, including a forced-update close that left this dialog open, so
        // the "package" dialog is requested even while this one is still showing.
        PopupChain.getInstance().showDialogByName("package");
    }
}
