/*
 * Holds typed references to the views of the moment_norecommend_position_activity layout, so
 * callers need no findViewById of their own. Either inflate overload ends in bind. bind looks up
 * each required child by id in a fixed order and builds the instance in one step, or throws naming
 * the first id it could not find. The list area is kept as a nested LoadListViewBinding rather
 * than a raw view. The root ConstraintLayout is stored twice, as root and as contentLayout. All
 * fields are final, so a binding keeps the views it was built from.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.moment.R;
import com.vallenix.android.paging.databinding.LoadListViewBinding;

public final class MomentNorecommendPositionActivityBinding implements unnamed.ViewBinding2 {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @androidx.annotation.NonNull
    public final com.vallenix.android.ui.shadow.ShadowConstraintLayout actionContainer;
    /**
     * Nested binding made from the view with id list_content; that view's own children are reached
     * through this object, not through root.
     */
    @androidx.annotation.NonNull
    public final com.vallenix.android.paging.databinding.LoadListViewBinding listContent;
    @androidx.annotation.NonNull
    public final com.vallenix.android.ui.shadow.ShadowButton recovery;
    /**
     * Same object as root: bind passes the cast rootView for both, so no view with a
     * content_layout id is looked up.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView selectAll;
    @androidx.annotation.NonNull
    public final com.vallenix.android.app.ui.titlebar.TitleBar titleBar;

    /**
     * Stores the given references unchanged with no null checks of its own; only bind guarantees
     * that they were all found in one hierarchy.
     */
    public MomentNorecommendPositionActivityBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @androidx.annotation.NonNull com.vallenix.android.ui.shadow.ShadowConstraintLayout actionContainer,
            @androidx.annotation.NonNull com.vallenix.android.paging.databinding.LoadListViewBinding listContent,
            @androidx.annotation.NonNull com.vallenix.android.ui.shadow.ShadowButton recovery,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            @androidx.annotation.NonNull android.widget.TextView selectAll,
            @androidx.annotation.NonNull com.vallenix.android.app.ui.titlebar.TitleBar titleBar
    ) {
        this.root = root;
        this.actionContainer = actionContainer;
        this.listContent = listContent;
        this.recovery = recovery;
        this.contentLayout = contentLayout;
        this.selectAll = selectAll;
        this.titleBar = titleBar;
    }

    @androidx.annotation.NonNull
    public static MomentNorecommendPositionActivityBinding bind(
            @androidx.annotation.NonNull View rootView) {
        // id is reassigned just before each lookup, so when a lookup fails and the block is left,
        // it still holds the id that was missing.
        int id;
        missingId: {
            id = R.id.action_container;
            com.vallenix.android.ui.shadow.ShadowConstraintLayout actionContainer = rootView.findViewById(R.id.action_container);
            if (actionContainer == null) {
                break missingId;
            }
            id = R.id.list_content;
            View listContent = rootView.findViewById(R.id.list_content);
            if (listContent == null) {
                break missingId;
            }
            // The found view goes to LoadListViewBinding.bind straight after its null check, so
            // the nested binding exists before the remaining lookups run.
            com.vallenix.android.paging.databinding.LoadListViewBinding binding_listContent = LoadListViewBinding.bind(listContent);
            id = R.id.recovery;
            com.vallenix.android.ui.shadow.ShadowButton recovery = rootView.findViewById(R.id.recovery);
            if (recovery == null) {
                break missingId;
            }
            id = R.id.select_all;
            android.widget.TextView selectAll = rootView.findViewById(R.id.select_all);
            if (selectAll == null) {
                break missingId;
            }
            id = R.id.title_bar;
            com.vallenix.android.app.ui.titlebar.TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            // Both root casts throw ClassCastException if rootView is not a ConstraintLayout.
            return new MomentNorecommendPositionActivityBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, actionContainer, binding_listContent, recovery, (androidx.constraintlayout.widget.ConstraintLayout) rootView, selectAll, titleBar);
        }
        // Reached only through a break. getResourceName turns the int id into its full
        // package:type/entry name for the message. For example, a missing recovery button reports
        // that id's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static MomentNorecommendPositionActivityBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MomentNorecommendPositionActivityBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build fitting layout params for the root;
        // attaching is done by hand below. With attachToParent true, parent must not be null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.moment_norecommend_position_activity, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
