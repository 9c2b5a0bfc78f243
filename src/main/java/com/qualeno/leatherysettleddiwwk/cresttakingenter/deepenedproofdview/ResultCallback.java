/*
 * Reports a request's outcome to a view, by requestType: result or ApiError.
 */
package com.qualeno.leatherysettleddiwwk.cresttakingenter.deepenedproofdview;

import com.qualeno.leatherysettleddiwwk.gymallntity.ApiError;

public interface ResultCallback<T> {
     void onSuccess(String requestType, T result);
     void onFailure(String requestType, ApiError error);
}
