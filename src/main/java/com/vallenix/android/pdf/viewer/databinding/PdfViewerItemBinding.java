/*
 * Wraps a layout whose root is itself the SubsamplingScaleImageView. The binding has no child
 * views to look up, so bind only checks and casts the given root.
 */
package com.vallenix.android.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.pdf.viewer.R;

import unnamed.ViewBinding2;

public final class PdfViewerItemBinding implements ViewBinding2 {
    @NonNull
    public final SubsamplingScaleImageView rootView;

    public PdfViewerItemBinding(@NonNull SubsamplingScaleImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public SubsamplingScaleImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static PdfViewerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfViewerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent only supplies layout params; passing
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.pdf_viewer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfViewerItemBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException that names the argument, before the
        // cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PdfViewerItemBinding((SubsamplingScaleImageView) rootView);
    }
}
