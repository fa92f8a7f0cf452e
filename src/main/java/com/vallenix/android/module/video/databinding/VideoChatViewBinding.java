/*
 * Binds the video_chat_view layout to typed fields; the layout's LinearLayout root holds one
 * required FrameLayout child. The inflate overloads create the layout detached and pass it to
 * bind, which throws a NullPointerException naming the id if the FrameLayout is missing.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class VideoChatViewBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout videoLandTeacherContainer;

    public VideoChatViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout videoLandTeacherContainer) {
        this.rootView = rootView;
        this.videoLandTeacherContainer = videoLandTeacherContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoChatViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoChatViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned for bind; any requested attach
        // happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.video_chat_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoChatViewBinding bind(@NonNull View rootView) {
        // With only one required child there is no labelled block, and the failure is thrown
        // straight from the null check.
        int id = R.id.video_land_teacher_container;
        FrameLayout videoLandTeacherContainer = rootView.findViewById(id);
        if (videoLandTeacherContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes the layout root is a LinearLayout; any other root type throws
        // ClassCastException here.
        return new VideoChatViewBinding((LinearLayout) rootView, videoLandTeacherContainer);
    }
}
