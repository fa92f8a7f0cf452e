/*
 * Wraps the moment_image_item_recommend layout, a ConstraintLayout root holding a ScaleImageView
 * and a text label. The inflate overloads inflate and then call bind, which resolves both children
 * in order and builds the holder only when both exist. Otherwise it throws and names the first
 * missing id.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.moment.widget.ScaleImageView;
import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentImageItemRecommendBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ScaleImageView image;

    @NonNull
    public final TextView largeImageLabel;

    public MomentImageItemRecommendBinding(@NonNull ConstraintLayout rootView,
            @NonNull ScaleImageView image, @NonNull TextView largeImageLabel) {
        this.rootView = rootView;
        this.image = image;
        this.largeImageLabel = largeImageLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentImageItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentImageItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached during inflation; with attachToParent true it is added
        // afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.moment_image_item_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentImageItemRecommendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            // findViewById's result is cast to the declared type. If the view with this id is a
            // plain ImageView and not a ScaleImageView, the assignment fails with
            // ClassCastException.
            ScaleImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // This id is written before the search, so if only the label is missing, the error
            // reports largeImageLabel and not image.
            id = R.id.largeImageLabel;
            TextView largeImageLabel = rootView.findViewById(id);
            if (largeImageLabel == null) {
                break missingId;
            }

            return new MomentImageItemRecommendBinding((ConstraintLayout) rootView, image,
                    largeImageLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
