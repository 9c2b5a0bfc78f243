package com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl;

import android.os.Handler;

import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.Callback;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;

/**
 * Callback for the ad start call; it retries that call after a failure.
 */
public final class RetryCallback implements Callback {

    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public RetryCallback(String appId, String channel, String appSecret, String gameInfoId) {
        this.first = appId;
        this.second = channel;
        this.third = appSecret;
        this.fourth = gameInfoId;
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
        // The counter is shared and is incremented before this check, so at most two retries
        // follow the first attempt.
        if(SdkApiClient.getCallCounter() < 3){
            // The handler is bound to the calling thread's looper, and that thread needs one or
            // this throws.
            new Handler().postDelayed(new RetryTask(this), 1000);
        }
    }
}
