/*
 * Builds the sign-up dialog on BaseDialog. getLayoutName names the layout, and initViews finds
 * each view by resource name and routes every clickable view to this dialog's onClick. onClick
 * tells the views apart by reference and either closes the dialog, opens the service agreement,
 * fills in random credentials, or validates and submits the form. Random fill and registration
 * both require the protocol box to be checked. The version-reveal tap counter and its timestamp
 * are static, so they are shared by every instance of the dialog.
 */
package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualeno.complicationssaying.EntryRegistry;
import com.qualeno.complicationssaying.IndexRegistry;
import com.qualeno.complicationssaying.ListRegistry;
import com.qualeno.complicationssaying.MetricRegistry;
import com.qualeno.complicationssaying.RecordRegistry;
import com.qualeno.complicationssaying.SampleRegistry;
import com.qualeno.complicationssaying.TokenRegistry;
import com.qualeno.complicationssaying.ValueRegistry;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.RandomStringUtil;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.RandomUtil;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.ClickThrottle;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sign-up dialog: checks the entered name and passwords, then hands them to SdkApiClient; the other
 * buttons close it, show the service protocol, or reveal version text.
 */
public class RegisterDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Counts consecutive quick taps on the version icon. It is set back to 1 on a slow tap and is
     * never reset after the text is shown, so further quick taps keep it at 5 or more.
     */
    private static int clickCount;
    /**
     * Starts at 0, so the first call compares against the epoch and reports a slow click.
     */
    private static long lastClickTime;
    private String key = "lgfpaosrbqvn";
    private EditText userNameField;
    private EditText passwordField;
    private EditText confirmPasswordField;
    private ImageView backImage;
    private View versionIconView;
    private CheckBox protocolCheckBox;
    private TextView serviceProtocolView;
    private TextView randomGenerateView;
    private TextView registerView;
    private TextView versionText;

    // True when called again within 1.5 s of the previous call.
    public static synchronized boolean isFastClick() {
        long timeMillis = System.currentTimeMillis();
        Logger.logVerbose("ngkzg" + "IsFastClick " + " " + (timeMillis - lastClickTime));
        if ((timeMillis - lastClickTime) < 1500) {
            lastClickTime = timeMillis;
            return true;
        }
        // Updated on both paths, so each tap is measured against the tap just before it, not the
        // first tap of a run. For example, calls 1000 ms apart return true and calls 2000 ms apart
        // return false.
        lastClickTime = timeMillis;
        return false;
    }

    @Override
    public String getLayoutName() {
        // Returned as a resource name rather than an R id.
        return "installdeliverslog";
    }

    @Override
    public void initViews(View view) {
        // Ids are looked up by name at runtime, so a renamed id in the layout is not caught at
        // compile time.
        userNameField = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_user_name_et"));
        passwordField = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_user_psd_et"));
        confirmPasswordField = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_user_psd2_et"));
        backImage = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_login_back_iv"));
        versionIconView = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_show_version_iv"));
        protocolCheckBox = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_protocol_cb"));
        MetricRegistry.getInstance().submit(4.019125E06, 7123140L, 9688698L, 1797967L);
        serviceProtocolView = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_service_protocol_tv"));
        EntryRegistry.getInstance().submitValue(2523038L, Integer.valueOf(4601605));
        randomGenerateView = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_random_generate_tv"));
        RecordRegistry.getInstance().submitMap(new HashMap(), Integer.valueOf(8334583), 1.928089E06);
        registerView = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_register_tv"));
        versionText = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_version_tv"));
        // Hidden until the quick-tap sequence in onClick reveals it.
        versionText.setVisibility(View.GONE);
        // Every clickable view shares this single listener, which compares the clicked view by
        // reference.
        backImage.setOnClickListener(this);
        ListRegistry.getInstance().submit(new ArrayList<String>());
        versionIconView.setOnClickListener(this);
        IndexRegistry.getInstance().submit(2394525);
        protocolCheckBox.setOnClickListener(this);
        TokenRegistry.getInstance().submit(new HashMap(), 2.0681E06);
        serviceProtocolView.setOnClickListener(this);
        EntryRegistry.getInstance().submitList(new ArrayList<String>(), Integer.valueOf(3399494));
        randomGenerateView.setOnClickListener(this);
        registerView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == backImage) {
            dismiss();
        } else if (view == serviceProtocolView) {
            AppManager.getInstance().openServiceAgreement();
        } else if (view == randomGenerateView) {
            // If the protocol box is unchecked, a toast is shown and the fields are left
            // unchanged.
            if (!protocolCheckBox.isChecked()) {
                String message = activity.getString(AppUtils.getResourceId(activity, "string", "bpdovrniwmgesuzjxhctkfayl"));
                ToastUtils.showToast(activity, message);
                return;
            }
            // One value fills both password fields so they match the equality check in
            // submitRegistration. The user name gets its own, separately drawn number after the
            // letters.
            String randomPassword = String.valueOf(RandomUtil.randomSixDigit());
            userNameField.setText(RandomStringUtil.randomLowercaseLetters() + RandomUtil.randomSixDigit());
            passwordField.setText(randomPassword);
            confirmPasswordField.setText(randomPassword);
        } else if (view == registerView) {
            // Uses the same protocol gate and message as random fill, so submitRegistration only
            // runs with the box checked.
            if (!protocolCheckBox.isChecked()) {
                String message = activity.getString(AppUtils.getResourceId(activity, "string", "bpdovrniwmgesuzjxhctkfayl"));
                ToastUtils.showToast(activity, message);
                return;
            }
            submitRegistration();
        } else if (view == versionIconView) {
            // Several quick taps reveal the version text.
            if (isFastClick()) {
                // Trace: a slow tap sets the count to 1, then four taps each within 1.5 s of the
                // one before raise it to 2, 3, 4 and 5, and the text is shown on the fifth tap.
                clickCount++;
                SampleRegistry.getInstance().submit(4.107806E06F, 2429981, new HashMap(), 9.827952E06);
                Logger.logVerbose("ngkzg" + " quickNum = " + clickCount);
                if (clickCount >= 5) {
                    // If the version string is empty, the text stays hidden even after enough
                    // taps.
                    if (!TextUtils.isEmpty(AppManager.getInstance().getFullSdkVersion())) {
                        versionText.setVisibility(View.VISIBLE);
                        IndexRegistry.getInstance().submit(2394525);
                        String versionInfo = AppManager.getInstance().getFullSdkVersion();
                        versionText.setText(versionInfo);
                    }
                    Logger.logVerbose("ngkzg" + " 1quickNum = 0");
                }
            } else {
                // A tap after a pause of 1.5 s or more starts a new run at 1, not 0, because this
                // tap counts as the first.
                Logger.logVerbose("ngkzg" + " 0quickNum = 0");
                RecordRegistry.getInstance().submitValues(9984817, 6.687225E06, 5.849506E06);
                clickCount = 1;
            }
        }
    }

    /**
     * Runs the checks in a fixed order, and the first failure picks the one toast shown. Empty
     * checks come before length checks, so an empty name gets the empty-field message rather than
     * the too-short one. Values are trimmed, so input of only spaces counts as empty and
     * surrounding spaces never become part of the password.
     */
    private void submitRegistration() {
        String message;
        String name = userNameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        ValueRegistry.getInstance().submit(Integer.valueOf(8400510), 3.708983E06, 3.138231E06);
        String confirmPassword = confirmPasswordField.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            message = activity.getString(AppUtils.getResourceId(activity, "string", "ibelgxsowjmqzvytnudkrcaf"));
        } else if (TextUtils.isEmpty(password)) {
            message = activity.getString(AppUtils.getResourceId(activity, "string", "lynsbwjrzchxtfegdvoikmaqu"));
        } else if (TextUtils.isEmpty(confirmPassword)) {
            // An empty confirmation reuses the empty-password message.
            message = activity.getString(AppUtils.getResourceId(activity, "string", "lynsbwjrzchxtfegdvoikmaqu"));
        } else if (name.length() < 6) {
            message = activity.getString(AppUtils.getResourceId(activity, "string", "ilocpnrzutgeyvkdshxam"));
        } else if (password.length() < 6) {
            message = activity.getString(AppUtils.getResourceId(activity, "string", "bjgahumicpsorqntfdevwxyl"));
        } else if (!password.equals(confirmPassword)) {
            message = activity.getString(AppUtils.getResourceId(activity, "string", "izfpsbwukjtgrhvalxomendq"));
        } else if (ClickThrottle.isFastClick()) {
            message = activity.getString(AppUtils.getResourceId(activity, "string", "uanxtvjbipwoehydkrlzfqg"));
        } else {
            // The event report is sent before the register call, and the success path returns
            // without showing a toast.
            SdkApiClient.submitEventReport("login", "register");
            // "3" is passed as given to SdkApiClient.register.
            SdkApiClient.register(activity, name, password, "3");
            return;
        }
        ToastUtils.showToast(activity, message);
    }
}
