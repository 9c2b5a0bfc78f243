/*
 * Provides a full-screen, title-less dialog base that subclasses fill in. onAttach stores the host
 * activity in a public field. onCreateView then inflates the layout resource named by
 * getLayoutName and makes the window background transparent. It hides the status bar, turns off
 * cancelling, makes the back key dismiss and hides the keyboard on touch. Only then does it call
 * initViews with the inflated view, so subclasses can rely on activity being set and the window
 * being configured there.
 */
package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;

import java.lang.reflect.Method;

public abstract class BaseDialog extends DialogFragment {
    /**
     * Set in onAttach, which runs before onCreateView, so it is available inside initViews;
     * nothing here clears it.
     */
    public Activity activity;

    /**
     * Returns the name of a layout resource, not its id; onCreateView resolves it at run time
     * through AppUtils.getResourceId with type "layout".
     */
    public abstract String getLayoutName();

    /**
     * Called last in onCreateView, after all window setup, with the inflated view; subclasses look
     * up and wire their widgets here.
     */
    public abstract void initViews(View view);

    @Override // android.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        View view = inflater.inflate(AppUtils.getResourceId(getActivity(), "layout", getLayoutName()), container);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The title bar is removed; it is asked for before the content is shown.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        hideSystemUi(getDialog());
        // With cancelling off, the default back-key and outside-touch cancel paths do nothing, so
        // the key listener below is the only back-key route out of the dialog.
        setCancelable(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                Log.d("KEYCODE_BACK", "KEYCODE_BACK " + keyEvent.getKeyCode());
                // Only the back key on key up dismisses; other keys are passed on, so one press
                // dismisses once, not on both down and up.
                if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                BaseDialog.this.dismiss();
                return true;
            }
        });
        setTouchToHideKeyboard();
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void setTouchToHideKeyboard() {
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager inputMethodManager = (InputMethodManager) BaseDialog.this.getActivity().getSystemService("input_method");
                // The keyboard is hidden only on a finger-down event, and only when a view in the
                // dialog has focus and that view has a window token; in every other case the touch
                // is passed on untouched.
                if (motionEvent.getAction() != MotionEvent.ACTION_DOWN || BaseDialog.this.getDialog().getCurrentFocus() == null || BaseDialog.this.getDialog().getCurrentFocus().getWindowToken() == null) {
                    return false;
                }
                inputMethodManager.hideSoftInputFromWindow(BaseDialog.this.getDialog().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Returns false even after hiding the keyboard, so the same touch still reaches
                // the views' normal handling.
                return false;
            }
        });
    }

    private void hideSystemUi(final Dialog dialog) {
        // The status bar is hidden; the listener hides it again every time the system shows it.
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        });
    }

    private static String getMainKeysProperty() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class<?> cls = Class.forName("android.os.SystemProperties");
                Method declaredMethod = cls.getDeclaredMethod("get", String.class);
                declaredMethod.setAccessible(true);
                return (String) declaredMethod.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable th) {
            }
        }
        return null;
    }
}
