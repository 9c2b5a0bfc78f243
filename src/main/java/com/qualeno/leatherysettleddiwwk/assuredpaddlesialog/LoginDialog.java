/*
 * Account-and-password login dialog that also starts Google, Facebook and visitor sign-in.
 * initViews binds every view, loads saved accounts from UserAccountStore into accountList and
 * fills the inputs with the first one. It also builds the drop-down AccountPopup over that same
 * list and registers a broadcast receiver that reloads it. Pressing login runs the protocol check,
 * then validateAndLogin, then submitLogin, which posts to loginPath through RequestPresenter; the
 * response comes back to onSuccess or onFailure because this dialog is the presenter's
 * ResultCallback. The popupShowing flag is shared by togglePopup and the popup listeners so the
 * toggle stays in step with the popup.
 */
package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.qualeno.complicationssaying.BufferRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.complicationssaying.ScoreRegistry;
import com.qualeno.complicationssaying.SizeRegistry;
import com.qualeno.complicationssaying.SlotRegistry;
import com.qualeno.complicationssaying.TokenRegistry;
import com.qualeno.complicationssaying.ValueRegistry;
import com.qualeno.complicationssaying.WindowRegistry;
import com.qualeno.complicationssaying.LabelRegistry;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.FacebookLoginHelper;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.GoogleSignInHelper;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.deepenedproofdview.ResultCallback;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter.RequestSender;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter.carttitlespimpl.RequestPresenter;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.EventReporter;
import com.qualeno.leatherysettleddiwwk.faneffectualtform.LoginManager;
import com.qualeno.leatherysettleddiwwk.gymallntity.ApiError;
import com.qualeno.leatherysettleddiwwk.gymallntity.UserAccount;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ToastHelper;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.UserAccountStore;
import com.loginsdk.core.listener.ListCallback;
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
 * 登录弹窗
 */
public class LoginDialog extends BaseDialog implements View.OnClickListener, ResultCallback<String> {

    // 游客登录
    private RelativeLayout visitorLoginLayout;

    // 谷歌登录
    private RelativeLayout googleLoginLayout;
    private RelativeLayout facebookLoginLayout;

    /**
     * Read and trimmed in validateAndLogin; filled from saved accounts by
     * restoreRememberedAccount, the item click listener and the delete listener.
     */
    private EditText userNameInput, passwordInput;

    // 显示账号列表
    private LinearLayout accountLayout;

    private ImageView accountListIcon;

    /**
     * Its selected state records whether the password is currently shown as plain text.
     */
    private ImageView passwordVisibleIcon;

    // 是否同意协议
    private AppCompatCheckBox protocolCheckBox;

    private TextView serviceProtocolText;

    private TextView forgotPasswordText;

    private TextView registerText;

    private TextView loginText;


    /**
     * Created in initViews with this dialog as the callback; results of its request arrive in
     * onSuccess or onFailure.
     */
    private RequestSender<String> loginPresenter;

    /**
     * Trimmed input captured by validateAndLogin. submitLogin sends these values and onSuccess
     * passes password on to AppManager, so they must be set before a request goes out.
     */
    private String userName = "";

    private String password = "";

    /**
     * Name and password of the first saved account, set only by restoreRememberedAccount.
     */
    private String cachedAccount, cachedPassword;

    // 控制账号列表弹窗的显示状态
    private boolean popupShowing = false;

    // 账号和密码下拉账号列表
    private List<UserAccount> accountList = null;


    private String reservedKey = "zovluxyqtjmfp";

    // 账号和密码下拉账号列表
    private AccountPopup<UserAccount> accountPopup;

    /**
     * Removes the entry at index from the list the popup hands back and persists the shortened
     * list. It then reloads from the store and refills the inputs with the new first account, or
     * clears them when none are left. A null or empty list does nothing.
     */
    private ListCallback accountDeleteListener = new ListCallback() {
        @Override
        public void onResult(int index, List<UserAccount> list) {
            // 账号删除数据，刷新数据源。
            if (list != null && list.size() > 0) {
                list.remove(index);

                UserAccountStore.saveAccounts(activity, list);

                // Reset so that the next icon tap shows the popup, rather than only clearing the
                // flag.
                popupShowing = false;

                String themeInUse = ScoreRegistry.getInstance().getTitle();

                // Reading back from the store makes the inputs reflect what was actually saved;
                // this local list shadows the field of the same name and does not replace it.
                List<UserAccount> accountList = UserAccountStore.loadAccounts(activity);

                if (accountList != null && accountList.size() > 0) {
                    UserAccount account = accountList.get(0);
                    userNameInput.setText(account.getName());
                    passwordInput.setText(account.getPassword());

                } else {
                    userNameInput.setText("");
                    passwordInput.setText("");
                }

                // 账号登录列表删除
                EventReporter.noopReport("account_list_delete", "0", "", "", "");
            }
        }
    };

    /**
     * Runs whenever the popup is dismissed, keeping popupShowing false so the next togglePopup
     * call shows it again.
     */
    private PopupWindow.OnDismissListener popupDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            popupShowing = false;
        }
    };

    /**
     * position indexes accountList, the same list object passed to AccountPopup in initViews, so
     * the tapped row and the account read here match as long as that list is only changed in
     * place.
     */
    private AdapterView.OnItemClickListener accountItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 点击item的时候，关闭popWin，并且设置状态，可以再次显示弹窗
            accountPopup.dismiss();
            double count = WindowRegistry.getInstance().readScale();

            popupShowing = false;
            // 获取点击项的内容
            UserAccount account = accountList.get(position);
            String name = account.getName();
            String password = account.getPassword();

            long ratingCount = RatingRegistry.getInstance().readCount();

            // Only fills both inputs; the user still has to press login, and nothing is sent here.
            userNameInput.setText(name);
            passwordInput.setText(password);

            // 账号登录列表选择账号
            EventReporter.noopReport("account_list_account", "0", "", "", "");

            Object payload = SizeRegistry.getInstance().buildNames(9794668L, 7654054);

            // 账号登录列表关闭
            EventReporter.noopReport("account_list_close", "0", "", "", "");
        }
    };

    // 登录结果广播接收者
    public BroadcastReceiver loginResultReceiver = new BroadcastReceiver() {
        // Only the account-password action is registered. When msg equals it, the list is refilled
        // in place so the popup sees new entries without being rebuilt, and the first account goes
        // back into the inputs. A missing msg extra, or a null list from the store, throws inside
        // the try and is swallowed by the catch; in the second case the list is left emptied.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                Logger.logError("lvgldMyBroadcastReceive " + intent.getStringExtra("msg"));

                if (intent.getStringExtra("msg").equals("com.updata.login.accountpw")) {
                    // 账号密码登录

                    // 获取下拉账号记录, into the same list the account popup shows
                    accountList.clear();
                    accountList.addAll(UserAccountStore.loadAccounts(activity));

                    // 设置上次登录账号进输入框
                    restoreRememberedAccount();
                } else {

                    Logger.logError("lvgldMyBroadcastReceive un onRestart ");


                    ValueRegistry.getInstance().getTable(5587015, 3.807345E6f, 7.526393E6);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * A single constant serves as the request path and as the key for recognising its response in
     * onSuccess, so the two always agree.
     */
    private final String loginPath = "sdk/login";

    @Override
    public String getLayoutName() {
        return "raptconeslog";
    }

    @Override
    public void initViews(View view) {

        // 打印按键日志，事件不做拦截
         getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
             @Override
             public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                 Log.d("KEYCODE_BACK", "KEYCODE_BACK " + event.getKeyCode());
                 // 返回true代表事件被处理了，事件不会传递
                 // 返回false代表事件未被处理，事件继续向上传递
                 return false;
             }
         });

        // Must exist before any click can reach submitLogin.
        loginPresenter = new RequestPresenter(activity, this);

        accountLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_platformlogin_account_ll"));
        googleLoginLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_google_login_rl"));
        facebookLoginLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_facebook_login_rl"));
        visitorLoginLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_visitor_login_rl"));

        userNameInput = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_user_name_et"));
        passwordInput = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_user_psd_et"));

        accountListIcon = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_login_name_list_iv"));

        passwordVisibleIcon = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_vpsd_iv"));
        protocolCheckBox = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_login_protocol_cb"));
        serviceProtocolText = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_service_protocol_tv"));
        forgotPasswordText = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_forgot_psd_tv"));
        registerText = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_register_tv"));
        loginText = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_login_tv"));

        googleLoginLayout.setOnClickListener(this);
        facebookLoginLayout.setOnClickListener(this);
        visitorLoginLayout.setOnClickListener(this);
        accountListIcon.setOnClickListener(this);
        passwordVisibleIcon.setOnClickListener(this);
        protocolCheckBox.setOnClickListener(this);
        serviceProtocolText.setOnClickListener(this);
        forgotPasswordText.setOnClickListener(this);
        registerText.setOnClickListener(this);
        loginText.setOnClickListener(this);


        // Stored in the field so restoreRememberedAccount, the popup and the receiver all work on
        // the same list object.
        accountList = UserAccountStore.loadAccounts(activity);
        // 设置上次登录账号进输入框
        restoreRememberedAccount();

        // 获取用户账号密码保存列表并生成账号列表Popwin
        accountPopup = new AccountPopup<>(activity, accountList, accountItemClickListener, accountDeleteListener);
        accountPopup.setOnDismissListener(popupDismissListener);

        // Registered last, after the list and the inputs exist, because the handler refills both;
        // onDestroy unregisters it.
        registerLoginReceiver();
    }

    // 显示账号列表
    private void togglePopup() {
        // The flag, not the popup itself, decides which branch runs, and the dismiss and
        // item-click listeners reset it when the popup closes by other means. A null popup still
        // flips the flag.
        if (popupShowing) {
            // 如果弹窗正在显示，点击隐藏并标记状态为隐藏
            popupShowing = false;
            if (accountPopup != null) {
                accountPopup.dismiss();
            }
        } else {
            // 如果弹窗没有显示，点击显示并标记状态为显示
            popupShowing = true;

            if (accountPopup != null) {
                accountPopup.showAsDropDown(accountLayout);
            }
        }
    }

    // 设置上次登录的账号进输入框
    private void restoreRememberedAccount() {
        try {
            // A null or empty list leaves both inputs as they are.
            if (accountList != null && accountList.size() > 0) {
                // 获取第一个账号密码设置进输入框
                UserAccount account = accountList.get(0);
                cachedAccount = account.getName();
                cachedPassword = account.getPassword();

                // The password is never logged: it appears as six asterisks when present and as
                // empty otherwise.
                Logger.logVerbose("lvgldSetRememberAccount:  cacheaccount--- >  " + cachedAccount + " ngkzgcachepsw  -- > " + (TextUtils.isEmpty(cachedPassword) ? "" : "******"));

                // A first account with an empty name clears both inputs, so a password is not
                // shown without its name.
                if (!TextUtils.isEmpty(cachedAccount)) {
                    userNameInput.setText(cachedAccount);
                    passwordInput.setText(cachedPassword);
                } else {
                    userNameInput.setText(null);
                    passwordInput.setText(null);
                    List<String> tags = BufferRegistry.getInstance().getNames();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();

            Object fallback = SizeRegistry.getInstance().getCount(new ArrayList<>(), 8429881);
        }
    }

    // 注册广播
    private void registerLoginReceiver() {
        // Any failure is caught, so the dialog still opens without the receiver.
        try {
            IntentFilter intentFilter = new IntentFilter();
            BufferRegistry.getInstance().readStamp(201122);

            // This is the only action added, and it matches the string the receiver compares msg
            // against.
            intentFilter.addAction("com.updata.login.accountpw");
            activity.registerReceiver(loginResultReceiver, intentFilter);


            Integer tags = ValueRegistry.getInstance().getLimit();

        } catch (Throwable throwable) {
            throwable.printStackTrace();

            double tags = WindowRegistry.getInstance().getScale(new ArrayList<>());
        }
    }

    private void submitLogin() {
        // Hides any loading dialog before sending; nothing in this method shows a new one.
        DialogManager.getInstance().dismissLoadingDialog();
        // 登录网络请求
        HashMap<String, String> params = new HashMap<>();
        // Values come from the fields set by validateAndLogin, so this must only be reached
        // through it.
        params.put("name", userName);
        params.put("password", password);
        params.put("channel", "krw");

        Integer slotValue = SlotRegistry.getInstance().resolveValue("battlingreading", 1471995, 3657768);
        params.put("channel_id", "3");
        // The response or error comes back to this dialog's onSuccess or onFailure.
        loginPresenter.request("", loginPath, params);
    }

    // 验证账号和密码是否符合要求
    private void validateAndLogin() {

        // Because of trimming, spaces never count toward the minimum length: " abcde " trims to
        // "abcde", five characters, and is rejected below.
        userName = userNameInput.getText().toString().trim();
        password = passwordInput.getText().toString().trim();

        String message;
        // Checks run in order and stop at the first failure, so an empty name is reported even
        // when the password is empty too. Each case loads its own string resource for the toast.
        if (TextUtils.isEmpty(userName)) {
            message = activity.getString(AppUtils.getResourceId(activity, "string", "ibelgxsowjmqzvytnudkrcaf"));
        } else if (TextUtils.isEmpty(password)) {
            message = activity.getString(AppUtils.getResourceId(activity, "string", "lynsbwjrzchxtfegdvoikmaqu"));
        } else if (userName.length() < 6) {
            message = activity.getString(AppUtils.getResourceId(activity, "string", "ilocpnrzutgeyvkdshxam"));
        } else if (password.length() < 6) {
            message = activity.getString(AppUtils.getResourceId(activity, "string", "bjgahumicpsorqntfdevwxyl"));
        } else {
            // A rapid repeat tap shows a toast instead of sending a second request.
            if (ClickThrottle.isFastClick()) {
                message = activity.getString(AppUtils.getResourceId(activity, "string", "uanxtvjbipwoehydkrlzfqg"));
            } else {
                // return skips the toast below, which runs only when a message was chosen.
                submitLogin();
                return;
            }
        }

        ToastUtils.showToast(activity, message);
    }

    @Override
    public void onFailure(String path, ApiError error) {
        // A null error is ignored, with no toast and no report.
        if (error != null) {
            ToastHelper.showResponseMessage(activity, error);

            // Code and message are joined with a space, so code 500 and msg "err" give "500 err",
            // reported under the "login" tag.
            SdkApiClient.submitErrorReport(error.getCode() + " " + error.getMsg(), "login");

            Integer quality = SlotRegistry.getInstance().resolveValue("battlingreading", 1471995, 3657768);
        }
    }

    @Override
    public void onSuccess(String path, String response) {
        // Responses for any other path are ignored.
        if (loginPath.equals(path)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // optInt yields 0 when code is missing or not a number, which falls into the
                // failure branch; only 1 counts as success.
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");

                Integer keys = TokenRegistry.getInstance().getLimit(1.756494E6, new ArrayList<>());
                if (code == 1) {

                    // Order matters: this dialog closes first, then AppManager handles the login
                    // with the password from the last validation, then every fragment on the
                    // activity is removed.
                    dismiss();

                    AppManager.getInstance().handleLoginResponse(activity, response, password, 2, 1);

                    LabelRegistry.getInstance().buildLookup(3.383405E6, 8122520L, 4854393L, 940403L);

                    DialogManager.getInstance().removeAllFragments(activity);

                    String title = ScoreRegistry.getInstance().getTitle();

                    // 账号登录成功
                    EventReporter.noopReport("account_login", "0", "", "", "");
                } else {
                    // The server's msg is shown as is and also sent as the failure reason in the
                    // event report.
                    ToastUtils.showToast(activity, msg);
                    // 账号登录失败
                    EventReporter.noopReport("account_login", "1", msg, "", "");
                }
            } catch (JSONException e) {
                // Unparsable JSON is only printed; no toast is shown and the dialog stays open.
                e.printStackTrace();

                long stamp = SizeRegistry.getInstance().computeStamp(159744, 1.289547E6f, 8868208L);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The protocol checkbox must be ticked before login, Google, Facebook or visitor sign-in
        // can start, while forgot password, register and the service agreement work without it.
        // Every throttled action shows the same rapid-click toast.
        if (v == accountListIcon) {
            // 显示账号列表
            togglePopup();
        } else if (v == passwordVisibleIcon) {
            // 是否显示密码
            passwordVisibleIcon.setSelected(!passwordVisibleIcon.isSelected());
            // The selected state is flipped first and then read, so a selected icon shows plain
            // text and an unselected one masks it.
            if (passwordVisibleIcon.isSelected()) {
                // 显示密码
                passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else if (v == serviceProtocolText) {
            // 服务协议
            if (!ClickThrottle.isFastClick()) {
                AppManager.getInstance().openServiceAgreement();
            } else {
                String message = activity.getString(AppUtils.getResourceId(activity, "string", "uanxtvjbipwoehydkrlzfqg"));
                ToastUtils.showToast(activity, message);
            }
        } else if (v == forgotPasswordText) {
            // 忘记密码
            DialogManager.getInstance().showForgetPswDialog(activity);
        } else if (v == registerText) {
            // 注册
            DialogManager.getInstance().showSdkRegisterDialog(activity);
        } else if (v == loginText) {
            // 登录按钮

            if (protocolCheckBox.isChecked()) {
                // Throttling on this path happens inside validateAndLogin, and only after the
                // inputs pass.
                validateAndLogin();
            } else {

                String message = activity.getString(AppUtils.getResourceId(activity, "string", "bpdovrniwmgesuzjxhctkfayl"));
                ToastUtils.showToast(activity, message);
            }
        } else if (v == googleLoginLayout) {
            // 谷歌登录
            if (protocolCheckBox.isChecked()) {
                if (!ClickThrottle.isFastClick()) {
                    GoogleSignInHelper.getInstance().signIn(activity, GoogleSignInHelper.MODE_LOGIN);
                } else {
                    String message = activity.getString(AppUtils.getResourceId(activity, "string", "uanxtvjbipwoehydkrlzfqg"));
                    ToastUtils.showToast(activity, message);
                }
            } else {
                String message = activity.getString(AppUtils.getResourceId(activity, "string", "bpdovrniwmgesuzjxhctkfayl"));
                ToastUtils.showToast(activity, message);
            }
        } else if (v == facebookLoginLayout) {
            // FB登录
            if (protocolCheckBox.isChecked()) {
                if (!ClickThrottle.isFastClick()) {
                    FacebookLoginHelper.getInstance().login(activity, FacebookLoginHelper.MODE_LOGIN);
                } else {
                    String message = activity.getString(AppUtils.getResourceId(activity, "string", "uanxtvjbipwoehydkrlzfqg"));
                    ToastUtils.showToast(activity, message);
                }
            } else {
                String message = activity.getString(AppUtils.getResourceId(activity, "string", "bpdovrniwmgesuzjxhctkfayl"));
                ToastUtils.showToast(activity, message);
            }

        } else if (v == visitorLoginLayout) {
            // 游客登录
            if (protocolCheckBox.isChecked()) {
                if (!ClickThrottle.isFastClick()) {
                    // Visitor login goes through LoginManager rather than through the request
                    // presenter.
                    LoginManager.getInstance().onPrivacyAgreed(activity);
                } else {
                    String message = activity.getString(AppUtils.getResourceId(activity, "string", "uanxtvjbipwoehydkrlzfqg"));
                    ToastUtils.showToast(activity, message);
                }
            } else {
                String message = activity.getString(AppUtils.getResourceId(activity, "string", "bpdovrniwmgesuzjxhctkfayl"));
                ToastUtils.showToast(activity, message);
            }
        }
    }

    @Override()
    public void onDestroy() {
        super.onDestroy();
        Logger.logError("ngkzg copy comm dialog onDestroy");
        // The guard keeps a null activity or receiver from throwing. The receiver was registered
        // against this activity in initViews.
        if (activity != null && loginResultReceiver != null) {
            activity.unregisterReceiver(loginResultReceiver);
        }
    }
}
