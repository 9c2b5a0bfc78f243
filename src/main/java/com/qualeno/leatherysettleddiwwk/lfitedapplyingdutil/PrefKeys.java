/*
 * Holds shared constants: request codes, state values and the SharedPreferences keys that other
 * classes pass to SpUtil. For example, UserAccountStore keeps its JSON account list under
 * USER_ACCOUNT_LIST_KEY. There are also dialog and action name strings and two mutable static ints
 * that any class can change. Renaming a key string orphans whatever is already stored under the
 * old name.
 */
package com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil;

public class PrefKeys {
    public static final int REQUEST_CODE_PRIMARY = 100;
    public static final int REQUEST_CODE_SECONDARY = 101;
    /**
     * Not final: a process-wide counter that starts at 0 and that any class may change.
     */
    public static int pendingCount;
    public static final int STATE_PRIMARY = 1;
    public static final int STATE_SECONDARY = 2;

    /**
     * Values persisted under these keys survive app restarts, so keep the strings stable across
     * releases.
     */
    public static final String GAID_KEY = "gaidKey";
    public static final String LOGIN_TOKEN_KEY = "lvgldLoginTokenKey";
    public static final String LOGIN_TOKEN_EXPIRE_KEY = "lvgldLoginTokenExpireKey";
    public static final String LOGIN_RES_KEY = "lvgldLoginResKey";

    public static final String LOGIN_ACCOUNT_KEY = "lvgldLoginAccountKey";

    /**
     * UserAccountStore reads and writes the whole JSON account array under this key.
     */
    public static final String USER_ACCOUNT_LIST_KEY = "lvgldUserAccountListKey";
    public static final String PSW_FAST_KEY = "lvgldPswFastKey";
    public static final String MY_CRCHARGE_KEY = "lvgldMyCrchargeKey";
    public static final String FACEBOOK_ACCOUNT_KEY = "lvgldFacebookAccountKey";
    public static final String COMMENT_CODE_KEY = "lvgldCommentCodeKey";
    public static final String COMMENT_SHOW_COUNT_KEY = "lvgldCommentShowCountKey";
    public static final String COMMENT_LEVEL_KEY = "lvgldCommentLevelKey";
    public static final String COMMENT_DELIVER_GOODS_KEY = "lvgldCommentIHaveDeliverGoodsKey";
    public static final String FIRST_CLICK_FAST_LOGIN = "lvgldifirstClickFastLogin";
    public static final String FIRST_START_APP = "lvgldifirstStartApp";


    public static final String COMMON_DIALOG = "com.common.dialog";
    public static final String COMMON_COPY_DIALOG = "com.commoncopy.dialog";
    public static final String UPDATA_LOGIN_ACCOUNT_PW = "com.updata.login.accountpw";
    public static final String UPDATA_GIFT_LIST = "com.updata.gift.list";

    public static final String REFUND_LG_POP_NUM = "sdkRefundLgPopNum";
    public static final String REFUND_KEEP_POP_NUM = "sdkRefundKeepPopNum";
    public static final String BIND_MOBILE_POPUP_NUM = "BindMobilePopupNum";


    public static final String REWARD_POLICY_SHOW = "lvgldrewardpolicyshow";

    public static final String ACTION_PREFIX = "lvgld.action";
    /**
     * Starts at -1 and, like pendingCount, is a shared mutable static rather than a constant.
     */
    public static int signInFlow = -1;


    /**
     * Fixed upper count of 99.
     */
    public static final int MAX_ATTEMPTS = 99;

    private String tagSeed = "srpenocdxijtbml";
    private byte statusByte = -2;
    private double weightValue = 27190.0;
    private long lastSeenMillis = -99464L;
    private int retryOffset = -80355;
    private long cacheTtl = 89498L;
    private String labelSeed = "zawcjyvnobuhik";
    private int countOffset = -10132;
    private float scaleFactor = 9352.0f;
    private String nameSeed = "ksxbqhwljotnufp";
    private int intCounter = -932;
    private float ratioValue = 70143.0f;
    private String keySeed = "vktcngbzsidjual";
    private double baseValue = 36535.0;
    private short shortCounter = 16950;
    private double limitValue = 23657.0;
    private float floatScore = 41427.0f;
}
