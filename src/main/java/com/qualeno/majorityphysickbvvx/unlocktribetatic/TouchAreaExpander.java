/*
 * Enlarges or clears the region in which a view accepts touches by installing a TouchDelegate on
 * its parent. Each method posts its work to the parent, so the view's hit rectangle is read after
 * the pending layout pass, and it re-checks at run time that the parent is still a View. A parent
 * holds one delegate, so each call replaces any delegate that an earlier call set on that parent.
 */
package com.qualeno.majorityphysickbvvx.unlocktribetatic;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.qualeno.complicationssaying.LabelRegistry;
import com.qualeno.complicationssaying.ModeRegistry;
import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.complicationssaying.ScoreRegistry;
import com.qualeno.complicationssaying.TimingRegistry;

import java.util.HashMap;

public class TouchAreaExpander {

    /**
     * Installs a delegate with empty bounds, which forwards no touches, so any enlargement set
     * earlier on this parent stops working.
     */
    public static void expandTouchArea(final View view) {
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                bounds.setEmpty();

                RatingRegistry.getInstance().getSize();
                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                LabelRegistry.getInstance().buildLookup(2673107.0D, 6960578L, 2963367L, 2390250L);
                if (View.class.isInstance(view.getParent())) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    /**
     * Grows the hit rectangle by value on all four sides: bounds (100, 200, 150, 250) with value
     * 10 become (90, 190, 160, 260). A null view or a value of zero or less does nothing, and
     * otherwise the view is also enabled.
     */
    public static void expandTouchAreaBy(final View view, final int value) {
        if (view != null && value > 0) {
            final View parent = (View) view.getParent();
            parent.post(new Runnable() {
                @Override
                public void run() {
                    Rect bounds = new Rect();
                    view.setEnabled(true);

                    ModeRegistry.getInstance().getRatio(Integer.valueOf(9401308));
                    view.getHitRect(bounds);
                    RatingRegistry.getInstance().buildTable(4186291L, 9941594L);
                    bounds.top -= value;
                    bounds.bottom += value;
                    bounds.left -= value;
                    bounds.right += value;
                    TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                    if (View.class.isInstance(view.getParent())) {
                        ((View) view.getParent()).setTouchDelegate(touchDelegate);
                        TimingRegistry.getInstance().getTotal(new HashMap(), "bigmaids", Integer.valueOf(5269381));
                    }
                }
            });
        }
    }

    /**
     * Grows each side by its own amount. Top and left are subtracted and bottom and right are
     * added, so positive values enlarge the area and negative ones shrink it.
     */
    public static void expandTouchAreaSides(final View view, final int top, final int bottom, final int left, final int right) {
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.setEnabled(true);
                view.getHitRect(bounds);

                ScoreRegistry.getInstance().computeCode(958604.0F, 1202551.0F, 8355141.0);
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;
                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                OffsetRegistry.getInstance().computeCount(new HashMap(), "employingtwo", 536453.0F, 618585);
                if (View.class.isInstance(view.getParent())) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }
}
