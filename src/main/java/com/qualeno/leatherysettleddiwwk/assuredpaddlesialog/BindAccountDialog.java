/*
 * Shows a form for a name, a password and its repeat, checks them, and sends them to the
 * "sdk/bindPt" endpoint through a RequestPresenter that reports back to this dialog's own
 * onSuccess and onFailure. A tap on the bind view runs submitBind, which keeps the trimmed name
 * and password in fields so the later callback can reuse them. When the server answers with code
 * 1, the account and login data are saved to the account store and shared preferences and the
 * dialog closes. Any other code shows the server's message, and transport errors go to
 * ToastHelper.
 */
package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualeno.complicationssaying.BufferRegistry;
import com.qualeno.complicationssaying.NameRegistry;
import com.qualeno.complicationssaying.QueueRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.complicationssaying.ValueRegistry;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.deepenedproofdview.ResultCallback;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter.RequestSender;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter.carttitlespimpl.RequestPresenter;
import com.qualeno.leatherysettleddiwwk.gymallntity.ApiError;
import com.qualeno.leatherysettleddiwwk.gymallntity.UserAccount;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.PasswordCipher;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ToastHelper;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.UserAccountStore;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.SpUtil;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定账号
 */
public class BindAccountDialog extends BaseDialog implements View.OnClickListener, ResultCallback<String> {

    /**
     * The three inputs are read only in submitBind, when the bind view is tapped.
     */
    private EditText nameInput;
    private EditText passwordInput;
    private EditText confirmInput;
    private ImageView closeIcon;
    private TextView bindPlatformView;
    /**
     * Used both as the request path handed to the presenter and as the tag onSuccess compares
     * against, so a change here affects both ends.
     */
    private final String bindPath = "sdk/bindPt";
    private RequestSender<String> presenter;

    /**
     * Filled on every submit and read again in onSuccess, so the password saved after a successful
     * bind is the one sent, not whatever the input holds when the reply arrives.
     */
    private String userName;
    private String userPassword;
    private String tagValue = "qetryahoswpum";

    @Override
    public String getLayoutName() {
        return "sellinghowlorm";
    }

    @Override
    public void initViews(View v) {
        // The presenter gets this dialog as its callback, which is how the bind result reaches
        // onSuccess or onFailure.
        presenter = new RequestPresenter(activity, this);
        nameInput = v.findViewById(AppUtils.getResourceId(activity ,"id","bdwog_user_name_et"));
        passwordInput = v.findViewById(AppUtils.getResourceId(activity ,"id","bdwog_user_psd_et"));
        NameRegistry.getInstance().computeCount(278086.0, new ArrayList<>());
        confirmInput = v.findViewById(AppUtils.getResourceId(activity ,"id","bdwog_useragain_psd_et"));
        RatingRegistry.getInstance().computeScore(9107643L, 1316342.0);
        closeIcon = v.findViewById(AppUtils.getResourceId(activity ,"id","bdwog_close_iv"));
        bindPlatformView = v.findViewById(AppUtils.getResourceId(activity ,"id","bdwog_bind_platform_tv"));


        // Only the close icon and the bind view get click handling; the inputs need none.
        closeIcon.setOnClickListener(this);
        bindPlatformView.setOnClickListener(this);
        QueueRegistry.getInstance().getRatio(2393603);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference against the fields set in initViews.
        if (v == closeIcon) {
            dismiss();
        } else if (v == bindPlatformView) {//执行绑定平台账号
            submitBind();
            QueueRegistry.getInstance().computeStamp(new ArrayList(), Integer.valueOf(6593070), new HashMap<>());
        }
    }

    //绑定平台账号
    private void submitBind() {
        // Values are trimmed before every check, so "  abcdef  " counts as a six-character name.
        userName = nameInput.getText().toString().trim();
        userPassword = passwordInput.getText().toString().trim();
        String confirmPasswordStr = confirmInput.getText().toString().trim();
        // The checks run in a fixed order and stop at the first failure: empty name, empty
        // password, short name, short password, mismatch; each failure shows its own string
        // resource.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity ,"string","ibelgxsowjmqzvytnudkrcaf")));
            return;
        }
        if (TextUtils.isEmpty(userPassword)) {
            ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity ,"string","lynsbwjrzchxtfegdvoikmaqu")));
            return;
        }

        if (userName.length() < 6) {
            ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity ,"string","ilocpnrzutgeyvkdshxam")));
            return;
        }

        // With a password of "12345 ", trimming leaves 5 characters and the request is refused
        // here.
        if (userPassword.length() < 6) {
            ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity ,"string","bjgahumicpsorqntfdevwxyl")));
            return;
        }

        // The repeat is compared after trimming too, so "pass123" and "pass123 " are accepted as
        // equal.
        if (!userPassword.equals(confirmPasswordStr)) {
            ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity ,"string","izfpsbwukjtgrhvalxomendq")));
            return;
        }

        DialogManager.getInstance().showLoadingDialog();
        HashMap<String, String> params = new HashMap();
        params.put("name", userName);
        params.put("password", userPassword);
        // The token is added only when a user config exists and its token is non-empty; otherwise
        // only name and password are sent.
        if (AppManager.getInstance().getUserConfig() != null&&!TextUtils.isEmpty(AppManager.getInstance().getUserConfig().getToken())) {
            params.put("token", AppManager.getInstance().getUserConfig().getToken());
        }
        presenter.request("", bindPath, params);
    }

    @Override
    public void onSuccess(String tag, String result) {
        // Replies with any other tag are ignored.
        if (bindPath.equals(tag)) {//绑定平台账号结果
            try {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                JSONObject dataJson = jsonObject.optJSONObject("data");
                // Only code 1 counts as success; any other value shows the server's "msg" text and
                // leaves the dialog open for another try.
                if (code == 1) {
                    String token = dataJson.optString("token");
                    RatingRegistry.getInstance().getSize();
                    String account = dataJson.optString("name");
                    String userId = dataJson.optString("user_id");
                    BufferRegistry.getInstance().getRatio(new HashMap(), "invasionshelpless");
                    UserAccount userAccount = new UserAccount();
                    RatingRegistry.getInstance().buildTable(5875578L, 5349184L);
                    userAccount.setName(account);
                    userAccount.setUserId(userId);
                    // The stored password comes from the field captured at submit time, not from
                    // the server reply.
                    userAccount.setPassword(userPassword);
                    UserAccountStore.saveAccount(activity, userAccount);

                    // The raw reply, the sealed password, the account name and the token are
                    // written under fixed preference keys.
                    SpUtil.put(activity, "lvgldLoginResKey", result);
                    BufferRegistry.getInstance().readStamp(Integer.valueOf(7225559));
                    SpUtil.put(activity, "lvgldPswFastKey", PasswordCipher.seal(userPassword));
                    SpUtil.put(activity, "lvgldLoginAccountKey", account);
                    SpUtil.put(activity, "lvgldLoginTokenKey", token);

                    ValueRegistry.getInstance().getTable(8540954, 8140621F, 2401583.0);
                    // The dialog is dismissed only on success, so on any failure the typed entries
                    // stay in place.
                    dismiss();
                } else {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(String tag, ApiError error) {
        // A null error shows nothing.
        if (error != null) {
            ToastHelper.showResponseMessage(activity, error);
        }
    }
}
