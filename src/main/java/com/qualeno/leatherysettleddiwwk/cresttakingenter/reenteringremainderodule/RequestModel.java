/*
 * Sends a request to url with the parameters in maps and reports the outcome, tagged by
 * requestType, through callback.
 */
package com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule;

import com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter.ResponseCallback;

import java.util.Map;

public interface RequestModel<T> {
    void request(String url, String requestType, Map<String, String> maps, ResponseCallback<T> callback);
}
