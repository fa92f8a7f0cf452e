/*
 * Binds the sales_study_calendar_dialog layout: a LinearLayout root holding a close ImageView, a
 * divider, a TabLayout, a title TextView and an FbViewPager. inflate builds the tree and passes
 * its root to bind. bind checks the children in the order close, divider, tab, title, view_pager,
 * and stops at the first one not found. The root itself is never looked up; it is cast and stored
 * in both rootView and rootCopy. Callers get either a complete binding or a NullPointerException
 * naming the missing ID.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.ViewBinding;

public final class SalesStudyCalendarDialogBinding implements ViewBinding {
    @NonNull
    public final ImageView close;
    @NonNull
    public final LinearLayout rootView;
    /**
     * Alias of rootView, set from the same cast in bind.
     */
    @NonNull
    public final LinearLayout rootCopy;
    @NonNull
    public final View divider;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final TextView title;
    @NonNull
    public final FbViewPager viewPager;

    /**
     * Takes the root first, then the children. No argument is checked here, so only bind
     * guarantees non-null views.
     */
    public SalesStudyCalendarDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
            @NonNull LinearLayout rootCopy, @NonNull View divider, @NonNull TabLayout tab,
            @NonNull TextView title, @NonNull FbViewPager viewPager) {
        this.rootView = rootView;
        this.close = close;
        this.rootCopy = rootCopy;
        this.divider = divider;
        this.tab = tab;
        this.title = title;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesStudyCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesStudyCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, when given, only supplies layout params; attaching happens below on request.
        View root = inflater.inflate(R.layout.sales_study_calendar_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesStudyCalendarDialogBinding bind(@NonNull View rootView) {
        // Records the ID currently being looked up, so the error path after the block can report
        // it.
        int id;
        missingId: {
            id = R.id.close;
            ImageView close = (ImageView) rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            // This cast runs only after close is found. If close is missing, the error is the
            // missing-ID exception; otherwise a non-LinearLayout root throws ClassCastException
            // here.
            LinearLayout rootCopy = (LinearLayout) rootView;

            id = R.id.divider;
            // Accepted as any View type.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tab;
            TabLayout tab = (TabLayout) rootView.findViewById(id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_pager;
            FbViewPager viewPager = (FbViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView and rootCopy receive the same object.
            return new SalesStudyCalendarDialogBinding((LinearLayout) rootView, close, rootCopy,
                    divider, tab, title, viewPager);
        }
        // id is the last ID tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
