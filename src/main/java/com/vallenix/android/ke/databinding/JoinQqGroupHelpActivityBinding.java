/*
 * Gives typed access to the views of the join_qq_group_help_activity layout. These are a title
 * bar, a top image, the qqGroupNumber block with its copy button, and a tips block of four point
 * images and four text lines. The inflate overloads create the layout and pass it to bind, which
 * resolves twenty children by id in a fixed order and only then calls the constructor. Every field
 * is final and set once, so the binding mirrors one view tree for its lifetime. A missing child
 * makes bind throw with that child's resource name instead of returning a partial binding.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;
import com.vallenix.android.ui.shadowlayout.ShadowLayout3;

import unnamed.ViewBinding2;

public final class JoinQqGroupHelpActivityBinding implements ViewBinding2 {
    /**
     * This is the same object bind received, cast to ConstraintLayout, and getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView qqGroupNumber;

    @NonNull
    public final ShadowLayout3 qqGroupNumberContainer;

    @NonNull
    public final ShadowLayout3 qqGroupNumberContainerBg;

    /**
     * Declared as ConstraintLayout, not a button class. bind casts whatever view sits under
     * qq_group_number_copy_button to ConstraintLayout, so the layout must use that class or a
     * subclass there.
     */
    @NonNull
    public final ConstraintLayout qqGroupNumberCopyButton;

    @NonNull
    public final TextView qqGroupNumberCopyContent;

    @NonNull
    public final ImageView qqGroupNumberCopyIcon;

    @NonNull
    public final TextView qqGroupNumberTips;

    @NonNull
    public final TextView qqGroupNumberTitle;

    @NonNull
    public final ShadowLayout3 tipsContainer;

    /**
     * The four tipsContent and four tipsPoint fields are separate views with numbered ids, each
     * looked up on its own. Adding a fifth line needs a new field, a constructor parameter and a
     * lookup in bind.
     */
    @NonNull
    public final TextView tipsContent1;

    @NonNull
    public final TextView tipsContent2;

    @NonNull
    public final TextView tipsContent3;

    @NonNull
    public final TextView tipsContent4;

    @NonNull
    public final ImageView tipsPoint1;

    @NonNull
    public final ImageView tipsPoint2;

    @NonNull
    public final ImageView tipsPoint3;

    @NonNull
    public final ImageView tipsPoint4;

    @NonNull
    public final TextView tipsTitle;

    /**
     * bind casts the view under title_bar to TitleBar, so a different view class there fails with
     * ClassCastException.
     */
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ImageView topBg;

    /**
     * Parameters follow the same order as the lookups in bind. Many share the TextView or
     * ImageView type, so swapping two arguments still compiles; the order here and in the call in
     * bind must stay aligned.
     */
    public JoinQqGroupHelpActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView qqGroupNumber, @NonNull ShadowLayout3 qqGroupNumberContainer,
            @NonNull ShadowLayout3 qqGroupNumberContainerBg,
            @NonNull ConstraintLayout qqGroupNumberCopyButton,
            @NonNull TextView qqGroupNumberCopyContent, @NonNull ImageView qqGroupNumberCopyIcon,
            @NonNull TextView qqGroupNumberTips, @NonNull TextView qqGroupNumberTitle,
            @NonNull ShadowLayout3 tipsContainer, @NonNull TextView tipsContent1,
            @NonNull TextView tipsContent2, @NonNull TextView tipsContent3,
            @NonNull TextView tipsContent4, @NonNull ImageView tipsPoint1,
            @NonNull ImageView tipsPoint2, @NonNull ImageView tipsPoint3,
            @NonNull ImageView tipsPoint4, @NonNull TextView tipsTitle, @NonNull TitleBar titleBar,
            @NonNull ImageView topBg) {
        this.rootView = rootView;
        this.qqGroupNumber = qqGroupNumber;
        this.qqGroupNumberContainer = qqGroupNumberContainer;
        this.qqGroupNumberContainerBg = qqGroupNumberContainerBg;
        this.qqGroupNumberCopyButton = qqGroupNumberCopyButton;
        this.qqGroupNumberCopyContent = qqGroupNumberCopyContent;
        this.qqGroupNumberCopyIcon = qqGroupNumberCopyIcon;
        this.qqGroupNumberTips = qqGroupNumberTips;
        this.qqGroupNumberTitle = qqGroupNumberTitle;
        this.tipsContainer = tipsContainer;
        this.tipsContent1 = tipsContent1;
        this.tipsContent2 = tipsContent2;
        this.tipsContent3 = tipsContent3;
        this.tipsContent4 = tipsContent4;
        this.tipsPoint1 = tipsPoint1;
        this.tipsPoint2 = tipsPoint2;
        this.tipsPoint3 = tipsPoint3;
        this.tipsPoint4 = tipsPoint4;
        this.tipsTitle = tipsTitle;
        this.titleBar = titleBar;
        this.topBg = topBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a detached view tree with no parent layout params, and the caller adds getRoot
     * where needed.
     */
    @NonNull
    public static JoinQqGroupHelpActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach so it returns the layout root, which bind needs, while
     * the parent still shapes the layout params. Attaching is then done with addView, so
     * attachToParent true requires a non-null parent.
     */
    @NonNull
    public static JoinQqGroupHelpActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.join_qq_group_help_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The given view must be a ConstraintLayout and contain all twenty ids somewhere in its
     * subtree, since findViewById searches descendants as well as the view itself.
     */
    @NonNull
    public static JoinQqGroupHelpActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each step sets id before its lookup, so a break carries the id of the view that
            // failed. For example, with tips_content_2 and tips_point_2 both missing, the message
            // names tips_content_2, which is checked earlier.
            id = R.id.qq_group_number;
            TextView qqGroupNumber = (TextView) rootView.findViewById(id);
            if (qqGroupNumber == null) {
                break missingId;
            }

            id = R.id.qq_group_number_container;
            ShadowLayout3 qqGroupNumberContainer = (ShadowLayout3) rootView.findViewById(id);
            if (qqGroupNumberContainer == null) {
                break missingId;
            }

            id = R.id.qq_group_number_container_bg;
            ShadowLayout3 qqGroupNumberContainerBg = (ShadowLayout3) rootView.findViewById(id);
            if (qqGroupNumberContainerBg == null) {
                break missingId;
            }

            id = R.id.qq_group_number_copy_button;
            ConstraintLayout qqGroupNumberCopyButton = (ConstraintLayout) rootView.findViewById(id);
            if (qqGroupNumberCopyButton == null) {
                break missingId;
            }

            id = R.id.qq_group_number_copy_content;
            TextView qqGroupNumberCopyContent = (TextView) rootView.findViewById(id);
            if (qqGroupNumberCopyContent == null) {
                break missingId;
            }

            id = R.id.qq_group_number_copy_icon;
            ImageView qqGroupNumberCopyIcon = (ImageView) rootView.findViewById(id);
            if (qqGroupNumberCopyIcon == null) {
                break missingId;
            }

            id = R.id.qq_group_number_tips;
            TextView qqGroupNumberTips = (TextView) rootView.findViewById(id);
            if (qqGroupNumberTips == null) {
                break missingId;
            }

            id = R.id.qq_group_number_title;
            TextView qqGroupNumberTitle = (TextView) rootView.findViewById(id);
            if (qqGroupNumberTitle == null) {
                break missingId;
            }

            id = R.id.tips_container;
            ShadowLayout3 tipsContainer = (ShadowLayout3) rootView.findViewById(id);
            if (tipsContainer == null) {
                break missingId;
            }

            id = R.id.tips_content_1;
            TextView tipsContent1 = (TextView) rootView.findViewById(id);
            if (tipsContent1 == null) {
                break missingId;
            }

            id = R.id.tips_content_2;
            TextView tipsContent2 = (TextView) rootView.findViewById(id);
            if (tipsContent2 == null) {
                break missingId;
            }

            id = R.id.tips_content_3;
            TextView tipsContent3 = (TextView) rootView.findViewById(id);
            if (tipsContent3 == null) {
                break missingId;
            }

            id = R.id.tips_content_4;
            TextView tipsContent4 = (TextView) rootView.findViewById(id);
            if (tipsContent4 == null) {
                break missingId;
            }

            id = R.id.tips_point_1;
            ImageView tipsPoint1 = (ImageView) rootView.findViewById(id);
            if (tipsPoint1 == null) {
                break missingId;
            }

            id = R.id.tips_point_2;
            ImageView tipsPoint2 = (ImageView) rootView.findViewById(id);
            if (tipsPoint2 == null) {
                break missingId;
            }

            id = R.id.tips_point_3;
            ImageView tipsPoint3 = (ImageView) rootView.findViewById(id);
            if (tipsPoint3 == null) {
                break missingId;
            }

            id = R.id.tips_point_4;
            ImageView tipsPoint4 = (ImageView) rootView.findViewById(id);
            if (tipsPoint4 == null) {
                break missingId;
            }

            id = R.id.tips_title;
            TextView tipsTitle = (TextView) rootView.findViewById(id);
            if (tipsTitle == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.top_bg;
            ImageView topBg = (ImageView) rootView.findViewById(id);
            if (topBg == null) {
                break missingId;
            }

            // Reached only if none of the twenty lookups broke out. The argument order must match
            // the constructor's parameter order.
            return new JoinQqGroupHelpActivityBinding((ConstraintLayout) rootView, qqGroupNumber,
                    qqGroupNumberContainer, qqGroupNumberContainerBg, qqGroupNumberCopyButton,
                    qqGroupNumberCopyContent, qqGroupNumberCopyIcon, qqGroupNumberTips,
                    qqGroupNumberTitle, tipsContainer, tipsContent1, tipsContent2, tipsContent3,
                    tipsContent4, tipsPoint1, tipsPoint2, tipsPoint3, tipsPoint4, tipsTitle,
                    titleBar, topBg);
        }
        // Converts the id to its full package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
