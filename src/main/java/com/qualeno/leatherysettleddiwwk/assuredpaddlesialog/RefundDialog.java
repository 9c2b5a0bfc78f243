/*
 * Shows a refund notice whose title, body, service link, close-button visibility and countdown all
 * come from AppManager's refund popup config. initViews reads the config and, when
 * remainingSeconds is positive, starts a background thread that keeps the close button disabled
 * and relabels it once per second on the UI thread. Closing can schedule a reshow on the shared
 * timer, capped by a counter stored through SpUtil across dialog instances. The service button
 * opens the configured customer URL.
 */
package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.complicationssaying.SizeRegistry;
import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.IntentUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.SpUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class RefundDialog extends BaseDialog implements View.OnClickListener {
    private String titleText = "";
    private String unusedText = "guxpdfihjvlz";
    private String contentString = "";
    private short unusedShort = -3238;
    private String customerUrl = "";
    private short unusedShortAlt = -7843;
    private RelativeLayout closeLayout;
    private RelativeLayout toServiceLayout;
    /**
     * Written on the UI thread when the countdown ends and read by the countdown thread on every
     * loop pass; volatile makes that write visible to the loop.
     */
    private volatile boolean running = true;
    private int remainingSeconds;
    private String unusedTextAlt = "gexordapvybt";
    private Button closeButton;
    private Button toServiceButton;
    private int toServiceFlag;
    private int closeHiddenFlag;
    private int closeHiddenFlagAlt;
    private ImageView backImage;
    private TextView tipText;
    private TextView contentText;
    private TimerTask keepPopTask;
    private int popEnabledFlag;
    private int delaySeconds;
    /**
     * Upper bound for the persisted "sdkRefundKeepPopNum" counter that onClick checks before
     * scheduling a reshow.
     */
    private int maxKeepPopNum;
    /**
     * Stays 0 when the config is missing, since initViews returns before setting it.
     */
    public int delayMillis = 0;
    // One daemon timer thread for every refund notice, not a thread per dialog left running.
    private static final Timer timer = new Timer(true);
    /**
     * Only logs a fixed tag for each message it receives.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d("ngkzgHandlerAndTimer","ngkzgHandlerAndTimer");
        }
    };
    private int displayMode;

    @Override
    public String getLayoutName() {
        return "victoryinsipidlog";

    }

    @Override
    public void initViews(View view) {
        // Returning false after logging leaves back-key handling to the dialog's default
        // behaviour.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                Log.d("KEYCODE_BACK",
                        "KEYCODE_BACK " + event.getKeyCode());
                return false;
            }


        });
        closeLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "inhxh_refund_close_rel"));
        toServiceLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "inhxh_refund_to_service_rel"));

        closeButton = view.findViewById(AppUtils.getResourceId(activity, "id", "inhxh_refund_close_btn"));
        toServiceButton = view.findViewById(AppUtils.getResourceId(activity, "id", "inhxh_refund_to_service_btn"));
        backImage = view.findViewById(AppUtils.getResourceId(activity, "id", "inhxh_toptile_back_iv"));
        backImage.setVisibility(View.GONE);
        tipText = view.findViewById(AppUtils.getResourceId(activity, "id", "inhxh_toptile_tip_tv"));
        contentText = view.findViewById(AppUtils.getResourceId(activity, "id", "refund_ll_content"));
        closeButton.setOnClickListener(this);
        toServiceButton.setOnClickListener(this);
        // Without a config the method stops here: the layout's text stays, no countdown starts,
        // and the close button keeps its layout state.
        if (AppManager.getInstance().getRefundPopupConfig() == null || AppManager.getInstance().getRefundPopupConfig().getRefundConfig() == null) {
            return;
        }
        titleText = AppManager.getInstance().getRefundPopupConfig().getRefundConfig().getTitle();
        contentString = AppManager.getInstance().getRefundPopupConfig().getRefundConfig().getContent();
        customerUrl = AppManager.getInstance().getRefundPopupConfig().getRefundConfig().getCustomerUrl();
        closeHiddenFlag = AppManager.getInstance().getRefundPopupConfig().getRefundConfig().getCloseHiddenFlag();
        toServiceFlag = AppManager.getInstance().getRefundPopupConfig().getRefundConfig().getToServiceFlag();
        closeHiddenFlagAlt = AppManager.getInstance().getRefundPopupConfig().getRefundConfig().getCloseHiddenFlagAlt();
        remainingSeconds = AppManager.getInstance().getRefundPopupConfig().getRefundConfig().getRemainingSeconds();
        displayMode = AppManager.getInstance().getRefundPopupConfig().getRefundConfig().getDisplayMode();
        popEnabledFlag = AppManager.getInstance().getRefundPopupConfig().getRefundConfig().getPopEnabledFlag();
        delaySeconds = AppManager.getInstance().getRefundPopupConfig().getRefundConfig().getDelaySeconds();
        maxKeepPopNum = AppManager.getInstance().getRefundPopupConfig().getRefundConfig().getMaxKeepPopNum();
        // For example, delaySeconds 5 gives delayMillis 5000 for the reshow timer.
        delayMillis  = 1000 * delaySeconds;
        if (!TextUtils.isEmpty(titleText)) {
            tipText.setText(titleText);
        }
        if (!TextUtils.isEmpty(contentString)) {
            contentText.setText(contentString);
        }
        if (1 == toServiceFlag) {
            toServiceLayout.setVisibility(View.VISIBLE);
        } else {
            toServiceLayout.setVisibility(View.GONE);
        }
        // Either flag set to 1 hides the close row; both must be something else for it to show.
        if (1 == closeHiddenFlag || 1 == closeHiddenFlagAlt) {
            closeLayout.setVisibility(View.GONE);
        } else {
            closeLayout.setVisibility(View.VISIBLE);
        }
        // A count of zero or less skips the countdown and enables the close button at once with
        // its final label.
        if (remainingSeconds > 0) {
            startCountdown();
        } else {
            closeButton.setEnabled(true);
            closeButton.setText(activity.getString(AppUtils.getResourceId(activity, "string", "dpelctzhansivxmwjgub")));
        }
    }

    // Counts down once per second, then enables the close button again.
    public void startCountdown() {
        // Reset to true so a countdown that stopped earlier does not end the new loop on its first
        // check.
        running = true;
                closeButton.setEnabled(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Trace for remainingSeconds 3: the loop decrements to 2, sleeps, and posts "2S…",
                // then "1S…" and "0S…"; at -1 the UI runnable stops the loop and enables the
                // button, about four seconds in total.
                while (isRunning(RefundDialog.this)) {
                    decrementRemainingSeconds(RefundDialog.this);
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The count is taken here, as the UI runnable may run after the next decrement.
                    final int remaining = getRemainingSeconds(RefundDialog.this);
                    activity.runOnUiThread(new Runnable() {
                        Button btn;
                        String label;
                        @Override
                        public void run() {
                            // The loop may decrement again before the UI thread clears running,
                            // but every negative count takes this branch, so the button ends
                            // enabled with the same label.
                            if (remaining < 0) {
                                setRunning(RefundDialog.this, false);
                                getCloseButton(RefundDialog.this).setEnabled(true);

                                label = activity.getString(AppUtils.getResourceId(activity, "string", "dpelctzhansivxmwjgub"));


                                RatingRegistry.getInstance().getSize();
                                btn = getCloseButton(RefundDialog.this);

                            } else {
                                label = activity.getString(AppUtils.getResourceId(activity, "string", "pmxkyclqhzivrbasgudoftej"));


                                OffsetRegistry.getInstance().computeCount(new HashMap(),"forwardaccustom",2498796.0f,2967966);
                                btn = getCloseButton(RefundDialog.this);
                                // The count is put in front of the string resource, so 2 becomes
                                // "2S" followed by that text.
                                label = remaining + "S" + label;


                            }
                            btn.setText(label);
                        }
                    });
                }

            }
        }).start();
    }

    public static boolean isRunning(RefundDialog refundDialog) {
        return refundDialog.running;
    }

    public static boolean setRunning(RefundDialog refundDialog, boolean running) {
        refundDialog.running = running;
        return running;
    }

    public static int getRemainingSeconds(RefundDialog refundDialog) {
        return refundDialog.remainingSeconds;
    }

    /**
     * Returns the value before the decrement; the countdown loop ignores it and reads the field
     * again after sleeping.
     */
    public static int decrementRemainingSeconds(RefundDialog refundDialog) {
        int seconds = refundDialog.remainingSeconds;
        refundDialog.remainingSeconds = seconds - 1;
        return seconds;
    }

    public static Button getCloseButton(RefundDialog refundDialog) {
        return refundDialog.closeButton;
    }

    public void scheduleDelayedTask() {

        // A TimerTask runs on the timer's thread, so the reshow call is posted to the activity's
        // UI thread.
        keepPopTask = new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.logVerbose("ngkzgHandlerAndTimer run: 执行定时器--- 》 ");
                        Logger.logVerbose("ngkzgHandlerAndTimer:定时器 " + getKeepPopTask(RefundDialog.this).toString());




                        // Uses the activity AppManager holds, because this dialog was already
                        // dismissed before the task was scheduled.
                        SdkApiClient.reshowRefundNotice(AppManager.getInstance().getActivity(),"1");

                    }
                });
            }
        };
        // A new TimerTask is created on each call, because a TimerTask cannot be scheduled twice.
        // The Timer itself is shared by every refund dialog.
        timer.schedule(keepPopTask, delayMillis);
        new WeakReference(keepPopTask).clear();

    }

    public static TimerTask getKeepPopTask(RefundDialog refundDialog) {
        return refundDialog.keepPopTask;
    }

    @Override
    public void onClick(View v) {

        if (v == closeButton) {
            dismiss();

            // The stored counter defaults to 0 and survives across dialog instances, so the cap
            // applies to all reshows, not just to this dialog.
            int keepPopNum = (int) SpUtil.get(AppManager.getInstance().getApplication(), "sdkRefundKeepPopNum", 0);
            Logger.logVerbose("ngkzgDialog SdkRpcg  keeppopNSave=" + keepPopNum + " " + maxKeepPopNum);

            // With maxKeepPopNum 3, stored counts 0, 1 and 2 allow a reshow and 3 stops them; a
            // pop flag other than 1 disables reshowing.
            if (1 == popEnabledFlag && keepPopNum < maxKeepPopNum) {

                // A delay of zero or less schedules nothing and leaves the counter unchanged, so
                // only scheduled reshows are counted.
                if (delaySeconds > 0) {

                    SizeRegistry.getInstance().getStamp(938801F,new HashMap());
                    // The counter is raised before scheduling, so a reshow that never runs still
                    // uses up one of the allowed reshows.
                    SpUtil.put(AppManager.getInstance().getApplication(), "sdkRefundKeepPopNum", keepPopNum + 1);
                    scheduleDelayedTask();
                    RatingRegistry.getInstance().computeTotal(8940238,6551104,5441128,2834980);
                }
            }
        } else if (v == toServiceButton) {
            // An empty URL is only logged and the dialog stays open.
            if (!TextUtils.isEmpty(customerUrl)) {
                IntentUtils.openUrl(activity, customerUrl);
            } else {
                Logger.logVerbose("ngkzgcustomer_url  empty");
            }
        }
    }
}
