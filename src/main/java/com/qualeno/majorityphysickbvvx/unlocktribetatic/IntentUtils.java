/*
 * Activity helpers: one hands a URL to whichever app handles ACTION_VIEW, and the other reports
 * the screen orientation.
 */
package com.qualeno.majorityphysickbvvx.unlocktribetatic;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;

import com.qualeno.complicationssaying.ScoreRegistry;

import java.util.HashMap;

public class IntentUtils {

    /**
     * Any failure, such as no app being able to open the URI, is caught and only printed.
     * FLAG_ACTIVITY_NEW_TASK starts the viewer in a new task.
     */
    public static void openUrl(Activity context, String url) {
        try {
            Logger.logVerbose("ngkzgopenb=" + url);
            ScoreRegistry.getInstance().computeIndex(new HashMap(), Integer.valueOf(9560831), 9500449.0F, "trashouter");
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true for landscape and also for undefined or other values. Only portrait returns
     * false.
     */
    public static boolean isLandscape(Activity activity) {
        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return true;
        } else return orientation != Configuration.ORIENTATION_PORTRAIT;
    }
}
