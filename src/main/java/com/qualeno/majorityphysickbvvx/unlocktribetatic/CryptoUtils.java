package com.qualeno.majorityphysickbvvx.unlocktribetatic;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Package and version details sent with the requests. Despite the name, nothing is encrypted.
 */
public class CryptoUtils {

    /**
     * The version code as text ("ver2").
     */
    public static String encode(Context context) {
        // When the package cannot be read, the version code is 0 and "0" is sent.
        return "" + getVersionCode(context);
    }

    /**
     * The version name, as getVersionName.
     */
    public static String encodeValue(Context context) {
        return getVersionName(context);
    }

    /**
     * The package name, as getPackageName.
     */
    public static String deriveValue(Context context) {
        return getPackageName(context);
    }

    /**
     * Returns "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 ask only for the basic package details.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName can be null when the manifest sets none.
            return AppUtils.emptyIfNull(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns 0 if the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The int versionCode holds only the low 32 bits of the long version code.
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Comes straight from the context, so it needs no package lookup.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
