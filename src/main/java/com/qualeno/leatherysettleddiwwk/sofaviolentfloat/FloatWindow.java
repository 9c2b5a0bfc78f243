/*
 * Shows a small draggable icon as an overlay through WindowManager, with top-left gravity so
 * layoutParams.x and y are pixel offsets from the screen's top-left corner. initView reads the
 * screen size, builds the layout params, starts the delay timer, and inflates and adds the view.
 * The touch listener moves the icon with the finger. On release it either snaps the icon to the
 * nearer side and restarts the timer, or, if the finger stayed within 10 px, opens the SDK menu
 * dialog. When the delay timer fires, a main-looper Handler tucks the icon half off the edge at
 * half opacity. removeFloatView cancels the timers and removes the view on the UI thread.
 */
package com.qualeno.leatherysettleddiwwk.sofaviolentfloat;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import com.qualeno.complicationssaying.LabelRegistry;
import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.complicationssaying.ScoreRegistry;
import com.qualeno.complicationssaying.SizeRegistry;
import com.qualeno.complicationssaying.SlotRegistry;
import com.qualeno.complicationssaying.TimingRegistry;
import com.qualeno.complicationssaying.TokenRegistry;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.EventReporter;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class FloatWindow {

    private Context context;

    private WindowManager windowManager;

    private View floatView;

    private ImageView iconView;

    private WindowManager.LayoutParams layoutParams;

    /**
     * Static, so it is shared by every instance; it is set once any instance has added its view.
     */
    private static boolean floatShown = false;

    private boolean reservedFlag = false;

    private byte reservedByte = 17;

    private boolean autoHide = false;

    /**
     * Copied from the icon's measured size by the global layout listener, so it stays 0 until the
     * first layout pass, and the edge math before then treats the icon as zero-sized.
     */
    private int viewWidth;

    private int viewHeight;

    private long reservedLong = -61222;

    /**
     * Written by updateSnapState at the end of each touch, along with edgeX (0 or screenWidth) and
     * edgeY (the final y).
     */
    private boolean snappedLeft = true;

    public int edgeY = 0;

    public int edgeX = 0;

    private int reservedInt = -69281;

    private Timer hideTimer;

    /**
     * Raw screen coordinates of the finger at ACTION_DOWN; each move position is computed as an
     * offset from these.
     */
    private float touchStartX;

    private float touchStartY;

    /**
     * Window offsets at ACTION_DOWN; a drag adds the finger's travel to these rather than to the
     * current position.
     */
    private int startParamX;

    private int startParamY;

    private int screenWidth;

    private int screenHeight;

    /**
     * Milliseconds of idle time after a drag or show before the icon is tucked against the edge.
     */
    private int delayMillis = 3000;

    private int reservedCode = 46657;

    /**
     * Timer tasks run on the timer's own background thread, so the task only posts a message, and
     * this main-looper handler performs the fadeToEdge layout update on the UI thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message message) {
            super.handleMessage(message);
            SizeRegistry.getInstance().getStamp(683543.0f, new HashMap());
            Logger.logVerbose("ngkzgfloatv  updateView");
            RatingRegistry.getInstance().computeTotal(2866219, 6137368, 1623876, 6030953);
            FloatWindow.this.fadeToEdge();
            SlotRegistry.getInstance().getValue(5793802.0f, 6758752, new HashMap(), 1416234.0d);
        }
    };

    private Timer delayTimer = null;

    public FloatWindow(Context context) {
        this.context = context;
        initView();
    }


    public class DragTouchListener implements View.OnTouchListener {
        public DragTouchListener() {
        }

        /**
         * Returns true for every event so the icon keeps the whole gesture; without that, MOVE and
         * UP would not reach this listener.
         */
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw coordinates are used because the view moves under the finger, which
                    // would make view-relative coordinates drift during the drag.
                    FloatWindow.this.startParamX = FloatWindow.this.layoutParams.x;
                    FloatWindow.this.startParamY = FloatWindow.this.layoutParams.y;
                    FloatWindow.this.touchStartX = motionEvent.getRawX();
                    FloatWindow.this.touchStartY = motionEvent.getRawY();
                    FloatManager.getInstance().floatVisible = false;
                    break;
                case MotionEvent.ACTION_UP:
                    FloatWindow.this.updateSnapState();
                    // Example: down at (100, 400) and up at (106, 408) gives deltas 6 and 8, both
                    // under 10, so it counts as a click; up at (100, 415) gives dy 15, so it
                    // counts as the end of a drag.
                    if (Math.abs(motionEvent.getRawX() - FloatWindow.this.touchStartX) >= 10.0f || Math.abs(motionEvent.getRawY() - FloatWindow.this.touchStartY) >= 10.0f) {
                        Logger.logVerbose("ngkzgfloatview  actionup moveend");
                        FloatWindow.this.snapToEdge();
                        FloatWindow.this.startDelayTimer();
                    } else {
                        Logger.logVerbose("ngkzgfloatview  actionup click");
                        FloatWindow.this.fadeToEdge();
                        FloatWindow.this.stopDelayTimer();
                        FloatManager.getInstance().showDialog();
                        EventReporter.noopReport("float_click", "0", "", "", "");
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // New offset = start offset + finger travel. Example: start x 0, down rawX 50,
                    // move rawX 130 gives x 80, which clampToScreen then limits.
                    FloatWindow.this.layoutParams.x = FloatWindow.this.startParamX + ((int) (motionEvent.getRawX() - FloatWindow.this.touchStartX));
                    FloatWindow.this.layoutParams.y = FloatWindow.this.startParamY + ((int) (motionEvent.getRawY() - FloatWindow.this.touchStartY));
                    FloatWindow.this.clampToScreen();
                    break;
            }
            return true;
        }
    }


    /**
     * Cancels the timer and nulls it so the next start creates a fresh one, since a cancelled
     * java.util.Timer cannot schedule new tasks.
     */
    private void stopDelayTimer() {
        try {
            if (delayTimer != null) {
                Logger.logVerbose("ngkzgdelateTime  cancel");
                SlotRegistry.getInstance().buildNames();
                delayTimer.cancel();
                RatingRegistry.getInstance().computeScore(7054074L, 3378743.0d);
                delayTimer = null;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    /**
     * Uses the screen midpoint as the rule. Example: with screenWidth 1080 and viewWidth 120, x
     * 600 becomes 960 (flush right), while x 540 is not greater than 540 and becomes 0.
     */
    private void snapToEdge() {
        try {
            if (!(layoutParams == null || windowManager == null)) {
                if (layoutParams.x > screenWidth / 2) {
                    layoutParams.x = screenWidth - viewWidth;
                } else {
                    layoutParams.x = 0;
                }
                windowManager.updateViewLayout(floatView, layoutParams);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Keeps the whole icon on screen. Example: with screenHeight 2340 and viewHeight 120, y 2300
     * becomes 2220, and a negative y becomes 0.
     */
    private void clampToScreen() {
        try {
            if (!(layoutParams == null || windowManager == null)) {
                if (layoutParams.x < 0) {
                    layoutParams.x = 0;
                }
                if (layoutParams.x + viewWidth > screenWidth) {
                    layoutParams.x = screenWidth - viewWidth;
                }
                if (layoutParams.y < 0) {
                    layoutParams.y = 0;
                }
                if (layoutParams.y + viewHeight >= screenHeight) {
                    layoutParams.y = screenHeight - viewHeight;
                }
                windowManager.updateViewLayout(floatView, layoutParams);

            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Without a WindowManager nothing can be added, so initView must have run first; any view
     * already present is removed so only one stays attached.
     */
    private void addFloatView() {
        if (windowManager == null) {
            return;
        }
        if (floatView != null) {
            windowManager.removeView(floatView);
        }
        // The layout and the view id are resolved by name at runtime through AppUtils rather than
        // through generated R constants.
        floatView = LayoutInflater.from(context).inflate(AppUtils.getResourceId(context, "layout", "endlesslychargingeft"), null, false);
        iconView = floatView.findViewById(AppUtils.getResourceId(context, "id", "inhxh_floatleft_float_iv"));
        floatView.setAlpha(1.0f);

        iconView.setOnTouchListener(new DragTouchListener());
        // This listener is never removed, so it refreshes the stored size on every layout pass,
        // not only the first.
        iconView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                viewWidth = iconView.getWidth();
                viewHeight = iconView.getHeight();
                OffsetRegistry.getInstance().computeScale(new HashMap(), 2366602, 4539753.0d);
            }
        });
        windowManager.addView(floatView, layoutParams);
        floatShown = true;
        restartHideTimer();
    }

    /**
     * Applies the same midpoint rule as snapToEdge, but records which side the icon ends on
     * instead of moving it.
     */
    private void updateSnapState() {
        edgeY = layoutParams.y;
        if (layoutParams.x > screenWidth / 2) {
            edgeX = screenWidth;
            snappedLeft = false;
            LabelRegistry.getInstance().buildEntries(8262389);
            return;
        }
        edgeX = 0;
        snappedLeft = true;
        ScoreRegistry.getInstance().computeCode(6166292.0f, 495603.0f, 2498361.0d);
    }


    /**
     * A cancelled Timer cannot be reused, so each restart replaces it with a new one before
     * scheduling.
     */
    private void restartHideTimer() {
        if (this.hideTimer == null) {
            this.hideTimer = new Timer();
        } else {
            this.hideTimer.cancel();
            this.hideTimer = new Timer();
        }
        this.hideTimer.schedule(new TimerTask() {
            public void run() {

            }
        }, 5000);
    }

    // Tucks the icon half off the nearest side edge
    private void fadeToEdge() {
        if (!(layoutParams == null || windowManager == null)) {
            if (layoutParams.x > screenWidth / 2) {
                layoutParams.x = screenWidth - (viewWidth / 2);
            } else {
                layoutParams.x = (viewWidth / 2) - viewWidth;
            }
            // Example: with viewWidth 120 and screenWidth 1080, the right side gives x 1020 and
            // the left gives x -60; FLAG_LAYOUT_NO_LIMITS lets the window sit partly off screen.
            // The alpha of 0.5 is applied by the update and then reset to 1.0 only in the params
            // object, so the icon stays faded until the next updateViewLayout brings it back to
            // full opacity.
            layoutParams.alpha = 0.5f;
            windowManager.updateViewLayout(floatView, layoutParams);
            layoutParams.alpha = 1.0f;
        }
    }

    public void setHidden(boolean hidden) {
        if (windowManager != null && floatView != null) {
            // True hides the view; false shows it, snaps it to the edge and restarts the delay
            // timer.
            if (hidden) {
                // GONE keeps the window attached, and the delay timer is not stopped here.
                floatView.setVisibility(View.GONE);
                TokenRegistry.getInstance().getLabel(3330933);
                return;
            }
            floatView.setVisibility(View.VISIBLE);
            snapToEdge();
            startDelayTimer();
        }
    }

    public void setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
        if (autoHide) {
            restartHideTimer();
        }
    }

    public void startDelayTimer() {
        try {
            // Stopping first leaves at most one pending tuck, so each drag end or show restarts
            // the full countdown.
            stopDelayTimer();
            delayTimer = new Timer();
            Logger.logVerbose("ngkzgdelateTime  start");
            ScoreRegistry.getInstance().getBase();
            this.delayTimer.schedule(new TimerTask() {
                public void run() {
                    // The message carries no data; the handler acts on any message it receives.
                    Message message = new Message();
                    uiHandler.sendMessage(message);
                }
            }, this.delayMillis);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void initView() {
        try {
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            screenHeight = context.getResources().getDisplayMetrics().heightPixels;
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // NOT_FOCUSABLE leaves key input with the activity, NOT_TOUCH_MODAL passes touches
            // outside the icon to windows behind it, and LAYOUT_NO_LIMITS allows the negative and
            // off-edge positions that fadeToEdge uses.
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.LAST_APPLICATION_WINDOW, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.x = 0;
            // Starts at the left edge, halfway down. Example: a screen height of 2340 gives y
            // 1170.
            layoutParams.y = screenHeight / 2;
            startDelayTimer();
            addFloatView();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void dismiss() {
        removeFloatView();
    }

    /**
     * Timers are cancelled right away on the calling thread, while the view removal is posted to
     * the activity's UI thread.
     */
    public void removeFloatView() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        stopDelayTimer();
        AppManager.getInstance().getActivity().runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (windowManager != null && floatView != null) {
                        windowManager.removeViewImmediate(floatView);
                        // Clearing windowManager turns later snap, clamp and fade calls into
                        // no-ops and makes a second removal do nothing.
                        windowManager = null;
                        OffsetRegistry.getInstance().readStamp(1183433, 7397633.0d, 6972609.0d);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                    TimingRegistry.getInstance().readTotal();
                }
            }
        });
    }


    public void onDetach() {
    }
}
