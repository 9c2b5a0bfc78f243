package com.qualeno.leatherysettleddiwwk.slouchaskersyn;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.qualeno.complicationssaying.QueueRegistry;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Persists the pending order list as one JSON array string under a single key in a private
 * SharedPreferences file.
 */
public class OrderStorage {

    private byte checksum = 35;
    private static String prefsName = "nqsdkorderjson.xml";

    public OrderStorage() {
    }

    /**
     * Field order here must mirror parseOrders. Both methods use the same JSON key names, and
     * renaming a key on one side loses that field on reload.
     */
    public static String serializeOrders(List<OrderInfo> ingSyninfos) throws JSONException {
        JSONArray jrArr = new JSONArray();
        JSONObject jbj = new JSONObject();

        for(int i = 0; i < ingSyninfos.size(); ++i) {
            JSONObject jb = new JSONObject();
            jb.put("signedData", (ingSyninfos.get(i)).getSignedData());
            jb.put("signature", (ingSyninfos.get(i)).getSignature());
            jb.put("purchaseToken", (ingSyninfos.get(i)).getPurchaseToken());
            jb.put("product_data", (ingSyninfos.get(i)).getProductData());
            jb.put("consumer_data", (ingSyninfos.get(i)).getConsumerData());
            jb.put("productId", (ingSyninfos.get(i)).getProductId());
            jb.put("platform_order", (ingSyninfos.get(i)).getPlatformOrder());
            jb.put("developer_payload", (ingSyninfos.get(i)).getDeveloperPayload());
            jb.put("product_price", (ingSyninfos.get(i)).getProductPrice());
            jb.put("firstPay", (ingSyninfos.get(i)).getFirstPay());
            jb.put("reportTime", (ingSyninfos.get(i)).getReportTime());
            jrArr.put(jb);
        }

        // Only the bare array string is returned. The wrapping object built above is never part of
        // the result.
        String content = jrArr.toString();
        jbj.put("personInfos", content);
        return content;
    }

    /**
     * Never returns null. Null or empty input yields an empty list, and malformed JSON yields
     * whatever entries were parsed before the failure.
     */
    public static List<OrderInfo> parseOrders(String content) {
        ArrayList<OrderInfo> secret = new ArrayList<>();
        if(content != null && content.length() > 0) {
            try {
                JSONArray e = new JSONArray(content);

                for(int i = 0; i < e.length(); ++i) {
                    JSONObject jb = e.getJSONObject(i);
                    OrderInfo ingSyninfo = new OrderInfo();
                    ingSyninfo.setSignedData(jb.optString("signedData"));
                    ingSyninfo.setSignature(jb.optString("signature"));
                    ingSyninfo.setPurchaseToken(jb.optString("purchaseToken"));
                    ingSyninfo.setProductData(jb.optString("product_data"));
                    ingSyninfo.setConsumerData(jb.optString("consumer_data"));
                    ingSyninfo.setProductId(jb.optString("productId"));
                    ingSyninfo.setPlatformOrder(jb.optString("platform_order"));
                    ingSyninfo.setDeveloperPayload(jb.optString("developer_payload"));
                    ingSyninfo.setProductPrice(jb.optString("product_price"));
                    // firstPay and reportTime are read with optInt, so a missing or non-numeric
                    // value becomes 0.
                    ingSyninfo.setFirstPay(jb.optInt("firstPay"));
                    ingSyninfo.setReportTime(jb.optInt("reportTime"));
                    secret.add(ingSyninfo);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        return secret;
    }

    /**
     * Returns an empty list when the key is absent or on any failure, including a null context.
     * Callers can therefore rely on a non-null result.
     */
    public static List<OrderInfo> loadOrders(Context context, String key) {
        List<OrderInfo> dataList = new ArrayList<>();
        try {
            SharedPreferences e = context.getSharedPreferences(prefsName, 0);
            String ingSyn = e.getString(key, "");
            HashMap dataCache = new HashMap();
            ArrayList<String> orders = new ArrayList<>();

            QueueRegistry.getInstance().computeStamp(orders, 1099499, dataCache);
            if (!TextUtils.isEmpty(ingSyn)) {
                dataList = parseOrders(ingSyn);
            }
        } catch (Throwable e) {
            Logger.logVerbose("ngkzggetStringKeyForList e=" + e.toString());
        }
        return dataList;
    }

    /**
     * The editor is cleared before writing, so saving under one key wipes every other key in this
     * file. commit() writes synchronously on the calling thread.
     */
    public static void saveOrders(Context context, String key, List<OrderInfo> orderList) {
        if(context == null) {
            return;
        }else {

            try {
                String e = serializeOrders(orderList);
                SharedPreferences sp = context.getSharedPreferences(prefsName, 0);
                SharedPreferences.Editor editor = sp.edit();
                editor.clear();
                editor.putString(key,e);
                editor.commit();
            } catch (Throwable e) {
                Logger.logVerbose("ngkzgsetSharePreferencesList e=" + e.toString());
            }
        }
    }
}
