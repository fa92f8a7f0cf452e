/*
 * Holds typed references to the views of the sales_group_pre_select_teacher_element layout, whose
 * root is a ConstraintLayout. Both inflate methods build the view tree from that layout and hand
 * its root to bind. bind finds each child by id in a fixed order and passes them to the
 * constructor, which stores them in final fields. bind can also be called on a view tree that
 * already exists. A missing child makes bind throw a NullPointerException naming the first id not
 * found, and a root of another type fails its cast. contentLayout is not looked up at all: it is
 * the root itself, so it and rootView are the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.ui.RatingBar;

import unnamed.ViewBinding2;

public final class SalesGroupPreSelectTeacherElementBinding implements ViewBinding2 {
    /**
     * Root of the layout; getRoot returns it, and contentLayout refers to the same object.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView actionBg;
    @NonNull
    public final TextView actionText;
    /**
     * Set from the root cast in bind, not from a child id, so it is the root view rather than a
     * child of it.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView contentLayoutBg;
    @NonNull
    public final ImageView defaultTeacherBg;
    @NonNull
    public final ImageView descLabel1;
    @NonNull
    public final ImageView descLabel2;
    @NonNull
    public final TextView descText1;
    @NonNull
    public final TextView descText2;
    /**
     * A ConstraintLayout Group, whose visibility is applied to the views it references;
     * noTeacherViews and selectedTeacherViews are separate groups that can be shown and hidden
     * independently.
     */
    @NonNull
    public final Group noTeacherViews;
    @NonNull
    public final Group selectedTeacherViews;
    @NonNull
    public final ImageView teacherAvatar;
    @NonNull
    public final View teacherDescDivider;
    @NonNull
    public final TextView teacherName;
    @NonNull
    public final RatingBar teacherRatingBar;
    @NonNull
    public final TextView teacherRestCount;
    @NonNull
    public final TextView teacherScore;
    /**
     * The tips_container, tips_label and tips_text ids are also bound by
     * SalesGroupTeacherElementBinding, with each layout resolving them within its own tree.
     */
    @NonNull
    public final LinearLayout tipsContainer;
    @NonNull
    public final ImageView tipsLabel;
    @NonNull
    public final TextView tipsText;

    /**
     * Stores the views as passed without checking them; bind is what ensures none is null before
     * calling it.
     */
    public SalesGroupPreSelectTeacherElementBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView actionBg,
        @NonNull TextView actionText,
        @NonNull ConstraintLayout contentLayout,
        @NonNull ImageView contentLayoutBg,
        @NonNull ImageView defaultTeacherBg,
        @NonNull ImageView descLabel1,
        @NonNull ImageView descLabel2,
        @NonNull TextView descText1,
        @NonNull TextView descText2,
        @NonNull Group noTeacherViews,
        @NonNull Group selectedTeacherViews,
        @NonNull ImageView teacherAvatar,
        @NonNull View teacherDescDivider,
        @NonNull TextView teacherName,
        @NonNull RatingBar teacherRatingBar,
        @NonNull TextView teacherRestCount,
        @NonNull TextView teacherScore,
        @NonNull LinearLayout tipsContainer,
        @NonNull ImageView tipsLabel,
        @NonNull TextView tipsText
    ) {
        this.rootView = rootView;
        this.actionBg = actionBg;
        this.actionText = actionText;
        this.contentLayout = contentLayout;
        this.contentLayoutBg = contentLayoutBg;
        this.defaultTeacherBg = defaultTeacherBg;
        this.descLabel1 = descLabel1;
        this.descLabel2 = descLabel2;
        this.descText1 = descText1;
        this.descText2 = descText2;
        this.noTeacherViews = noTeacherViews;
        this.selectedTeacherViews = selectedTeacherViews;
        this.teacherAvatar = teacherAvatar;
        this.teacherDescDivider = teacherDescDivider;
        this.teacherName = teacherName;
        this.teacherRatingBar = teacherRatingBar;
        this.teacherRestCount = teacherRestCount;
        this.teacherScore = teacherScore;
        this.tipsContainer = tipsContainer;
        this.tipsLabel = tipsLabel;
        this.tipsText = tipsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout params are not resolved
     * against any parent.
     */
    @NonNull
    public static SalesGroupPreSelectTeacherElementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so parent is used only to build the root's layout params,
     * then adds the root to parent itself when attachToParent is true; that case needs a non-null
     * parent. Binding goes through bind, so a layout without a required id throws here.
     */
    @NonNull
    public static SalesGroupPreSelectTeacherElementBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.sales_group_pre_select_teacher_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the views under rootView with findViewById in field order, setting id before each
     * lookup so the failure path below can name it.
     */
    @NonNull
    public static SalesGroupPreSelectTeacherElementBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.action_bg;
            ImageView actionBg = rootView.findViewById(id);
            if (actionBg == null) {
                break missingId;
            }

            id = R.id.action_text;
            TextView actionText = rootView.findViewById(id);
            if (actionText == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a ConstraintLayout
            // throws ClassCastException here, after action_bg and action_text were found;
            // content_bg, the next id, belongs to contentLayoutBg, not to this layout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.content_bg;
            ImageView contentLayoutBg = rootView.findViewById(id);
            if (contentLayoutBg == null) {
                break missingId;
            }

            id = R.id.default_teacher_bg;
            ImageView defaultTeacherBg = rootView.findViewById(id);
            if (defaultTeacherBg == null) {
                break missingId;
            }

            id = R.id.desc_label_1;
            ImageView descLabel1 = rootView.findViewById(id);
            if (descLabel1 == null) {
                break missingId;
            }

            id = R.id.desc_label_2;
            ImageView descLabel2 = rootView.findViewById(id);
            if (descLabel2 == null) {
                break missingId;
            }

            id = R.id.desc_text_1;
            TextView descText1 = rootView.findViewById(id);
            if (descText1 == null) {
                break missingId;
            }

            id = R.id.desc_text_2;
            TextView descText2 = rootView.findViewById(id);
            if (descText2 == null) {
                break missingId;
            }

            // The two Group ids are looked up like any other view and must exist even if one group
            // is hidden at runtime.
            id = R.id.no_teacher_views;
            Group noTeacherViews = rootView.findViewById(id);
            if (noTeacherViews == null) {
                break missingId;
            }

            id = R.id.selected_teacher_views;
            Group selectedTeacherViews = rootView.findViewById(id);
            if (selectedTeacherViews == null) {
                break missingId;
            }

            id = R.id.teacher_avatar;
            ImageView teacherAvatar = rootView.findViewById(id);
            if (teacherAvatar == null) {
                break missingId;
            }

            id = R.id.teacher_desc_divider;
            View teacherDescDivider = rootView.findViewById(id);
            if (teacherDescDivider == null) {
                break missingId;
            }

            id = R.id.teacher_name;
            TextView teacherName = rootView.findViewById(id);
            if (teacherName == null) {
                break missingId;
            }

            id = R.id.teacher_rating_bar;
            RatingBar teacherRatingBar = rootView.findViewById(id);
            if (teacherRatingBar == null) {
                break missingId;
            }

            id = R.id.teacher_rest_count;
            TextView teacherRestCount = rootView.findViewById(id);
            if (teacherRestCount == null) {
                break missingId;
            }

            id = R.id.teacher_score;
            TextView teacherScore = rootView.findViewById(id);
            if (teacherScore == null) {
                break missingId;
            }

            id = R.id.tips_container;
            LinearLayout tipsContainer = rootView.findViewById(id);
            if (tipsContainer == null) {
                break missingId;
            }

            id = R.id.tips_label;
            ImageView tipsLabel = rootView.findViewById(id);
            if (tipsLabel == null) {
                break missingId;
            }

            id = R.id.tips_text;
            TextView tipsText = rootView.findViewById(id);
            if (tipsText == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups returned non-null; the root is cast again
            // for the rootView argument.
            return new SalesGroupPreSelectTeacherElementBinding(
                (ConstraintLayout) rootView,
                actionBg,
                actionText,
                contentLayout,
                contentLayoutBg,
                defaultTeacherBg,
                descLabel1,
                descLabel2,
                descText1,
                descText2,
                noTeacherViews,
                selectedTeacherViews,
                teacherAvatar,
                teacherDescDivider,
                teacherName,
                teacherRatingBar,
                teacherRestCount,
                teacherScore,
                tipsContainer,
                tipsLabel,
                tipsText
            );
        }
        // Only a break reaches this point, with id still set to the id whose lookup returned null.
        // For example, if everything up to teacher_name was found but teacher_rating_bar was not,
        // id is R.id.teacher_rating_bar, and getResourceName turns it into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
