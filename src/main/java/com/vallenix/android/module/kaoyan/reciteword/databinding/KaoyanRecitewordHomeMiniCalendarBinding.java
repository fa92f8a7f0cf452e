/*
 * Binds the mini calendar layout, whose ShadowFrameLayout root holds a click area and a
 * RecyclerView. inflate builds the layout and delegates to bind. bind looks up click_area and then
 * recycler_view and throws, naming the first one missing. Only these two ids are checked, so views
 * without ids, or with other ids, are not exposed here.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordHomeMiniCalendarBinding implements ViewBinding2 {
    @NonNull
    public final ShadowFrameLayout rootView;

    /**
     * Typed as plain View, so any view class may carry click_area, and callers get only View
     * methods without a cast.
     */
    @NonNull
    public final View clickArea;

    @NonNull
    public final RecyclerView recyclerView;

    public KaoyanRecitewordHomeMiniCalendarBinding(@NonNull ShadowFrameLayout rootView,
            @NonNull View clickArea, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.clickArea = clickArea;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ShadowFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordHomeMiniCalendarBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordHomeMiniCalendarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the LayoutParams, and attaching happens below, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_home_mini_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordHomeMiniCalendarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A break carries out the id being searched. For example, if click_area resolves but
        // recycler_view does not, the message names recycler_view.
        missingId: {
            id = R.id.click_area;
            View clickArea = rootView.findViewById(id);
            if (clickArea == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a ShadowFrameLayout, or this cast throws ClassCastException.
            return new KaoyanRecitewordHomeMiniCalendarBinding((ShadowFrameLayout) rootView,
                    clickArea, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
