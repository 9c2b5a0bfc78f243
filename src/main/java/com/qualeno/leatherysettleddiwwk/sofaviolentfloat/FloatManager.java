/*
 * Keeps one shared controller for the floating menu icon, holding the last attached activity and
 * at most one FloatWindow. attach builds a new window only when AppManager reports a logged-in
 * player and a server config whose float switch is 1, and it releases the previous window first.
 * release removes the window and drops the reference. setViewHidden forwards to the window if one
 * exists. The two public flags are set by setActive and are also written by the window's drag
 * listener on touch down.
 */
package com.qualeno.leatherysettleddiwwk.sofaviolentfloat;

import android.app.Activity;

import com.qualeno.leatherysettleddiwwk.assuredpaddlesialog.DialogManager;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;

public class FloatManager {

    private static volatile FloatManager instance;

    public FloatManager() {
    }

    /**
     * Double-checked locking: the volatile field makes sure a thread that skips the lock still
     * sees a fully constructed object.
     */
    public static FloatManager getInstance() {
        if (instance == null) {
            synchronized (FloatManager.class) {
                if (instance == null) {
                    instance = new FloatManager();
                }
            }
        }
        return instance;
    }

    private Activity activity = null;
    private FloatWindow floatWindow;

    /**
     * The window is built only when a player is logged in and the server config exists with float
     * switch 1; otherwise the activity is still stored but no window is created and any old one is
     * left in place.
     */
    public void attach(Activity activity) {
        this.activity = activity;
        if (AppManager.getInstance().isLoggedIn() && AppManager.getInstance().getServerConfig() !=null && AppManager.getInstance().getServerConfig().getFloatSwitch()==1) {
            release();
            floatWindow = new FloatWindow(activity);
            floatWindow.initView();
        }
    }

    public void onResume() {
    }

    public void setViewHidden(boolean hidden) {
        if(floatWindow !=null){
            floatWindow.setHidden(hidden);
        }
    }


    public void onPause() {
    }

    /**
     * True sets both flags and calls the window's onDetach; false clears both flags and leaves the
     * window untouched.
     */
    public void setActive(boolean active) {
        if (active) {
            floatVisible = true;
            floatEnabled = true;
            if(floatWindow!=null){
                floatWindow.onDetach();
            }
        } else {
            floatVisible = false;
            floatEnabled = false;
        }
    }

    public void release() {
        if (floatWindow != null) {
            floatWindow.removeFloatView();
            floatWindow = null;
        }
    }

    public void showDialog(){
        DialogManager.getInstance().showSdkMenuDialog(AppManager.getInstance().getActivity());
    }


    private String tokenOne = "pagbzmtyqkxldij";

    public boolean floatVisible = false;

    private String tokenTwo = "ersxdiqkhvzujp";

    public boolean floatEnabled = false;

}
