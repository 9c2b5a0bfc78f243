/*
 * Shows toasts for plain messages and for API errors. An error code of -2 replaces the text with a
 * string resource looked up by name. Exceptions are printed, not thrown.
 */
package com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil;

import android.content.Context;
import android.text.TextUtils;

import com.qualeno.leatherysettleddiwwk.gymallntity.ApiError;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.ToastUtils;

public class ToastHelper {

    public static void showToast(Context context, int code, String msg) {
        // An empty message shows nothing, even for code -2, because this check runs before the
        // code is examined.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        String showMsg;
        try {
            if (code == -2) {
                showMsg = AppManager.getInstance().getApplication().getString(AppUtils.getResourceId(AppManager.getInstance().getApplication(), "string", "vwdpslbygumaqxtkhzrofjne"));
            } else {
                showMsg = msg;
            }
            ToastUtils.showToast(context, showMsg);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void showResponseMessage(Context context, ApiError error) {
        if (error == null) {
            return;
        }

        String showMsg = null;
        try {
            if (error.getCode() == -2) {
                showMsg = AppManager.getInstance().getApplication().getString(AppUtils.getResourceId(AppManager.getInstance().getApplication(), "string", "vwdpslbygumaqxtkhzrofjne"));
            } else {
                showMsg = error.getMsg();
            }
            // Here emptiness is checked after the substitution, so code -2 still shows the
            // resource text even when the error message is empty.
            if (TextUtils.isEmpty(showMsg)) {
                return;
            }
            ToastUtils.showToast(context, showMsg);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
