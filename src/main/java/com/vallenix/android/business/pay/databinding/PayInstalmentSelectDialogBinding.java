/*
 * Holds typed references to the pay_instalment_select_dialog layout, whose FrameLayout root holds
 * a back ImageView, a content ConstraintLayout, a RecyclerView, a title and two plain Views.
 * inflate builds the layout and hands the root to bind. bind resolves the children by id and
 * returns a binding only when each is found, otherwise it throws with the missing id's name.
 * dialogFrame is not looked up: it is the root view itself, so rootView and dialogFrame always
 * refer to the same object.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class PayInstalmentSelectDialogBinding implements ViewBinding2 {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView backView;

    /**
     * The same object as rootView, as set in bind. Changes made through either field affect the
     * one root frame.
     */
    @NonNull
    public final FrameLayout dialogFrame;

    @NonNull
    public final ConstraintLayout dialogContentView;

    /**
     * Exposed so callers can attach an adapter and layout manager. This class sets neither.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View topDividerView;

    @NonNull
    public final TextView topTitleView;

    @NonNull
    public final View topViewBgView;

    /**
     * Copies the arguments as given. A caller constructing directly could pass different objects
     * for rootView and dialogFrame, which bind never does.
     */
    public PayInstalmentSelectDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView backView, @NonNull FrameLayout dialogFrame, @NonNull ConstraintLayout dialogContentView, @NonNull RecyclerView recyclerView, @NonNull View topDividerView, @NonNull TextView topTitleView, @NonNull View topViewBgView) {
        this.rootView = rootView;
        this.backView = backView;
        this.dialogFrame = dialogFrame;
        this.dialogContentView = dialogContentView;
        this.recyclerView = recyclerView;
        this.topDividerView = topDividerView;
        this.topTitleView = topTitleView;
        this.topViewBgView = topViewBgView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayInstalmentSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment, so the dialog root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayInstalmentSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root equal to the layout's FrameLayout, which bind casts and
        // reuses as dialogFrame.
        View root = inflater.inflate(R.layout.pay_instalment_select_dialog, parent, false);
        // Calls addView on the parent with no check, so attaching with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayInstalmentSelectDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id tracks the most recent lookup, so the throw below names the first view in this
        // sequence that is absent.
        missingId: {
            id = R.id.back;
            ImageView backView = (ImageView) rootView.findViewById(id);
            if (backView == null) {
                break missingId;
            }

            // Reuses the root instead of looking it up, so id is not changed here and a break in a
            // later lookup reports that later id. The cast throws ClassCastException if the root
            // is not a FrameLayout.
            FrameLayout dialogFrame = (FrameLayout) rootView;

            id = R.id.dialog_content;
            ConstraintLayout dialogContentView = (ConstraintLayout) rootView.findViewById(id);
            if (dialogContentView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.top_divider;
            // Kept as a plain View, so any view class under R.id.top_divider passes.
            View topDividerView = rootView.findViewById(id);
            if (topDividerView == null) {
                break missingId;
            }

            id = R.id.top_title;
            TextView topTitleView = (TextView) rootView.findViewById(id);
            if (topTitleView == null) {
                break missingId;
            }

            id = R.id.top_view_bg;
            View topViewBgView = rootView.findViewById(id);
            if (topViewBgView == null) {
                break missingId;
            }

            return new PayInstalmentSelectDialogBinding((FrameLayout) rootView, backView,
                    dialogFrame, dialogContentView, recyclerView, topDividerView, topTitleView,
                    topViewBgView);
        }
        // The numeric id is converted to its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
