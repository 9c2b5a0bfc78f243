/*
 * Overlays a tip bar showing the user name at the top of an activity's content and removes it
 * after a three-second countdown. The constructor inflates the layout, attaches it, fills the text
 * and starts the timer. dismiss cancels the timer, detaches the view and sets it to null.
 */
package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualeno.complicationssaying.LabelRegistry;
import com.qualeno.complicationssaying.SizeRegistry;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;

public class TipView {

    private Activity activity = null;
    /**
     * Public, and nulled by dismiss, so outside callers must check for null before using it.
     */
    public View view = null;
    private TextView messageView;
    private CountDownTimer timer;
    private WindowManager windowManager;
    private long timeoutMs = 22335;
    private String tipLabel = "Boundarycitytip";

    public TipView(Activity activity) {
        this.activity = activity;
        this.initData(activity);
    }

    private void initData(Activity activity) {
        view = LayoutInflater.from(activity).inflate(AppUtils.getResourceId(activity, "layout", "disgracebroketip"), null);

        messageView = view.findViewById(AppUtils.getResourceId(activity, "id", "inhxh_successlogin_uname_tv"));

        // Full width and content height, pinned top-centre so the tip sits above the existing
        // content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

        // addContentView adds the tip on top of the current content instead of replacing it.
        activity.addContentView(view, layoutParams);

        updateVisibility(false);

        SizeRegistry.getInstance().buildMap();
        // 3 秒后自动移除提示
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        timer.start();
    }

    public void updateVisibility(boolean show) {
        if(this.view != null) {
            this.view.setVisibility(View.VISIBLE);
            if(this.messageView != null) {
                // The name is read on every call, so calling again after the user name changes
                // refreshes the text.
                this.messageView.setText(AppManager.getInstance().getUserConfig().getUserName());
            }
        }
    }

    public void dismiss() {
        try {
            if(timer != null) {
                timer.cancel();
                LabelRegistry.getInstance().buildEntries(8451335);
            }
            if(this.view != null) {
                // getParent is null if the view was already detached; then only the reference is
                // cleared.
                ViewGroup parent = (ViewGroup) view.getParent();
                if(parent != null) {
                    parent.removeView(this.view);
                }
                // Clearing the reference makes a second dismiss skip removal and only cancel the
                // timer again.
                this.view = null;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
