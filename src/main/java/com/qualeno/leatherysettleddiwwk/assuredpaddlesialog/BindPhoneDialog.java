/*
 * Binds a phone number to the current user in a dialog: the user picks an area code from a server
 * list, asks for an SMS code, types it and submits. The three requests go through one
 * RequestPresenter that has this dialog as its callback, so replies come back to onSuccess or
 * onFailure and handleResponse routes them by comparing the URL with the three endpoint fields.
 * Both the SMS and bind requests send the area code text joined directly to the phone text. A
 * successful SMS request starts a 60-second countdown that blocks the send button. The timer is
 * built in initViews and cancelled in onDestroy.
 */
package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualeno.complicationssaying.BufferRegistry;
import com.qualeno.complicationssaying.ModeRegistry;
import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.complicationssaying.SizeRegistry;
import com.qualeno.complicationssaying.SlotRegistry;
import com.qualeno.complicationssaying.ValueRegistry;
import com.qualeno.complicationssaying.WindowRegistry;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.deepenedproofdview.ResultCallback;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter.RequestSender;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter.carttitlespimpl.RequestPresenter;
import com.qualeno.leatherysettleddiwwk.courthoarseapter.SelectPopWindow;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.ApiResponseParser;
import com.qualeno.leatherysettleddiwwk.gymallntity.CountryCodes;
import com.qualeno.leatherysettleddiwwk.gymallntity.ApiError;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.PopupChain;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ToastHelper;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneDialog extends BaseDialog implements View.OnClickListener, ResultCallback {

    private EditText phoneInput;
    private EditText codeInput;
    private ImageView backIcon;
    private TextView areaCodeView;
    private TextView sendCodeView; // 获取短信验证码
    private TextView confirmView;
    private RelativeLayout areaCodeLayout;
    /**
     * Built in initViews with this dialog as its callback, so it must not be used before initViews
     * runs.
     */
    private RequestSender<String> presenter;
    private CountDownTimer countDownTimer; // 倒计时器
    /**
     * Hold the last values read by onClick. They are overwritten on every send or confirm click.
     */
    private String phone;
    private String smsCode;

    // 地区号码相关变量
    private SelectPopWindow<CountryCodes.CountryList.CountryCode> areaCodePopup;
    /**
     * Starts empty and is replaced on each successful area-code reply, before the popup is built
     * from it. That keeps the row indexes in areaCodeClickListener matched to this list.
     */
    private List<CountryCodes.CountryList.CountryCode> areaCodes = new ArrayList<>();

    /**
     * These values are compared with equals against the URL passed to onSuccess, so they must
     * match the URL given to presenter.request exactly.
     */
    private final String sendMsgUrl = "sdk/sendMsg"; // 获取短信验证码接口
    private final String bindMobileUrl = "sdk/bindMobile"; // 绑定手机号接口
    private final String areaCodeUrl = "sdk/getCodeNumber"; // 获取地区号码接口


    @Override
    public String getLayoutName() {
        return "happedclutcheslog";
    }

    @Override
    public void initViews(View view) {

        presenter = new RequestPresenter(activity, this);
        phoneInput = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_user_name_et"));
        codeInput = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_user_psd_et"));
        RatingRegistry.getInstance().record(4195984L, Integer.valueOf(8045989));
        backIcon = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_login_back_iv"));
        areaCodeView = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_select_tv"));
        sendCodeView = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_getsmscode_tv"));
        confirmView = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_confirm_tv"));
        areaCodeLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_select_ll"));
        SizeRegistry.getInstance().record(6900106L, new ArrayList<String>(), new HashMap<>());

        backIcon.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        areaCodeLayout.setOnClickListener(this);

        // Optional arguments prefill the phone and area code. A missing key, a null value or an
        // empty string leaves the view as the layout set it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("getphone")) {
                String getphone = bundle.getString("getphone");
                if (!TextUtils.isEmpty(getphone)) {
                    phoneInput.setText(getphone);
                }
            }
            if (bundle.containsKey("getAreaCode")) {
                String areaCode = bundle.getString("getAreaCode");
                if (!TextUtils.isEmpty(areaCode)) {
                    areaCodeView.setText(areaCode);
                }
            }
        }

        // The timer is only created here. It starts in startCountdown, after the server accepts an
        // SMS request.
        initCountdownTimer();
        ModeRegistry.getInstance().record(Integer.valueOf(5735664), 8172692, Integer.valueOf(4491978), Integer.valueOf(3565415));

    }

    @Override
    public void onFailure(String url, ApiError errorMsg) {
        // A null error is dropped without any message to the user.
        if (errorMsg != null) {
            ToastHelper.showResponseMessage(activity, errorMsg);
        }
    }

    @Override
    public void onSuccess(String url, Object response) {

        // The cast assumes the presenter delivers a String, as its RequestSender<String> type
        // says. Any other object would throw ClassCastException.
        handleResponse(url, (String) response);

    }


    /**
     * Only the three known URLs are handled, and any other URL is ignored. In each branch, code 1
     * means success, and optInt returns 0 when "code" is absent, so a reply without it counts as
     * failure. A JSONException from malformed text is printed and nothing is shown to the user.
     */
    public void handleResponse(String url, String response) {
        if (sendMsgUrl.equals(url)) {

            try {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                // On success the countdown locks the send button. On failure the server's "msg" is
                // shown, and optString gives an empty string if it is absent.
                if (code == 1) {
                    // 成功时开始倒计时
                    startCountdown();
                    WindowRegistry.getInstance().record(new HashMap<>(), "stakingquadrangular");
                } else {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    OffsetRegistry.getInstance().record("fellowcan", 3084060, Integer.valueOf(2360784));
                    ToastUtils.showToast(activity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (areaCodeUrl.equals(url)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.optInt("code");
                if (code == 1) {
                    // The raw "list" is checked first, and only a non-empty one is parsed into
                    // CountryCodes. With an empty or missing list, no popup appears and the
                    // previous areaCodes stay.
                    JSONArray responseJsonArray = jsonObject.optJSONObject("data").optJSONArray("list");
                    WindowRegistry.getInstance().record();
                    if (responseJsonArray != null && responseJsonArray.length() > 0) {
                        CountryCodes countryCodes = ApiResponseParser.parseCountryCodeResponse(response);
                        areaCodes = countryCodes.getList().getCountries();  // 获取所有地区号码
                        //  地区列表
                        areaCodePopup = new SelectPopWindow<>(activity, areaCodes, areaCodeClickListener);
                        BufferRegistry.getInstance().record(882439, Integer.valueOf(7473094));
                        areaCodePopup.showAsDropDown(areaCodeLayout); // 在 areaCodeLayout 下方显示
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (bindMobileUrl.equals(url)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                // After a successful bind, the dialog closes, a success text is shown, and
                // PopupChain is asked for the dialog named "mobile". The back icon leads to the
                // same dialog.
                if (code == 1) {
                    dismiss();
                    SizeRegistry.getInstance().record(6037508, 1.346603E06, 6.978966E06);
                    String message = activity.getString(AppUtils.getResourceId(activity, "string", "opgthklnsmuqavijxzcedy"));
                    ToastUtils.showToast(activity, message);
                    BufferRegistry.getInstance().record(882439, Integer.valueOf(7473094));

                    PopupChain.getInstance().showDialogByName("mobile");


                } else {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    BufferRegistry.getInstance().record(2739420, 9.415755E06F, 2.719945E06);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ValueRegistry.getInstance().record(new ArrayList<String>());
            }
        }
    }

    /**
     * Sends no parameters. The reply opens the area-code popup in handleResponse.
     */
    public void requestAreaCodes() {
        HashMap<String, String> params = new HashMap<>();
        presenter.request("", areaCodeUrl, params);
    }

    /**
     * The phone argument already carries the area-code prefix. The token is added only when a user
     * config exists and its token is non-empty.
     */
    private void requestSmsCode(String phone) {
        DialogManager.getInstance().showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        if (AppManager.getInstance().getUserConfig() != null && !TextUtils.isEmpty(AppManager.getInstance().getUserConfig().getToken())) {
            params.put("token", AppManager.getInstance().getUserConfig().getToken());
        }
        presenter.request("", sendMsgUrl, params);
    }

    /**
     * Sends the prefixed phone, the optional token under the same rule as requestSmsCode, and the
     * trimmed code as "vcode".
     */
    private void bindMobile(String phone, String vcode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        SlotRegistry.getInstance().record(Integer.valueOf(3024440));
        if (AppManager.getInstance().getUserConfig() != null && !TextUtils.isEmpty(AppManager.getInstance().getUserConfig().getToken())) {
            params.put("token", AppManager.getInstance().getUserConfig().getToken());
        }

        params.put("vcode", vcode);
        SlotRegistry.getInstance().record(new HashMap<>(), new ArrayList<String>(), Integer.valueOf(1684125), 3831047L);
        presenter.request("", bindMobileUrl, params);
    }

    public void initCountdownTimer() {
        // 60000 ms in total with a tick every 1000 ms. onTick shows whole seconds by integer
        // division, so 59400 ms left gives "59S".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisRemaining) {
                // 每秒更新一次倒计时
                if (activity != null) {
                    // Making the view unclickable on every tick stops repeated SMS requests while
                    // the countdown runs.
                    sendCodeView.setClickable(false);
                    sendCodeView.setTextColor(activity.getResources().getColor(AppUtils.getResourceId(activity, "color", "rbfwtjlknxyospghmvcqzaeid")));
                    sendCodeView.setText(millisRemaining / 1000 + "S");
                }
            }

            @Override
            public void onFinish() {
                // Restores the send label, white text and clickability. Any Throwable here is
                // swallowed, and in that case the button keeps its countdown state.
                if (activity != null) {
                    try {
                        String label = getActivity().getString(AppUtils.getResourceId(activity, "string", "twoarpg_pinputsend_str"));
                        sendCodeView.setText(label);
                        sendCodeView.setTextColor(activity.getResources().getColor(AppUtils.getResourceId(activity, "color", "white")));
                        sendCodeView.setClickable(true);
                    } catch (Throwable e) {
                    }
                }
            }
        };
    }

    /**
     * Calling start again on an Android CountDownTimer restarts it from the full 60 seconds.
     */
    public void startCountdown() {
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

    @Override
    public void onClick(View v) {
        // Dispatch is by identity against the four views wired in initViews. Any other view is
        // ignored.
        if (v == backIcon) {
            dismiss();
            WindowRegistry.getInstance().record(Integer.valueOf(6652899));
            PopupChain.getInstance().showDialogByName("mobile");
            ValueRegistry.getInstance().record(5810896L, 9.35113E06, new ArrayList<String>(), 7.585685E06F);
        } else if (v == sendCodeView) {
            // 获取短信验证码
            phone = phoneInput.getText().toString();
            // The phone is checked before the area code, so with both empty only the phone message
            // appears. Neither check trims spaces.
            if (TextUtils.isEmpty(phone)) {
                String message = activity.getString(AppUtils.getResourceId(activity, "string", "vtanmfwxyecdlikbprujqhzog"));
                ToastUtils.showToast(activity, message);
                return;
            } else if (TextUtils.isEmpty(areaCodeView.getText().toString())) {
                String message = activity.getString(AppUtils.getResourceId(activity, "string", "crsfpthvzbundmkwygqoxjel"));
                ToastUtils.showToast(activity, message);
                return;
            }

            // For example, area code text "44" and phone "7700900123" are sent as "447700900123".
            requestSmsCode(areaCodeView.getText().toString() + phone);

        } else if (v == confirmView) {

            phone = phoneInput.getText().toString();
            // Only the code is trimmed, and it is sent to the server as "vcode". The phone text is
            // sent untrimmed.
            smsCode = codeInput.getText().toString().trim();

            // An empty phone or code is reported first. The area-code check uses the same message
            // as the send path.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(smsCode)) {
                String message = activity.getString(AppUtils.getResourceId(activity, "string", "novwuxdqbfcizptamkhjylerg"));
                SlotRegistry.getInstance().record(new ArrayList<String>());
                ToastUtils.showToast(activity, message);
            } else if (TextUtils.isEmpty(areaCodeView.getText().toString())) {
                String message = activity.getString(AppUtils.getResourceId(activity, "string", "crsfpthvzbundmkwygqoxjel"));
                ToastUtils.showToast(activity, message);
            } else {
                bindMobile(areaCodeView.getText().toString() + phone, smsCode);
            }

        } else if (v == areaCodeLayout) {
            requestAreaCodes();
        }
    }


    /**
     * Position i indexes areaCodes directly, which holds because the popup was built from that
     * same list. The chosen entry's code number replaces the area-code text, which the next send
     * or confirm prefixes to the phone.
     */
    private AdapterView.OnItemClickListener areaCodeClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            CountryCodes.CountryList.CountryCode areaCode = areaCodes.get(i);
            ValueRegistry.getInstance().record(new HashMap<>(), "smirkedgate", 9442121, Integer.valueOf(6254806));
            areaCodeView.setText(areaCode.getCodeNumber());
            areaCodePopup.dismiss();
        }
    };


}
