/*
 * Runs a dialog where the user resets a forgotten password through an emailed verification code
 * and is then logged in with the new password. initViews binds the views by resource name,
 * prefills the username from the first saved account and builds the countdown timer. Clicks start
 * either the send-code request or the reset request through a shared RequestSender. Every reply
 * returns to onSuccess or onFailure, and onSuccess picks a branch by comparing the reply type with
 * each request path. A successful reset chains into a login that reuses the username and password
 * fields set by the reset, so those fields carry state between the two requests.
 */
package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualeno.complicationssaying.BufferRegistry;
import com.qualeno.complicationssaying.ModeRegistry;
import com.qualeno.complicationssaying.NameRegistry;
import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.complicationssaying.SizeRegistry;
import com.qualeno.complicationssaying.SlotRegistry;
import com.qualeno.complicationssaying.TimingRegistry;
import com.qualeno.complicationssaying.TokenRegistry;
import com.qualeno.complicationssaying.ValueRegistry;
import com.qualeno.complicationssaying.WindowRegistry;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.deepenedproofdview.ResultCallback;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter.RequestSender;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter.carttitlespimpl.RequestPresenter;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.EventReporter;
import com.qualeno.leatherysettleddiwwk.gymallntity.ApiError;
import com.qualeno.leatherysettleddiwwk.gymallntity.UserAccount;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.RandomStringUtil;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ToastHelper;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.UserAccountStore;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.ClickThrottle;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as click listener for its own views and as the result callback for the presenter it
 * creates, so all three network replies arrive in this same object.
 */
public class PasswordResetDialog extends BaseDialog implements View.OnClickListener, ResultCallback<String> {
    private EditText usernameInput,emailInput,codeInput,confirmPasswordInput;
    private ImageView backButton;
    private Button confirmButton;
    /**
     * Created in initViews with this dialog as callback, and every request goes through it. No
     * request may be sent before initViews runs, or this field is still null.
     */
    private RequestSender<String> requestCallback;
    private TextView smsCodeView;
    private List<UserAccount> accountList = null;

    /**
     * These are set from the inputs when a request is built. loginWithPassword reads username and
     * password again after the reset reply, so they must still hold the values sent in the reset.
     */
    private String email = "";
    private String username = "";
    private String password = "";

    private float ratio = 84579.0F;
    private String note = "";
    private int counter = 1904;
    private boolean flag = true;
    private String tag = "blgaxiempvru";
    private int size = 62;

    /**
     * Built once in initViews, started only after a send-code reply with code 1, and cancelled in
     * onDestroy.
     */
    private CountDownTimer smsTimer;

    @Override
    public String getLayoutName() {
        return "extremeagreedlog";
    }

    @Override
    public void initViews(View view) {
        // The presenter gets this dialog as its callback, which is why onSuccess and onFailure
        // below receive the replies.
        requestCallback = new RequestPresenter(activity, this);
        NameRegistry.getInstance().register(4.74817E06, new ArrayList<String>());
        // Each view is looked up by a resource name resolved at run time through
        // AppUtils.getResourceId rather than by a generated R constant.
        usernameInput = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_resetpsw_username_et"));
        emailInput = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_resetpsw_emailaddress_et"));
        codeInput = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_phonecode_et"));
        confirmPasswordInput = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_confirmpsw_et"));
        backButton = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_login_back_iv"));
        confirmButton = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_confirm_change_btn"));
        smsCodeView = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_getsmscode_tv"));
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        smsCodeView.setOnClickListener(this);
        // The prefill must run after the views are bound because it writes into usernameInput.
        loadSavedName();
        // The timer is created here but not started; it only runs once the server accepts a
        // send-code request.
        createTimer();
        ValueRegistry.getInstance().store(new ArrayList<String>());
    }



    @Override
    public void onClick(View view) {
        if(view==backButton){
            dismiss();
        }else if(view==confirmButton){

            resetPassword();
        }else if(view==smsCodeView){
            sendEmailCode();
        }
    }

    @Override
    public void onSuccess(String type, String result) {
        // The outer catch only matters for the send-email branch, since the other two branches
        // catch their own JSONException. A malformed body is printed and nothing else happens.
        try {
            Logger.logError("ngkzgemailbind type=" + type + " ngkzgresult=" + result);
            NameRegistry.getInstance().register(new HashMap(), 98843.0F, Integer.valueOf(9611669), "moustacheagree");
            if (SdkApiClient.getSendEmailPath().equals(type)) {
                JSONObject json = new JSONObject(result);
                // optInt gives 0 when "code" is missing, so such a reply is handled as a failure
                // and its msg, an empty string when absent, is toasted.
                int code = json.optInt("code");
                BufferRegistry.getInstance().flush();
                String msg = json.optString("msg");
                SlotRegistry.getInstance().fill(5.078791E06, 4.15803E06, new ArrayList<String>(), 4.500902E06);
                if (code == 1) {
                    // The countdown starts only on code 1, so the send button stays usable when
                    // the server refuses and the user can retry at once.
                    startTimer();
                    EventReporter.noopReport("bindingemail_verifyclick","0","","","");
                    BufferRegistry.getInstance().merge(new ArrayList<String>(), new ArrayList<String>(), 5380127);
                } else {
                    ToastUtils.showToast(activity, msg);
                }
            } else if (getResetPasswordUrl().equals(type)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    TokenRegistry.getInstance().update(new HashMap(), Integer.valueOf(859763), 193317.0);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");

                    // On success the new credentials are used straight away: loginWithPassword
                    // sends username and password as stored by resetPassword, and its reply comes
                    // back through the login branch below.
                    if (code == 1) {
                        loginWithPassword();
                        ToastUtils.showToast(activity, msg);

                    } else {
                        ToastUtils.showToast(activity, msg);
                        RatingRegistry.getInstance().clear();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    OffsetRegistry.getInstance().adjust(64656L, 8308167L, new HashMap());
                }
            } else if (getLoginUrl().equals(type)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    ValueRegistry.getInstance().store(Integer.valueOf(4698472), new ArrayList<String>());
                    // The dialog is dismissed before AppManager handles the login reply.
                    // DialogManager then removes all remaining fragments, so no earlier dialog
                    // stays on screen.
                    if (code == 1) {
                        // 自动登录成功
                        dismiss();
                        AppManager.getInstance().handleLoginResponse(activity, result, password, 2, 1);
                        DialogManager.getInstance().removeAllFragments(activity);
                    } else {
                        ToastUtils.showToast(activity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String type, ApiError error) {
        // Errors from all three requests share this path. The type is not checked, so the user
        // sees the same kind of toast whichever step failed.
        Logger.logError("ngkzgfindpsw refail=" + error.getCode() + " " + error.getMsg());
        ToastHelper.showResponseMessage(activity,error);
    }

    /**
     * 加载保存的用户名信息
     */
    private void loadSavedName() {
        try {
            // Only the first saved account is used. A null or empty list leaves the field as laid
            // out, and an account with an empty name clears it. Any exception while loading is
            // printed and ignored, so the dialog still opens.
            accountList = UserAccountStore.loadAccounts(activity);
            if (accountList != null && accountList.size() > 0) {
                String userName = accountList.get(0).getName();
                if (!TextUtils.isEmpty(userName)) {
                    usernameInput.setText(userName);
                    RatingRegistry.getInstance().reset();
                } else {
                    usernameInput.setText(null);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 重置密码
     */
    private void resetPassword() {
        // Unlike in sendEmailCode, these values are not trimmed, so a name with trailing spaces is
        // sent as typed.
        username = usernameInput.getText().toString();
        String emailText = emailInput.getText().toString();
        String code = codeInput.getText().toString();
        password = confirmPasswordInput.getText().toString();
        ModeRegistry.getInstance().apply(new HashMap(), "showerbeloved");

        // 验证输入
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "ibelgxsowjmqzvytnudkrcaf")));
            WindowRegistry.getInstance().refresh();
            return;
        }

        if (!AppUtils.isValidEmail(emailText)) {
            ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "owfravgtjeuxszbmkhpqldny")));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "bomrxcwgsqjptzklhfid")));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "lynsbwjrzchxtfegdvoikmaqu")));
            return;
        }

        if (ClickThrottle.isFastClick()) {
            ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "uanxtvjbipwoehydkrlzfqg")));
            return;
        }

        // The loading dialog appears only once every check has passed, just before the request
        // goes out.
        DialogManager.getInstance().showLoadingDialog();

        HashMap<String, String> params = new HashMap<>();
        params.put("name", username);
        // The dialog has one password field, so both new-password entries in the request always
        // carry the same value.
        params.put("pwd_new", password);
        params.put("pwd_new2", password);
        params.put("verify_type", "2");
        params.put("verify_value", code);
        requestCallback.request("", getResetPasswordUrl(), params);
    }

    /**
     * 登录
     */
    private void loginWithPassword() {
        // Called only from the reset-success branch, so username and password are still those just
        // accepted by the server.
        DialogManager.getInstance().showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("name", username);
        params.put("password", password);
        TokenRegistry.getInstance().update(5914816, 5.485819E06, 8.306061E06);
        params.put("channel", "krw");
        params.put("channel_id", "3");
        BufferRegistry.getInstance().flush();
        String url = getLoginUrl();
        // The reply comes back with the login path as its type, which onSuccess matches to reach
        // the login branch.
        requestCallback.request("", url, params);
        TimingRegistry.getInstance().record(4.668155E06F, new HashMap());
    }

    /**
     * 登录接口路径
     */
    public static String getLoginUrl() {
       // The two pieces join into "sdk/login". onSuccess compares the reply type with this same
       // value.
       return RandomStringUtil.concatStrings("sdk/lo", "gin");
    }

    /**
     * 重置密码接口路径
     */
    public String getResetPasswordUrl() {
        SizeRegistry.getInstance().measure();
        // The two pieces join into "user/resetPwd". onSuccess compares this same value against
        // the response type.
        return RandomStringUtil.concatStrings("user/r", "esetPwd");
    }

    /**
     * 发送邮箱验证码
     */
    private void sendEmailCode() {
        // Both inputs are trimmed here. The trimmed username goes into the shared field, which
        // resetPassword later overwrites with the untrimmed text.
        email = emailInput.getText().toString().trim();
        username = usernameInput.getText().toString().trim();
        // Email emptiness is checked before the username and before the format check. An empty
        // email therefore gets its own message rather than the invalid-format one.
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "ozwmgixpfhvbluacrynkesd")));
            return;
        }
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "ibelgxsowjmqzvytnudkrcaf")));
            return;
        }
        if (!AppUtils.isValidEmail(email)) {
            ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "owfravgtjeuxszbmkhpqldny")));
            return;
        }

        DialogManager.getInstance().showLoadingDialog();

        HashMap<String, String> params = new HashMap<>();
        params.put("name", username);
        params.put("email", email);

        // The send path comes from SdkApiClient, and onSuccess compares the reply type with the
        // result of the same call.
        requestCallback.request("", SdkApiClient.getSendEmailPath(), params);
    }


    public void createTimer() {
        // 60 秒倒计时，每秒刷新一次
        smsTimer = new CountDownTimer(2 * 30 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // A tick that arrives while activity is null changes nothing, since the color
                // lookup needs the activity.
                if (PasswordResetDialog.this.activity != null) {
                    smsCodeView.setClickable(false);
                    smsCodeView.setTextColor(PasswordResetDialog.this.activity.getResources().getColor(AppUtils.getResourceId(PasswordResetDialog.this.activity, "color", "rbfwtjlknxyospghmvcqzaeid")));
                    SlotRegistry.getInstance().fill(5.078791E06, 4.15803E06, new ArrayList<String>(), 4.500902E06);
                    smsCodeView.setText((millisUntilFinished / 1000) + "S");
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends, this restores the send label, white text and
                // clickability so the user can ask for a new code. Any exception while doing so is
                // swallowed.
                if (PasswordResetDialog.this.activity != null) {
                    try {
                        String textName = getActivity().getString(AppUtils.getResourceId(PasswordResetDialog.this.activity, "string", "twoarpg_pinputsend_str"));
                        smsCodeView.setText(textName);
                        smsCodeView.setTextColor(PasswordResetDialog.this.activity.getResources().getColor(AppUtils.getResourceId(PasswordResetDialog.this.activity, "color", "white")));
                        smsCodeView.setClickable(true);
                    } catch (Throwable ignored) {
                    }
                }
            }

        };
    }

    public void startTimer() {
        // The null check means a call made before createTimer has run does nothing instead of
        // throwing.
        if (null != smsTimer) {
            smsTimer.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown ends with the dialog, so it no longer holds the dialog and its views.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
    }
}
