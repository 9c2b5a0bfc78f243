// Stand-in for Play services' com.google.android.gms.common.api.ApiException: the failure of a Play
// services call; its message starts with the status code.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(int statusCode, String statusMessage) {
        super(statusCode + ": " + statusMessage);
    }
}
