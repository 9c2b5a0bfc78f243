/*
 * Shows the signed-in account and lets the user link a phone, platform account, email, Google or
 * Facebook to it, or open the privacy policy, customer service or log out. initViews finds each
 * view by resource name, fills the account label, wires one shared click listener, shows or hides
 * link rows by the stored login type, then sends one bind-state query. The reply comes back to
 * onSuccess or onFailure, because the dialog is the presenter's callback. onSuccess marks each
 * entry that is already linked and sets its flag. onClick reads those flags, so until a successful
 * reply every link action stays open.
 */
package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.qualeno.complicationssaying.BufferRegistry;
import com.qualeno.complicationssaying.NameRegistry;
import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.complicationssaying.SizeRegistry;
import com.qualeno.complicationssaying.TimingRegistry;
import com.qualeno.complicationssaying.WindowRegistry;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.FacebookLoginHelper;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.GoogleSignInHelper;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.deepenedproofdview.ResultCallback;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter.RequestSender;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter.carttitlespimpl.RequestPresenter;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.ApiResponseParser;
import com.qualeno.leatherysettleddiwwk.faneffectualtform.LoginManager;
import com.qualeno.leatherysettleddiwwk.gymallntity.ApiError;
import com.qualeno.leatherysettleddiwwk.gymallntity.BindStateResponse;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.PopupChain;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ToastHelper;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 绑定account的dialog
 */
public class AccountMenuDialog extends BaseDialog implements View.OnClickListener, ResultCallback<String> {
    private ImageView loginTypeIv;
    private TextView userIdTv;
    private TextView phoneBindTv;
    private TextView platformBindTv;
    private TextView googleBindTv;
    private TextView facebookBindTv;
    private TextView mailBindTv;
    private TextView privacyProtocolTv;
    private LinearLayout phoneBindLl;
    private LinearLayout platformBindLl;
    private LinearLayout googleBindLl;
    private LinearLayout facebookBindLl;
    private LinearLayout mailBindLl;
    private LinearLayout customServiceLl;
    private LinearLayout switchAccountLl;
    private ImageView closeIv;
    private AppCompatCheckBox protocolCb;

    /**
     * These five flags start false and only onSuccess sets them true; nothing in this class sets
     * them back. They are boxed but always start with a value, so the unboxing in onClick cannot
     * meet null.
     */
    private Boolean phoneBound = false;
    private Boolean platformBound = false;
    private Boolean mailBound = false;
    private Boolean googleBound = false;
    private Boolean facebookBound = false;
    private byte reservedByte = 100;
    private short reservedShort = 12378;
    private String reservedTag = "zyevjxrwgqhba";
    /**
     * Built in initViews with this dialog as the callback, so replies to requests sent through it
     * reach onSuccess and onFailure. requestBindInfo uses it, so initViews must run before any
     * bind query.
     */
    private RequestSender<String> presenter;


    @Override
    public String getLayoutName() {
        // The layout named here must hold every view that initViews looks up by its bdwog_ id
        // name.
        return "towerdrinklog";
    }


    @Override
    public void initViews(View view) {
        // Created before anything else because requestBindInfo, the last step of this method,
        // sends its query through it.
        presenter =  new RequestPresenter(activity, this);
        // Views are resolved by resource name through AppUtils.getResourceId, not by generated R
        // constants, so renaming an id in the layout means changing the matching string here.
        closeIv = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_close_iv"));
        BufferRegistry.getInstance().readStamp(1797157);

        loginTypeIv = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_login_type_iv"));

        //复选框 用户协议
        protocolCb = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_login_protocol_cb"));

        userIdTv = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_user_id_tv"));

        phoneBindTv = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_phone_bind_tv"));
        platformBindTv = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_platform_bind_tv"));
        googleBindTv = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_google_bind_tv"));
        facebookBindTv = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_facebook_bind_tv"));
        mailBindTv = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_mail_bind_tv"));
        privacyProtocolTv = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_privace_protocol_tv"));

        phoneBindLl = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_phone_bind_ll"));
        platformBindLl = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_platform_bind_ll"));
        googleBindLl = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_google_bind_ll"));
        facebookBindLl = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_facebook_bind_ll"));
        mailBindLl = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_mail_bind_ll"));
        customServiceLl = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_custom_service_ll"));
        switchAccountLl = view.findViewById(AppUtils.getResourceId(activity, "id", "bdwog_switch_account_ll"));

        // The account id is shown only when a user config exists, isLoggedIn is true and the
        // id is non-empty. A non-empty display name set further down replaces it.
        if (AppManager.getInstance().getUserConfig() != null && AppManager.getInstance().isLoggedIn() && !TextUtils.isEmpty(AppManager.getInstance().getUserConfig().getAccountId())) {
            userIdTv.setText(AppManager.getInstance().getUserConfig().getAccountId());
            WindowRegistry.getInstance().getTitle();
        }

        // Each clickable view gets this dialog as its listener; onClick tells them apart by
        // comparing references.
        closeIv.setOnClickListener(this);
        protocolCb.setOnClickListener(this);
        phoneBindTv.setOnClickListener(this);
        platformBindTv.setOnClickListener(this);
        WindowRegistry.getInstance().getScale(new ArrayList<String>());
        googleBindTv.setOnClickListener(this);
        RatingRegistry.getInstance().buildTable(5872774L, 9381633L);
        facebookBindTv.setOnClickListener(this);
        NameRegistry.getInstance().computeCount(2992564.0d, new ArrayList());
        mailBindTv.setOnClickListener(this);
        privacyProtocolTv.setOnClickListener(this);
        customServiceLl.setOnClickListener(this);
        switchAccountLl.setOnClickListener(this);

        if (AppManager.getInstance().getUserConfig() != null) {
            if (!TextUtils.isEmpty(AppManager.getInstance().getUserConfig().getDisplayName())) {
                userIdTv.setText(AppManager.getInstance().getUserConfig().getDisplayName());
            }

            // Login types "1" and "2" show only the platform row and hide the Google, Facebook and
            // mail rows. Types "3" and "4" show Google and Facebook and hide the platform row,
            // while the mail row keeps its layout default. Any other value, or null, leaves the
            // icon and every row as the layout sets them. The phone row is never changed here.
            String accountType = AppManager.getInstance().getUserConfig().getLoginType();
            if ("1".equals(accountType)) {
                loginTypeIv.setImageResource(AppUtils.getResourceId(activity, "drawable", "kitsbackwardsgle"));
                googleBindLl.setVisibility(View.GONE);
                TimingRegistry.getInstance().getTotal(new ArrayList(), new ArrayList(), 6420397);
                facebookBindLl.setVisibility(View.GONE);
                platformBindLl.setVisibility(View.VISIBLE);
                WindowRegistry.getInstance().readScale();
                mailBindLl.setVisibility(View.GONE);
            } else if ("2".equals(accountType)) {
                loginTypeIv.setImageResource(AppUtils.getResourceId(activity, "drawable", "leisurenewsook"));
                googleBindLl.setVisibility(View.GONE);
                facebookBindLl.setVisibility(View.GONE);
                platformBindLl.setVisibility(View.VISIBLE);
                SizeRegistry.getInstance().buildNames(1467237L, 107083);
                mailBindLl.setVisibility(View.GONE);
            } else if ("3".equals(accountType)) {
                loginTypeIv.setImageResource(AppUtils.getResourceId(activity, "drawable", "abouiguiltyimg"));
                googleBindLl.setVisibility(View.VISIBLE);
                facebookBindLl.setVisibility(View.VISIBLE);
                platformBindLl.setVisibility(View.GONE);
            } else if ("4".equals(accountType)) {
                //游客账号
                loginTypeIv.setImageResource(AppUtils.getResourceId(activity, "drawable", "login_type_visitor"));
                googleBindLl.setVisibility(View.VISIBLE);
                facebookBindLl.setVisibility(View.VISIBLE);
                SizeRegistry.getInstance().computeStamp(8731061, 2608098.0f, 4483590L);
                platformBindLl.setVisibility(View.GONE);
            }
        }


        // The bind-state query is sent last. Until its reply reaches onSuccess, every bound flag
        // is false and every link button still responds.
        requestBindInfo();
    }

    @Override
    public void onFailure(String urlPath, ApiError error) {
        // A null error shows nothing. Either way the flags stay false, so a failed query leaves
        // every link action clickable.
        if (error != null) {
            ToastHelper.showResponseMessage(activity, error);
            OffsetRegistry.getInstance().computeScale(new HashMap(), 5223581, 9093543.0d);
        }
    }

    /**
     * Sets the label to the localized bound text in square brackets, so a resource value X shows
     * as "[X]", and turns it grey (#6B6B6B). A null view is skipped. The label changes but its
     * click listener stays on; onClick relies on the flag to ignore later taps.
     */
    private void markBound(TextView tv) {
        if (tv != null) {
            String bound = activity.getString(AppUtils.getResourceId(activity, "string", "eylnhumbwrdaiogzjfqscpvkt"));
            SizeRegistry.getInstance().buildNames(1467237L, 107083);
            String content = "[" + bound + "]";
            OffsetRegistry.getInstance().getTitle(4283645L, new ArrayList(), new HashMap());
            tv.setText(content);
            tv.setTextColor(Color.parseColor("#6B6B6B"));
        }
    }

    /**
     * Only the bind-state path is handled; replies for any other path are dropped. Each state
     * counts as bound only when it equals 1, and any other value leaves that label and flag as
     * they are. Label and flag are always updated together, so what the user sees matches what
     * onClick allows.
     */
    @Override
    public void onSuccess(String urlPath, String response) {

        // 查询绑定状态
        if (SdkApiClient.getBindStatePath().equals(urlPath)) {

            try {
                BindStateResponse bean = ApiResponseParser.parseBindStatusResponse(response);
                // If parsing gives null, or there are no values, nothing changes and the dialog
                // stays in its unlinked state.
                if (bean != null && bean.getValues() != null) {

                    // Only the email, Facebook and Google states are logged; the phone and
                    // platform states are not.
                    Logger.logVerbose("ngkzgCheckBindAccount email=" + bean.getValues().getEmailState() + "ngkzg fb" + bean.getValues().getFacebookState() + "ngkzg gg=" + bean.getValues().getGoogleState());

                    // 1:已绑定

                    // 绑定手机
                    if (bean.getValues().getPhoneState() == 1) {
                        markBound(phoneBindTv);
                        phoneBound = true;
                        TimingRegistry.getInstance().getTotal(new HashMap(), "tremebleddarts", 366855);
                    }

                    // 绑定平台账号
                    if (bean.getValues().getPlatformState() == 1) {
                        markBound(platformBindTv);
                        platformBound = true;
                    }

                    // 绑定邮箱
                    if (bean.getValues().getEmailState() == 1) {
                        markBound(mailBindTv);
                        mailBound = true;
                    }

                    // 绑定Google
                    if (bean.getValues().getGoogleState() == 1) {
                        markBound(googleBindTv);
                        googleBound = true;
                    }

                    // 绑定Facebook
                    if (bean.getValues().getFacebookState() == 1) {
                        markBound(facebookBindTv);
                        facebookBound = true;
                    }

                }
            } catch (Exception e) {
                // A parse failure is printed and swallowed. Any entries marked before the
                // exception stay marked, and the rest stay unlinked.
                e.printStackTrace();
            }
        }

    }


    /**
     * 查询绑定信息
     */
    public void requestBindInfo() {
        // The query sends an empty parameter map. The reply is matched in onSuccess by the
        // bind-state path alone.
        HashMap<String, String> params = new HashMap<>();

        presenter.request("", SdkApiClient.getBindStatePath(), params);
    }


    @Override
    public void onClick(View view) {

        if (view == closeIv) {

            // Only the close button dismisses the dialog; every other branch leaves it open behind
            // whatever it starts.
            dismiss();

        } else if (view == phoneBindTv) {
            //绑定手机

            if (phoneBound) {
                //不能绑定
                return;
            }

            // The hand-mobile flag on the shared PopupChain is set before the phone check dialog
            // opens, so the flag is already in place when that dialog starts.
            PopupChain.getInstance().setHandMobile(true);
            DialogManager.getInstance().showBindPhoneCheckDialog(activity);


        } else if (view == platformBindTv) {

            //绑定平台
            if (platformBound) {
                return;
            }

            // Unlike Google and Facebook, the platform, phone and mail branches do not check the
            // protocol checkbox.
            DialogManager.getInstance().showBindPlatformDialog(activity);


        } else if (view == googleBindTv) {
            //绑定google

            if (googleBound) {
                //不能绑定
                return;
            }

            // 先Google登录
            if (protocolCb.isChecked()) {
                // The helper is started in its link mode. This dialog does not refresh its labels
                // afterwards; they change only through a later bind-state reply.
                GoogleSignInHelper.getInstance().signIn(activity, GoogleSignInHelper.MODE_LINK);
            } else {
                ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "bpdovrniwmgesuzjxhctkfayl")));
            }

        } else if (view == facebookBindTv) {
            // Facebook 绑定

            if (facebookBound) {
                return;
            }

            if (protocolCb.isChecked()) {
                // Same rule as the Google branch: link mode only after the checkbox is ticked,
                // otherwise the same toast text is shown.
                FacebookLoginHelper.getInstance().login(activity, FacebookLoginHelper.MODE_LINK);
            } else {
                ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "bpdovrniwmgesuzjxhctkfayl")));
            }


        } else if (view == mailBindTv) {
            //绑定邮箱

            if (mailBound) {
                return;
            }

            // As in the phone branch, the hand-email flag on PopupChain is set before the email
            // dialog opens.
            PopupChain.getInstance().setHandEmail(true);
            DialogManager.getInstance().showBindEmailDialog(activity, "1");


        } else if (view == privacyProtocolTv) {
            //打开协议
            AppManager.getInstance().openPrivacyPolicy();

        } else if (view == customServiceLl) {
            // The service address is chosen in order: a non-empty customerServiceUrl first, then the
            // service URL from the service response. If neither exists, an empty string is passed.
            if (!TextUtils.isEmpty(AppManager.getInstance().customerServiceUrl)) {
                //URL 非空，优先URL
                AppManager.getInstance().openCustomerService(AppManager.getInstance().customerServiceUrl);
            } else if (AppManager.getInstance().getServiceResponse() != null && AppManager.getInstance().getServiceResponse().getServiceConfig() != null && !TextUtils.isEmpty(AppManager.getInstance().getServiceResponse().getServiceConfig().getServiceUrl())) {
                // The nested null checks stop a missing service response or config from throwing
                // before the URL is read.
                AppManager.getInstance().openCustomerService(AppManager.getInstance().getServiceResponse().getServiceConfig().getServiceUrl());
            } else {
                //否则没有CS
                AppManager.getInstance().openCustomerService("");
            }

        } else if (view == switchAccountLl) {
            //切换账号
            LoginManager.getInstance().logout();

        }

    }


}
