/*
 * A loading dialog fragment that shows an optional hint, ignores the back key and outside touches,
 * and dismisses itself after 15 seconds. onCreateView sets up the dialog window, fills the hint
 * from the "msg" argument and then starts the countdown. onDestroy cancels that countdown so it
 * does not fire once the fragment is gone. The timer field is shared by startTimer, the timer's
 * finish callback and onDestroy.
 */
package com.qualeno.leatherysettleddiwwk.plaquebutchersidget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;

public class LoadingDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    /**
     * Set only by startTimer, so it stays null until onCreateView has run; that is why onDestroy
     * checks it first.
     */
    private CountDownTimer timer;

    public LoadingDialog() {
    }

    // 15秒后自动关闭对话框
    public void startTimer() {
        try {
            // Ticks every second for 15 s, but only the finish callback does anything, since
            // onTick is empty.
            this.timer = new CountDownTimer(15000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // getActivity() returns null once the fragment is detached, and then there is
                    // no activity to run the dismissal on.
                    if (LoadingDialog.this.getActivity() != null && !LoadingDialog.this.getActivity().isFinishing()) {
                        LoadingDialog.this.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Cancelling after finish does no harm. Any exception from
                                    // dismiss, such as the IllegalStateException thrown after the
                                    // host has saved its state, is swallowed.
                                    LoadingDialog.this.timer.cancel();
                                    LoadingDialog.this.dismiss();
                                } catch (Throwable e) {
                                    ;
                                }

                            }
                        });
                    }

                }
            }.start();
        } catch (Throwable e) {
            ;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = this.getDialog();
        // With a transparent window background, the inflated layout alone gives the dialog its
        // visible shape.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The title bar has to be removed before the view is inflated and attached, or the window
        // rejects it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(this);
        // The layout and the hint view are resolved by passing a resource type and a name string
        // to AppUtils.getResourceId, rather than by R constants.
        View view = inflater.inflate(AppUtils.getResourceId(this.getActivity(), "layout", "clutchestugginging"), container);
        TextView progressTip = view.findViewById(AppUtils.getResourceId(this.getActivity(), "id", "inhxh_loading_dialoghint_tv"));
        Bundle args = this.getArguments();
        // With no "msg" argument, the hint keeps whatever text the layout gives it. An empty or
        // null message hides the hint entirely.
        if (args != null && args.containsKey("msg")) {
            String tip = args.getString("msg");
            if (TextUtils.isEmpty(tip)) {
                progressTip.setVisibility(View.GONE);
            } else {
                progressTip.setText(tip);
            }
        }

        // The countdown starts each time the view is created, so a recreated view restarts the
        // full 15 s.
        this.startTimer();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            if (this.timer != null) {
                // Stops a pending finish callback from trying to dismiss a destroyed fragment.
                this.timer.cancel();
            }
        } catch (Throwable e) {
            Log.i("Drylymemorieslog", "onDestory e=" + e.toString());
        }

    }

    // 屏蔽返回键
    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Returning true consumes the back key so it cannot close the dialog, while every other
        // key passes through.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
