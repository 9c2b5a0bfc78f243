/*
 * Debounces clicks with two process-wide timestamps. isFastClick uses a fixed one-second window,
 * and isFastClickWithin uses a window the caller gives, each with its own last-click time.
 */
package com.qualeno.majorityphysickbvvx.unlocktribetatic;

public class ClickThrottle {
    private static final int DEBOUNCE_MS = 1000;
    private static long lastClickTime;
    private static long lastIntervalClickTime;
    private float placeholderValue = -83433f;

    public static boolean isFastClick() {
        long nowTime = System.currentTimeMillis();
        // The time is stored even for a rejected click, so taps every 500 ms keep returning true.
        boolean fastClick = nowTime - lastClickTime < DEBOUNCE_MS;
        lastClickTime = nowTime;
        return fastClick;
    }

    public static boolean isFastClickWithin(long timeInterval) {
        long nowTime = System.currentTimeMillis();
        boolean fastClick = nowTime - lastIntervalClickTime < timeInterval;
        lastIntervalClickTime = nowTime;
        return fastClick;
    }
}
