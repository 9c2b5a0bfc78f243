/*
 * Stores saved login accounts as one JSON array string in SharedPreferences, through SpUtil under
 * USER_ACCOUNT_LIST_KEY. Passwords pass through PasswordCipher.seal on write and
 * PasswordCipher.open on read. Every lookup and save reloads the list from storage into the static
 * accountCache, so the cache only mirrors storage as of the last call. saveAccount keeps the
 * newest account first.
 */
package com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil;

import android.content.Context;
import android.util.Log;

import com.qualeno.complicationssaying.LabelRegistry;
import com.qualeno.complicationssaying.ModeRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.leatherysettleddiwwk.gymallntity.UserAccount;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAccountStore {

    private byte reserved = 18;
    private static final String TAG = "Frecklycourserage";
    /**
     * Replaced on every load, so it never outlives a single call's view of storage.
     */
    private static List<UserAccount> accountCache;

    /**
     * Returns null when no account matches. A null userId never matches, because stored ids are
     * non-null strings.
     */
    public static UserAccount findByUserId(Context context, String userId) {
        accountCache = loadAccounts(context);
        if (accountCache == null || accountCache.size() <= 0) {
            return null;
        }
        for (int i = 0; i < accountCache.size(); i++) {
            if (accountCache.get(i).getUserId().equals(userId)) {
                return accountCache.get(i);
            }
        }
        return null;
    }

    /**
     * The returned string is an array of objects with userid, name, password (sealed) and
     * user_type. A null list throws.
     */
    public static String accountsToJson(List<UserAccount> accounts) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        JSONObject baseJson = new JSONObject();
        for (int i = 0, size = accounts.size(); i < size; i++) {
            JSONObject userJson = new JSONObject();
            userJson.put("userid", accounts.get(i).getUserId());
            userJson.put("name", accounts.get(i).getName());
            userJson.put("password", PasswordCipher.seal(accounts.get(i).getPassword()));
            userJson.put("user_type", accounts.get(i).getUserType());
            jsonArray.put(userJson);
        }
        String userInfoJson = jsonArray.toString();
        baseJson.put("personInfos", userInfoJson);
        return userInfoJson;
    }

    /**
     * Never returns null. It returns an empty list when nothing is stored or when reading fails.
     */
    public static List<UserAccount> loadAccounts(Context context) {
        List<UserAccount> result = null;
        try {
            String jsonStr = (String) SpUtil.get(context, PrefKeys.USER_ACCOUNT_LIST_KEY, "");
            // the stored json holds passwords, so it is not logged
            Logger.logVerboseIfEnabled("getSelectBean: 读取数据 json ");
            result = parseAccounts(jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == null) {
            return new ArrayList<>();
        }
        return result;
    }

    /**
     * optString yields "" for missing keys, so the parsed fields are never null. If an element
     * fails to parse, the accounts read before it are still returned.
     */
    public static List<UserAccount> parseAccounts(String jsonStr) {
        List<UserAccount> ress = new ArrayList<>();
        if (jsonStr != null && jsonStr.length() > 0) {
            try {
                JSONArray array = new JSONArray(jsonStr);
                for (int i = 0, length = array.length(); i < length; i++) {
                    JSONObject accountJson = array.getJSONObject(i);
                    UserAccount res = new UserAccount();
                    res.setUserId(accountJson.optString("userid"));
                    res.setName(accountJson.optString("name"));
                    res.setPassword(PasswordCipher.open(accountJson.optString("password")));
                    res.setUserType(accountJson.optString("user_type"));
                    ress.add(res);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ress;
    }

    public static void saveAccount(Context context, UserAccount account) {
        try {
            accountCache = loadAccounts(context);
            // loadAccounts never returns null, so this branch is always taken.
            if (accountCache != null) {
                if (accountCache.size() <= 0) {
                    accountCache.add(account);
                    ModeRegistry.getInstance().computeScale(Integer.valueOf(1693680), new ArrayList<String>());
                } else {
                    // Entries with the same name are dropped before the new one goes to the front.
                    // Saving B' over [A, B, C] gives [B', A, C].
                    for (int i = 0; i < accountCache.size(); i++) {
                        if (accountCache.get(i).getName().equals(account.getName())) {
                            accountCache.remove(i);
                        }
                    }
                    accountCache.add(0, account);
                }
            }
            String userInfoJson = accountsToJson(accountCache);

            LabelRegistry.getInstance().getLabel(new ArrayList(), 768893L, new ArrayList(), new HashMap());
            Log.e(TAG, "ngkzgUpdataLoginInfos: ");
            SpUtil.put(context, PrefKeys.USER_ACCOUNT_LIST_KEY, userInfoJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the whole stored list with the given one. Any failure, including a null list, is
     * printed and leaves storage unchanged.
     */
    public static void saveAccounts(Context context, List<UserAccount> list) {
        try {
            String json = accountsToJson(list);
            Logger.logVerboseIfEnabled("putSelectBean:存储数据 json  ");

            RatingRegistry.getInstance().buildTable(4088286L, 5643186L);
            SpUtil.put(context, PrefKeys.USER_ACCOUNT_LIST_KEY, json);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first account whose name matches. Because saveAccount puts the newest first,
     * this is the most recently saved account with that name.
     */
    public static UserAccount findAccount(Context context, String name) {
        accountCache = loadAccounts(context);
        if (accountCache == null || accountCache.size() <= 0) {
            return null;
        }
        for (int i = 0; i < accountCache.size(); i++) {
            if (accountCache.get(i).getName().equals(name)) {
                return accountCache.get(i);
            }
        }
        return null;
    }
}
