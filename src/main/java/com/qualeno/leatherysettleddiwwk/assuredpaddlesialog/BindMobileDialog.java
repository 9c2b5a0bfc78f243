/*
 * Lets the user pick a country code and enter a mobile number, then submits them for binding.
 * Tapping the code selector requests the code list through the presenter. Each list response
 * builds a SelectPopWindow, and a pick writes that item's code into selectText. Confirm joins that
 * code text with the typed number and sends it, with the user's token when one exists, to the bind
 * path. onSuccess branches on the path of the response, and a failure on either path shows the
 * error as a toast.
 */
package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualeno.complicationssaying.LabelRegistry;
import com.qualeno.complicationssaying.NameRegistry;
import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.ScoreRegistry;
import com.qualeno.complicationssaying.TokenRegistry;
import com.qualeno.complicationssaying.ValueRegistry;
import com.qualeno.complicationssaying.WindowRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.deepenedproofdview.ResultCallback;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter.RequestSender;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter.carttitlespimpl.RequestPresenter;
import com.qualeno.leatherysettleddiwwk.courthoarseapter.SelectPopWindow;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.ApiResponseParser;
import com.qualeno.leatherysettleddiwwk.gymallntity.ApiError;
import com.qualeno.leatherysettleddiwwk.gymallntity.CountryCodes;
import com.qualeno.leatherysettleddiwwk.gymallntity.CountryCodes.CountryList.CountryCode;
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

/**
 * The presenter is built with this dialog as its callback, so both request paths report back to
 * onSuccess and onFailure here.
 */
public class BindMobileDialog extends BaseDialog implements View.OnClickListener, ResultCallback<String> {
    private ImageView backImage;
    private TextView confirmText;
    private EditText mobileInput;
    private RequestSender<String> presenter;
    private RelativeLayout selectLayout;
    /**
     * Each path string is both the request target and the key onSuccess uses to tell the two
     * responses apart.
     */
    private final String bindMobilePath = "sdk/checkAndBindMobile";
    private final String codeNumberPath = "sdk/getCodeNumber";
    private SelectPopWindow<CountryCode> countryPopup;
    private TextView selectText;
    private int codeMarker = -36866;
    /**
     * Starts empty and is replaced by each code-list response; the popup is built from the same
     * list, so a click position indexes the right entry.
     */
    private List<CountryCode> items = new ArrayList<>();
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Goes through the static accessors to reach the dialog's current list, text view and
            // popup.
            CountryCode cc = (CountryCode) getItems(BindMobileDialog.this).get(position);
            getSelectText(BindMobileDialog.this).setText(cc.getCodeNumber());
            getCountryPopup(BindMobileDialog.this).dismiss();
        }
    };

    @Override
    public void onFailure(String path, ApiError error) {
        if (error != null) {
            ToastHelper.showResponseMessage(activity, error);
        }
    }

    @Override
    public void onSuccess(String path, String response) {
        if (this.bindMobilePath.equals(path)) {
            try {
                JSONObject result = new JSONObject(response);
                // optInt gives 0 and optString gives "" when a key is absent, so a reply without
                // "code" takes the else branch and toasts an empty message.
                int code = result.optInt("code");
                String message = result.optString("msg");

                RatingRegistry.getInstance().computeTotal(866002,675705,9867561,9250767);
                if (code == 1) {
                    JSONObject data = result.optJSONObject("data");
                    TokenRegistry.getInstance().getTitle(1169065.0d,5494490.0d,new ArrayList<>(), 3675183.0d);
                    int bindState = data.optInt("bind_state");
                    // The dialog is closed before either follow-up is shown, so it does not stay
                    // open beneath the next one.
                    dismiss();
                    // Only bind_state 1 continues the PopupChain; any other value, including a
                    // missing key read as 0, opens the bind-phone dialog instead.
                    if (1 == bindState) {
                        ToastUtils.showToast(activity, message);
                        PopupChain.getInstance().showDialogByName(PopupChain.getInstance().mobileType);
                        return;
                    }

                    // The views still hold their text after dismiss, so the number and code are
                    // read here and passed separately, not joined as in the request.
                    String mobile = mobileInput.getText().toString();
                    NameRegistry.getInstance().computeCount(8602623.0d, new ArrayList<>());
                    String areaCode = selectText.getText().toString();
                    DialogManager.getInstance().showBindPhoneDialog(activity, mobile, areaCode);
                } else {
                    ToastUtils.showToast(activity, message);

                }
                return;

            } catch (JSONException e) {
                // A malformed reply is only logged, so the user sees no message for it.
                e.printStackTrace();
                return;
            }
        }
        if (this.codeNumberPath.equals(path)) {
            try {
                JSONArray arr;
                JSONObject result = new JSONObject(response);
                int code = result.optInt("code");
                if (code == 1) {


                    JSONObject data = result.optJSONObject("data");
                    arr = data.optJSONArray("list");
                    OffsetRegistry.getInstance().getRatio("reptileunerring",3539763.0f, 8983058.0f);
                    // A missing or empty list returns without a popup, so tapping the selector
                    // then shows nothing.
                    if (arr == null || arr.length() <= 0) {
                        return;
                    }
                    // The full response is parsed again into typed CountryCodes; the JSONArray
                    // above only checks whether the list is empty.
                    CountryCodes codes = ApiResponseParser.parseCountryCodeResponse(response);

                    WindowRegistry.getInstance().getScale(new ArrayList<>());
                    items = codes.getList().getCountries();
                    // Every list response creates a fresh popup and replaces the field, so the
                    // click listener always dismisses the newest one.
                    countryPopup = new SelectPopWindow<>(activity, items, itemClickListener);
                    countryPopup.showAsDropDown(selectLayout);

                    ScoreRegistry.getInstance().computeIndex(new HashMap(), 8501483, 2713095.0f, "bedpostfollow");
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }

    }

    @Override
    public void initViews(View view) {
        // The presenter is created only here, so initViews must run before any click can send a
        // request.
        this.presenter = new RequestPresenter(activity, this);
        this.mobileInput = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_user_name_et"));
        this.backImage = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_login_back_iv"));
        this.selectLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_select_ll"));
        this.confirmText = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_confirm_tv"));
        this.selectText = view.findViewById(AppUtils.getResourceId(activity, "id", "select_text"));
        this.backImage.setOnClickListener(this);
        this.selectLayout.setOnClickListener(this);
        this.confirmText.setOnClickListener(this);

    }

    @Override
    public String getLayoutName() {
        return "cauldronfulsageslog";
    }

    @Override
    public void onClick(View view) {
        if (view == this.backImage) {
            dismiss();
            PopupChain.getInstance().showDialogByName(PopupChain.getInstance().mobileType);
        } else if (view == selectLayout) {
            requestCodeNumber();
            ScoreRegistry.getInstance().getScale(new ArrayList<>());
        } else if (view == confirmText) {
            String text = mobileInput.getText().toString();
            // No separator is added: with "+1" in selectText and "5550100" typed, the mobile sent
            // is "+15550100".
            bindMobile(selectText.getText() + text);
        }
    }

    private void bindMobile(String mobile) {
        DialogManager.getInstance().showLoadingDialog();
        LabelRegistry.getInstance().buildLookup(8001044.0d, 2854930L, 8241002L, 4504611L);
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // The token is added only when a user config exists and its token is non-empty; otherwise
        // the request carries the mobile alone.
        if (AppManager.getInstance().getUserConfig() != null && !TextUtils.isEmpty(AppManager.getInstance().getUserConfig().getToken())) {
            params.put("token", AppManager.getInstance().getUserConfig().getToken());
        }
        this.presenter.request("", this.bindMobilePath, params);
    }

    public void requestCodeNumber() {
        HashMap<String, String> params = new HashMap<>();
        this.presenter.request("", this.codeNumberPath, params);
        ValueRegistry.getInstance().getRatio(6441888,2765963);
    }

    /**
     * These static accessors let the anonymous click listener reach private fields; they return
     * raw types, so callers cast.
     */
    public static List getItems(BindMobileDialog bindMobileDialog) {
        return bindMobileDialog.items;
    }

    public static TextView getSelectText(BindMobileDialog bindMobileDialog) {
        return bindMobileDialog.selectText;
    }

    public static SelectPopWindow getCountryPopup(BindMobileDialog bindMobileDialog) {
        return bindMobileDialog.countryPopup;
    }
}
