/*
 * Binds the sales_picture_element layout, whose FrameLayout root holds one required child: a
 * SubsamplingScaleImageView with ID image. inflate builds the tree and passes it to bind, which
 * finds that child and builds the binding. If the child is absent, bind throws a
 * NullPointerException carrying the ID's resource name and returns no binding.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding;

public final class SalesPictureElementBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final SubsamplingScaleImageView image;

    public SalesPictureElementBinding(@NonNull FrameLayout rootView,
            @NonNull SubsamplingScaleImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesPictureElementBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes get no params from a container, and the
        // view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesPictureElementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.sales_picture_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesPictureElementBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            SubsamplingScaleImageView image = (SubsamplingScaleImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout. Any other root type throws
            // ClassCastException.
            return new SalesPictureElementBinding((FrameLayout) rootView, image);
        }
        // Reached only through the break, so id still holds R.id.image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
