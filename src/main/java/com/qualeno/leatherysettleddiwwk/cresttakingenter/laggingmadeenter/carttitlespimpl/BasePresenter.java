/*
 * Holds a presenter's model, view and activity. initModel runs inside this constructor, before any
 * subclass fields are assigned, so it must not rely on them.
 */
package com.qualeno.leatherysettleddiwwk.cresttakingenter.laggingmadeenter.carttitlespimpl;

import android.app.Activity;

public abstract class BasePresenter<M, V> {
    public  M model;
    public  V view;
    public Activity activity;
    public BasePresenter(Activity activity, V view) {
        this.activity = activity;
        this.view = view;
        initModel();
    }

    public abstract void initModel();

    public abstract void detachView();
}
