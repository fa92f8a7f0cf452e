/*
 * Holds typed references into the app chooser layout. The static inflate methods create the view
 * and hand its root to bind, which finds the list by id and builds the instance; getRoot returns
 * the stored root.
 */
package com.vallenix.android.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.pdf.viewer.R;

import unnamed.ViewBinding2;

public final class PdfAppChooserBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView appList;
    @NonNull
    public final ConstraintLayout layout;

    public PdfAppChooserBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView appList, @NonNull ConstraintLayout layout) {
        this.rootView = rootView;
        this.appList = appList;
        this.layout = layout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdfAppChooserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfAppChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params; attaching is a
        // separate addView below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.pdf_app_chooser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfAppChooserBinding bind(@NonNull View rootView) {
        int id;
        // The id is stored before the lookup, so a break leaves the id of the missing view for the
        // error message after the block.
        missingId: {
            id = R.id.apps;
            RecyclerView appList = rootView.findViewById(id);
            if (appList == null) {
                break missingId;
            }

            // The root itself is cast and used both as rootView and as layout, so both fields
            // refer to the same view.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            return new PdfAppChooserBinding(layout, appList, layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
