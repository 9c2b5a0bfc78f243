package com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.qualeno.leatherysettleddiwwk.assuredpaddlesialog.DialogManager;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.AdjustTracker;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.AnalyticsReporter;
import com.qualeno.leatherysettleddiwwk.drinkenrichedlling.BillingManager;
import com.qualeno.leatherysettleddiwwk.drinkenrichedlling.PayManager;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.ApiResponseParser;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.Callback;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.RequestClient;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.RequestParams;
import com.qualeno.leatherysettleddiwwk.faneffectualtform.LoginManager;
import com.qualeno.leatherysettleddiwwk.faneffectualtform.SdkBridge;
import com.qualeno.leatherysettleddiwwk.gymallntity.KefuResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.ServiceResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.Catalog;
import com.qualeno.leatherysettleddiwwk.gymallntity.RefundPopupResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.BindStateResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.InitResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.EmailPopupResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.MobilePopupResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.LoginResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.CommentPopupResponse;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.PopupChain;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.PrefKeys;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.RandomUtil;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ToastHelper;
import com.qualeno.leatherysettleddiwwk.slouchaskersyn.OrderInfo;
import com.qualeno.leatherysettleddiwwk.slouchaskersyn.OrderManager;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.SpUtil;
import com.sdk.api.PayInfo;
import com.sdk.api.RoleInfo;
import com.sdk.api.ServerLoginInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Static client for the SDK's backend. Every call posts the common parameters plus its own
 * through RequestClient, with the request type in the "x-request" header; replies arrive on the
 * main thread as JSON {code, msg, data}, code 1 meaning success.
 */
public class SdkApiClient {

    private static final String INIT_TYPE = "sdk/init";
    private static final String LOGIN_TYPE = "sdk/login";
    private static final String FAST_LOGIN_TYPE = "sdk/fastLogin";
    private static final String TOKEN_LOGIN_TYPE = "sdk/tokenLogin";
    private static final String REGISTER_TYPE = "sdk/register";
    private static final String GOOGLE_LOGIN_TYPE = "sdk/googleLogin";
    private static final String BIND_GOOGLE_TYPE = "sdk/bindGoogle";
    private static final String FB_LOGIN_TYPE = "sdk/fbLogin";
    private static final String BIND_FB_TYPE = "sdk/bindFb";
    private static final String LOGOUT_TYPE = "sdk/logout";
    private static final String CHECK_BIND_TYPE = "sdk/checkBind";
    private static final String SEND_EMAIL_TYPE = "user/sendEmailVcode";
    private static final String REFUND_POP_TYPE = "sdk/refundPop";
    private static final String SERVICE_TYPE = "sdk/service";
    private static final String KEFU_TYPE = "sdk/kefu";
    private static final String COMMENT_TYPE = "sdk/androidComment";
    private static final String MOBILE_POP_TYPE = "sdk/mobilePop";
    private static final String EMAIL_POP_TYPE = "sdk/emailPop";
    private static final String ROLE_LEVEL_TYPE = "sdk/roleLevel";
    private static final String SERVER_LOGIN_TYPE = "sdk/serverLogin";
    private static final String PRODUCT_LIST_TYPE = "sdk/productList";
    private static final String CREATE_ORDER_TYPE = "sdk/createOrder";
    private static final String PAY_VERIFY_TYPE = "sdk/payVerify";
    private static final String PRE_REGISTER_TYPE = "sdk/preRegister";
    private static final String ERROR_REPORT_TYPE = "sdk/errorReport";
    private static final String EVENT_REPORT_TYPE = "sdk/eventReport";
    private static final String PUSH_TOKEN_TYPE = "sdk/pushToken";
    private static final String ERROR_TIME_TYPE = "sdk/errorTime";
    private static final String ACTIVE_TYPE = "sdk/active";
    private static final String TIME_REPORT_TYPE = "sdk/timeReport";
    private static final String START_AD_TYPE = "sdk/startAd";

    /**
     * Attempts of the ad start call so far; shared by every RetryCallback and never reset.
     */
    private static int callCounter = 0;

    /**
     * For reports whose reply nothing reads.
     */
    private static final Callback IGNORE = new Callback() {
        @Override
        public void onSuccess(String response) {
            Logger.logVerbose("SdkApiClient report: " + response);
        }

        @Override
        public void onFailure(String error, int code) {
            Logger.logVerbose("SdkApiClient report fail code=" + code + " msg=" + error);
        }
    };

    /**
     * Every endpoint goes through here. A null extras map sends only the base parameters built by
     * RequestParams.
     */
    private static void post(String type, Map<String, String> extras, Callback callback) {
        RequestParams params = new RequestParams();
        // Base parameters are built first, so extras with the same key replace them.
        params.buildParams();
        if (extras != null) {
            params.getParams().putAll(extras);
        }
        RequestClient.getInstance().postRequest("", type, params.getParams(), callback);
    }

    /**
     * Never throws and never returns null. A null or non-JSON reply gives an empty object, so
     * optInt("code") reads 0 and every caller treats it as a failure.
     */
    private static JSONObject parse(String response) {
        try {
            return new JSONObject(response);
        } catch (Throwable e) {
            return new JSONObject();
        }
    }

    /**
     * An unreadable reply still produces a toast, with code 0 and an empty message.
     */
    private static void showMessage(Context context, String response) {
        JSONObject jo = parse(response);
        ToastHelper.showToast(context, jo.optInt("code"), jo.optString("msg"));
    }

    // ---------------------------------------------------------------- init

    public static void initPlatform(final Activity activity) {
        post(INIT_TYPE, null, new Callback() {
            @Override
            public void onSuccess(String response) {
                InitResponse result = ApiResponseParser.parseConfigResponse(response);
                // The server config is stored and the dialog steps are set up before the game
                // hears true, so work the game starts from onInitResult already finds them. Any
                // other reply, including an unparseable one, reports false just like a network
                // failure.
                if (result != null && result.getCode() == 1 && result.getConfig() != null) {
                    AppManager.getInstance().setServerConfig(result.getConfig());
                    PopupChain.getInstance().initDialogSteps();
                    SdkBridge.getInstance().getInitCallback().onInitResult(true);
                    // Reports the device's ad ids once they are known (activatePlatform).
                    LoginManager.getInstance().fetchDeviceIds(activity);
                } else {
                    SdkBridge.getInstance().getInitCallback().onInitResult(false);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                Logger.logError("initPlatform fail code=" + code + " msg=" + error);
                SdkBridge.getInstance().getInitCallback().onInitResult(false);
            }
        });
    }

    public static String getNoticeRequestType() {
        return INIT_TYPE;
    }

    public static String getSilentRequestType() {
        return ERROR_REPORT_TYPE;
    }

    public static String getUntimedRequestType() {
        return TIME_REPORT_TYPE;
    }

    public static void reportTimeEvent(long startTime, long endTime, String type) {
        Map<String, String> extras = new HashMap<>();
        extras.put("request_type", type);
        extras.put("start_time", "" + startTime);
        extras.put("end_time", "" + endTime);
        // Sent as a decimal string with no unit conversion: start 1000 and end 1250 send "250". An
        // end before the start gives a negative duration.
        extras.put("duration", "" + (endTime - startTime));
        post(TIME_REPORT_TYPE, extras, IGNORE);
    }

    // ---------------------------------------------------------------- accounts

    /**
     * Answers a login-shaped request: code 1 goes through handleLoginResponse, anything else shows
     * the server's message.
     */
    private static Callback loginCallback(final Context context, final String password, final int registerType,
                                          final boolean closeDialogs, final boolean userCenterOnFailure) {
        return new Callback() {
            @Override
            public void onSuccess(String response) {
                // Only code 1 counts as a login. An unparseable reply reads as code 0 and shows an
                // empty message.
                if (parse(response).optInt("code") == 1) {
                    // The login screens close first, so the popups the login opens stay.
                    if (closeDialogs) {
                        DialogManager.getInstance().removeAllFragments(context);
                    }
                    // The password and registerType captured when the callback was built are
                    // handed on with the reply.
                    AppManager.getInstance().handleLoginResponse(context, response, password, 2, registerType);
                } else {
                    showMessage(context, response);
                    // userCenterOnFailure reopens the user center on both a server rejection and a
                    // transport failure.
                    if (userCenterOnFailure) {
                        LoginManager.getInstance().showUserCenter(AppManager.getInstance().getActivity());
                    }
                }
            }

            @Override
            public void onFailure(String error, int code) {
                ToastHelper.showToast(context, code, error);
                if (userCenterOnFailure) {
                    LoginManager.getInstance().showUserCenter(AppManager.getInstance().getActivity());
                }
            }
        };
    }

    public static void loginWithAccount(Activity activity, String name, String password) {
        Map<String, String> extras = new HashMap<>();
        extras.put("name", name);
        extras.put("password", password);
        extras.put("channel", "krw");
        extras.put("channel_id", "3");
        // Account login leaves the open screens alone and reopens the user center when it fails.
        post(LOGIN_TYPE, extras, loginCallback(activity, password, 1, false, true));
    }

    /**
     * Visitor login: the server finds or creates this device's visitor account.
     */
    public static void silentLogin(Context context) {
        // A new random six-digit password is made for every visitor login, and that same value
        // goes with a successful reply to handleLoginResponse.
        String password = "" + RandomUtil.randomSixDigit();
        Map<String, String> extras = new HashMap<>();
        extras.put("password", password);
        extras.put("channel", "krw");
        extras.put("channel_id", "4");
        post(FAST_LOGIN_TYPE, extras, loginCallback(context, password, 1, true, true));
    }

    /**
     * Logs in again with the token saved by the last login.
     */
    public static void refreshLoginToken(Activity activity, String token, String uid, String password) {
        Map<String, String> extras = new HashMap<>();
        extras.put("token", token);
        extras.put("user_id", uid);
        // The password is not sent here. It is only passed to handleLoginResponse along with the
        // reply.
        post(TOKEN_LOGIN_TYPE, extras, loginCallback(activity, password, 1, false, true));
    }

    public static void register(Context context, String name, String password, String channelId) {
        Map<String, String> extras = new HashMap<>();
        extras.put("name", name);
        extras.put("password", password);
        extras.put("channel", "krw");
        extras.put("channel_id", channelId);
        // This is the only login-shaped call with registerType 0. A failed registration does not
        // reopen the user center.
        post(REGISTER_TYPE, extras, loginCallback(context, password, 0, true, false));
    }

    public static void loginWithGoogle(Activity activity, GoogleSignInAccount account, String password) {
        Map<String, String> extras = new HashMap<>();
        extras.put("google_id", account.getId());
        extras.put("password", password);
        extras.put("channel_id", "1");
        post(GOOGLE_LOGIN_TYPE, extras, loginCallback(activity, password, 2, true, false));
    }

    public static void loginWithFacebook(final Activity activity, String fbName, AccessToken token, final String password) {
        Map<String, String> extras = new HashMap<>();
        extras.put("fb_id", token.getUserId());
        extras.put("access_token", token.getToken());
        extras.put("name", fbName);
        extras.put("password", password);
        extras.put("channel_id", "2");
        // The plain login callback is wrapped so the Facebook user id is saved first. This happens
        // for any reply that parses with data, even one whose code is not 1.
        final Callback login = loginCallback(activity, password, 2, true, false);
        post(FB_LOGIN_TYPE, extras, new Callback() {
            @Override
            public void onSuccess(String response) {
                LoginResponse result = ApiResponseParser.parseLoginResponse(response);
                if (result != null && result.getData() != null) {
                    // FacebookLoginHelper finds this account's saved password under this key.
                    SpUtil.put(activity, PrefKeys.FACEBOOK_ACCOUNT_KEY, result.getData().getUserId());
                }
                login.onSuccess(response);
            }

            @Override
            public void onFailure(String error, int code) {
                login.onFailure(error, code);
            }
        });
    }

    /**
     * A bind answer shows the server's message; a successful bind is reported to the game.
     */
    private static Callback bindCallback(final Context context) {
        return new Callback() {
            @Override
            public void onSuccess(String response) {
                // The server's message is shown on success too. Only a bind with code 1 reaches
                // the game; a rejected or failed bind leaves the game without any result.
                showMessage(context, response);
                if (parse(response).optInt("code") == 1) {
                    SdkBridge.getInstance().getInitCallback().onBindAccountResult(true);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                ToastHelper.showToast(context, code, error);
            }
        };
    }

    public static void linkGoogleAccount(Activity activity, GoogleSignInAccount account) {
        Map<String, String> extras = new HashMap<>();
        extras.put("google_id", account.getId());
        post(BIND_GOOGLE_TYPE, extras, bindCallback(activity));
    }

    public static void bindFacebookAccount(Activity activity, AccessToken token) {
        Map<String, String> extras = new HashMap<>();
        extras.put("fb_id", token.getUserId());
        extras.put("access_token", token.getToken());
        post(BIND_FB_TYPE, extras, bindCallback(activity));
    }

    public static void logout(Activity activity) {
        // Fire and forget: nothing waits for or reads the reply.
        post(LOGOUT_TYPE, null, IGNORE);
    }

    /**
     * Remembers that a visitor login has been made on this device (read by
     * AppManager.checkFirstFastLogin).
     */
    public static void updateLoginType(Context context, int type) {
        // Any type other than 1 stores false, so this can clear the flag as well as set it.
        SpUtil.put(context, PrefKeys.FIRST_CLICK_FAST_LOGIN, type == 1);
    }

    /**
     * Asks for the bind state and tells the game whether any account is bound.
     */
    public static void checkBindState(final Context context) {
        post(CHECK_BIND_TYPE, null, new Callback() {
            @Override
            public void onSuccess(String response) {
                BindStateResponse bindState = ApiResponseParser.parseBindStatusResponse(response);
                // The game is told exactly once per call. It gets true when any of the five states
                // is 1, and false otherwise, including for an unparseable reply (which also shows
                // its message) and a network failure.
                boolean bound = false;
                if (bindState != null && bindState.getValues() != null) {
                    bound = bindState.getValues().getEmailState() == 1
                            || bindState.getValues().getGoogleState() == 1
                            || bindState.getValues().getFacebookState() == 1
                            || bindState.getValues().getPlatformState() == 1
                            || bindState.getValues().getPhoneState() == 1;
                } else {
                    showMessage(context, response);
                }
                SdkBridge.getInstance().getInitCallback().onBindAccountResult(bound);
            }

            @Override
            public void onFailure(String error, int code) {
                ToastHelper.showToast(context, code, error);
                SdkBridge.getInstance().getInitCallback().onBindAccountResult(false);
            }
        });
    }

    public static String getBindStatePath() {
        return CHECK_BIND_TYPE;
    }

    public static String getSendEmailPath() {
        return SEND_EMAIL_TYPE;
    }

    // ---------------------------------------------------------------- popups after login

    /**
     * Refund notice. kind "0" is the check after login, limited by the server's lg_pop_ss /
     * lg_pop_num; kind "1" is RefundDialog's delayed re-show.
     */
    private static void requestRefundNotice(final Activity activity, final String kind) {
        Map<String, String> extras = new HashMap<>();
        extras.put("type", kind);
        post(REFUND_POP_TYPE, extras, new Callback() {
            @Override
            public void onSuccess(String response) {
                RefundPopupResponse refundPopup = ApiResponseParser.parseRefundPopupResponse(response);
                if (refundPopup == null || refundPopup.getCode() != 1 || refundPopup.getDetail() == null) {
                    return;
                }
                // The config is stored before the show checks, so it is kept even when nothing is
                // shown.
                AppManager.getInstance().setRefundPopupConfig(refundPopup);
                if (refundPopup.getDetail().getShowFlag() != 1) {
                    return;
                }
                // Only kind "0" is capped. Any other kind shows the dialog whenever getShowFlag is
                // 1.
                if ("0".equals(kind)) {
                    if (refundPopup.getDetail().getLoginPopFlag() != 1) {
                        return;
                    }
                    // The count rises before the dialog opens and is never reset here. For
                    // example, with a max of 2 the login check shows the dialog on the first two
                    // qualifying replies and then skips it; a max of 0 never shows it.
                    int shown = (int) SpUtil.get(activity, PrefKeys.REFUND_LG_POP_NUM, 0);
                    if (shown >= refundPopup.getDetail().getMaxLoginPopNum()) {
                        return;
                    }
                    SpUtil.put(activity, PrefKeys.REFUND_LG_POP_NUM, shown + 1);
                }
                DialogManager.getInstance().showRefundDialog(activity);
            }

            @Override
            public void onFailure(String error, int code) {
                Logger.logVerbose("refund notice fail code=" + code + " msg=" + error);
            }
        });
    }

    /**
     * Both entry points send the same request; only kind changes the behaviour.
     */
    public static void checkRefundNotice(Activity activity, String kind) {
        requestRefundNotice(activity, kind);
    }

    public static void reshowRefundNotice(Activity activity, String kind) {
        requestRefundNotice(activity, kind);
    }

    /**
     * Service and floating-menu config.
     */
    public static void fetchServiceConfig() {
        post(SERVICE_TYPE, null, new Callback() {
            @Override
            public void onSuccess(String response) {
                ServiceResponse service = ApiResponseParser.parseServiceResponse(response);
                // A reply without a detail keeps whatever service config was stored before.
                if (service != null && service.getDetail() != null) {
                    AppManager.getInstance().setServiceResponse(service);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                Logger.logVerbose("service config fail code=" + code + " msg=" + error);
            }
        });
    }

    /**
     * Customer-service config; its kefu_url is the default customer-service address.
     */
    public static void fetchKefuConfig() {
        post(KEFU_TYPE, null, new Callback() {
            @Override
            public void onSuccess(String response) {
                KefuResponse kefu = ApiResponseParser.parseKefuResponse(response);
                if (kefu != null && kefu.getDetail() != null) {
                    AppManager.getInstance().setKefuConfig(kefu);
                    // The address is replaced only when a detail came back; otherwise the earlier
                    // value stays.
                    AppManager.getInstance().customerServiceUrl = kefu.getDetail().getKefuUrl();
                }
            }

            @Override
            public void onFailure(String error, int code) {
                Logger.logVerbose("kefu config fail code=" + code + " msg=" + error);
            }
        });
    }

    /**
     * Rating popup step: the config is kept, then showComment decides to show it or go on.
     */
    public static void getCommentPopupConf(Context context) {
        post(COMMENT_TYPE, null, new Callback() {
            @Override
            public void onSuccess(String response) {
                CommentPopupResponse commentPopup = ApiResponseParser.parseCommentPopupResponse(response);
                if (commentPopup != null && commentPopup.getDetail() != null) {
                    AppManager.getInstance().setCommentPopupConfig(commentPopup);
                }
                // Runs even when the reply did not parse, so showComment works with whatever
                // config was stored before.
                AppManager.getInstance().showComment("0");
            }

            @Override
            public void onFailure(String error, int code) {
                // On a network failure the chain moves on from the "comment" step without calling
                // showComment.
                PopupChain.getInstance().showDialogByName("comment");
            }
        });
    }

    /**
     * Bind-mobile popup step: shown while the server's state is 1 and it has been shown fewer than
     * "times" times ("clear" 1 starts the count again); otherwise the next step runs.
     */
    public static void getBindMobilePopupConf() {
        post(MOBILE_POP_TYPE, null, new Callback() {
            @Override
            public void onSuccess(String response) {
                MobilePopupResponse mobilePopup = ApiResponseParser.parseMobilePopupResponse(response);
                Activity activity = AppManager.getInstance().getActivity();
                if (mobilePopup != null && mobilePopup.getDetail() != null) {
                    AppManager.getInstance().setMobilePopupConfig(mobilePopup);
                    // The clear flag resets the count before it is read, so the popup can show
                    // again on this same reply.
                    if (mobilePopup.getDetail().getClearFlag() == 1) {
                        SpUtil.put(activity, PrefKeys.BIND_MOBILE_POPUP_NUM, 0);
                    }
                    int shown = (int) SpUtil.get(activity, PrefKeys.BIND_MOBILE_POPUP_NUM, 0);
                    // For example, with state 1 and times 3 the popup shows on the first three
                    // replies and the chain goes on after that; times 0 never shows it. The count
                    // rises before the dialog opens.
                    if (mobilePopup.getDetail().getState() == 1 && shown < mobilePopup.getDetail().getTimes()) {
                        SpUtil.put(activity, PrefKeys.BIND_MOBILE_POPUP_NUM, shown + 1);
                        DialogManager.getInstance().showCheckBindPhoneTipDialog(activity);
                        return;
                    }
                }
                PopupChain.getInstance().showDialogByName("mobile");
            }

            @Override
            public void onFailure(String error, int code) {
                PopupChain.getInstance().showDialogByName("mobile");
            }
        });
    }

    /**
     * Bind-email popup step: the config is kept for BindEmailDialog (is_force hides its close
     * controls); shown while the server's state is 1, otherwise the next step runs.
     */
    public static void getBindEmailPopupConf() {
        post(EMAIL_POP_TYPE, null, new Callback() {
            @Override
            public void onSuccess(String response) {
                EmailPopupResponse config = ApiResponseParser.parseEmailPopupResponse(response);
                if (config != null && config.getDetail() != null) {
                    AppManager.getInstance().setEmailPopupConfig(config);
                    if (config.getDetail().getState() == 1) {
                        DialogManager.getInstance().showBindEmailDialog(AppManager.getInstance().getActivity(), "0");
                        return;
                    }
                }
                // Reached when the reply is missing, unparseable, has no detail, or its state is
                // not 1.
                PopupChain.getInstance().showDialogByName("email");
            }

            @Override
            public void onFailure(String error, int code) {
                PopupChain.getInstance().showDialogByName("email");
            }
        });
    }

    // ---------------------------------------------------------------- reports

    public static void uploadRoleInfo(Activity activity, RoleInfo roleInfo) {
        Map<String, String> extras = new HashMap<>();
        extras.put("role_id", roleInfo.getRole_id());
        extras.put("role_name", roleInfo.getRole_name());
        extras.put("role_level", roleInfo.getRole_level());
        extras.put("server_id", roleInfo.getSid());
        post(ROLE_LEVEL_TYPE, extras, IGNORE);
    }

    public static void uploadPlayerInfo(Activity activity, ServerLoginInfo info) {
        Map<String, String> extras = new HashMap<>();
        extras.put("role_id", info.getRole_id());
        extras.put("role_name", info.getRole_name());
        extras.put("role_level", info.getRole_level());
        extras.put("server_id", info.getSid());
        post(SERVER_LOGIN_TYPE, extras, IGNORE);
    }

    public static void submitErrorReport(String msg, String tag) {
        Map<String, String> extras = new HashMap<>();
        extras.put("msg", msg);
        extras.put("type", tag);
        post(ERROR_REPORT_TYPE, extras, IGNORE);
    }

    public static void submitEventReport(String value, String eventName) {
        Map<String, String> extras = new HashMap<>();
        extras.put("event_value", value);
        extras.put("event_name", eventName);
        post(EVENT_REPORT_TYPE, extras, IGNORE);
    }

    public static void submitFirebaseToken(String sdkToken, String firebaseToken) {
        Map<String, String> extras = new HashMap<>();
        extras.put("token", sdkToken);
        extras.put("fcm_token", firebaseToken);
        post(PUSH_TOKEN_TYPE, extras, IGNORE);
    }

    public static void submitErrorTime() {
        Map<String, String> extras = new HashMap<>();
        extras.put("error_time", AppUtils.getCurrentTimeString());
        post(ERROR_TIME_TYPE, extras, IGNORE);
    }

    public static void activatePlatform(String adid, String googleAdid) {
        Map<String, String> extras = new HashMap<>();
        extras.put("adid", adid);
        extras.put("google_adid", googleAdid);
        post(ACTIVE_TYPE, extras, IGNORE);
    }

    public static void startAd(String onError, String onLoad, String onReward, String onUserReward) {
        Map<String, String> extras = new HashMap<>();
        extras.put("on_error", onError);
        extras.put("on_load", onLoad);
        extras.put("on_reward", onReward);
        extras.put("on_user_reward", onUserReward);
        // Each start gets its own RetryCallback with the same four values, while the attempt count
        // lives in the shared callCounter.
        post(START_AD_TYPE, extras, new RetryCallback(onError, onLoad, onReward, onUserReward));
    }

    public static int nextCallCounter() {
        // Pre-increment, so the first call returns 1. The count keeps rising across every ad start
        // for the life of the process.
        return ++callCounter;
    }

    public static int getCallCounter() {
        return callCounter;
    }

    // ---------------------------------------------------------------- pay and products

    /**
     * Creates the order on the server, keeps it and starts the Google Play purchase for it (or,
     * when the server asks, offers to pay it with coins).
     */
    public static void createOrder(final Activity activity, final PayInfo payInfo) {
        Map<String, String> extras = new HashMap<>();
        extras.put("product_id", payInfo.getProduct_id());
        extras.put("role_id", payInfo.getRole_id());
        extras.put("role_name", payInfo.getRole_name());
        extras.put("cpsid", payInfo.getCpsid());
        extras.put("server_name", payInfo.getServer_name());
        extras.put("extension", payInfo.getExtension());
        post(CREATE_ORDER_TYPE, extras, new Callback() {
            @Override
            public void onSuccess(String response) {
                JSONObject jo = parse(response);
                JSONObject data = jo.optJSONObject("data");
                // An order id is required. A reply with a missing or empty one is treated as a
                // failed order, and only its message is shown.
                if (jo.optInt("code") != 1 || data == null || TextUtils.isEmpty(data.optString("order_id"))) {
                    showMessage(activity, response);
                    return;
                }
                String orderId = data.optString("order_id");
                // The reply also carries the player's coin balance; comfirm_pop 1 offers paying the
                // order with coins (CoinConfirmDialog) instead of Google Play.
                AppManager.getInstance().setCoinResponse(ApiResponseParser.parseCoinResponse(response));
                if (data.optInt("comfirm_pop") == 1) {
                    // The server's product_id wins; the requested one is used only when the reply
                    // has none.
                    DialogManager.getInstance().showAffirmDialog(activity, orderId, data.optString("o_token"), data.optString("product_id", payInfo.getProduct_id()));
                    return;
                }
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.setPlatformOrder(orderId);
                orderInfo.setProductId(data.optString("product_id", payInfo.getProduct_id()));
                orderInfo.setDeveloperPayload(payInfo.getExtension());
                orderInfo.setConsumerData(payInfo.consumerDataToString());
                // The order is stored and PayManager.orderId is set before buyInApp, so both exist
                // once the purchase flow starts.
                OrderManager.getInstance().createAndAddOrder(orderInfo);
                PayManager.getInstance().orderId = orderId;
                PayManager.getInstance().buyInApp(activity, orderInfo);
            }

            @Override
            public void onFailure(String error, int code) {
                ToastHelper.showToast(activity, code, error);
            }
        });
    }

    public static void fetchProductList(Activity activity) {
        post(PRODUCT_LIST_TYPE, null, new Callback() {
            @Override
            public void onSuccess(String response) {
                Catalog catalog = ApiResponseParser.parseProductListResponse(response);
                // A failed or unparseable list leaves the stored goods and productListState as
                // they were, and no product details are queried.
                if (catalog == null || catalog.getCode() != 1) {
                    return;
                }
                AppManager.getInstance().setGoodsInfo(catalog);
                // Set after the goods are stored and before the Play query starts.
                AppManager.getInstance().productListState = 1;
                BillingManager.getInstance().queryProductDetails();
            }

            @Override
            public void onFailure(String error, int code) {
                Logger.logVerbose("product list fail code=" + code + " msg=" + error);
            }
        });
    }

    /**
     * Sends the order's Google receipt for verification. A verified order is consumed (and dropped
     * from the stored orders), the purchase analytics run, and the order sync goes on with the order
     * now at the same index; otherwise the sync skips to the next order.
     */
    public static void verifyPayment(final Context context, final OrderInfo orderInfo) {
        Map<String, String> extras = new HashMap<>();
        extras.put("platform_order", orderInfo.getPlatformOrder());
        extras.put("product_id", orderInfo.getProductId());
        extras.put("signed_data", orderInfo.getSignedData());
        extras.put("signature", orderInfo.getSignature());
        extras.put("purchase_token", orderInfo.getPurchaseToken());
        extras.put("developer_payload", orderInfo.getDeveloperPayload());
        extras.put("product_data", orderInfo.getProductData());
        extras.put("product_price", orderInfo.getProductPrice());
        extras.put("consumer_data", orderInfo.getConsumerData());
        extras.put("first_pay", "" + orderInfo.getFirstPay());
        post(PAY_VERIFY_TYPE, extras, new Callback() {
            @Override
            public void onSuccess(String response) {
                JSONObject jo = parse(response);
                // Any code other than 1, including an unreadable reply, is handled like a network
                // failure: nothing is consumed and the sync goes on with "0".
                if (jo.optInt("code") != 1) {
                    Logger.logVerbose("payVerify code=" + jo.optInt("code") + " msg=" + jo.optString("msg"));
                    OrderManager.getInstance().scheduleRetry("0");
                    return;
                }
                BillingManager.getInstance().consume(orderInfo, true);
                JSONObject data = jo.optJSONObject("data");
                // A reply without data still runs every report, with empty money and currency.
                String money = data == null ? "" : data.optString("money");
                String currency = data == null ? "" : data.optString("currency");
                AnalyticsReporter.getInstance().reportPurchase(context, money, orderInfo.getPlatformOrder());
                AnalyticsReporter.getInstance().reportCompletePurchase(context, money, currency, 1);
                AnalyticsReporter.getInstance().reportTotalPurchase(context, money, orderInfo.getPlatformOrder());
                AnalyticsReporter.getInstance().reportPayingUsers(context);
                AdjustTracker.getInstance().trackRevenue(money, currency, AppManager.getInstance().getConfigValue("purchase"), orderInfo.getPlatformOrder());
                OrderManager.getInstance().scheduleRetry("1");
            }

            @Override
            public void onFailure(String error, int code) {
                Logger.logVerbose("payVerify fail code=" + code + " msg=" + error);
                OrderManager.getInstance().scheduleRetry("0");
            }
        });
    }

    /**
     * A Play purchase without an order id (a pre-registration reward) is registered on the server
     * and then consumed.
     */
    public static void preRegisterOrder(Activity activity, final Purchase purchase) {
        Map<String, String> extras = new HashMap<>();
        extras.put("signed_data", purchase.c());
        extras.put("signature", purchase.e());
        extras.put("purchase_token", purchase.d());
        extras.put("product_id", purchase.f().get(0));
        post(PRE_REGISTER_TYPE, extras, new Callback() {
            @Override
            public void onSuccess(String response) {
                // A rejected or failed registration leaves the purchase unconsumed.
                if (parse(response).optInt("code") != 1) {
                    return;
                }
                // Only the four values sent to the server are set on this order. consume gets
                // false here, unlike in verifyPayment.
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.setProductId(purchase.f().get(0));
                orderInfo.setPurchaseToken(purchase.d());
                orderInfo.setSignature(purchase.e());
                orderInfo.setSignedData(purchase.c());
                BillingManager.getInstance().consume(orderInfo, false);
            }

            @Override
            public void onFailure(String error, int code) {
                Logger.logVerbose("preRegister fail code=" + code + " msg=" + error);
            }
        });
    }
}
