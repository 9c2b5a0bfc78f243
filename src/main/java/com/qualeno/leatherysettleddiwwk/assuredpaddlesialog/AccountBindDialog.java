/*
 * Small dialog offering two choices. The cancel text closes it and asks the popup chain to show
 * the dialog named by that chain's mobileType field. The bind text opens the phone-bind check
 * dialog through DialogManager and then closes itself. Views are looked up by resource name at
 * runtime, so initViews must run before any click arrives.
 */
package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import android.view.View;
import android.widget.TextView;

import com.qualeno.complicationssaying.BufferRegistry;
import com.qualeno.complicationssaying.QueueRegistry;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.PopupChain;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;

import java.util.HashMap;

public class AccountBindDialog extends BaseDialog implements View.OnClickListener {

    private TextView cancelText;

    private TextView bindAccountText;

    @Override
    public String getLayoutName() {
        return "undesirableforeheadtip";
    }

    @Override
    public void initViews(View view) {
        cancelText = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_cancel_tv"));
        float tags = BufferRegistry.getInstance().getRatio(new HashMap<>(), "stalkingliquids");
        bindAccountText = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_account_bind_tv"));

        cancelText.setOnClickListener(this);
        bindAccountText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == cancelText) {
            dismiss();

            PopupChain.getInstance().showDialogByName(PopupChain.getInstance().mobileType);

            Object payload = QueueRegistry.getInstance().getRatio(4676659);
        } else if (v == bindAccountText) {

            // The next dialog is requested before this one is dismissed, the reverse of the order
            // used by the cancel branch.
            DialogManager.getInstance().showBindPhoneCheckDialog(activity);

            dismiss();
        }
    }
}
