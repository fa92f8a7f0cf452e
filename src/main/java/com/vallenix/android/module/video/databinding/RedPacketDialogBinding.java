/*
 * Gives typed access to the red_packet_dialog layout: ten required children plus its
 * ConstraintLayout root, which is exposed both as rootView and as rootLayout. inflate creates the
 * layout and passes the root to bind. bind walks the children in alphabetical ID order, with the
 * root's cast placed where root_layout falls in that order, and then calls the constructor. Any
 * missing child stops bind with an exception naming its ID.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewBinding2;

public final class RedPacketDialogBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final FrameLayout couponInfoContainer;

    @NonNull
    public final ImageView couponInfoShadow;

    @NonNull
    public final View grabButton;

    @NonNull
    public final ImageView grabFailedFace;

    @NonNull
    public final View grabFailedFaceHelper;

    @NonNull
    public final SVGAImageView redPackerGrabButtonWave;

    @NonNull
    public final ImageView redPacketImage;

    @NonNull
    public final SVGAImageView redPacketOpenSvga;

    /**
     * The same object as rootView; bind takes it by casting the root, not by an ID lookup.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout teacherInfoContainer;

    /**
     * Stores the references unchecked; bind is the path that proves each child exists first.
     */
    public RedPacketDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentContainer, @NonNull FrameLayout couponInfoContainer,
            @NonNull ImageView couponInfoShadow, @NonNull View grabButton, @NonNull ImageView grabFailedFace,
            @NonNull View grabFailedFaceHelper, @NonNull SVGAImageView redPackerGrabButtonWave,
            @NonNull ImageView redPacketImage, @NonNull SVGAImageView redPacketOpenSvga,
            @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout teacherInfoContainer) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.couponInfoContainer = couponInfoContainer;
        this.couponInfoShadow = couponInfoShadow;
        this.grabButton = grabButton;
        this.grabFailedFace = grabFailedFace;
        this.grabFailedFaceHelper = grabFailedFaceHelper;
        this.redPackerGrabButtonWave = redPackerGrabButtonWave;
        this.redPacketImage = redPacketImage;
        this.redPacketOpenSvga = redPacketOpenSvga;
        this.rootLayout = rootLayout;
        this.teacherInfoContainer = teacherInfoContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedPacketDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedPacketDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag stays false so inflate returns the dialog root rather than the parent,
        // with params from the parent. addView then attaches it when asked, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.red_packet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedPacketDialogBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its ID.
        int id;
        // A null lookup leaves the block with id holding the ID that failed. For example, if
        // red_packet_image is missing, the eight lookups before it succeed, id equals
        // R.id.red_packet_image, and the open animation, root cast and teacher_info_container
        // steps never run.
        missingId: {
            id = R.id.content_container;
            // findViewById searches rootView and its descendants. It returns the variable's type,
            // so a view with this ID but of another class throws ClassCastException instead of
            // breaking out.
            ConstraintLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.coupon_info_container;
            FrameLayout couponInfoContainer = rootView.findViewById(id);
            if (couponInfoContainer == null) {
                break missingId;
            }

            id = R.id.coupon_info_shadow;
            ImageView couponInfoShadow = rootView.findViewById(id);
            if (couponInfoShadow == null) {
                break missingId;
            }

            id = R.id.grab_button;
            View grabButton = rootView.findViewById(id);
            if (grabButton == null) {
                break missingId;
            }

            id = R.id.grab_failed_face;
            ImageView grabFailedFace = rootView.findViewById(id);
            if (grabFailedFace == null) {
                break missingId;
            }

            id = R.id.grab_failed_face_helper;
            View grabFailedFaceHelper = rootView.findViewById(id);
            if (grabFailedFaceHelper == null) {
                break missingId;
            }

            id = R.id.red_packer_grab_button_wave;
            SVGAImageView redPackerGrabButtonWave = rootView.findViewById(id);
            if (redPackerGrabButtonWave == null) {
                break missingId;
            }

            id = R.id.red_packet_image;
            ImageView redPacketImage = rootView.findViewById(id);
            if (redPacketImage == null) {
                break missingId;
            }

            id = R.id.red_packet_open_svga;
            SVGAImageView redPacketOpenSvga = rootView.findViewById(id);
            if (redPacketOpenSvga == null) {
                break missingId;
            }

            // Because this cast sits before the last lookup, a root that is not a ConstraintLayout
            // throws ClassCastException even when teacher_info_container is also missing.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.teacher_info_container;
            LinearLayout teacherInfoContainer = rootView.findViewById(id);
            if (teacherInfoContainer == null) {
                break missingId;
            }

            // This is reached only after all ten lookups and the root cast succeed.
            return new RedPacketDialogBinding((ConstraintLayout) rootView, contentContainer, couponInfoContainer,
                    couponInfoShadow, grabButton, grabFailedFace, grabFailedFaceHelper, redPackerGrabButtonWave,
                    redPacketImage, redPacketOpenSvga, rootLayout, teacherInfoContainer);
        }
        // getResourceName gives the missing ID's package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
