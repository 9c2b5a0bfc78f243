/*
 * Sends app events to Firebase Analytics and also, through EventReporter and SdkApiClient, to the
 * server. Most report methods pass an internal key to submitMappedEvent, which looks it up in the
 * server config's Firebase event map and logs the mapped name only when the key is present.
 * reportLogin and reportCompletePurchase log fixed Firebase events directly. reportTotalPurchase
 * keeps a running spend total in AppManager and then checks it against the server's pay-LTV and
 * total-purchase threshold lists. Each threshold crossed is flagged "1" in SpUtil, so it is not
 * reported again while that flag stays stored. The public auth field is set only by initFirebase,
 * and other classes read it.
 */
package com.qualeno.leatherysettleddiwwk.carpentersspitsparty;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.qualeno.complicationssaying.ChannelRegistry;
import com.qualeno.complicationssaying.EventRegistry;
import com.qualeno.complicationssaying.ListRegistry;
import com.qualeno.complicationssaying.ModeRegistry;
import com.qualeno.complicationssaying.NameRegistry;
import com.qualeno.complicationssaying.QueueRegistry;
import com.qualeno.complicationssaying.SizeRegistry;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.EventReporter;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reports analytics events to Firebase and the server.
 */
public class AnalyticsReporter {
    private static volatile AnalyticsReporter instance;
    public static final String EVENT_KEY = "firebasevent"; // event key
    private FirebaseAnalytics analytics;
    /**
     * Null until initFirebase succeeds. GoogleSignInHelper.signOut reads it and checks for null
     * before signing the Firebase user out.
     */
    public FirebaseAuth auth;
    private short code = (short) 8882;

    /**
     * Only the first caller constructs the instance. The second null check keeps two threads from
     * each building one, and the volatile field publishes it fully built.
     */
    public static AnalyticsReporter getInstance() {
        if (instance == null) { // double-checked locking
            synchronized (AnalyticsReporter.class) {
                if (instance == null) {
                    instance = new AnalyticsReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Reports a completed registration.
     */
    public void reportLogin(final Context context, String method) {
        Logger.logVerbose("ngkzgpurchase: loginMethod--- > "+method);

        QueueRegistry.getInstance().getItems();
        // The analytics field is not set in a constructor, so each method that logs directly first
        // fetches it from the context it is given.
        analytics = FirebaseAnalytics.getInstance(context);
        NameRegistry.getInstance().computeCount(1.783683E06, new ArrayList<String>());
        Bundle bundle = new Bundle();
        bundle.putString("sign_upMethod", method);
        // The same event name goes to Firebase and to EventReporter with type "2", with the
        // sign-up method as the value.
        analytics.logEvent("complete_registration", bundle);

        SizeRegistry.getInstance().computeStamp(Integer.valueOf(7412455), 9.156179E06f, 9689260L);

        EventReporter.reportEvent("2", "complete_registration", method, "1");
    }

    public void reportPurchase(Context activity, String amount, String orderid) {
        Logger.logVerbose("ngkzgpayfirebase amount--- > "+amount + " order_id="+orderid);
        // The test compares strings, so any amount string other than exactly "0.99", including
        // "0.990", also fires the purchase_ex099 mapping.
        if (!"0.99".equals(amount)) {
            submitMappedEvent(activity, "purchase_ex099");
        }
        // The per-amount event is sent only for numeric amounts. Its name is "purchase_" followed
        // by whatever yuanToCents returns, and it must match a key in the server event map to be
        // sent.
        if (AppUtils.isNumeric(amount)) {
            String amountSuffix = AppUtils.yuanToCents(amount);
            submitMappedEvent(activity, "purchase_" + amountSuffix);

            ModeRegistry.getInstance().computeScale(new ArrayList<String>());
        }
    }

    public void reportPaymentInitiated(Context context, int amount) {
        Logger.logVerbose("ngkzgpurchase: frequency--- > "+amount);
        // The amount is only logged. The mapped event carries no amount.
        submitMappedEvent(context, "initiate_payment");
    }

    public void reportPayingUsers(Context context) {
        // Throwable is caught, so no failure in the lookup or the logging reaches the caller.
        try {
            submitMappedEvent(context, "Paying_Users");
        } catch (Throwable e) {
            e.printStackTrace();

        }
    }

    public void reportPayLtv(Context context, Double total) {
        try {
            // A missing config or an empty list means nothing is reported. The config is read
            // again on each loop pass.
            if (AppManager.getInstance().getServerConfig() != null
                    && AppManager.getInstance().getServerConfig().getPayLtvList() != null
                    && AppManager.getInstance().getServerConfig().getPayLtvList().length() > 0) {
                for (int i = 0; i < AppManager.getInstance().getServerConfig().getPayLtvList().length(); i++) {
                    final String str = (String) AppManager.getInstance().getServerConfig().getPayLtvList().get(i);

                    ModeRegistry.getInstance().computeValue(new HashMap(), new ArrayList<String>(), Integer.valueOf(3810857), 8660763L);

                    Logger.logVerbose("ngkzgFirebaseSubmit payLtv str=" + str + " amount="+total);
                    // Empty or non-numeric entries are skipped, and an entry counts as crossed
                    // when total >= its value. For example, with the list ["10","50"] and a total
                    // of 30, only the "10" entry qualifies.
                    if (!TextUtils.isEmpty(str) && AppUtils.isNumeric(str)) {
                        final Double needPayltv = Double.valueOf(str);
                        if (total >= needPayltv) {
                            // The flag key uses the raw string, so "10" and "10.0" would be
                            // tracked as separate thresholds.
                            String payLtv = "pay_ltv" + str;
                            String payltv_dNum_save = (String) SpUtil.get(context, payLtv, "0");

                            Logger.logVerbose("ngkzgFirebaseSubmit payLtv payltv_dNum_save=" + payltv_dNum_save + " total_item="+needPayltv);
                            SizeRegistry.getInstance().buildMap();
                            // already reported for this threshold, check the next one
                            if ("1".equals(payltv_dNum_save)) {
                                continue;
                            }
                            // Every crossed threshold submits the same key, "pay_ltv". Two
                            // thresholds newly crossed in one call therefore send it twice. The
                            // flag is saved even when the map lacks "pay_ltv" and nothing is sent.
                            SpUtil.put(context, payLtv, "1");
                            submitMappedEvent(context, "pay_ltv");
                        }

                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Sends the Firebase event that the server config maps to the given key.
     */
    public void submitMappedEvent(Context context, String event) {
        Logger.logError("ngkzgfirebaseSubmit "+event);
        // A null config, a null map or an empty map only logs. After that the key itself must be
        // present for anything to be sent.
        if (AppManager.getInstance().getServerConfig() != null
                && AppManager.getInstance().getServerConfig().getFirebaseEventMap() != null
                && AppManager.getInstance().getServerConfig().getFirebaseEventMap().size() > 0) {
            if (AppManager.getInstance().getServerConfig().getFirebaseEventMap().containsKey(event)) {
                // The mapped value may be null or empty. In that case submitEvent returns without
                // sending anything.
                String key = (String) AppManager.getInstance().getServerConfig().getFirebaseEventMap().get(event);
                EventRegistry.getInstance().flush();
                submitEvent(context, key);
            } else {
                Logger.logVerbose("ngkzgFirebaseSubmit getFirebaseventMap containsKey "+" false");
            }
        } else {
            Logger.logVerbose("ngkzgFirebaseSubmit getFirebaseventMap null");
            SizeRegistry.getInstance().computeStamp(Integer.valueOf(7412455), 9.156179E06f, 9689260L);
        }
    }

    private void submitEvent(Context context, String key) {

        Logger.logVerbose("ngkzgfinal submitData:  event:" + key);
        if (TextUtils.isEmpty(key)) {
            return;
        }

        analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        // Every mapped event carries a "frequency" parameter of "1".
        bundle.putString("frequency", "1");
        analytics.logEvent(key, bundle);

        // The same key is reported three times: to Firebase, to SdkApiClient tagged
        // "firebase_event_submit", and to EventReporter.
        SdkApiClient.submitEventReport(key, "firebase_event_submit");

        EventReporter.reportEvent("2", key, key, "1");
    }

    public void reportCompletePurchase(Context context, String amount, String currency, int total_item) {
        Logger.logVerbose("ngkzgcomplete_purchase: amount--- > "+amount + " value="+currency);
        if (TextUtils.isEmpty(amount)) {
            return;
        }
        analytics = FirebaseAnalytics.getInstance(context);
        final Bundle bundle = new Bundle();
        // A non-numeric amount makes Double.valueOf throw NumberFormatException. Nothing here
        // catches it, so it reaches the caller.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, Double.valueOf(amount));
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        bundle.putString("frequency", "1");
        analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
        EventReporter.reportEvent("2", FirebaseAnalytics.Event.PURCHASE, FirebaseAnalytics.Event.PURCHASE, "" + Double.valueOf(amount));
    }

    /**
     * Initializes Firebase and Firebase Auth.
     */
    public void initFirebase(Context context) {
        try {
            // Failures are printed and swallowed. auth is then left as it was, which is null on a
            // first call.
            FirebaseApp.initializeApp(context);
            auth = FirebaseAuth.getInstance();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void reportRetention(Context context, int days) {

        // The event name is built from the day count, so days 1 gives "Day1_Retention". It is sent
        // only if the map has that key.
        submitMappedEvent(context, "Day" + days + "_Retention");
    }

    public void reportTotalPurchase(final Context context, String curAmount,String order_id) {
        try {
            Logger.logVerbose("ngkzgtotal_purchase: curAmount--- > "+curAmount + " order_id="+order_id);
            if (TextUtils.isEmpty(curAmount)) {
                return;
            }
            // This running total is kept in AppManager, and zero means no earlier purchase was
            // recorded.
            double myRecharge_ = AppManager.getInstance().getMyRecharge();

            // The parse runs before anything is stored. A bad curAmount therefore throws into the
            // catch below and leaves the stored total unchanged.
            double cur_myRecharge_ = Double.valueOf(curAmount);
            if (myRecharge_ == 0) {
                AppManager.getInstance().setMyRecharge(Double.valueOf(cur_myRecharge_));
                reportPayLtv(context,cur_myRecharge_);
                // The int cast truncates, so a total of 9.99 becomes 9 and does not reach a
                // threshold of 10.
                reportTotalPurchaseThreshold(context, (int) cur_myRecharge_);
            } else {
                // For example, a stored 4.99 plus "10" stores 14.99. Pay LTV is then checked with
                // 14.99 and the total-purchase thresholds with 14.
                final double cur_recharge = (cur_myRecharge_ + myRecharge_);
                AppManager.getInstance().setMyRecharge(Double.valueOf(cur_recharge));
                reportPayLtv(context, cur_recharge);
                reportTotalPurchaseThreshold(context, (int) cur_recharge);
            }
        } catch (Throwable e) {
            Logger.logVerbose("ngkzgtotal_purchase e："+e.toString());
            e.printStackTrace();
        }
    }

    public void reportTotalPurchaseThreshold(Context context, int amount) {
        try {
            Logger.logVerbose("ngkzgFirebaseSubmit totalPurchase amount=" + amount);
            if (AppManager.getInstance().getServerConfig() != null
                    && AppManager.getInstance().getServerConfig().getTotalPurchaseList() != null
                    && AppManager.getInstance().getServerConfig().getTotalPurchaseList().length() > 0) {
                for (int i = 0; i < AppManager.getInstance().getServerConfig().getTotalPurchaseList().length(); i++) {
                    final String str = (String) AppManager.getInstance().getServerConfig().getTotalPurchaseList().get(i);
                    ListRegistry.getInstance().computeTotal(new ArrayList<String>(), new ArrayList<String>(), 4312799);
                    // Unlike pay LTV, the string is also the event key, such as
                    // "total_purchase_d100". So each threshold looks up and sends its own mapped
                    // event.
                    String total_purchase = "total_purchase_d" + str;

                    Logger.logVerbose("ngkzgFirebaseSubmit totalPurchase str=" + str + " " + total_purchase);
                    if (!TextUtils.isEmpty(str) && AppUtils.isNumeric(str)) {
                        final int total_item = Integer.valueOf(str);
                        QueueRegistry.getInstance().computeStamp(new ArrayList<String>(), Integer.valueOf(3665610), new HashMap());

                        if (amount >= total_item) {
                            String total_purchase_dNum_save = (String) SpUtil.get(context, total_purchase, "0");
                            Logger.logVerbose("ngkzgFirebaseSubmit totalPurchase total_purchase_dNum_save=" + total_purchase_dNum_save + " total_item="+total_item);
                            // already reported for this threshold, check the next one
                            if ("1".equals(total_purchase_dNum_save)) {
                                continue;
                            }
                            // The flag is saved before the lookup. A threshold missing from the
                            // event map is still marked and never retried.
                            SpUtil.put(context, total_purchase, "1");
                            submitMappedEvent(context, total_purchase);
                        }

                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Fetches the FCM token and sends it to the server together with the sdk token.
     */
    public void fetchFirebaseToken(final Context context,String token) {
        Logger.logVerbose("ngkzggetFirebaseToken:sdktoken   --- > "+ token);
        try {
            // The context is cast to Activity. A non-Activity context throws ClassCastException,
            // which is caught below, and no token is fetched.
            new GoogleApiAvailability().makeGooglePlayServicesAvailable((Activity) context);
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
            ChannelRegistry.getInstance().refresh();

            // The token arrives asynchronously, after this method returns. A failed task is
            // dropped with no retry or log.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    if (!task.isSuccessful()) {
                        return;
                    }
                    String firebaseToken = task.getResult();
                    // The sdk token parameter is captured by the listener. It is never reassigned,
                    // so it is effectively final.
                    SdkApiClient.submitFirebaseToken(token, firebaseToken);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
