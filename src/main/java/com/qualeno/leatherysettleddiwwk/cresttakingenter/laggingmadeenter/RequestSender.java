/*
 * Starts a request to url, tagged requestType, with string parameters maps.
 */
package com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter;

import java.util.Map;

public interface RequestSender<T> {
    void request(String url, String requestType, Map<String, String> maps);
}
