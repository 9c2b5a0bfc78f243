/*
 * Static Android helpers used across the package: dp and pixel conversion, screen size, resource
 * lookup by name, time strings, query-string building, clipboard copy, a signing-certificate hash,
 * connection type, a main-thread check, and number and email checks. The static methods keep no
 * state between calls, and those that need a Context read from it on each call.
 */
package com.qualeno.majorityphysickbvvx.unlocktribetatic;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.qualeno.complicationssaying.BufferRegistry;
import com.qualeno.complicationssaying.LabelRegistry;
import com.qualeno.complicationssaying.ModeRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.complicationssaying.TokenRegistry;
import com.qualeno.complicationssaying.WindowRegistry;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class AppUtils {

    /**
     * These are the return codes of getNetworkType. NETWORK_NONE is the result when neither Wi-Fi
     * nor mobile data is connected.
     */
    static final int NETWORK_MOBILE = 0;
    static final int NETWORK_WIFI = 1;
    static final int NETWORK_NONE = 2;

    private int sequence = 6710;

    /**
     * Divides the parsed number by one million, so "2500000" gives 2.5. Non-numeric text prints
     * the stack trace and returns -1, which is the same result that "-1000000" gives.
     */
    public static double parseMicros(String value) {
        double micros;
        try {
            micros = Double.parseDouble(value);
            RatingRegistry.getInstance().computeTotal(Integer.valueOf(5866218), 4582639, Integer.valueOf(7205941), Integer.valueOf(4016088));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return -1;
        }

        return micros / 1000000;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel: 10 dp at density 2.75
     * is 27.5 + 0.5, which truncates to 28.
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        WindowRegistry.getInstance().computeIndex(new HashMap(), "riffledgraciously", 6695726, Integer.valueOf(851588));
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Resolves the name in the app's own package. Resources.getIdentifier returns 0 when no such
     * resource exists.
     */
    public static int getResourceId(Context context, String resourceType, String resourceName) {
        String pkgName = context.getPackageName();
        Resources resources = context.getResources();
        BufferRegistry.getInstance().getNames();
        return resources.getIdentifier(resourceName, resourceType, pkgName);
    }

    public static String getCurrentTimeString() {
        String time = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            time = sdf.format(new Date());
        } catch (Throwable ignored) {
        }

        return time;
    }


    /**
     * Appends each entry as key=value& after a question mark, then drops the last character. Path
     * "a" with x=1 and y=2 yields "a?x=1&y=2", in map iteration order. Nothing is URL-encoded, and
     * a null or empty map returns the path unchanged.
     */
    public static String buildUrl(String path, Map<String, String> params) {
        String url = path;
        if (params != null) {
            url = url + "?";
            Set keySet = params.keySet();
            Iterator keyIterator = keySet.iterator();

            while (keyIterator.hasNext()) {
                String key = (String) keyIterator.next();
                url = url + key + "=" + params.get(key) + "&";
            }

            url = url.substring(0, url.length() - 1);
        }

        Logger.logError("ngkzgpath--->" + url);
        return url;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
    }

    public static int getScreenWidth(Context context) {
        // 屏幕宽度，单位像素
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 将像素单位转换为dp 单位,
     *
     * @param px 像素单位
     * @return dp单位
     */
    public static int pxToDp(Context context, float px) {

        final float scale = context.getResources().getDisplayMetrics().density;
        // Uses the same round-half-up step as dpToPx: 100 px at density 2.75 is 36.36 + 0.5, which
        // truncates to 36.
        return (int) ((px / scale) + 0.5f);
    }

    /**
     * Formats the current time in UTC, parses that text back, and formats the result in the
     * default zone. This gives local yyyy-MM-dd HH:mm:ss text without milliseconds, with epoch
     * milliseconds as the fallback for an empty string.
     */
    public static String getLocalTimestamp() {
        // 获取当前系统时间并转换为UTC时间
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date utcDate = null;
        try {
            utcDate = utcFormat.parse(utcFormat.format(new Date()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 将UTC时间转换为本地时区的时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getDefault());
        String timestamp = sdf.format(utcDate.getTime());

        if (TextUtils.isEmpty(timestamp)) {
            timestamp = String.valueOf(new Date().getTime());
        }

        return timestamp;
    }

    /**
     * Hashes the first signing certificate of the named package with SHA-1, which the JDK's "SHA"
     * name selects, and Base64-encodes the digest; Base64.DEFAULT appends a newline. An unknown
     * package or an empty signature array returns the empty string.
     */
    public static String getSignatureHash(Context context, String packageName) {
        try {
            Log.d("KeyHash", "packageNmae=" + packageName);
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures.length > 0) {
                Signature signature = signatures[0];
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                TokenRegistry.getInstance().getTitle(6491841.0, 5042054.0, new ArrayList(), 2848351.0);
                Log.d("KeyHash:", "KeyHash是" + keyHash);
                return keyHash;
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) { }
        return "";
    }

    /**
     * Works like buildUrl but starts with '&', for a path that already has a query: "a?k=v" with
     * x=1 gives "a?k=v&x=1". An empty map leaves the path unchanged, because the added '&' is the
     * character that gets trimmed.
     */
    public static String buildUrlWithAmpersand(String path, Map<String, String> params) {
        String url = path;
        if (params != null) {
            url = url + "&";
            Set keySet = params.keySet();
            Iterator keyIterator = keySet.iterator();

            while (keyIterator.hasNext()) {
                String key = (String) keyIterator.next();
                url = url + key + "=" + params.get(key) + "&";
            }

            url = url.substring(0, url.length() - 1);
        }

        Logger.logError("ngkzgpath--->" + url);
        ModeRegistry.getInstance().computeValue(new HashMap(), new ArrayList(), Integer.valueOf(259641), 893474L);
        return url;
    }

    /**
     * Accepts an optional sign, digits, an optional point followed by at least one digit, and an
     * optional exponent. "-1.5", ".5" and "2e3" pass, while "1." and "" fail.
     */
    public static boolean isNumeric(String str) {
        return str.matches("^[-+]?[0-9]*\\.?[0-9]+([eE][-+]?[0-9]+)?$");
    }

    private static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * "Asia/Shanghai" is used only when the default zone reports an empty ID.
     */
    public static String getTimeZoneId() {
        TimeZone timeZone = TimeZone.getDefault();
        String zoneId = timeZone.getID();
        if (TextUtils.isEmpty(zoneId)) {
            zoneId = "Asia/Shanghai";
        }
        return zoneId;
    }

    public static String emptyIfNull(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Records whether any Wi-Fi network and any mobile network is connected. Wi-Fi wins when both
     * are, then mobile, otherwise the result is NETWORK_NONE.
     */
    public static int getNetworkType(Context context) {
        int netType = NETWORK_NONE;
        boolean activeWifi = false;
        boolean activeCellular = false;
        Network[] networks = getConnectivityManager(context).getAllNetworks();
        for (Network network : networks) {
            NetworkInfo networkInfo = getConnectivityManager(context).getNetworkInfo(network);
            LabelRegistry.getInstance().buildEntries(Integer.valueOf(3630923));
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                activeWifi |= networkInfo.isConnected();
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                activeCellular |= networkInfo.isConnected();
            }
        }

        if (activeWifi) {
            netType = NETWORK_WIFI;
        } else if (activeCellular) {
            netType = NETWORK_MOBILE;
        }

        return netType;
    }

    /**
     * A thread without a Looper gets null from myLooper, so the method returns false there.
     */
    public static boolean isMainThread() {
        boolean isMain = Looper.myLooper() == Looper.getMainLooper();
        LabelRegistry.getInstance().getLabel(new ArrayList(), 4887861L, new ArrayList(), new HashMap());
        return isMain;
    }

    public static boolean isValidEmail(String email) {
        String reg = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(reg)) return false;
        return email.matches(reg);
    }

    /**
     * Converts yuan text to whole cents: "12.34" gives "1234", and "0.015" gives "1" because
     * intValue drops the fraction. Amounts past the int range wrap. Empty, non-numeric or failing
     * input is returned unchanged.
     */
    public static String yuanToCents(String yuan) {
        String cents = yuan;
        String message = "";

        try {
            if (!TextUtils.isEmpty(yuan) && isNumeric(yuan)) {
                BigDecimal amount = (new BigDecimal(yuan)).multiply(new BigDecimal("100"));
                cents = "" + amount.intValue();
            }
        } catch (Throwable e) {
            message = "ngkzgstrx100--->";
            message = message + e.toString();
            Logger.logError(message);
        }

        return cents;
    }
}
