package com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Turns request parameters into a form-urlencoded body ("k1=v1&k2=v2"); a null value is sent empty.
 */
public class RequestBodyBuilder {

    /**
     * Returns "" for a null map. Pairs follow the map's iteration order. Keys and values are UTF-8
     * encoded, so a space becomes "+" and "&" becomes "%26".
     */
    public static String build(Map<String, String> data) throws UnsupportedEncodingException {
        StringBuilder body = new StringBuilder();
        if (data == null) {
            return "";
        }
        for (Map.Entry<String, String> entry : data.entrySet()) {
            // The separator goes before every pair but the first, so no "&" trails. For example,
            // {a=1, b=null} gives "a=1&b=".
            if (body.length() > 0) {
                body.append("&");
            }
            String value = entry.getValue() == null ? "" : entry.getValue();
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            body.append("=");
            body.append(URLEncoder.encode(value, "UTF-8"));
        }
        return body.toString();
    }
}
