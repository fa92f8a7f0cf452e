package com.vallenix.android.module.kaoyan.wordbase.searchword;

import android.app.Activity;

import com.vallenix.android.common.activity.FbActivity;

import unnamed.ActivityManager2;

/**
 * Hands the back press of a panel added over a page to that page: the listener goes to the
 * activity on top, which asks its listeners before it closes.
 */
public class BackPressHelper {

    public static void addListener(FbActivity.OnBackPressedListener listener) {
        FbActivity activity = ActivityManager2.getInstance().getTopActivity();
        if (activity != null) {
            activity.addOnBackPressedListener(listener);
        }
    }

    /** Removed from every open page, since the top one may have changed since it was added. */
    public static void removeListener(FbActivity.OnBackPressedListener listener) {
        for (Activity activity : ActivityManager2.getInstance().activities) {
            if (activity instanceof FbActivity) {
                ((FbActivity) activity).removeOnBackPressedListener(listener);
            }
        }
    }
}
