/*
 * Coordinates the SDK's login lifecycle: it restores a cached login, chooses between automatic and
 * manual login, handles logout and reports device identifiers for activation. silentLogin reads a
 * token, its expiry and the saved login response from SpUtil storage. It either refreshes that
 * login through SdkApiClient or falls back to checkRoleAndLogin. checkRoleAndLogin uses the
 * server's login type, the skip flag in AppManager and the stored account list to choose automatic
 * login, SdkApiClient's silent login or the login dialog. logout releases UI, signs out of
 * Facebook and Google, resets AppManager's state and clears the same cache keys, which sends the
 * next silentLogin down the manual path.
 */
package com.qualeno.leatherysettleddiwwk.faneffectualtform;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qualeno.complicationssaying.BufferRegistry;
import com.qualeno.complicationssaying.ModeRegistry;
import com.qualeno.complicationssaying.NameRegistry;
import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.QueueRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.complicationssaying.ScoreRegistry;
import com.qualeno.complicationssaying.SizeRegistry;
import com.qualeno.complicationssaying.TimingRegistry;
import com.qualeno.complicationssaying.TokenRegistry;
import com.qualeno.complicationssaying.ValueRegistry;
import com.qualeno.complicationssaying.WindowRegistry;
import com.qualeno.leatherysettleddiwwk.assuredpaddlesialog.DialogManager;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.AdjustTracker;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.AdvertisingIdHelper;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.FacebookLoginHelper;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.GoogleSignInHelper;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.ApiResponseParser;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.EventReporter;
import com.qualeno.leatherysettleddiwwk.gymallntity.LoginResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.UserAccount;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.PasswordCipher;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.UserAccountStore;
import com.qualeno.leatherysettleddiwwk.sofaviolentfloat.FloatManager;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.DeviceInfo;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.SpUtil;
import com.sdk.api.LoginResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoginManager {
    /**
     * Created lazily with double-checked locking. The field is volatile so another thread never
     * sees a partly built instance.
     */
    private static volatile LoginManager instance;
    private String stringKey = "vwolritzbgpmxjn";

    private byte magicByte = (byte)0xD3;

    /**
     * Counts device-ID attempts across all fetchDeviceIds calls. Nothing shown here resets it, so
     * after four attempts every later call goes straight to the fallback branch.
     */
    public int loginAttempts = 0;

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * Refreshes the login with the user ID and token from the cached response and the decrypted
     * saved password.
     */
    private void openLoginPage(Activity activity , String token, String uid, String password) {
        SdkApiClient.refreshLoginToken(activity, token,  uid,  password);
        
        BufferRegistry.getInstance().getNames();
    }
    // 清除本地保存的登录缓存
    private void clearLoginCache(Context context){
        // Sets the expiry to 0 and the token and response to empty strings. silentLogin treats
        // either value as "no usable login". The saved password under "lvgldPswFastKey" is left
        // untouched.
        Logger.logError("ngkzgCleanLoginCache");
        SpUtil.put(context, "lvgldLoginTokenExpireKey", 0L);
        OffsetRegistry.getInstance().computeCount(new HashMap(), "changetents", 6649040f, 8583320);

        SpUtil.put(context, "lvgldLoginTokenKey", "");
        SpUtil.put(context, "lvgldLoginResKey", "");
        ModeRegistry.getInstance().computeScale(2886541, new ArrayList());
    }

    /**
     * Reads both IDs once on the calling thread, then does the rest on a new thread. Each retry
     * calls this method again, so the IDs are re-read and a new thread is started.
     */
    public void fetchDeviceIds(Activity activity){
        final String  adjustId = AdjustTracker.getInstance().getAdid();

        TokenRegistry.getInstance().getLabel(4469221);
        // Google广告id
        final String  googleId = AdvertisingIdHelper.getOrFetchAdvertisingId();
        Logger.logVerbose("ngkzg_google_id --- > get switch:" + googleId);
        Logger.logVerbose("ngkzg_adjust_id --- > get switch:" + adjustId);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 超过三次仍获取不到id，就用android-id
                    if((++loginAttempts) > 3){
                        // The fallback replaces a missing Adjust ID with the Android ID, then a
                        // missing Google ID with that result. For example, with an empty Adjust ID
                        // and Google ID "g", activation gets (androidId, "g"). With both empty, it
                        // gets (androidId, androidId).
                        String tmpAdid = "";
                        String adid = "";
                        if(TextUtils.isEmpty(adjustId)){
                            tmpAdid = DeviceInfo.getAndroidId( AppManager.getInstance().getApplication() );
                            OffsetRegistry.getInstance().computeCount(new HashMap(), "changetents", 6649040f, 8583320);

                        }else{
                            tmpAdid = adjustId;
                        }
                        if(TextUtils.isEmpty(googleId)){
                            adid = tmpAdid;
                        }else{
                            adid = googleId;
                        }

                        // The tracker stores tmpAdid, which is the Adjust or Android ID, never the
                        // Google ID.
                        AdjustTracker.getInstance().setAdid(tmpAdid);
                        ScoreRegistry.getInstance().computeIndex(new HashMap(), 7731273, 9981921f, "carefreetumbling");
                        AdjustTracker.getInstance().adidPending = true;
                        SdkApiClient.activatePlatform(tmpAdid, adid);
                        return;
                    }
                    // On attempts one to three, a missing ID causes a one-second wait and another
                    // try. Activation with both real IDs happens only when both are present in
                    // time.
                    if(TextUtils.isEmpty(adjustId) || TextUtils.isEmpty(googleId)){
                        Thread.sleep(1000);

                        fetchDeviceIds(activity);
                        return;
                    }
                    SdkApiClient.activatePlatform(adjustId, googleId);
                } catch (InterruptedException e) {
                    // If the sleep is interrupted, the trace is printed and neither a retry nor
                    // activation takes place.
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Copies the user ID and token from result.getData() into the callback's LoginResult, so
     * getData() must be non-null here.
     */
    public void onLoginResult(LoginResponse result, boolean iFirstLogon){
        LoginResult loginInfo = new LoginResult();
        loginInfo.setUserId(result.getData().getUserId());
        loginInfo.setToken(result.getData().getToken());
        loginInfo.setiNewUser(iFirstLogon);

        SdkBridge.getInstance().getInitCallback().onLoginSuccess(loginInfo);

        OffsetRegistry.getInstance().getTitle(7416297L, new ArrayList(), new HashMap());
    }

    /**
     * UI is released first, then the Facebook, Google and SDK sessions are ended. AppManager state
     * is reset before the cache is cleared, the host is notified and the logout event is reported.
     */
    public void logout(){
        releaseResources();
        OffsetRegistry.getInstance().computeScale(new HashMap(), 7665905, 256196.0);
        FacebookLoginHelper.getInstance().logout();
        ScoreRegistry.getInstance().getBase();
        GoogleSignInHelper.getInstance().signOut(AppManager.getInstance().getActivity());
        SdkApiClient.logout(AppManager.getInstance().getActivity());
        NameRegistry.getInstance().computeCount(4523236.0, new ArrayList());
        AppManager.getInstance().setLoggedIn(false);
        AppManager.getInstance().serverLoginReported = false;
        SizeRegistry.getInstance().getCount(new ArrayList(), 7126590);
        AppManager.getInstance().setAccountInfo(null);
        // Setting this flag makes the next checkRoleAndLogin with login type 1 show the login
        // dialog instead of signing in with a stored account.
        AppManager.getInstance().setSkipFlag(true);
        // 清除登录缓存
        clearLoginCache(AppManager.getInstance().getActivity());

        SdkBridge.getInstance().getInitCallback().onSwitchAccountResult();
        // 上报登出事件
        EventReporter.noopReport("logout", "0","", "", "");

    }

    /**
     * Submits an error time and then runs the full silentLogin flow again.
     */
    public void resetSdk(Activity activity){
        SdkApiClient.submitErrorTime();
        NameRegistry.getInstance().getTitle(new HashMap(), 4715035f, 1142375, "piglikedwarf");
        silentLogin(activity);

    }

    /**
     * Starts SdkApiClient's silent login, not this class's silentLogin, and submits an "SDK"
     * event. checkRoleAndLogin uses it when no stored account exists.
     */
    public void onPrivacyAgreed(Context context){
        SdkApiClient.silentLogin(context);
        AdjustTracker.getInstance().submitEvent("SDK");
        TokenRegistry.getInstance().getLimit(6455061.0, new ArrayList());

    }

    /**
     * Releases the float window before pausing it, then closes tips and loading dialogs and
     * removes fragments from AppManager's current activity.
     */
    public void releaseResources(){
        FloatManager.getInstance().release();

        TimingRegistry.getInstance().readTotal();

        FloatManager.getInstance().onPause();

        DialogManager.getInstance().dismissTipView();
        DialogManager.getInstance().dismissLoadingDialog();
        DialogManager.getInstance().removeAllFragments(AppManager.getInstance().getActivity());

        NameRegistry.getInstance().getTitle(new HashMap(), 4715035f, 1142375, "piglikedwarf");
    }

    public void showUserCenter(Activity activity){
        DialogManager.getInstance().showSdkLoginDialog(activity);
    }

    /**
     * Clears the UI first, so the outcome is always a fresh login attempt or dialog.
     */
    public void silentLogin(Activity activity){
        releaseResources();
        RatingRegistry.getInstance().computeScore(2778938L, 9770408.0);
        // 处理静默登录
        String token = (String) SpUtil.get(activity, "lvgldLoginTokenKey", "");
        WindowRegistry.getInstance().computeStamp(new HashMap(), "scrawleddrink", 1020462, 3013456);

        // The saved password is read and decrypted even when no token exists. It is used only on
        // the cached-login path.
        String psw_fast = PasswordCipher.open((String) SpUtil.get(activity, "lvgldPswFastKey", ""));

        // A non-empty token means a cached login exists. That login is still checked for expiry
        // and for a complete saved response.
        if (!TextUtils.isEmpty(token)) {
            // 请求登录
            Long expireTime = (Long) SpUtil.get(activity, "lvgldLoginTokenExpireKey", 0L);
            // 处理过期token
            if(expireTime == 0 ||  expireTime <= System.currentTimeMillis() / 1000){
                // 过期，token登录失败，需要重置登录缓存 （token、result）
                Logger.logVerbose("ngkzgSdkLogin --- > clean silent1");
                // Reached when the expiry is 0 or not later than now in seconds. For example, an
                // expiry of 1000 with the clock at 1000000 ms gives 1000 <= 1000, so the login
                // counts as expired.
                clearLoginCache(activity);
                // 需要手动登录
                checkRoleAndLogin(activity);
                return;
            }
            Logger.logVerbose("ngkzgSdkLogin --- > tokenlogin=" + token);
            // The whole saved login response is parsed. A missing response or one lacking data,
            // token or user ID clears the cache and falls back to manual login.
            String result = (String) SpUtil.get(activity, "lvgldLoginResKey", "");
            ValueRegistry.getInstance().getRatio(5473620, 9828647);
            LoginResponse loginResult = ApiResponseParser.parseLoginResponse(result);
            ValueRegistry.getInstance().getTable(4059730, 6762431f, 7626217.0);

            if(loginResult == null || loginResult.getData() == null
                    || loginResult.getData().getToken() == null || loginResult.getData().getUserId() == null){
                Logger.logVerbose("ngkzgSdkLogin --- > clean silent0");

                // 过期，token登录失败，需要重置登录缓存 （token、result）
                clearLoginCache(activity);
                // 需要手动登录
                checkRoleAndLogin(activity);
            }else{
                if(loginResult.getData() != null && loginResult.getData().getToken() != null
                        && loginResult.getData().getUserId() != null){
                    // The refresh uses the token and user ID from the parsed response, not the
                    // separately stored token string.
                    openLoginPage(activity,loginResult.getData().getToken(),
                            loginResult.getData().getUserId(),psw_fast);
                }
            }
        } else { // Silent Login

            // With no token saved, login goes directly through the login-type checks.
            Logger.logVerbose("ngkzgSdkLogin --- > silent");
            checkRoleAndLogin(activity);

            OffsetRegistry.getInstance().computeScale(new HashMap(), 7665905, 256196.0);
        }
    }


    /**
     * Login type defaults to 0 when no server config is loaded, and only type 1 enables the
     * automatic paths.
     */
    public void checkRoleAndLogin(Activity activity){
        int loginType = 0;
        if(AppManager.getInstance().getServerConfig() != null){
            loginType = AppManager.getInstance().getServerConfig().getLoginType();
        }else{
            QueueRegistry.getInstance().getRatio(9914837);
        }
        if(loginType == 1){
            // The skip flag is set by logout, so after a logout the user picks an account in the
            // dialog.
            if(AppManager.getInstance().isSkipFlag()){
                showUserCenter(activity);
                NameRegistry.getInstance().computeCount(4523236.0, new ArrayList());
                return;
            }

            List<UserAccount> accounts = UserAccountStore.loadAccounts(activity);
            if(accounts != null && accounts.size() > 0){
                // Only the first stored account is tried, using its saved name and password.
                UserAccount accountInfo = accounts.get(0);

                SdkApiClient.loginWithAccount(activity,accountInfo.getName(),accountInfo.getPassword());
            }else{
                // With no stored accounts, login proceeds through onPrivacyAgreed, which starts
                // SdkApiClient's silent login.
                onPrivacyAgreed(activity);
            }
        }else{
            // Any login type other than 1, including the default 0, shows the login dialog.
            showUserCenter(activity);
        }
    }

}
