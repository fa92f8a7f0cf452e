/*
 * Wraps the moment_image_item_add_commend layout, a FrameLayout root holding an image and a delete
 * icon. The inflate overloads produce the view tree, and bind checks both children and builds the
 * immutable holder; a missing child throws instead of returning a partial binding.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentImageItemAddCommendBinding implements ViewBinding2 {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final ImageView image;

    public MomentImageItemAddCommendBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView delete, @NonNull ImageView image) {
        this.rootView = rootView;
        this.delete = delete;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentImageItemAddCommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentImageItemAddCommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation; it is attached afterwards only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.moment_image_item_add_commend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentImageItemAddCommendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // delete is checked before image, so if both are missing the error names delete. id is
            // updated before each search to keep the error message accurate.
            id = R.id.delete;
            ImageView delete = rootView.findViewById(id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            return new MomentImageItemAddCommendBinding((FrameLayout) rootView, delete, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
