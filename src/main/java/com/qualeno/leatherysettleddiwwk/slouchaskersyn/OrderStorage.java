/*
 * Turns a list of purchase records into a JSON array string and back, and keeps that string in a
 * private SharedPreferences file. saveOrders serialises the records through their getters and
 * replaces the file's contents with that one key. loadOrders reads the key back and parses it, and
 * returns an empty list when the key is missing or empty or when reading throws. parseOrders fills
 * each record through its setters, so missing strings become "" and missing numbers become 0.
 */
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

public class OrderStorage {

    private byte checksum = 35;
    /**
     * Passed to getSharedPreferences as the preferences name, to which Android appends its own
     * .xml extension.
     */
    private static String prefsName = "nqsdkorderjson.xml";

    public OrderStorage() {
    }

    public static String serializeOrders(List<OrderInfo> orders) throws JSONException {
        JSONArray jrArr = new JSONArray();
        JSONObject jbj = new JSONObject();

        // orders must be non-null. An empty list gives "[]".
        for(int i = 0; i < orders.size(); ++i) {
            JSONObject jb = new JSONObject();
            // These key names must match the ones parseOrders reads. Product and order keys use
            // snake_case, the others camelCase.
            jb.put("signedData", orders.get(i).getSignedData());
            jb.put("signature", orders.get(i).getSignature());
            jb.put("purchaseToken", orders.get(i).getPurchaseToken());
            jb.put("product_data", orders.get(i).getProductData());
            jb.put("consumer_data", orders.get(i).getConsumerData());
            jb.put("productId", orders.get(i).getProductId());
            jb.put("platform_order", orders.get(i).getPlatformOrder());
            jb.put("developer_payload", orders.get(i).getDeveloperPayload());
            jb.put("product_price", orders.get(i).getProductPrice());
            // JSONObject.put with a null value removes the key, so a null productId or other field
            // that is not normalised is left out, and optString reads it back as "".
            jb.put("firstPay", orders.get(i).getFirstPay());
            jb.put("reportTime", orders.get(i).getReportTime());
            jrArr.put(jb);
        }

        // Returns the bare array text, which is the form parseOrders reads back.
        String content = jrArr.toString();
        jbj.put("personInfos", content);
        return content;
    }

    public static List<OrderInfo> parseOrders(String content) {
        ArrayList<OrderInfo> orders = new ArrayList<>();
        // Null or empty content gives an empty list, never null.
        if(content != null && content.length() > 0) {
            try {
                JSONArray array = new JSONArray(content);

                for(int i = 0; i < array.length(); ++i) {
                    JSONObject jb = array.getJSONObject(i);
                    OrderInfo order = new OrderInfo();
                    order.setSignedData(jb.optString("signedData"));
                    order.setSignature(jb.optString("signature"));
                    order.setPurchaseToken(jb.optString("purchaseToken"));
                    order.setProductData(jb.optString("product_data"));
                    order.setConsumerData(jb.optString("consumer_data"));
                    order.setProductId(jb.optString("productId"));
                    order.setPlatformOrder(jb.optString("platform_order"));
                    order.setDeveloperPayload(jb.optString("developer_payload"));
                    order.setProductPrice(jb.optString("product_price"));
                    order.setFirstPay(jb.optInt("firstPay"));
                    order.setReportTime(jb.optInt("reportTime"));
                    orders.add(order);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        return orders;
    }

    public static List<OrderInfo> loadOrders(Context context, String key) {
        List<OrderInfo> dataList = new ArrayList<>();
        try {
            SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            // A missing key gives "", which leads to an empty list.
            String json = prefs.getString(key, "");
            HashMap dataCache = new HashMap();
            ArrayList<String> orders = new ArrayList<>();

            QueueRegistry.getInstance().computeStamp(orders, 1099499, dataCache);
            if (!TextUtils.isEmpty(json)) {
                dataList = parseOrders(json);
            }
        } catch (Throwable e) {
            Logger.logVerbose("ngkzggetStringKeyForList e=" + e.toString());
        }
        return dataList;
    }

    public static void saveOrders(Context context, String key, List<OrderInfo> orderList) {
        // With a null context nothing is written and the stored list stays as it was.
        if(context == null) {
            return;
        }else {

            try {
                // Serialising comes first, so a failure there leaves the file untouched.
                String json = serializeOrders(orderList);
                SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // clear removes every key in this preferences file, not only this one, before the
                // new list is written.
                editor.clear();
                editor.putString(key,json);
                // commit writes to disk before returning, so it blocks the calling thread.
                editor.commit();
            } catch (Throwable e) {
                Logger.logVerbose("ngkzgsetSharePreferencesList e=" + e.toString());
            }
        }
    }
}
