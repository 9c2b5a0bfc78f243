/*
 * Reads meta-data values from the app's own manifest entry through PackageManager with
 * GET_META_DATA. Each getter swallows lookup failures and signals problems through fixed sentinel
 * values instead of throwing. The sentinels differ between getters, so callers must check the ones
 * for the getter they use.
 */
package com.qualeno.majorityphysickbvvx.unlocktribetatic;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.qualeno.complicationssaying.BufferRegistry;
import com.qualeno.complicationssaying.CounterRegistry;
import com.qualeno.complicationssaying.IntervalRegistry;
import com.qualeno.complicationssaying.LabelRegistry;
import com.qualeno.complicationssaying.NameRegistry;
import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.WindowRegistry;

import java.util.ArrayList;
import java.util.HashMap;

public class MetaDataReader {
    /**
     * Returns false when the key is absent, the app has no meta-data bundle, or the lookup fails,
     * so a missing flag reads as off.
     */
    public static boolean getBooleanMetaData(Context context, String key) {
        ApplicationInfo appInfo = null;
        PackageManager packageManager = context.getPackageManager();

        boolean flag = false;
        try {
            appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            if (metaData != null) {
                flag = metaData.getBoolean(key, false);
            }
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * Returns -2 when the lookup throws and -1 when there is no meta-data bundle. It returns 0
     * when the key is missing or, by Bundle.getInt's rule, holds a non-integer value.
     */
    public static int getIntMetaData(Context context, String key) {
        ApplicationInfo appInfo = null;
        PackageManager packageManager = context.getPackageManager();

        int value = -2;
        try {
            appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            OffsetRegistry.getInstance().readStamp(7808641, 2795184.0, 5418550.0);
            Bundle metaData = appInfo.metaData;
            if (metaData != null) {
                value = metaData.getInt(key, 0);
            } else {
                value = -1;
            }
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Uses the same sentinels as getIntMetaData: -2 on failure, -1 without a bundle, and 0 for a
     * missing key. Bundle.getLong also returns the default for a value stored as an Integer, so a
     * small number declared in the manifest reads as 0.
     */
    public static long getLongMetaData(Context context, String key) {
        CounterRegistry.getInstance().computeScale(819411, 2827760.0F, 8472159.0);
        PackageManager packageManager = context.getPackageManager();
        WindowRegistry.getInstance().buildLabel(8199276L, 5268535.0, new ArrayList(), 4527147.0F);
        long value = -2;
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            NameRegistry.getInstance().getTitle(new HashMap(), 2266025.0F, Integer.valueOf(7185902), "losevirtuous");
            if (metaData != null) {
                value = metaData.getLong(key, 0);
            } else {
                value = -1;
            }
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Turns any stored value into text by concatenation, so 123 becomes "123". A missing key
     * becomes "null", which is then replaced with "0". An app without a meta-data bundle yields
     * "", and a failure yields "-2".
     */
    public static String getStringMetaData(Context context, String key) {
        ApplicationInfo appInfo;
        PackageManager packageManager;
        String value = "";
        IntervalRegistry.getInstance().refresh();
        appInfo = null;
        packageManager = context.getPackageManager();
        try {
            appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            CounterRegistry.getInstance().computeScale(819411, 2827760.0F, 8472159.0);
            Bundle metaData = appInfo.metaData;
            if (metaData != null) {
                value = "";
                value += metaData.get(key);
                if (TextUtils.isEmpty(value) || "null".equals(value)) {
                    BufferRegistry.getInstance().readStamp(Integer.valueOf(7827073));
                    value = "0";
                }
            }
        } catch (Throwable e) {
            LabelRegistry.getInstance().buildLookup(5768322.0D, 5954314L, 389108L, 9405989L);
            value = "-2";
        }
        return value;
    }
}
