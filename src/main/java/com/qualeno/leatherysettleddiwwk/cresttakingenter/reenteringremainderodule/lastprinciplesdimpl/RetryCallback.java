/*
 * Logs the outcome of an ad start call. On failure it schedules, through RetryTask, another
 * SdkApiClient.startAd call with the same four strings after one second. The attempt count lives
 * in SdkApiClient; it is raised before it is checked, and retries stop once it reaches 3.
 */
package com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl;

import android.os.Handler;

import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.Callback;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;

public final class RetryCallback implements Callback {

    public final String onError;
    public final String onLoad;
    public final String onReward;
    public final String onUserReward;

    public RetryCallback(String onError, String onLoad, String onReward, String onUserReward) {
        this.onError = onError;
        this.onLoad = onLoad;
        this.onReward = onReward;
        this.onUserReward = onUserReward;
    }

    @Override
    public void onSuccess(String result) {
        Logger.logVerbose("StartAD: "+result);
    }

    @Override
    public void onFailure(String reason, int code) {
        Logger.logVerbose("SdkRpcg  " + "code=" + code + "msg=" + reason);
        //重试
        SdkApiClient.nextCallCounter();
        // If the counter starts at 0, the first and second failures retry and the third stops,
        // which allows at most two retries.
        if(SdkApiClient.getCallCounter() < 3){
            // new Handler() uses the current thread's Looper, so this must run on a thread that
            // has one.
            new Handler().postDelayed(new RetryTask(this), 1000);
        }
    }
}
