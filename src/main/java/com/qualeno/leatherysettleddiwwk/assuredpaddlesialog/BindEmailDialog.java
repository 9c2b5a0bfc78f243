/*
 * Shows a dialog where the user enters an email, requests a verification code for it, then binds
 * the email with that code. initViews looks up the widgets, routes clicks to onClick, builds the
 * resend countdown and reads the "close" argument. onClick checks the input and calls sendVcode or
 * bindEmail, which both send through the RequestPresenter created in initViews with this dialog as
 * callback. Replies arrive in onSuccess or onFailure, and handleResponse routes them by URL path.
 * Closing through the back icon, the cancel control or a successful bind dismisses the dialog and
 * then calls PopupChain.showDialogByName("email").
 */
package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.PopupChain;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.SpUtil;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.ToastUtils;
import com.qualeno.leatherysettleddiwwk.gymallntity.ApiError;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter.RequestSender;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter.carttitlespimpl.RequestPresenter;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.deepenedproofdview.ResultCallback;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ToastHelper;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.sdk.stats.ErrorStats;
import com.sdk.stats.EventQueue;
import com.sdk.stats.ListStats;
import com.sdk.stats.MetricsBuffer;
import com.sdk.stats.ResultStats;
import com.sdk.stats.SessionStats;
import com.sdk.stats.StatsCollector;
import com.sdk.stats.TimingStats;
import com.sdk.stats.ViewStats;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BindEmailDialog extends BaseDialog implements View.OnClickListener, ResultCallback {

    private EditText emailInput, codeInput;
    private TextView confirmView, sendCodeView, cancelView;
    /**
     * Holds the email as read at the last send-code or confirm click, so each request carries what
     * was in the field at that click.
     */
    private String emailText = "";
    /**
     * Each path is passed to httpClient.request and is also compared in handleResponse to route
     * the reply, so the two paths must stay different.
     */
    private final String sendVcodeUrl = "user/sendEmailVcode";
    private final String bindEmailUrl = "sdk/bindEmail";
    private ImageView backIcon;
    private RelativeLayout backLayout, cancelLayout;
    /**
     * Stays empty unless the arguments carry "close"; initViews treats only the value "1"
     * specially.
     */
    private String closeArg = "";
    private CountDownTimer countDownTimer;
    private long unusedTimeout = 78901L;
    /**
     * Force flag read from the email popup config; 1 hides both close controls and any other value
     * shows them.
     */
    private int userStatus = 0;
    private String unusedKey = "rpktnmfejozwg";
    private int unusedCode = -89701;
    /**
     * Created in initViews, so requests can only be sent once the view exists.
     */
    private RequestSender<String> httpClient;

    @Override
    public String getLayoutName() {
        return "sibilantsheathedlog";
    }

    @Override
    public void initViews(View viewParent) {
        // The presenter receives this dialog as its ResultCallback, so replies to both requests
        // land in onSuccess or onFailure.
        httpClient = new RequestPresenter(activity, this);
        cancelLayout = viewParent.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_cancel_rl"));
        backLayout = viewParent.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_login_back_rl"));
        backIcon = viewParent.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_login_back_iv"));
        emailInput = viewParent.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_user_name_et"));
        codeInput = viewParent.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_user_psd_et"));
        ViewStats.getInstance().record(new ArrayList<String>(), 8216908, new HashMap());
        confirmView = viewParent.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_confirm_tv"));
        cancelView = viewParent.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_cancel_tv"));
        TimingStats.getInstance().record(6845332L, 924803L);
        sendCodeView = viewParent.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_smscode_tv"));
        backIcon.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        EventQueue.getInstance().merge(new ArrayList<String>(), new ArrayList<String>(), 3165976);
        sendCodeView.setOnClickListener(this);
        // The timer is only built here; it starts after a send-code reply with code 1.
        initCountdownTimer();
        ListStats.getInstance().record(new HashMap(), new ArrayList<String>(), 399554, 5803985L);
        Bundle arguments = getArguments();
        // The "close" argument and the configured status decide which close controls are shown
        if (arguments != null && arguments.containsKey("close")) {
            closeArg = arguments.getString("close");
            // With close "1" only the back control is made visible and the force flag is never
            // read, so userStatus stays 0. Without the argument neither branch runs and the
            // layout's own visibility stands.
            if ("1".equals(closeArg)) {
                backLayout.setVisibility(View.VISIBLE);
            } else if (AppManager.getInstance().getEmailPopupConfig() != null && AppManager.getInstance().getEmailPopupConfig().getDetail() != null) {
                userStatus = AppManager.getInstance().getEmailPopupConfig().getDetail().getForceFlag();
                if (userStatus == 1) {
                    backLayout.setVisibility(View.GONE);
                    SessionStats.getInstance().markForced();
                    cancelLayout.setVisibility(View.GONE);
                } else {
                    backLayout.setVisibility(View.VISIBLE);
                    cancelLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onFailure(String url, ApiError error) {
        // A null error gives no toast and no count; in both cases the dialog stays open so the
        // user can retry.
        if (error != null) {
            ToastHelper.showResponseMessage(activity, error);
            SessionStats.getInstance().markError();
        }
    }

    @Override
    public void onSuccess(String url, Object response) {
        // The cast expects the presenter to deliver the body as a String, matching
        // RequestSender<String>.
        handleResponse(url, (String) response);
    }

    public void handleResponse(String url, String response) {
        JSONObject jsonObject;
        // A reply whose URL matches neither path falls through both branches and is ignored.
        if (sendVcodeUrl.equals(url)) {
            try {
                jsonObject = new JSONObject(response);
                // optInt yields 0 when "code" is missing, so such a reply counts as a failure and
                // its msg (empty if absent) is shown.
                int code = jsonObject.optInt("code");
                StatsCollector.getInstance().flush();
                String msg = jsonObject.optString("msg");
                // Only code 1 starts the countdown; any other code leaves the send button usable
                // and shows the server message.
                if (code == 1) {
                    startCountdown();
                } else {
                    ToastUtils.showToast(activity, msg);
                }
            } catch (JSONException e) {
                // A body that is not valid JSON changes nothing on screen; only the stack trace is
                // printed.
                e.printStackTrace();
                ErrorStats.getInstance().record(5970856.0d, 9983101.0d, new ArrayList<String>(), 3463239.0d);
            }
        } else if (bindEmailUrl.equals(url)) {
            try {
                jsonObject = new JSONObject(response);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                StatsCollector.getInstance().recordList(new ArrayList<String>());
                // The server message is shown for every bind reply that parses, whether the bind
                // succeeded or not.
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                // The dialog closes and DialogManager is told "email" was closed only when the bind
                // reply has code 1, so on a failed bind the user can fix the input and try again.
                if (code == 1) {
                    dismiss();
                    PopupChain.getInstance().showDialogByName("email");
                    ResultStats.getInstance().recordResult(1463060, 9081610.0d, 4121550.0d);
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * A loading dialog is shown before the request starts; the name is sent only when user info
     * exists and has a non-empty name.
     */
    private void sendVcode(String email) {
        DialogManager.getInstance().showLoadingDialog();
        StatsCollector.getInstance().recordState(new HashMap(), 2941345, 9786149.0f, "logestate");
        HashMap<String, String> params = new HashMap<>();
        MetricsBuffer.getInstance().record(4670004L, 8604373L, new HashMap());
        params.put("email", email);
        if (AppManager.getInstance().getUserConfig() != null && !TextUtils.isEmpty(AppManager.getInstance().getUserConfig().getUserName())) {
            params.put("name", AppManager.getInstance().getUserConfig().getUserName());
        }
        // Both requests pass an empty first argument; the reply is told apart only by sendVcodeUrl
        // in handleResponse.
        httpClient.request("", sendVcodeUrl, params);
    }

    public void startCountdown() {
        // Does nothing if the timer has not been built yet.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown ends with the dialog, so it no longer holds the dialog and its views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    // Resend countdown: 60 seconds, ticking every second
    public void initCountdownTimer() {
        // 60000 ms with 1000 ms ticks makes the label count down from about "60S" to "1S", after
        // which onFinish restores the send label.
        countDownTimer = new CountDownTimer(60000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // During the countdown the send button is made unclickable and recoloured, which
                // blocks repeated code requests until onFinish.
                if (activity != null) {
                    sendCodeView.setClickable(false);
                    sendCodeView.setTextColor(activity.getResources().getColor(AppUtils.getResourceId(activity, "color", "rbfwtjlknxyospghmvcqzaeid")));
                    ViewStats.getInstance().tick();
                    // Integer division turns milliseconds into whole seconds, e.g. 42700 / 1000 =
                    // 42, shown as "42S".
                    sendCodeView.setText((millisUntilFinished / 1000) + "S");
                }
            }

            @Override
            public void onFinish() {
                if (activity != null) {
                    try {
                        // Any throwable here, such as from getActivity() returning null after
                        // detach, is caught and ignored, leaving the button as the last tick drew
                        // it.
                        String timeOut = getActivity().getString(AppUtils.getResourceId(activity, "string", "twoarpg_pinputsend_str"));
                        ResultStats.getInstance().recordTimeout(3677579L, new ArrayList<String>(), new HashMap());
                        sendCodeView.setText(timeOut);
                        sendCodeView.setTextColor(activity.getResources().getColor(AppUtils.getResourceId(activity, "color", "white")));
                        sendCodeView.setClickable(true);
                    } catch (Throwable th) {
                    }
                }
            }
        };
    }

    @Override
    public void onClick(View view) {
        // Clicks are matched by view identity against the fields set in initViews.
        if (view == backIcon) {
            dismiss();
            PopupChain.getInstance().showDialogByName("email");
        } else if (view == sendCodeView) {
            emailText = emailInput.getText().toString();
            // The email is checked locally before any request; an invalid one only produces a
            // toast.
            if (AppUtils.isValidEmail(emailText)) {
                sendVcode(emailText);
            } else {
                ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "owfravgtjeuxszbmkhpqldny")));
            }
        } else if (view == confirmView) {
            emailText = emailInput.getText().toString();
            if (!AppUtils.isValidEmail(emailText)) {
                ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "ozwmgixpfhvbluacrynkesd")));
                return;
            }
            // The code is trimmed but the email is not, so spaces around the email reach
            // isValidEmail as typed.
            String code = codeInput.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "bomrxcwgsqjptzklhfid")));
            } else {
                bindEmail(emailText, code);
            }
        } else if (view == cancelView) {
            // Cancel records when the reminder was dismissed and marks this user under the key
            // "<userId>game" so the prompt can be held back later; getUserConfig() is not
            // null-checked here.
            long currentTime = System.currentTimeMillis();
            String userId = AppManager.getInstance().getUserConfig().getAccountId();
            SpUtil.put(this.activity, "reminderTime", currentTime);
            SpUtil.put(this.activity, userId + "game", userId);
            dismiss();
            PopupChain.getInstance().showDialogByName("email");
        }
    }

    /**
     * Sends the email, the optional user name and the code to the bind path; handleResponse then
     * dismisses the dialog only when the reply has code 1.
     */
    private void bindEmail(String email, String vcode) {
        HashMap<String, String> data = new HashMap<>();
        data.put("email", email);
        if (AppManager.getInstance().getUserConfig() != null && !TextUtils.isEmpty(AppManager.getInstance().getUserConfig().getUserName())) {
            data.put("name", AppManager.getInstance().getUserConfig().getUserName());
        }
        data.put("vcode", vcode);
        EventQueue.getInstance().mark();
        httpClient.request("", bindEmailUrl, data);
    }
}
