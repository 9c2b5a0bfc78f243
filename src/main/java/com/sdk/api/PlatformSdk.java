/*
 * Abstract facade the game calls for init, login, logout, account binding, payment, role and
 * server reports, ads, analytics events and Activity lifecycle forwarding. getInstance returns the
 * SdkBridge singleton, so every call through it reaches that one implementation. init receives the
 * AccountCallback that gets account results, while ad results go to the AdCallback passed to
 * setAdCallback. Purchase and report data travel in PayInfo, RoleInfo and ServerLoginInfo objects.
 */
package com.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qualeno.leatherysettleddiwwk.faneffectualtform.SdkBridge;

import java.util.Map;

public abstract class PlatformSdk {
    public abstract void accountPage(Activity activity);

    public abstract void adjustSubmitEventName(Activity activity, String eventName);

    public abstract void adjustSubimttoken(Activity activity, String eventToken);

    public abstract void adjustSubmit(Activity activity, String eventToken);

    public abstract void bindAccount(Activity activity);

    public abstract void checkBindAccount(Activity activity);

    public abstract void comment(Activity activity);

    public abstract void exit(Activity activity);

    public abstract void firebaseSubmit(Activity activity, String eventName);

    /**
     * The values returned here and by getFirebaseEventValue are keyed by event name; the mapping
     * is held by the implementation.
     */
    public abstract String getAdjustToken(String eventName);

    public abstract String getFirebaseEventValue(String eventName);

    public abstract Map<String, String> getProductIdByRegionMap();

    public abstract int getIdByName(Context context, String resourceType, String resourceName);

    public abstract String getKeyHash(Context context, String packageName);

    public abstract void init(Activity activity, AccountCallback accountCallback);

    public abstract void login(Activity activity);

    public abstract void logout(Activity activity);

    public abstract void naverGame(Activity activity);

    /**
     * Takes the same parameters as Activity.onActivityResult, with no Activity argument;
     * onRequestPermissionsResult matches Activity's in the same way.
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onDestroy(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public abstract void onRestart(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void pay(Activity activity, PayInfo payInfo);

    public abstract void roleLevelReport(Activity activity, RoleInfo roleInfo);

    public abstract void serverLoginReport(Activity activity, ServerLoginInfo serverLoginInfo);

    public abstract void setAdCallback(AdCallback adCallback);

    public abstract void isOpenLog(boolean enabled);

    public abstract void showAd(Activity activity, String unitId);

    /**
     * Returns what SdkBridge.getInstance yields, which must be a PlatformSdk subtype for this to
     * compile; no caching is added here.
     */
    public static PlatformSdk getInstance() {
        return SdkBridge.getInstance();
    }
}
