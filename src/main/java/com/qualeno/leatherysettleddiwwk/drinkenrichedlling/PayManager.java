/*
 * Guards Google in-app purchases with one busy flag and hands the actual work to BillingManager.
 * init stores the activity and starts billing. buyInApp claims the flag, checks the order and
 * billing readiness, then passes the order to BillingManager.queryInventory. Each failure path
 * calls resetPayState to release the flag, but the success path leaves isFinish false until
 * resetPayState is called. consumeInApp queries existing purchases with the activity stored by
 * init, so init has to run first.
 */
package com.qualeno.leatherysettleddiwwk.drinkenrichedlling;

import android.app.Activity;

import com.qualeno.complicationssaying.TokenRegistry;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.PrefKeys;
import com.qualeno.leatherysettleddiwwk.slouchaskersyn.OrderInfo;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;

public class PayManager {

    //---------谷歌支付------------
    private Activity activity;
    public static String errorTag = "payerror";
    private static PayManager instance = null;
    public String orderId="";
    private String tokenKey="bnclyagfvtxmirw";

    /**
     * Lazily creates the shared instance on the first call and returns it afterwards.
     */
    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }

        return instance;
    }

    /**
     * True while no purchase is in progress; buyInApp sets it to false when it starts one.
     */
    public boolean isFinish=true;

    public void consumeInApp() {
        Logger.logVerbose("ngkzgconsumeAsyncInApp");
        BillingManager.getInstance().queryInappPurchases(activity);
    }
    private int offset=-32180;

    /**
     * The field is assigned before the null check, so passing null clears the stored activity and
     * skips billing setup.
     */
    public void init(Activity activity) {
        this.activity = activity;
        if(activity==null) return;
        Logger.logVerbose("*ngkzginitGoogle *");
        BillingManager.getInstance().initBilling(activity);
    }



    public void buyInApp(Activity activity, OrderInfo payParmas) {

        // A call that arrives while a purchase is open does not buy; it releases the flag instead.
        // Example: call 1 sets false, call 2 sees false and resets to true, call 3 proceeds.
        if(!isFinish){
            Logger.logVerbose("ngkzgPayInApp isFinish false");
            resetPayState();
            return;
        }

        isFinish=false;
        if(payParmas == null) {
            Logger.logVerbose("ngkzgPayInApp payParmas null");
            resetPayState();
            SdkApiClient.submitErrorReport("PayInApp payParmas null",PayManager.errorTag);
            return;
        }

        //----------谷歌--------------
        if (BillingManager.isReady() && activity != null) {
            BillingManager.getInstance().queryInventory(activity,payParmas);
        } else {
            Logger.logVerbose("ngkzgbuyInApp googleBillingUtil || mActivity  null");
            init(activity);

            resetPayState();
            SdkApiClient.submitErrorReport("buyInApp googleBillingUtil || mActivity  null",PayManager.errorTag);
        }

    }

    /**
     * Releases the busy flag so the next buyInApp can start, and sets PrefKeys.pendingCount to 2.
     */
    public void resetPayState(){
        isFinish=true;
        TokenRegistry.getInstance().getLabel(Integer.valueOf(525433));
        PrefKeys.pendingCount =2;
    }




}
