package com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter;

import com.qualeno.leatherysettleddiwwk.gymallntity.ApiError;

/**
 * Outcome of a request as reported by the model.
 */
public interface ResponseCallback<T> {
    void  onSuccess(String url, T result);
    void onFailure(String url, ApiError error);

}
