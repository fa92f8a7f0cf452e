/*
 * Binds the row layout of the app list to typed fields for its icon and name. inflate builds the
 * view and passes it to bind, which checks that both children exist before constructing the
 * binding.
 */
package com.vallenix.android.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.pdf.viewer.R;

import unnamed.ViewBinding2;

public final class PdfAppItemBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;

    public PdfAppItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdfAppItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfAppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for layout params but not attached; when attachment is
        // requested it is a separate addView call, which needs a non-null parent.
        View root = inflater.inflate(R.layout.pdf_app_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfAppItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run icon first, then name. The first one not found breaks out with its id still
        // in id, and that id's resource name goes into the exception message; for example, if only
        // name is absent, the message names the name view.
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with another root type fails here with
            // a ClassCastException rather than the missing-id error.
            return new PdfAppItemBinding((LinearLayout) rootView, icon, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
