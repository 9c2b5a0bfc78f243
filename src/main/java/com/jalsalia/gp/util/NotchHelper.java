package com.jalsalia.gp.util;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Reads the display cutout (notch) of the activity's window. The insets exist only once the decor
 * view is attached, and cutouts only from API 28; otherwise there is no notch.
 */
public class NotchHelper {

    /**
     * False below API 28 and while the decor view is not attached, because then no cutout is read.
     * A cutout with no bounding rectangles also counts as no notch.
     */
    public static boolean hasNotch(Activity activity) {
        DisplayCutout cutout = getDisplayCutout(activity);
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }

    /**
     * The cutout's depth in px on the side it sits on, for a game held in landscape (left or right).
     */
    public static int getNotchSize(Activity activity) {
        DisplayCutout cutout = getDisplayCutout(activity);
        if (cutout == null) {
            return 0;
        }
        // Only the left and right insets are compared, so a cutout at the top or bottom gives 0
        // here.
        return Math.max(cutout.getSafeInsetLeft(), cutout.getSafeInsetRight());
    }

    private static DisplayCutout getDisplayCutout(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        // getRootWindowInsets returns null while the view is not attached to a window, and that is
        // treated as no cutout.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
