package com.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qualeno.leatherysettleddiwwk.faneffectualtform.SdkBridge;

import java.util.Map;

/**
 * Abstract entry point for the platform SDK; callers obtain the concrete object through
 * getInstance rather than constructing it.
 */
public abstract class PlatformSdk {
    public abstract void accountPage(Activity activity);

    public abstract void adjustSubmitEventName(Activity activity, String str);

    public abstract void adjustSubimttoken(Activity activity, String str);

    public abstract void adjustSubmit(Activity activity, String str);

    public abstract void bindAccount(Activity activity);

    public abstract void checkBindAccount(Activity activity);

    public abstract void comment(Activity activity);

    public abstract void exit(Activity activity);

    public abstract void firebaseSubmit(Activity activity, String str);

    public abstract String getAdjustToken(String str);

    public abstract String getFirebaseEventValue(String str);

    public abstract Map<String, String> getProductIdByRegionMap();

    public abstract int getIdByName(Context context, String str, String str2);

    public abstract String getKeyHash(Context context, String str);

    public abstract void init(Activity activity, AccountCallback accountCallback);

    public abstract void login(Activity activity);

    public abstract void logout(Activity activity);

    public abstract void naverGame(Activity activity);

    /**
     * Forwards the host Activity's result so flows started from it can finish; callers must pass
     * every result through.
     */
    public abstract void onActivityResult(int i, int i2, Intent intent);

    /**
     * Lifecycle forwards below expect to be called from the matching Activity callbacks.
     */
    public abstract void onDestroy(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onRequestPermissionsResult(int i, String[] strArr, int[] iArr);

    public abstract void onRestart(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void pay(Activity activity, PayInfo payInfo);

    public abstract void roleLevelReport(Activity activity, RoleInfo roleInfo);

    public abstract void serverLoginReport(Activity activity, ServerLoginInfo serverLoginInfo);

    public abstract void setAdCallback(AdCallback adCallback);

    public abstract void isOpenLog(boolean z);

    public abstract void showAd(Activity activity, String str);

    /**
     * Every call delegates to SdkBridge, so the instance returned is whatever that bridge
     * supplies.
     */
    public static PlatformSdk getInstance() {
        return SdkBridge.getInstance2();
    }
}
