package com.qualeno.leatherysettleddiwwk.faneffectualtform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.qualeno.leatherysettleddiwwk.assuredpaddlesialog.DialogManager;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.AdjustTracker;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.AnalyticsReporter;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.FacebookLoginHelper;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.GoogleSignInHelper;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient;
import com.qualeno.leatherysettleddiwwk.drinkenrichedlling.BillingManager;
import com.qualeno.leatherysettleddiwwk.drinkenrichedlling.PayManager;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.EventReporter;
import com.qualeno.leatherysettleddiwwk.gymallntity.AppConfig;
import com.qualeno.leatherysettleddiwwk.gymallntity.AppSettings;
import com.qualeno.leatherysettleddiwwk.gymallntity.SettingsManager;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.PrefKeys;
import com.qualeno.leatherysettleddiwwk.slouchaskersyn.OrderManager;
import com.qualeno.leatherysettleddiwwk.tactexperimentlugin.AdPluginProxy;
import com.qualeno.leatherysettleddiwwk.tactexperimentlugin.KrkrPluginProxy;
import com.qualeno.leatherysettleddiwwk.tactexperimentlugin.PluginInitializer;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.ClickThrottle;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.ToastUtils;
import com.sdk.api.AccountCallback;
import com.sdk.api.AdCallback;
import com.sdk.api.ServerLoginInfo;
import com.sdk.api.PlatformSdk;
import com.sdk.api.RoleInfo;
import com.sdk.api.PayInfo;

import java.util.Map;

/**
 * Singleton facade that implements the PlatformSdk callbacks by forwarding each one to the
 * matching manager or helper. Most entry points hop onto the activity's UI thread before touching
 * those managers, so callers may invoke them from any thread.
 */
public final class SdkBridge extends PlatformSdk {
    private static volatile SdkBridge instance;
    private static final String sdkTag = "Disgorgingfavouritesdk";
    private AccountCallback initCallback = null;
    private AdCallback adCallback = null;

    /**
     * Double-checked lazy creation. The volatile field keeps another thread from seeing the
     * reference before construction has finished, and the class lock ensures at most one
     * instance is assigned.
     */
    public static SdkBridge getInstance() {
        if (instance == null) {
            synchronized (SdkBridge.class) {
                if (instance == null) {
                    instance = new SdkBridge();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the callback stored by init. It is null until init has run, and a later
     * init replaces it.
     */
    public AccountCallback getInitCallback() {
        return this.initCallback;
    }

    @Override // com.sdk.api.PlatformSdk
    public void onResume(final Activity activity) {
        Logger.logVerbose("onresume ");
        activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // Unconsumed in-app purchases are consumed on resume only after
                // serverLoginReport has set serverLoginReported. Consumption is skipped while
                // BillingManager reports a purchase in progress, so the flow that is still running
                // is left to finish on its own.
                if (AppManager.getInstance().isLoggedIn() && AppManager.getInstance().serverLoginReported) {
                    if (!BillingManager.getInstance().getPurchaseInProgress()) {
                        PayManager.getInstance().consumeInApp();
                    }
                }
                // The ad plugin is resumed on every resume, whether or not the purchase branch
                // ran.
                AdPluginProxy.getInstance().onResume(activity);
            }
        });
    }

    @Override // com.sdk.api.PlatformSdk
    public void onPause(final Activity activity) {
        Logger.logVerbose("onpause ");
        activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AdPluginProxy.getInstance().onPause(activity);
            }
        });
    }

    @Override // com.sdk.api.PlatformSdk
    public void onDestroy(Activity activity) {
        Logger.logVerbose("ondestroy ");
    }

    @Override // com.sdk.api.PlatformSdk
    public void onStop(Activity activity) {
        Logger.logVerbose("onstop ");
    }

    @Override // com.sdk.api.PlatformSdk
    public void onRestart(final Activity activity) {
        // On restart, each dialog that DialogManager reports as present gets its refresh
        // broadcast. Both checks are independent, so both broadcasts can go out.
        Logger.logVerbose("ngkzgonrestart ");
        activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (AppManager.getInstance().isLoggedIn()) {
                    Logger.logVerbose("ngkzgonrestart  login");
                    if (DialogManager.getInstance().hasDialog(activity, "ngkzgCommentDialog")) {
                        SdkBridge.this.sendCommonUrlBroadcast(activity, "com.common.dialog");
                    }
                    if (DialogManager.getInstance().hasDialog(activity, "ngkzgCopyContentDialog")) {
                        SdkBridge.this.sendCommonUrlBroadcast(activity, "com.commoncopy.dialog");
                    }
                }
            }
        });
    }

    /**
     * Sends a broadcast whose action and "msg" extra are the same string. Any failure, including a
     * null string, is logged and swallowed, so the caller never sees an exception.
     */
    public void sendCommonUrlBroadcast(Activity activity, String action) {
        try {
            Intent intent = new Intent(action);
            intent.putExtra("msg", action);
            activity.sendBroadcast(intent);
        } catch (Throwable e) {
            Logger.logVerbose("ngkzgReflashCommonUrl " + action);
            e.printStackTrace();
        }
    }

    /**
     * Behaves the same as sendCommonUrlBroadcast and differs only in its log prefix.
     */
    public void sendGiltUrlBroadcast(Activity activity, String action) {
        try {
            Intent intent = new Intent(action);
            intent.putExtra("msg", action);
            activity.sendBroadcast(intent);
        } catch (Throwable e) {
            Logger.logVerbose("ngkzgReflashGiltUrl " + action);
            e.printStackTrace();
        }
    }

    @Override // com.sdk.api.PlatformSdk
    public int getIdByName(Context context, String resourceType, String resourceName) {
        return AppUtils.getResourceId(context, resourceType, resourceName);
    }

    @Override // com.sdk.api.PlatformSdk
    public String getAdjustToken(String eventName) {
        // Returns "" rather than null when the server config, the map, or the entry is absent, or
        // when the mapped value is empty. Callers can therefore test the result with
        // TextUtils.isEmpty. The config is looked up again on every call, so it can change between
        // the checks and the return.
        if (AppManager.getInstance().getServerConfig() != null && AppManager.getInstance().getServerConfig().getAdjustTokenMap() != null && AppManager.getInstance().getServerConfig().getAdjustTokenMap().size() > 0 && !TextUtils.isEmpty(AppManager.getInstance().getServerConfig().getAdjustTokenMap().get(eventName))) {
            return AppManager.getInstance().getServerConfig().getAdjustTokenMap().get(eventName);
        }
        return "";
    }

    @Override // com.sdk.api.PlatformSdk
    public String getFirebaseEventValue(String eventName) {
        // Same empty-string fallback as getAdjustToken, applied to the Firebase event map.
        if (AppManager.getInstance().getServerConfig() != null && AppManager.getInstance().getServerConfig().getFirebaseEventMap() != null && AppManager.getInstance().getServerConfig().getFirebaseEventMap().size() > 0 && !TextUtils.isEmpty(AppManager.getInstance().getServerConfig().getFirebaseEventMap().get(eventName))) {
            return AppManager.getInstance().getServerConfig().getFirebaseEventMap().get(eventName);
        }
        return "";
    }

    @Override // com.sdk.api.PlatformSdk
    public void init(final Activity activity, AccountCallback accountCallback) {
        Logger.logVerbose("ngkzginitstart ");
        // The callback is stored right away, on the caller's thread, before the initialisation
        // posted below has run.
        this.initCallback = accountCallback;
        activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // The activity is registered with AppManager first, ahead of the helpers that
                // follow. This keeps it available to anything those helpers fetch from AppManager
                // during their own init.
                AppManager.getInstance().setActivity(activity);
                FacebookLoginHelper.getInstance().init(activity);
                PayManager.getInstance().init(activity);
                GoogleSignInHelper.getInstance().reportInstallReferrer(activity);
                PluginInitializer.getInstance().initPlugin(activity);
                SdkApiClient.initPlatform(activity);
                // initTime is stamped only after all helpers and the platform client have started.
                AppManager.getInstance().initTime = System.currentTimeMillis();
                EventReporter.noopReport("start_game_id", AppConfig.getGameId(), "", "", "");
                EventReporter.noopReport("device_activate_time", AppUtils.getCurrentTimeString(), "", "", "");
            }
        });
    }

    @Override // com.sdk.api.PlatformSdk
    public void login(final Activity activity) {
        Logger.logVerbose("gbccdiLogin");
        activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                LoginManager.getInstance().silentLogin(activity);
            }
        });
    }

    @Override // com.sdk.api.PlatformSdk
    public void logout(final Activity activity) {
        Logger.logVerbose("gbccdiLogout ");
        activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // When no player is logged in, logout is refused with a toast and LoginManager is
                // never called.
                if (!AppManager.getInstance().isLoggedIn()) {
                    ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "jvtbpeouzcsgafkdhxlwqynmr")));
                    return;
                }
                LoginManager.getInstance().logout();
            }
        });
    }

    @Override // com.sdk.api.PlatformSdk
    public void pay(final Activity activity, final PayInfo orderData) {
        activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // Checks run in a fixed order, and the first one that fails shows a toast and
                // stops the payment. The order is: logged in, order present, product id
                // non-empty, then not a fast repeated click.
                if (!AppManager.getInstance().isLoggedIn()) {
                    ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "jvtbpeouzcsgafkdhxlwqynmr")));
                } else if (orderData == null) {
                    ToastUtils.showToast(activity, "order object null");
                } else if (TextUtils.isEmpty(orderData.getProduct_id())) {
                    ToastUtils.showToast(activity, "productid null");
                } else if (ClickThrottle.isFastClick()) {
                    ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "uanxtvjbipwoehydkrlzfqg")));
                } else {
                    // The in-progress flag is cleared before the order is handed to
                    // SdkApiClient.createOrder. This keeps a flag left over from an earlier
                    // purchase from blocking the consume-on-resume in onResume.
                    BillingManager.getInstance().setPurchaseInProgress(false);
                    SdkApiClient.createOrder(activity, orderData);
                    AnalyticsReporter.getInstance().reportPaymentInitiated(activity, 1);
                    Logger.logVerbose("gbccdiPay " + orderData.consumerDataToString());
                }
            }
        });
    }

    @Override // com.sdk.api.PlatformSdk
    public void bindAccount(final Activity activity) {
        Logger.logVerbose("gbccdiBindAccount ");
        activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // Only the logged-out case does anything here. When a player is logged in, this call
                // has no effect.
                if (!AppManager.getInstance().isLoggedIn()) {
                    ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "jvtbpeouzcsgafkdhxlwqynmr")));
                }
            }
        });
    }

    @Override // com.sdk.api.PlatformSdk
    public void showAd(Activity activity, String unitId) {
        Logger.logVerbose("gbccdiShowAd " + unitId);
        if ("1".equals(AppSettings.getAdSwitch())) {
            AdPluginProxy.getInstance().showAd(activity, "", unitId, "");
        } else if (!"1".equals(AppSettings.getApplSwitch())) {
            Logger.logVerbose("gbccdiShowAd 暂未开放");
        } else {
            AdPluginProxy.getInstance().showAd(activity, "", unitId, "");
        }
    }

    @Override // com.sdk.api.PlatformSdk
    public void roleLevelReport(final Activity activity, final RoleInfo extraData) {
        Logger.logVerbose("gbccdiRoleLevelReport ");
        activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // extraData is not null-checked. A null value throws inside the posted runnable on
                // the UI thread.
                if (!AppManager.getInstance().isLoggedIn()) {
                    ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "jvtbpeouzcsgafkdhxlwqynmr")));
                    return;
                }
                Logger.logVerbose("gbccdiRoleLevelReport roleInfo " + extraData.toString());
                SdkApiClient.uploadRoleInfo(activity, extraData);
            }
        });
    }

    @Override // com.sdk.api.PlatformSdk
    public void serverLoginReport(final Activity activity, final ServerLoginInfo userInfo) {
        Logger.logVerbose("gbccdiServerLoginReport ");
        activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (!AppManager.getInstance().isLoggedIn()) {
                    ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "jvtbpeouzcsgafkdhxlwqynmr")));
                } else if (userInfo == null) {
                    Logger.logVerbose("gbccdiServerLoginReport serviceInfo null");
                } else {
                    // The service info is stored and serverLoginReported is set before any order sync or
                    // consumption starts. Both the later onResume consumption and the steps below
                    // depend on that state.
                    AppManager.getInstance().setServerLoginInfo(userInfo);
                    AppManager.getInstance().serverLoginReported = true;
                    Logger.logVerbose("gbccdiServerLoginReport serviceInfo " + userInfo.toString());
                    OrderManager.getInstance().startSynOrder(1);
                    PayManager.getInstance().consumeInApp();
                    SdkApiClient.uploadPlayerInfo(activity, userInfo);
                    // productListState selects the product source. A value of 0 fetches the list from the
                    // server, and 1 queries BillingManager directly. Any other value fetches
                    // nothing.
                    if (AppManager.getInstance().productListState == 0) {
                        SdkApiClient.fetchProductList(activity);
                    } else if (AppManager.getInstance().productListState == 1) {
                        BillingManager.getInstance().queryProductDetails();
                    }
                    // showComment is always passed "1" from here, while comment passes "2".
                    AppManager.getInstance().showComment("1");
                }
            }
        });
    }

    /**
     * Runs on the caller's thread, with no UI-thread hop.
     */
    @Override // com.sdk.api.PlatformSdk
    public void firebaseSubmit(Activity activity, String eventName) {
        Logger.logVerbose("gbccdiFirebaseSubmit " + eventName);
        AnalyticsReporter.getInstance().submitMappedEvent(activity, eventName);
    }

    @Override // com.sdk.api.PlatformSdk
    public void adjustSubmitEventName(Activity activity, final String eventName) {
        Logger.logVerbose("gbccdiAdjustSubimtEventName " + eventName);
        activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AdjustTracker.getInstance().submitEvent(eventName);
            }
        });
    }

    @Override // com.sdk.api.PlatformSdk
    public void accountPage(final Activity activity) {
        Logger.logVerbose("gbccdiAccountPage ");
        activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (!AppManager.getInstance().isLoggedIn()) {
                    ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "jvtbpeouzcsgafkdhxlwqynmr")));
                }
            }
        });
    }

    @Override // com.sdk.api.PlatformSdk
    public Map<String, String> getProductIdByRegionMap() {
        // Returns whatever map SettingsManager holds, without wrapping or copying it here.
        return SettingsManager.getInstance().getValues();
    }

    @Override // com.sdk.api.PlatformSdk
    public void naverGame(Activity activity) {
        KrkrPluginProxy.getInstance().startHome();
    }

    @Override // com.sdk.api.PlatformSdk
    public void checkBindAccount(Activity activity) {
        Logger.logVerbose("gbccdiCheckBindAccount ");
        // This check runs synchronously on the caller's thread, and the toast is shown from that
        // thread too.
        if (!AppManager.getInstance().isLoggedIn()) {
            ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "jvtbpeouzcsgafkdhxlwqynmr")));
        } else {
            SdkApiClient.checkBindState(activity);
        }
    }

    @Override // com.sdk.api.PlatformSdk
    public void exit(final Activity activity) {
        Logger.logVerbose("gbccdiExit ");
        activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                DialogManager.getInstance().showExitAppDialog(activity);
            }
        });
    }

    /**
     * Replaces any earlier ad callback. Passing null turns notifyAdResult into a logging no-op.
     */
    @Override // com.sdk.api.PlatformSdk
    public void setAdCallback(AdCallback callback) {
        Logger.logVerbose("gbccdiSetAdCallback ");
        this.adCallback = callback;
    }

    public void notifyAdResult(int flag, String configStr) {
        // The field is read once into a local, so a concurrent setAdCallback cannot null it
        // between the check and the call.
        AdCallback callback = this.adCallback;
        if (callback != null) {
            callback.onShowResult(flag, configStr);
            return;
        }
        Logger.logVerbose("ngkzgdo admobCallBack  null");
    }

    @Override // com.sdk.api.PlatformSdk
    public String getKeyHash(Context context, String packageName) {
        return AppUtils.getSignatureHash(context, packageName);
    }

    @Override // com.sdk.api.PlatformSdk
    public void comment(Activity activity) {
        Logger.logVerbose("gbccdiComment ");
        // Runs synchronously on the caller's thread, like checkBindAccount.
        if (!AppManager.getInstance().isLoggedIn()) {
            ToastUtils.showToast(activity, activity.getString(AppUtils.getResourceId(activity, "string", "jvtbpeouzcsgafkdhxlwqynmr")));
        } else {
            AppManager.getInstance().showComment("2");
        }
    }

    @Override // com.sdk.api.PlatformSdk
    public void adjustSubimttoken(Activity activity, final String eventToken) {
        Logger.logVerbose("gbccdiAdjustSubimttoken " + eventToken);
        activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AdjustTracker.getInstance().trackActive(eventToken);
            }
        });
    }

    @Override // com.sdk.api.PlatformSdk
    public void adjustSubmit(Activity activity, final String eventToken) {
        Logger.logVerbose("gbccdiAdjustSubmit " + eventToken);
        activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AdjustTracker.getInstance().trackEvent(eventToken);
            }
        });
    }

    @Override // com.sdk.api.PlatformSdk
    public void isOpenLog(boolean enabled) {
        Logger.setEnabled(enabled);
    }

    @Override // com.sdk.api.PlatformSdk
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.logVerbose("onRequestPermissionsResult " + requestCode);
    }

    @Override // com.sdk.api.PlatformSdk
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Logger.logVerbose("onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode + " CTRL_TYPE=" + PrefKeys.signInFlow);
        // PrefKeys.signInFlow chooses the handler for the activity result. A value of 100 hands
        // the full result to the Facebook helper. A value of 101 passes only the intent to the
        // Google sign-in helper, and any other value ignores the result.
        if (PrefKeys.signInFlow == 100) {
            FacebookLoginHelper.getInstance().onActivityResult(requestCode, resultCode, intent);
        } else if (PrefKeys.signInFlow == 101) {
            GoogleSignInHelper.getInstance().handleSignInResult(intent);
        }
    }
}
