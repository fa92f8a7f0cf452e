/*
 * Wraps the filter dialog's view tree. bind finds confirm, the option list, reset and the tab bar
 * by id, in that order, and throws naming the first one that is missing. The tab bar is an
 * included layout, so its view is wrapped in its own KeCatFilterTypeBinding rather than kept as a
 * plain view.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

/**
 * Binding for ke_lecture_filter_dialog: the dialog's own filter tab bar, the list of filter
 * options, and the reset and confirm buttons.
 */
public final class KeLectureFilterDialogBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final RecyclerView filterList;

    @NonNull
    public final TextView reset;

    /**
     * This is a nested binding rather than a view; its contents come from
     * KeCatFilterTypeBinding.bind applied to the tab_bar view.
     */
    @NonNull
    public final KeCatFilterTypeBinding tabBar;

    public KeLectureFilterDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
            @NonNull RecyclerView filterList, @NonNull TextView reset,
            @NonNull KeCatFilterTypeBinding tabBar) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.filterList = filterList;
        this.reset = reset;
        this.tabBar = tabBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeLectureFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeLectureFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply layout params without adding the view.
        // The view is added only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.ke_lecture_filter_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeLectureFilterDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.confirm;
            TextView confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.filter_list;
            RecyclerView filterList = rootView.findViewById(id);
            if (filterList == null) {
                break missingId;
            }

            id = R.id.reset;
            TextView reset = rootView.findViewById(id);
            if (reset == null) {
                break missingId;
            }

            id = R.id.tab_bar;
            // Looked up as a plain View because only the nested binding needs the included
            // layout's own views.
            View tabBar = rootView.findViewById(id);
            if (tabBar == null) {
                break missingId;
            }
            // Any view missing inside the tab bar is reported by the nested bind, not by the id
            // checks here.
            KeCatFilterTypeBinding binding_tabBar = KeCatFilterTypeBinding.bind(tabBar);

            // The root is cast to LinearLayout, so a layout with another root type throws here.
            return new KeLectureFilterDialogBinding((LinearLayout) rootView, confirm, filterList,
                    reset, binding_tabBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
