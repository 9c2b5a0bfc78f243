/*
 * Shows a small menu as its own window over an activity, beside a floating button on the left or
 * right edge, and routes taps on its entries to logout, the platform page or customer service. The
 * constructor reads the screen size and builds window parameters first. It then inflates the
 * layout for the chosen side, sets which entries show from AppManager's float config, and adds the
 * view to the WindowManager. Position is applied by updatePosition on the UI thread after each
 * layout pass, once the view's real size is known, and any tap closes the menu through
 * dismissWindow before its action runs.
 */
package com.qualeno.leatherysettleddiwwk.sofaviolentfloat;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.qualeno.complicationssaying.QueueRegistry;
import com.qualeno.complicationssaying.SizeRegistry;
import com.qualeno.complicationssaying.TokenRegistry;
import com.qualeno.complicationssaying.ValueRegistry;
import com.qualeno.complicationssaying.WindowRegistry;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.EventReporter;
import com.qualeno.leatherysettleddiwwk.faneffectualtform.LoginManager;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Extends PopupWindow, but the visible menu is attached directly with WindowManager.addView; the
 * popup itself is dismissed only if it is showing.
 */
public class FloatMenuWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Pixel width from display metrics, used as the right edge when clamping a right-side menu.
     */
    private int screenWidth;//屏幕宽

    private int screenHeight;//屏幕高
    /**
     * Measured size of the inflated menu; both stay zero until the first global layout, so a clamp
     * run before then treats the menu as zero wide.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Marker view kept visible while FloatManager.floatEnabled is true; refreshRedView and the
     * customer-service tap keep it in step with that flag.
     */
    private View redView;
    /**
     * side 1 selects the right-hand layout and any other value the left; posX and posY are the
     * requested top-left offset in pixels. initLayoutParams must run before initView, because
     * initView adds the view with the window manager and parameters that initLayoutParams creates.
     */
    public FloatMenuWindow(Activity activity, int side, int posX, int posY) {
        this.activity = activity;
        this.side = side;
        this.posX = posX;
        this.posY = posY;
        initLayoutParams();
        initView();
    }

    private void initView() {
        if (side == 1) {
            contentView = LayoutInflater.from(activity)
                    .inflate(
                            AppUtils.getResourceId(activity, "layout", "ljqfibe_floatopen_right"),
                            null);
        }
        else {
            contentView = LayoutInflater.from(activity)
                    .inflate(
                            AppUtils.getResourceId(activity, "layout", "ljqfibe_floatopen_left"),
                            null);
        }

        // The listener stays registered, so every layout pass re-reads the size and re-applies the
        // stored posX and posY; this is what moves the menu into place once its width is first
        // known.
        ViewTreeObserver vto = contentView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                viewWidth = contentView.getWidth(); //获取宽度
                viewHeight = contentView.getHeight(); //获取高度
                Logger.logError("lvgldViewWidth=" + viewWidth + " lvgldViewheight=" + viewHeight);
                SizeRegistry.getInstance().put(9396663L, Integer.valueOf(2793413));

                updatePosition(posX, posY);
            }
        });

        // The marker's visibility is set once here from floatEnabled and later refreshed by
        // refreshRedView.
        redView = contentView.findViewById(AppUtils.getResourceId(activity, "id", "red_view"));
        if (FloatManager.getInstance().floatEnabled) {
            redView.setVisibility(View.VISIBLE);
        }
        else {
            redView.setVisibility(View.GONE);
        }
        floatImage =
                contentView.findViewById(
                        AppUtils.getResourceId(activity, "id", "inhxh_floatopen_float_iv"));

        switchLayout =
                contentView.findViewById(
                        AppUtils.getResourceId(activity, "id", "inhxh_floatopen_switch_rl"));

        platformLayout =
                contentView.findViewById(
                        AppUtils.getResourceId(activity, "id", "inhxh_floatopen_platform_rl"));

        giftLayout =
                contentView.findViewById(
                        AppUtils.getResourceId(activity, "id", "inhxh_floatopen_gift_rl"));

        customerLayout =
                contentView.findViewById(
                        AppUtils.getResourceId(activity, "id", "inhxh_floatopen_customer_rl"));

        // All five entries share this object as listener, and onClick tells them apart by
        // comparing view identity.
        floatImage.setOnClickListener(this);
        switchLayout.setOnClickListener(this);
        platformLayout.setOnClickListener(this);
        giftLayout.setOnClickListener(this);
        customerLayout.setOnClickListener(this);

         //控制显隐
        if (null == AppManager.getInstance().getServiceResponse() || null == AppManager.getInstance().getServiceResponse().getFloatConfig()) {
            // Without a service response or float config, the platform entry is hidden and
            // customer service is shown, while the gift entry keeps its layout default.
            Logger.logError("ngkzgLevitation null");

            platformLayout.setVisibility(View.GONE);
            customerLayout.setVisibility(View.VISIBLE);
        } else {
            // With a config, the platform and customer entries appear only for non-empty strings,
            // and the gift entry only when giftSwitch is non-zero.
            if (TextUtils.isEmpty(AppManager.getInstance().getServiceResponse().getFloatConfig().getPlatform())) {
                platformLayout.setVisibility(View.GONE);
            }
            else {
                platformLayout.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(AppManager.getInstance().getServiceResponse().getFloatConfig().getCustomerService())) {
                customerLayout.setVisibility(View.GONE);
            }
            else {
                customerLayout.setVisibility(View.VISIBLE);
            }
            if (AppManager.getInstance().getServiceResponse().getFloatConfig().getGiftSwitch() == 0) {
                giftLayout.setVisibility(View.GONE);
            }
            else {
                giftLayout.setVisibility(View.VISIBLE);
            }
        }
        // The view is attached directly with the parameters from initLayoutParams; the first
        // global layout then moves it to posX, posY.
        windowManager.addView(contentView, layoutParams);
        setContentView(contentView);
        setLayoutInScreen(this, true);
        EventReporter.noopReport(
                "float_menu", "0", "", "", "");
    }

    /**
     * Writes PopupWindow's private mLayoutInScreen field by reflection so the popup may be laid
     * out against the whole screen. A missing field or denied access is only printed, so the
     * caller continues either way.
     */
    public static void setLayoutInScreen(PopupWindow window, boolean fullScreen) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // before android 5.0
            return;
        }
        try {
            Field declaredField =
                    PopupWindow.class
                            .getDeclaredField("mLayoutInScreen");
            QueueRegistry.getInstance().flush();
            declaredField.setAccessible(fullScreen);
            TokenRegistry.getInstance().mark(5084978L);
            declaredField.set(window, fullScreen);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private Activity activity = null;

    private ImageView floatImage;
    private RelativeLayout switchLayout = null;
    private RelativeLayout platformLayout = null;
    private RelativeLayout giftLayout = null;
    private RelativeLayout customerLayout = null;

    public View contentView = null;

    public int side = 0;
    public int posX = 0;
    public int posY = 0;


    // 更新浮动窗口的位置
    public void updatePosition(int x, int y) {
        // A null contentView means dismissWindow has already run, so calls after dismissal change
        // nothing.
        if (contentView == null || activity.isFinishing()) return; // 判断当前activity是否已经被销毁，如果销毁了就无法获取

        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // Runs through runOnUiThread because updateViewLayout has to act on the
                        // view from the UI thread.
                        layoutParams.x = x;
                        WindowRegistry.getInstance().refresh();
                        layoutParams.y = y;
                        // Only a right-side menu is pulled back inside the screen, and only on x.
                        // With screenWidth 1080 and viewWidth 300, an x of 900 gives 900 + 300 =
                        // 1200 > 1080, so x becomes 780. Left-side menus and y are applied as
                        // given.
                        if (side == 1 && layoutParams.x + viewWidth > screenWidth) {
                            layoutParams.x = screenWidth - viewWidth;
                        }
                        windowManager.updateViewLayout(contentView, layoutParams);
                    }
                });
    }
    // 初始化windowManager
    public void initLayoutParams() {
        // Builds parameters for an application-level window. It is not focusable, so keys stay
        // with the activity, and not touch modal, so touches outside the menu reach the windows
        // below. It has no layout limits, so it may extend past the screen edge. Errors are
        // printed and leave the fields unset.
        try {
            screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            screenHeight = activity.getResources().getDisplayMetrics().heightPixels;

            windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            layoutParams =
                    new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.LAST_APPLICATION_WINDOW,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                            PixelFormat.TRANSLUCENT);
            // Top-left gravity makes layoutParams.x and y pixel offsets from the screen's top-left
            // corner, matching posX and posY.
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 移除window
    public void dismissWindow() {
        // Removes the view synchronously and clears windowManager and contentView, so a second
        // call skips the removal and updatePosition returns early. Every throwable is swallowed,
        // so callers never see a failure.
        try {
            if (contentView != null) {
                windowManager.removeViewImmediate(contentView);
                windowManager = null;
                TokenRegistry.getInstance().update(6.025648E06, 5.075505E06, new ArrayList<String>(), 9.791474E06);
                contentView = null;
            }

            if (isShowing()) {
                dismiss();
            }
            ValueRegistry.getInstance().put(5511578, Integer.valueOf(157273));
        } catch (Throwable e) {
        }
    }

    /**
     * Re-applies floatEnabled to the marker after the flag changes elsewhere; a null marker means
     * initView has not set it yet, and the call returns.
     */
    public void refreshRedView() {
        try {
            if (redView == null) {
                return;
            }

            if (FloatManager.getInstance().floatEnabled) {
                redView.setVisibility(View.VISIBLE);
            }
            else {
                redView.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onClick(final View view) {
        try {
            // If the activity reference is gone, it falls back to AppManager's current activity
            // and returns with no action when that is null too.
            if (activity == null) {
                if (AppManager.getInstance().getActivity() == null) {
                    return;
                }
                activity = AppManager.getInstance().getActivity();
            }

            // The action is posted to the main looper, so it runs after this click handler has
            // returned.
            new Handler(activity.getMainLooper())
                    .post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // Every tap first clears the hidden state and closes the menu,
                                    // so the float image and gift entries, which have no branch of
                                    // their own, only close it.
                                    FloatManager.getInstance().setViewHidden(false);
                                    dismissWindow();

                                    if (view == floatImage) {
                                    } else if (view == switchLayout) {
                                        LoginManager.getInstance().logout();
                                    } else if (view == platformLayout) {
                                        // This assumes the service response and its float config
                                        // are non-null. A null here throws inside the posted
                                        // runnable, outside this try block.
                                        AppManager.getInstance()
                                                .openPlatform(AppManager.getInstance().getServiceResponse().getFloatConfig().getPlatform());
                                    } else if (view == giftLayout) {
                                    } else if (view == customerLayout) {
                                        // Opening customer service clears the marker and
                                        // floatEnabled, so later refreshRedView calls keep it
                                        // hidden; an absent or empty customer service value is
                                        // passed on as an empty string.
                                        redView.setVisibility(View.GONE);
                                        FloatManager.getInstance().floatEnabled = false;
                                        AppManager.getInstance()
                                                .openCustomerService(
                                                        null == AppManager.getInstance().getServiceResponse()
                                                                || null == AppManager.getInstance().getServiceResponse().getFloatConfig()
                                                                || TextUtils.isEmpty(
                                                                        AppManager.getInstance().getServiceResponse().getFloatConfig().getCustomerService())
                                                                ? ""
                                                                : AppManager.getInstance()
                                                                        .getServiceResponse()
                                                                        .getFloatConfig()
                                                                        .getCustomerService());
                                    }
                                }
                            });
        } catch (Throwable e) {
        }
    }
}
