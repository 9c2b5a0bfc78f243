/*
 * Looks up resource ids by name and type in the app's own package through getIdentifier, which
 * returns 0 when nothing matches. getStyleableArray instead reads a static int[] field by
 * reflection from the package's R$styleable class.
 */
package com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil;

import android.content.Context;

import java.lang.reflect.Field;

public class ResourceUtil {
    public static int getColorId(Context context, String name){
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }

    public static int getDrawableId(Context context, String name){
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getViewId(Context context, String name){
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getLayoutId(Context context, String name){
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getStringId(Context context, String name){
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static int getStyleId(Context context, String name){
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }


    public static int getStyleableId(Context context, String name){
        return context.getResources().getIdentifier(name, "styleable", context.getPackageName());
    }


    /**
     * Returns null when the context is null, when the class or field is missing, or on any other
     * failure.
     */
    public static final int[] getStyleableArray(Context context, String name) {
        if (context == null)
            return null;

        try {
            // The class name is built from the runtime package name. If the R class sits in a
            // different Java package, the lookup fails and null is returned.
            String styleableClassName = context.getPackageName()
                    + ".R$styleable";
            Class styleableClass = Class.forName(styleableClassName);
            Field field = styleableClass.getDeclaredField(name);

            return (int[]) field.get(null);
        } catch (Throwable e) {
        }

        return null;
    }

    /**
     * Gives the same result as getStyleId.
     */
    public static int getStyleResourceId(Context context, String name){
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }
}
