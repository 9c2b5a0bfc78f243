/*
 * Receives RequestClient.postRequest results: raw response text, or error text and code.
 */
package com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp;

public interface Callback {
    void onSuccess(String response);
    void onFailure(String error, int code);
}
