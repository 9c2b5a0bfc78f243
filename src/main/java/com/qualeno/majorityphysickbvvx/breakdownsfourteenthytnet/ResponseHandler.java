package com.qualeno.majorityphysickbvvx.breakdownsfourteenthytnet;

/**
 * Result of one HttpClient post. Exactly one of the two methods is called, on the main thread.
 */
public interface ResponseHandler {
    /**
     * response is the whole 2xx body as UTF-8 text, and may be "".
     */
    void onSuccess(String response);

    /**
     * code is the HTTP status for a non-2xx reply, or -2 when the request could not be sent or read.
     */
    void onError(String error, int code);
}
