/*
 * Shows a privacy consent dialog with two buttons. The policy button opens the privacy policy
 * through AppManager and leaves the dialog open. The confirm button records consent, tells the ad
 * plugin, and closes the dialog.
 */
package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import android.view.View;
import android.widget.Button;

import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.SpUtil;
import com.qualeno.leatherysettleddiwwk.tactexperimentlugin.AdPluginProxy;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;

public class PrivacyPolicyDialog extends BaseDialog implements View.OnClickListener {
    private Button privacyPolicyButton;
    private Button confirmButton;

    @Override
    public String getLayoutName() {
        return "norgardeninglog";
    }

    @Override
    public void initViews(View contentView) {
        privacyPolicyButton = contentView.findViewById(AppUtils.getResourceId(activity, "id", "inhxh_ad_privacy_policy"));
        confirmButton = contentView.findViewById(AppUtils.getResourceId(activity, "id", "inhxh_ad_affirm_btn"));
        privacyPolicyButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == privacyPolicyButton) {
            AppManager.getInstance().openPrivacyPolicy();
        } else if (v == confirmButton) {
            // Stores "1" under "lvgldrewardpolicyshow" in SpUtil before passing true to
            // setCtUserInfo and dismissing.
            SpUtil.put(activity, "lvgldrewardpolicyshow", "1");
            AdPluginProxy.getInstance().setCtUserInfo(true);
            dismiss();
        }
    }
}
