/*
 * Gives typed access to the sale_center_history_dialog layout: a FrameLayout root holding a
 * lecture name text and a HeightLimitRecyclerView list. Both inflate methods end in bind. bind
 * casts the root, finds history_list and then lecture_name, and throws with the first id it cannot
 * resolve. root and rootLayout refer to one object.
 */
package com.vallenix.android.business.pay.databinding;

import com.vallenix.android.business.pay.R;

public final class SaleCenterHistoryDialogBinding implements unnamed.ViewBinding2 {
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout root;
    
    /**
     * Same object as root when bind builds the binding.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout rootLayout;

    /**
     * bind requires the view under history_list to be assignable to HeightLimitRecyclerView, not
     * just any RecyclerView.
     */
    @androidx.annotation.NonNull
    public final com.vallenix.android.ui.recyclerview.HeightLimitRecyclerView historyList;

    @androidx.annotation.NonNull
    public final android.widget.TextView lectureName;

    public SaleCenterHistoryDialogBinding(@androidx.annotation.NonNull
            android.widget.FrameLayout root, @androidx.annotation.NonNull
            android.widget.FrameLayout rootLayout, @androidx.annotation.NonNull
            com.vallenix.android.ui.recyclerview.HeightLimitRecyclerView historyList,
            @androidx.annotation.NonNull
            android.widget.TextView lectureName) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.historyList = historyList;
        this.lectureName = lectureName;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.FrameLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static SaleCenterHistoryDialogBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with a null parent, so the dialog root is detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SaleCenterHistoryDialogBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Attachment is done explicitly below. Passing attachToParent true with a null parent
        // throws at addView.
        android.view.View root = inflater.inflate(R.layout.sale_center_history_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SaleCenterHistoryDialogBinding bind(@androidx.annotation.NonNull
            android.view.View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The cast runs before the lookups, so a root that is not a FrameLayout fails before
            // history_list is searched.
            android.widget.FrameLayout rootLayout = (android.widget.FrameLayout) rootView;
            id = R.id.history_list;
            com.vallenix.android.ui.recyclerview.HeightLimitRecyclerView historyList = rootView.findViewById(id);
            if (historyList == null) {
                break missingId;
            }

            id = R.id.lecture_name;
            android.widget.TextView lectureName = rootView.findViewById(id);
            if (lectureName == null) {
                break missingId;
            }

            return new SaleCenterHistoryDialogBinding((android.widget.FrameLayout) rootView,
                    rootLayout, historyList, lectureName);
        }
        // For example, a layout with history_list but no lecture_name throws with lecture_name's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
