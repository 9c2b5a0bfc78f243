/*
 * Takes the model's outcome, tagged requestType: a result T or an ApiError.
 */
package com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter;

import com.qualeno.leatherysettleddiwwk.gymallntity.ApiError;

public interface ResponseCallback<T> {
    void  onSuccess(String requestType, T result);
    void onFailure(String requestType, ApiError error);

}
