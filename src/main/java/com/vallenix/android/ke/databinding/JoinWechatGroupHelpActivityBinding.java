/*
 * Gives typed access to the views of the join_wechat_group_help_activity layout. These are a title
 * bar, a qrcode image with its container and title, a rights image in its own container, and a
 * tips block with three point images and three text lines. inflate builds the layout and passes it
 * to bind, which resolves fourteen children by id in a fixed order before calling the constructor.
 * If any of them is absent, bind throws with that child's resource name, so a returned binding has
 * every field set.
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

public final class JoinWechatGroupHelpActivityBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView qrcode;

    @NonNull
    public final ShadowLayout3 qrcodeContainer;

    @NonNull
    public final TextView qrcodeTitle;

    @NonNull
    public final ShadowLayout3 rightsContainer;

    /**
     * bind casts the view under rights_content to ImageView, so the layout must place an ImageView
     * or a subclass there.
     */
    @NonNull
    public final ImageView rightsContent;

    /**
     * R.id.tips_container is the same constant JoinQqGroupHelpActivityBinding uses. Lookups are
     * scoped to the given root, so each binding finds only its own layout's view.
     */
    @NonNull
    public final ShadowLayout3 tipsContainer;

    @NonNull
    public final TextView tipsContent1;

    @NonNull
    public final TextView tipsContent2;

    @NonNull
    public final TextView tipsContent3;

    @NonNull
    public final ImageView tipsPoint1;

    @NonNull
    public final ImageView tipsPoint2;

    @NonNull
    public final ImageView tipsPoint3;

    @NonNull
    public final TextView tipsTitle;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Stores the references without checks. The argument order mirrors bind, and several
     * parameters share a type, so a swapped pair would compile and bind the wrong views.
     */
    public JoinWechatGroupHelpActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView qrcode, @NonNull ShadowLayout3 qrcodeContainer,
            @NonNull TextView qrcodeTitle, @NonNull ShadowLayout3 rightsContainer,
            @NonNull ImageView rightsContent, @NonNull ShadowLayout3 tipsContainer,
            @NonNull TextView tipsContent1, @NonNull TextView tipsContent2,
            @NonNull TextView tipsContent3, @NonNull ImageView tipsPoint1,
            @NonNull ImageView tipsPoint2, @NonNull ImageView tipsPoint3,
            @NonNull TextView tipsTitle, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.qrcode = qrcode;
        this.qrcodeContainer = qrcodeContainer;
        this.qrcodeTitle = qrcodeTitle;
        this.rightsContainer = rightsContainer;
        this.rightsContent = rightsContent;
        this.tipsContainer = tipsContainer;
        this.tipsContent1 = tipsContent1;
        this.tipsContent2 = tipsContent2;
        this.tipsContent3 = tipsContent3;
        this.tipsPoint1 = tipsPoint1;
        this.tipsPoint2 = tipsPoint2;
        this.tipsPoint3 = tipsPoint3;
        this.tipsTitle = tipsTitle;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JoinWechatGroupHelpActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false so the inflater returns this layout's root. Attaching is
     * done afterward with addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static JoinWechatGroupHelpActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.join_wechat_group_help_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a ConstraintLayout root holding all fourteen ids in its subtree. A wrong view class
     * for any id throws ClassCastException at its cast rather than the missing-view exception.
     */
    @NonNull
    public static JoinWechatGroupHelpActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is set before every lookup so that a break leaves the failing view's id. For
            // example, if qrcode_title and tips_title are both missing, qrcode_title is reported
            // because it is checked first.
            id = R.id.qrcode;
            ImageView qrcode = (ImageView) rootView.findViewById(id);
            if (qrcode == null) {
                break missingId;
            }

            id = R.id.qrcode_container;
            ShadowLayout3 qrcodeContainer = (ShadowLayout3) rootView.findViewById(id);
            if (qrcodeContainer == null) {
                break missingId;
            }

            id = R.id.qrcode_title;
            TextView qrcodeTitle = (TextView) rootView.findViewById(id);
            if (qrcodeTitle == null) {
                break missingId;
            }

            id = R.id.rights_container;
            ShadowLayout3 rightsContainer = (ShadowLayout3) rootView.findViewById(id);
            if (rightsContainer == null) {
                break missingId;
            }

            id = R.id.rights_content;
            ImageView rightsContent = (ImageView) rootView.findViewById(id);
            if (rightsContent == null) {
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

            // Reached only when no lookup broke out of the block.
            return new JoinWechatGroupHelpActivityBinding((ConstraintLayout) rootView, qrcode,
                    qrcodeContainer, qrcodeTitle, rightsContainer, rightsContent, tipsContainer,
                    tipsContent1, tipsContent2, tipsContent3, tipsPoint1, tipsPoint2, tipsPoint3,
                    tipsTitle, titleBar);
        }
        // getResourceName gives the package:type/entry form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
