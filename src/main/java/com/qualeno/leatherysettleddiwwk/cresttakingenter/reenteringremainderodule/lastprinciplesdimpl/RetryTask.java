/*
 * Retries once by calling SdkApiClient.startAd with the four strings held in the given
 * RetryCallback.
 */
package com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl;

public class RetryTask implements Runnable {

    private final RetryCallback retryCallback;

    public RetryTask(RetryCallback retryCallback) {
        this.retryCallback = retryCallback;
    }

    @Override
    public void run() {
        SdkApiClient.startAd(retryCallback.onError, retryCallback.onLoad, retryCallback.onReward, retryCallback.onUserReward);
    }
}
