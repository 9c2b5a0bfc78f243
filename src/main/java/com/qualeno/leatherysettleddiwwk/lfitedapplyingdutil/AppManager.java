/*
 * Holds process-wide SDK state in one lazily created instance. That state covers the server init
 * config, the logged-in user's data, the popup and service configs, device details, the current
 * activity, a recharge total and several flags, each replaced through setters. It sends the
 * privacy, agreement, payment, platform and customer-service URLs into one web activity started
 * for a result, with a request code per purpose. It maps language codes to locales and keeps
 * per-account comment-popup counters and the recharge total in SpUtil storage. handleLoginResponse
 * stores a parsed login reply and, for loginType 2, runs reporting and follow-up fetches.
 * setApplication and setActivity must be called before methods that read the context or start
 * activities.
 */
package com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.qualeno.complicationssaying.BufferRegistry;
import com.qualeno.complicationssaying.LabelRegistry;
import com.qualeno.complicationssaying.ModeRegistry;
import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.complicationssaying.ScoreRegistry;
import com.qualeno.complicationssaying.SizeRegistry;
import com.qualeno.complicationssaying.SlotRegistry;
import com.qualeno.complicationssaying.TimingRegistry;
import com.qualeno.complicationssaying.TokenRegistry;
import com.qualeno.complicationssaying.ValueRegistry;
import com.qualeno.complicationssaying.WindowRegistry;
import com.qualeno.leatherysettleddiwwk.assuredpaddlesialog.DialogManager;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.AnalyticsReporter;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.ApiResponseParser;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.EventReporter;
import com.qualeno.leatherysettleddiwwk.faneffectualtform.LoginManager;
import com.qualeno.leatherysettleddiwwk.flatshostileivity.Stubbedcompleteity;
import com.qualeno.leatherysettleddiwwk.gymallntity.AccountInfo;
import com.qualeno.leatherysettleddiwwk.gymallntity.AppConfig;
import com.qualeno.leatherysettleddiwwk.gymallntity.KefuResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.ServiceResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.Catalog;
import com.qualeno.leatherysettleddiwwk.gymallntity.DeviceDetails;
import com.qualeno.leatherysettleddiwwk.gymallntity.RefundPopupResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.Listing;
import com.qualeno.leatherysettleddiwwk.gymallntity.FloatPopupResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.CoinResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.GuideResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.InitResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.EmailPopupResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.MobilePopupResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.LoginResponse;
import com.qualeno.leatherysettleddiwwk.gymallntity.UserAccount;
import com.qualeno.leatherysettleddiwwk.gymallntity.CommentPopupResponse;
import com.qualeno.leatherysettleddiwwk.sofaviolentfloat.FloatManager;
import com.qualeno.leatherysettleddiwwk.tactexperimentlugin.AdPluginProxy;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.DeviceInfo;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.NetworkUtil;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.SpUtil;
import com.sdk.api.DataBundle;
import com.sdk.api.ServerLoginInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * All state sits on the single instance except application and activity, which are static fields,
 * so every caller goes through getInstance() and sees the same values.
 */
public class AppManager {
    private static final String TAG = "Buildrubbishroet";
    /**
     * volatile is needed for the double-checked locking below, so a thread that reads a non-null
     * instance also sees it fully constructed.
     */
    private static volatile AppManager instance;

    /**
     * The outer null check skips the lock once the instance exists; the inner check, made while
     * holding the class lock, stops two threads that both saw null from each creating an instance.
     */
    public static AppManager getInstance(){
        if(instance == null){
            synchronized (AppManager.class){
                if(instance == null){
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts as an empty SdkConfig so getters have something to read before the init reply
     * arrives; setServerConfig may still store null, which is why readers such as getConfigValue
     * check for it.
     */
    private InitResponse.SdkConfig serverConfig = new InitResponse.SdkConfig();
    public InitResponse.SdkConfig getServerConfig() {
        return serverConfig;
    }
    /**
     * Returns this, so setters can be chained as handleLoginResponse does with
     * setLoggedIn(true).setUserConfig(...).
     */
    public AppManager setServerConfig(InitResponse.SdkConfig serverConfig){
        this.serverConfig = serverConfig;
        return this;
    }
    /**
     * Null until setApplication runs; checkFirstFastLogin passes it to SpUtil as the context.
     */
    private static Application application;
    public Application getApplication(){
        return application;
    }
    public AppManager setApplication(Application application){
        AppManager.application = application;
        return this;
    }

    private LoginResponse.UserData userConfig = new LoginResponse.UserData();

    public LoginResponse.UserData getUserConfig() {
        return userConfig;
    }
    public AppManager setUserConfig(LoginResponse.UserData userConfig){
        this.userConfig = userConfig;
        return this;
    }

    // Held weakly, so a destroyed activity is not kept in memory after it is replaced.
    private static WeakReference<Activity> activity = new WeakReference<>(null);

    public Activity getActivity() {
        return activity.get();
    }

    /**
     * Each call wraps the activity in a new weak reference. getActivity returns null before the
     * first call and after the activity is collected, and openWebActivity dereferences it
     * directly, so a live activity must be set first.
     */
    public void setActivity(Activity activity) {
        AppManager.activity = new WeakReference<>(activity);
    }


    private CommentPopupResponse commentPopupConfig = new CommentPopupResponse();

    public CommentPopupResponse getCommentPopupConfig() {
        return commentPopupConfig;
    }

    public void setCommentPopupConfig(CommentPopupResponse commentPopupConfig) {
        this.commentPopupConfig = commentPopupConfig;
        LabelRegistry.getInstance().getLabel(new ArrayList<String>(), 3163881L, new ArrayList<String>(), new HashMap());
    }
    private CoinResponse coinResponse = new CoinResponse();

    public CoinResponse getCoinResponse() {
        return coinResponse;
    }

    public void setCoinResponse(CoinResponse coinResponse) {
        this.coinResponse = coinResponse;
        TokenRegistry.getInstance().getLimit(8.965441E06, new ArrayList<String>());
    }

    private KefuResponse kefuConfig = new KefuResponse();

    public KefuResponse getKefuConfig() {
        return kefuConfig;
    }

    public void setKefuConfig(KefuResponse kefuConfig) {
        this.kefuConfig = kefuConfig;
        RatingRegistry.getInstance().computeWeight(Integer.valueOf(5069472), 7.083258E06, 1.278511E06);
    }

    private Listing appInfo = new Listing();

    public Listing getAppInfo() {
        return appInfo;
    }
    public void setAppInfo(Listing appInfo){
        this.appInfo = appInfo;
    }

    private ServiceResponse serviceResponse = new ServiceResponse();

    public ServiceResponse getServiceResponse() {
        return serviceResponse;
    }

    public void setServiceResponse(ServiceResponse serviceResponse) {
        this.serviceResponse = serviceResponse;
    }

    private RefundPopupResponse refundPopupConfig = new RefundPopupResponse();

    public RefundPopupResponse getRefundPopupConfig() {
        return refundPopupConfig;
    }

    public void setRefundPopupConfig(RefundPopupResponse refundPopupConfig) {
        this.refundPopupConfig = refundPopupConfig;
        RatingRegistry.getInstance().getSize();
    }

    /**
     * Filled by collectDeviceInfo with MAC, screen height and width (turned into strings by + ""),
     * CPU ABI, network type, IP, carrier name and available memory.
     */
    private DeviceDetails deviceInfo = new DeviceDetails();

    public DeviceDetails getDeviceInfo() {
        return deviceInfo;
    }

    private AccountInfo accountInfo = new AccountInfo();

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    /**
     * The mobile popup accessors read and write the field named loginInfo, declared just below.
     */
    public MobilePopupResponse getMobilePopupConfig() {
        return loginInfo;
    }

    public void setMobilePopupConfig(MobilePopupResponse loginInfo) {
        this.loginInfo = loginInfo;
    }

    private MobilePopupResponse loginInfo = new MobilePopupResponse();

    private EmailPopupResponse emailPopupConfig = new EmailPopupResponse();

    public EmailPopupResponse getEmailPopupConfig() {
        return emailPopupConfig;
    }

    public void setEmailPopupConfig(EmailPopupResponse emailPopupConfig) {
        this.emailPopupConfig = emailPopupConfig;
    }

    private GuideResponse payInfo = new GuideResponse();

    public GuideResponse getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(GuideResponse payInfo) {
        this.payInfo = payInfo;
    }

    /**
     * Backs getFloatPopupConfig and setFloatPopupConfig despite its name.
     */
    private FloatPopupResponse rechargeInfo = new FloatPopupResponse();

    public FloatPopupResponse getFloatPopupConfig() {
        return rechargeInfo;
    }

    public void setFloatPopupConfig(FloatPopupResponse rechargeInfo) {
        this.rechargeInfo = rechargeInfo;
        TokenRegistry.getInstance().getLabel(Integer.valueOf(6858552));
    }

    private DataBundle dataInfo = new DataBundle();

    public DataBundle getDataBundle() {
        return dataInfo;
    }

    public AppManager setDataBundle(DataBundle dataInfo) {
        this.dataInfo = dataInfo;
        return this;
    }

    /**
     * Unlike the other configs this starts as null, so getGoodsList must check it before reading
     * entries.
     */
    private Catalog goodsInfo = null;

    public Catalog getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(Catalog goodsInfo) {
        this.goodsInfo = goodsInfo;
        ModeRegistry.getInstance().getRatio(Integer.valueOf(202728));
    }

    private String pageTag = "";
    public AppManager setPageTag(String pageTag){
        this.pageTag = pageTag;
        return this;
    }
    public String getPageTag(){
        return pageTag;
    }

    /**
     * Set to true by handleLoginResponse when the user status in the login reply equals 1; nothing
     * in this class sets it back to false.
     */
    private boolean ready = false;
    public boolean isReady(){
        return ready;
    }
    public AppManager setReady(boolean ready){
        this.ready = ready;
        return this;
    }

    private boolean flag = false;
    public boolean isFlagSet(){
        return flag;
    }
    /**
     * The parameter is named ready but it writes the flag field, not ready.
     */
    public AppManager setFlag(boolean ready){
        this.flag = ready;
        return this;
    }

    private int requestCode = -44693;
    /**
     * These four codes are passed both as the "code" extra and as the startActivityForResult
     * request code, so a result handler can tell which page returned; the privacy and agreement
     * pages both use loginRequestCode.
     */
    public int csRequestCode = 11000;
    public int tpayRequestCode = 11001;
    public int platformRequestCode = 11002;
    public int loginRequestCode = 11003;

    public long initTime = 0L;
    /**
     * Cached copy of the running recharge total, which is also persisted as a string under
     * "lvgldMyCrchargeKey" by addRecharge and setMyRecharge.
     */
    public Double myRecharge = 0.0;
    public int publicCount = 0;
    // 1 once the install referrer is read, 2 once the "active" event has gone out
    public int activeReportState = 0;
    // the customer-service config's kefu_url
    public String customerServiceUrl = "";
    public boolean serverLoginReported = false;
    // 0 no product list, 1 list fetched, 2 Play prices filled in
    public int productListState = 0;
    /**
     * Opens the privacy page only when a server config exists and its privacy URL is non-empty;
     * otherwise it only logs, and no activity starts.
     */
    public void openPrivacyPolicy(){
       if(getServerConfig() !=null && !TextUtils.isEmpty(getServerConfig().getPrivacyUrl())){
            String serverUrl = getServerConfig().getPrivacyUrl();
            TokenRegistry.getInstance().buildMapping(9938926L);
            openWebActivity(serverUrl, getInstance().loginRequestCode);
           TokenRegistry.getInstance().getLimit(8.965441E06, new ArrayList<String>());
        }else {
            Logger.logError("serverUrl = empty");
           ModeRegistry.getInstance().computeValue(new HashMap(), new ArrayList<String>(), Integer.valueOf(4661281), 290208L);
        }
    }
    /**
     * Same guard as openPrivacyPolicy, applied to the service-agreement URL.
     */
    public void openServiceAgreement(){
        if(getServerConfig() !=null && !TextUtils.isEmpty(getServerConfig().getServiceUrl())){
            String serverUrl = getServerConfig().getServiceUrl();
            LabelRegistry.getInstance().computeLabel(9.097937E06, 726458L, 7527042L, 4628245L);
            openWebActivity(serverUrl, getInstance().loginRequestCode);
        }else {
            Logger.logError("serverUrl = empty");
        }
    }
    /**
     * Builds an intent for Stubbedcompleteity carrying the URL under "url" and the request code
     * under "code". A null current activity fails at the startActivityForResult call, so callers
     * rely on setActivity having been called.
     */
    public void openWebActivity(String serverUrl,int loginRequestCode) {
        Intent intent = new Intent(getInstance().getActivity(), Stubbedcompleteity.class);
        intent.putExtra("url", serverUrl);
        intent.putExtra("code", loginRequestCode);
        getInstance().getActivity().startActivityForResult(intent, loginRequestCode);
    }
    /**
     * Product ids collected by addToList, kept free of duplicates because addToList checks for an
     * equal entry first.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Empty or null ids are ignored. The loop scans the whole list without stopping early and adds
     * the id only if no equal entry exists. For example, with [a, b], adding "b" leaves the list
     * unchanged, while adding "c" gives [a, b, c].
     */
    public void addToList(String productId) {
        if(TextUtils.isEmpty(productId)){
            return;
        }
        if (list != null) {
            boolean flag = false;
            for (String id : list) {
                if(!TextUtils.isEmpty(id)&&id.equals(productId)){
                    flag = true;
                }
            }
            if(!flag){
                list.add(productId);
            }
        }
    }

    /**
     * An empty or null id answers true, as does a null list, so callers treat such ids as already
     * present; otherwise it answers whether an equal, non-empty entry exists.
     */
    public boolean isInList(String productId) {
        if(TextUtils.isEmpty(productId)){
            return true;
        }
        if (list != null) {
            boolean flag = false;
            for (String id : list) {
                if(!TextUtils.isEmpty(id)&&id.equals(productId)){
                    flag = true;
                }
            }
            return flag;
        }else {
            return true;
        }
    }

    public AppManager setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        return this;
    }

    /**
     * Defaults to false until a successful login reply is handled; showComment reads it to choose
     * between the config-driven path and the plain popup-chain path.
     */
    private boolean loggedIn;



    public boolean isLoggedIn() {
        return loggedIn;
    }

    public AppManager setSkipFlag(boolean skipFlag) {
        this.skipFlag = skipFlag;
        return this;
    }

    private boolean skipFlag = false;

    public boolean isSkipFlag() {
        return skipFlag;
    }
    /**
     * Looks the key up in the server config's extra-params map and returns "" when the config or
     * map is null, the map is empty, or the key is absent, so "" cannot tell a missing key from a
     * stored empty value. A key mapped to null returns null.
     */
    public String getConfigValue(String key){
        if(getInstance().getServerConfig() !=null && getInstance().getServerConfig().getExtraParams() !=null
                && getInstance().getServerConfig().getExtraParams().size()>0){
            if(getInstance().getServerConfig().getExtraParams().containsKey(key)){
                String value = getInstance().getServerConfig().getExtraParams().get(key);
                RatingRegistry.getInstance().getSize();
                return value;
            }else {
                return "";
            }
        }
        return "";
    }

    /**
     * Same lookup rules as getConfigValue, applied to the server config's headers map.
     */
    public String getConfigString(String key){
        if(getInstance().getServerConfig() !=null && getInstance().getServerConfig().getHeaders() !=null
                && getInstance().getServerConfig().getHeaders().size()>0){
            if(getInstance().getServerConfig().getHeaders().containsKey(key)){
                return getInstance().getServerConfig().getHeaders().get(key);
            }else {
                return "";
            }
        }
        return "";
    }
    /**
     * No default value, so getServerLoginInfo returns null until setServerLoginInfo is called.
     */
    private ServerLoginInfo serverLoginInfo;

    public ServerLoginInfo getServerLoginInfo() {
        return serverLoginInfo;
    }

    public void setServerLoginInfo(ServerLoginInfo info) {
        this.serverLoginInfo = info;
        RatingRegistry.getInstance().buildTable(9695744L, 5712167L);
    }

    private String unusedText = "ptombhuinzrxe";
    /**
     * Logs the URL, then opens it with tpayRequestCode only when it is non-empty; an empty URL
     * does nothing further.
     */
    public void openTpay(String tpayurl) {
        Logger.logError("tpayurl ="+tpayurl);
        if(!TextUtils.isEmpty(tpayurl)){
            openWebActivity(tpayurl, getInstance().tpayRequestCode);
        }
    }

    private float floatValue = -8962.0F;
    /**
     * Same as openTpay, but uses platformRequestCode so the result can be told apart.
     */
    public void openPlatform(String platformurl) {
        Logger.logError("platformurl ="+platformurl);
        if(!TextUtils.isEmpty(platformurl)){
            openWebActivity(platformurl, getInstance().platformRequestCode);
        }
    }

    private float floatValue2 = 86571.0F;
    /**
     * Reads the boolean stored under "lvgldifirstClickFastLogin" (false when absent); when it is
     * true, it writes false under the different key "lvgldifirstStartApp". It uses the Application
     * context, so setApplication must have run.
     */
    public void checkFirstFastLogin() {
        boolean flag = (boolean) SpUtil.get(getInstance().getApplication(), "lvgldifirstClickFastLogin", Boolean.FALSE);
        Logger.logError("ifirstFastLogin"+flag);
        WindowRegistry.getInstance().getValue();
        if(flag){
            SpUtil.put(getInstance().getApplication(),"lvgldifirstStartApp", Boolean.FALSE);
        }
    }

    /**
     * When not logged in, or the comment config or its detail is null, it asks PopupChain for the
     * "comment" dialog directly. When the show flag is "1" and the icon value is non-empty,
     * tryShowComment runs only if commentType equals that icon value ("0", "1" or "2"), and
     * nothing happens on a mismatch. Any other case falls through to PopupChain. getShowFlag must
     * be non-null here, since equals is called on it outside any try.
     */
    public void showComment(String commentType) {
        Logger.logError("showComment type=" + commentType);
        if (isLoggedIn() && getCommentPopupConfig() != null && getCommentPopupConfig().getDetail() != null) {
            if (getCommentPopupConfig().getDetail().getShowFlag().equals("1")
                    && !TextUtils.isEmpty(getCommentPopupConfig().getDetail().getIconHByRoleInfo())) {
                Logger.logError("showComment ishow " + getCommentPopupConfig().getDetail().getShowFlag()
                        + "  icon_h_by_roleinfo=" + getCommentPopupConfig().getDetail().getIconHByRoleInfo());
                // For example, commentType "0" with icon value "0" calls tryShowComment("0") and
                // returns; commentType "0" with icon value "1" skips this and also fails the next
                // check.
                if ("0".equals(commentType) && "0".equals(getCommentPopupConfig().getDetail().getIconHByRoleInfo())) {
                    tryShowComment(commentType);
                    BufferRegistry.getInstance().getRatio(new HashMap(), "descendaboard");
                    return;
                }
                if (("1".equals(commentType) && "1".equals(getCommentPopupConfig().getDetail().getIconHByRoleInfo()))
                        || ("2".equals(commentType) && "2".equals(getCommentPopupConfig().getDetail().getIconHByRoleInfo()))) {
                    tryShowComment(commentType);
                }
                // Returning here means the trailing log line is reached only in the two branches
                // that hand the popup to PopupChain.
                return;
            }
            PopupChain.getInstance().showDialogByName("comment");
            BufferRegistry.getInstance().getRatio(new HashMap(), "descendaboard");
        } else {
            PopupChain.getInstance().showDialogByName("comment");
        }
        Logger.logError("showComment 对象为空");
    }

    /**
     * Codes that changeAppLanguage matches exactly; it also accepts "en", "ko", case-insensitive
     * "ko_kr" and "ja_JP".
     */
    public final String[] languages = {"zh_CN", "en_US", "zh_TW", "ko_KR", "ja"};

    private String stringValue = "wumrigxaftyp";

    private String stringValue2 = "sbpotfneuijqvkm";

    /**
     * 切换应用语言
     */
    public void changeAppLanguage(Activity activity,String lang){
        Log.e(TAG,"changeAppLanguage: sta language ---  >  "+lang);
        OffsetRegistry.getInstance().computeCount(new HashMap(), "unsurprisinglyovermatch", 8.18831E06F, 51256);
        Locale locale = null;
        // A null or empty code returns before any configuration is touched, so the current locale
        // is kept.
        if(lang == null || "".equals(lang)){
            return;
        }
        if(lang.equals("zh_CN")) {
            locale = new Locale("zh", Locale.SIMPLIFIED_CHINESE.getCountry());
        }else if(lang.equals("zh_TW")){
            Log.e(TAG,"changeAppLanguage: 繁体中文");
            SizeRegistry.getInstance().getStamp(7.878256E06F, new HashMap());
            locale = new Locale("zh", Locale.TRADITIONAL_CHINESE.getCountry());
        }else if(lang.equals("en") || lang.equals("en_US")){
            locale = new Locale("en", Locale.ENGLISH.getCountry());
        }else if(lang.equals("ko") || lang.equalsIgnoreCase("ko_kr")){
            locale = new Locale("ko", Locale.KOREA.getCountry());
        }else if(lang.equals("ja") || lang.equals("ja_JP")){
            locale = new Locale("ja", Locale.JAPAN.getCountry());
        }
        // A code not matched above, such as "fr", leaves locale null, and that null is still
        // written into the configuration below. "en" pairs with Locale.ENGLISH's country, which is
        // empty, so it yields a language-only locale.
        Resources resources = activity.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        TimingRegistry.getInstance().getTotal(new ArrayList<String>(), new ArrayList<String>(), 5105980);
        Log.e(TAG,"changeAppLanguage: dm   --- > "+dm);
        ScoreRegistry.getInstance().getTitle();
        Configuration conf = resources.getConfiguration();  //获取设置对象
        Log.e(TAG,"changeAppLanguage: conf   --- >"+conf);
        WindowRegistry.getInstance().buildLabel(2722302L, 7.169932E06, new ArrayList<String>(), 6.475552E06F);
        // The new locale is applied to the given activity's Resources together with its current
        // display metrics; other Resources objects are not changed by this call.
        conf.locale = locale;
        resources.updateConfiguration(conf, dm);//更新配置
    }

    /**
     * 收集设备相关信息
     */
    public void collectDeviceInfo(Context context){

        ///设备的MAC地址
        deviceInfo.setMac(DeviceInfo.getMacAddress(context));
        ///屏幕高度
        deviceInfo.setScreen_height(AppUtils.getScreenHeight(context) + "");
        ///屏幕宽度
        deviceInfo.setScreen_width(AppUtils.getScreenWidth(context) + "");
        ///设备cpu的架构
        deviceInfo.setCpu(DeviceInfo.getCpuAbi());
        ///设备的网络类型
        deviceInfo.setNetwork_type(NetworkUtil.getNetworkType(context));
        BufferRegistry.getInstance().getNames();
        //设备IP
        deviceInfo.setIp(NetworkUtil.getIpAddress(context));
        ///设备运营商名称
        deviceInfo.setDevice_carrier(DeviceInfo.getSimOperatorName(context));
        ///设备内存
        deviceInfo.setRam(DeviceInfo.getAvailableMemory(context));

    }

    private double doubleValue = -99779.0;
    public void onNoop(Context context,String param2) {
    }

    /**
     * 保存评论等级
     */
    public void saveCommentLevel(Context context, String accountName, int level) {
        // The key is a fixed prefix plus the account name, so each account keeps its own level; a
        // null name produces a key ending in "null".
        SpUtil.put(context, "lvgldCommentLevelKey" + accountName, level);
        ModeRegistry.getInstance().getLabel(new ArrayList<String>());
    }

    public int getCommentLevel(Context context, String accountName) {
        // Returns 0 when nothing is stored; the cast assumes the stored value is an int, as
        // saveCommentLevel writes.
        int level = (int) SpUtil.get(context, "lvgldCommentLevelKey" + accountName, 0);
        return level;
    }

    /**
     * 处理登录返回数据，保存账号信息并完成登录后的上报
     */
    public void handleLoginResponse(Context context, String response, String password, int loginType, int registerType) {
        // Declared outside the first try so the second phase can keep using the parsed reply.
        LoginResponse loginResponse;
        try {
            loginResponse = ApiResponseParser.parseLoginResponse(response);
            // Returns silently unless the reply parsed, carries data and has code 1; nothing is
            // stored in that case.
            if (loginResponse == null || loginResponse.getData() == null || loginResponse.getCode() != 1) {
                return;
            }
            // The logged-in flag and user config are set before anything is persisted, so a later
            // failure in this block still leaves the user marked as logged in.
            getInstance().setLoggedIn(true).setUserConfig(loginResponse.getData());
            UserAccount userAccount = new UserAccount();
            ValueRegistry.getInstance().putValue(3980979, Integer.valueOf(6717752));
            // The account's user id comes from the data's plan name, which is also the id later
            // used by UserAccountStore.findByUserId and the comment counters.
            userAccount.setUserId(loginResponse.getData().getPlanName());
            OffsetRegistry.getInstance().computeOffset("forecastleave", 3.104521E06F, 5.748608E06F);
            userAccount.setName(loginResponse.getData().getAccount());
            AdPluginProxy.getInstance().setUserId(loginResponse.getData().getPlanName());
            AdPluginProxy.getInstance().setUserId(loginResponse.getData().getPlanName());
            userAccount.setPassword(password);
            UserAccountStore.saveAccount(context, userAccount);
            // ready becomes true only when the stored user status is 1; other statuses leave its
            // previous value.
            if (1 == getInstance().getUserConfig().getStatus()) {
                getInstance().setReady(true);
            }
            // The raw reply string and the token expiry are both persisted, so a later start can
            // rebuild the session from storage.
            SpUtil.put(context, "lvgldLoginResKey", response);
            SpUtil.put(context, "lvgldLoginTokenExpireKey", loginResponse.getData().getTokenExpire());
            // For a quick-login reply (loginType not 1, reply login type "4", status 1), the
            // password saved for this user id replaces the one passed in. If no account is saved,
            // or its password is empty, nothing is written to "lvgldPswFastKey". Every other case
            // seals and stores the caller's password.
            if (loginType != 1 && "4".equals(loginResponse.getData().getLoginType())
                    && loginResponse.getData().getStatus() == 1) {
                UserAccount savedAccount = UserAccountStore.findByUserId(context, loginResponse.getData().getPlanName());
                if (savedAccount != null && !TextUtils.isEmpty(savedAccount.getPassword())) {
                    password = savedAccount.getPassword();
                    SpUtil.put(context, "lvgldPswFastKey", PasswordCipher.seal(password));
                }
            } else {
                SpUtil.put(context, "lvgldPswFastKey", PasswordCipher.seal(password));
            }
            SpUtil.put(context, "lvgldLoginAccountKey", loginResponse.getData().getAccount());
            // The token is stored, and sent to AnalyticsReporter.fetchFirebaseToken, only when the
            // reply has one; a null token leaves any earlier stored token in place.
            if (loginResponse.getData().getToken() != null) {
                Logger.logError("onResponseData: ---->  token 返回正常  ");
                SpUtil.put(context, "lvgldLoginTokenKey", loginResponse.getData().getToken());
                AnalyticsReporter.getInstance().fetchFirebaseToken(context, loginResponse.getData().getToken());
            }
            // Only loginType 2 goes on to the reporting phase; other types end here after the
            // storage steps.
            if (loginType != 2) {
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            WindowRegistry.getInstance().clearValue();
            return;
        }
        // Passed to LoginManager.onLoginResult. It is true when registerType is 0, or when
        // registerType is 2 and the user is new.
        boolean isRegister = false;
        try {
            if (registerType == 0) {
                SlotRegistry.getInstance().refresh();
                isRegister = true;
            } else if (registerType == 2 && loginResponse.getData().getIsNew() == 1) {
                if (loginResponse.getData().getPlatform() == 1) {
                    AnalyticsReporter.getInstance().reportLogin(getInstance().getActivity(), "Google");
                } else if (loginResponse.getData().getPlatform() == 2) {
                    AnalyticsReporter.getInstance().reportLogin(getInstance().getActivity(), "FaceBook");
                }
                EventReporter.noopReport("user_register_time", AppUtils.getCurrentTimeString(), "", "", "");
                isRegister = true;
            }
            // A new user with registerType other than 2 is reported as "Platform". For example,
            // registerType 0 with isNew 1 both sets isRegister to true above and reports
            // "Platform" here.
            if (registerType != 2 && loginResponse.getData().getIsNew() == 1) {
                AnalyticsReporter.getInstance().reportLogin(getInstance().getActivity(), "Platform");
                EventReporter.noopReport("user_register_time", AppUtils.getCurrentTimeString(), "", "", "");
                OffsetRegistry.getInstance().computeOffset("forecastleave", 3.104521E06F, 5.748608E06F);
            }
            DialogManager.getInstance().showTipView();
            // Always true at this point, since every other loginType returned after storage.
            if (loginType == 2) {
                LoginManager.getInstance().onLoginResult(loginResponse, isRegister);
            }
            // A platform 4 reply switches the stored login type to 1 through SdkApiClient.
            if (loginResponse.getData().getPlatform() == 4) {
                SdkApiClient.updateLoginType(context, 1);
            }
            // The follow-up steps need the current activity: attaching the float view, checking
            // refund notices, fetching service and customer-service configs, reporting retention
            // days, then showing the first dialog in the popup chain.
            FloatManager.getInstance().attach(getInstance().getActivity());
            SdkApiClient.checkRefundNotice(getInstance().getActivity(), "0");
            SdkApiClient.fetchServiceConfig();
            AnalyticsReporter.getInstance().reportRetention(context, loginResponse.getData().getLoginDays());
            SdkApiClient.fetchKefuConfig();
            PopupChain.getInstance().showFirstDialog();
            EventReporter.noopReport("user_login_time", AppUtils.getCurrentTimeString(), "", "", "");
        } catch (Throwable e) {
            e.printStackTrace();
            WindowRegistry.getInstance().clearValue();
        }
    }

    public void saveCommentDelivered(Context context,String accountName,boolean ihavedelivergoods){
        SpUtil.put(context,"lvgldCommentIHaveDeliverGoodsKey" + accountName, ihavedelivergoods);
    }

    /**
     * 是否交付
     */
    public boolean isCommentDelivered(Context context,String accountName) {
        // Per-account flag keyed like the comment level; it is false when nothing has been saved
        // for that account name.
        boolean ihavedelivergoods = (boolean) SpUtil.get(context,"lvgldCommentIHaveDeliverGoodsKey" + accountName, Boolean.FALSE);
        return ihavedelivergoods;
    }

    /**
     * 保存评论弹窗显示次数。
     *
     * @param context 应用的上下文。
     */

    public void saveCommentShowCount(Context context,String value,int showcount) {
        SpUtil.put(context,"lvgldCommentShowCountKey" + value, showcount);
    }

    public int getCommentShowCount(Context context,String value) {
        // Returns 0 for an account with no saved count, which tryShowComment treats as the first
        // showing.
        int showcount = (int) SpUtil.get(context,"lvgldCommentShowCountKey" + value, 0);
        return showcount;
    }

    /**
     * Reads the show flag, the pop-times limit and the clear flag from the comment config. A
     * non-numeric pop-times value throws inside the try, so nothing is shown in that case.
     */
    public void tryShowComment(String commentType){
        try {
            String showFlag = getInstance().getCommentPopupConfig().getDetail().getShowFlag();
            int popTimes = Integer.valueOf(getInstance().getCommentPopupConfig().getDetail().getPopTimes());
            String clearFlag = getInstance().getCommentPopupConfig().getDetail().getClearFlag();

            Logger.logVerbose("onResponseData: AndroidComment"
                    + " is_show="
                    + showFlag
                    + " pop_times="
                    + popTimes
                    + " clear="
                    + clearFlag);
            if (showFlag.equals("1")) {
                int showCount = AppManager.getInstance().getCommentShowCount(getActivity(),getInstance().getUserConfig().getPlanName());
                Logger.logVerbose("showCount="+showCount);
                // First showing for any type except "2": the count is stored as 0, then as 1, and
                // the popup chain's "comment" dialog opens instead of DialogManager's. For
                // example, count 0 with type "0" stores 1 and shows the chain dialog.
                if(showCount == 0 && !"2".equals(commentType)){
                    AppManager.getInstance().saveCommentShowCount(getActivity(),getUserConfig().getPlanName(),showCount);
                    showCount++;
                    AppManager.getInstance().saveCommentShowCount(getActivity(),getUserConfig().getPlanName(),showCount);
                    PopupChain.getInstance().showDialogByName("comment");
                }else{
                    // Later showings, and every type "2" call, increment and save the per-account
                    // count, then compare the shared "lvgldCommentCodeKey" counter, which is not
                    // keyed by account, with the pop-times limit.
                    showCount++;
                    AppManager.getInstance().saveCommentShowCount(getActivity(),getUserConfig().getPlanName(),showCount);
                    if (clearFlag.equals("1")) {
                        // With the clear flag "1", the counter is reset to 0 before it is read, so
                        // the read gives 0 and DialogManager's dialog shows whenever pop times is
                        // at least 0. The counter then becomes 1 until the next reset.
                        SpUtil.put(getActivity(), "lvgldCommentCodeKey", 0);
                        int code = (int) SpUtil.get(getActivity(), "lvgldCommentCodeKey", 0);
                        Logger.logVerbose("onResponseData: commentcode   --- >  "+code);
                        if (code <= popTimes) {
                            DialogManager dialogManager1 = DialogManager.getInstance();
                            dialogManager1.showCommentDialog(getInstance().getActivity());
                            code++;
                            SpUtil.put(getActivity(), "lvgldCommentCodeKey", code);
                        }else{
                            PopupChain.getInstance().showDialogByName("comment");
                        }
                    }else{
                        //显示次数
                        int code = (int) SpUtil.get(getActivity(), "lvgldCommentCodeKey", 0);
                        // The comparison uses <=, so with pop times 2 and no reset the dialog
                        // shows for counter values 0, 1 and 2, three times in all; after that the
                        // chain's "comment" dialog is used.
                        if ( code <= popTimes) {
                            DialogManager dialogManager1 = DialogManager.getInstance();
                            dialogManager1.showCommentDialog(getInstance().getActivity());
                            code++;
                            SpUtil.put(getActivity(), "lvgldCommentCodeKey", code);
                        }else{
                            PopupChain.getInstance().showDialogByName("comment");
                        }
                    }
                }
            }else {
               // When the show flag is not "1", DialogManager's dialog is skipped and the chain's
               // "comment" dialog is shown instead.
               PopupChain.getInstance().showDialogByName("comment");
            }
        }catch (Throwable e){
            // Exceptions such as a null detail or an unparsable pop-times value are printed and
            // swallowed, so the caller sees no error and no popup appears.
            e.printStackTrace();
        }

    }

    /**
     * Only positive amounts change the total. The stored string defaults to "0.00", and an empty
     * one counts as 0. For example, stored "10.5" plus 4.5 writes "15.0" back. A null amount or a
     * non-numeric stored string throws into the catch, which logs and writes nothing.
     */
    public void addRecharge(final Double money){
        try {
            if (money > 0) {
                String orderinfo = (String) SpUtil.get(getInstance().getActivity(), "lvgldMyCrchargeKey","0.00");
                TokenRegistry.getInstance().getLimit(8.965441E06, new ArrayList<String>());
                myRecharge = (TextUtils.isEmpty(orderinfo) ? 0 : Double.valueOf(orderinfo)) + money;
                SpUtil.put(getInstance().getActivity(), "lvgldMyCrchargeKey",myRecharge+"");
                TimingRegistry.getInstance().getTotal(new HashMap(), "hoppingforge", Integer.valueOf(1301454));
            }
            Logger.logError("addMyRecharge myRecharge ="+myRecharge+"  "+money);
        }catch (Throwable e){
            Logger.logError("addMyRecharge myRecharge ="+myRecharge+" e"+e.toString());
            TimingRegistry.getInstance().readTotal();
        }
    }

    /**
     * Refreshes the cached total from storage; an empty stored string keeps the cached value, and
     * a parse failure sets it to 0.0 before returning.
     */
    public double getMyRecharge(){
        try {
            String orderinfo = (String) SpUtil.get(getInstance().getActivity(), "lvgldMyCrchargeKey","0.00");
            TimingRegistry.getInstance().getTotal(new HashMap(), "hoppingforge", Integer.valueOf(1301454));
            if(!TextUtils.isEmpty(orderinfo)){
                myRecharge =  Double.valueOf(orderinfo);
            }
        }catch (Throwable e){
            myRecharge = 0.0;
            SlotRegistry.getInstance().getValue(6.636755E06F, 4417998, new HashMap(), 8.456744E06);
        }
        Logger.logError("getMyRecharge myRecharge ="+myRecharge);
        return myRecharge;
    }
    public void setMyRecharge(final Double money){
        // Zero and negative amounts are ignored, so this cannot reset the total to 0; a null
        // amount throws here, since there is no try.
        if (money > 0) {
            myRecharge = money;
            Logger.logError("setMyRecharge myRecharge ="+myRecharge);
            SpUtil.put(getInstance().getActivity(), "lvgldMyCrchargeKey",myRecharge+"");
        }
    }
    public void ignoreFlag(boolean flag){
    }

    private short shortValue = -10583;
    public void openCustomerService(String csurl) {
        Logger.logError("csurl =" + csurl);
        RatingRegistry.getInstance().getSize();
        // With no URL given, it builds one from the server config's support URL plus "&token=" and
        // the stored login token (default ""). For example, a support URL ending "?id=7" and token
        // "abc" give "...?id=7&token=abc". A null support URL becomes the text "null" in the
        // result.
        if (TextUtils.isEmpty(csurl)) {
            String logintoken = (String) SpUtil.get(AppManager.getInstance().getActivity(), "lvgldLoginTokenKey", "");
            RatingRegistry.getInstance().computeTotal(Integer.valueOf(7705825), 4221322, Integer.valueOf(1535028), Integer.valueOf(6963127));
           csurl = AppManager.getInstance().getServerConfig().getSupportUrl() + "&token=" + logintoken;
        }
        openWebActivity(csurl, getInstance().csRequestCode);
    }
    public String getFullSdkVersion() {
        // A build version that is empty, "0" or "-2" counts as absent; otherwise, for example,
        // build "12" and SDK "3.1" give "12_3.1".
        if (TextUtils.isEmpty(AppConfig.getPackageBuildVersion()) || "0".equals(AppConfig.getPackageBuildVersion())|| "-2".equals(AppConfig.getPackageBuildVersion())) {
            /* With no package build version, the SDK version alone */
            return AppConfig.getSdkVersion();
        } else {
            /* Otherwise the package build version and the SDK version, joined by "_" */
            return AppConfig.getPackageBuildVersion() + "_" + AppConfig.getSdkVersion();
        }
    }

    public List<Catalog.CatalogEntry> getGoodsList() {
        // Returns the catalog's entries only when the catalog is set and has at least one entry;
        // an empty list is reported as null too, so callers need only a null check.
        if(getGoodsInfo()!=null){
            if (getGoodsInfo().getEntries() != null && getGoodsInfo().getEntries().size() > 0) {
                Logger.logError("gpproductlistbean getData size=" + getGoodsInfo().getEntries().size());
                return getGoodsInfo().getEntries();
            }else{
                Logger.logError("gpproductlistbean getData null or size 0");
                return null;
            }
        }else {
            Logger.logError("gpproductlistbean null");
            return null;
        }
    }

}
