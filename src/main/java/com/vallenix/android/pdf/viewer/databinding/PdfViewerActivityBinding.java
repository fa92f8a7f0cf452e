/*
 * Gives the viewer screen typed access to its PDF view and title bar. inflate creates the layout
 * and passes the root to bind, which finds both children by id and either returns the binding or
 * throws, naming the first absent id.
 */
package com.vallenix.android.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.pdf.PdfView;
import com.vallenix.android.pdf.viewer.R;

import unnamed.ViewBinding2;

public final class PdfViewerActivityBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final PdfView pdfView;
    @NonNull
    public final TitleBar titleBar;

    public PdfViewerActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull PdfView pdfView, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.pdfView = pdfView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdfViewerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfViewerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent supplies only layout params; attachToParent then
        // adds the root explicitly, which requires a non-null parent.
        View root = inflater.inflate(R.layout.pdf_viewer_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfViewerActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that after a break it names the view that was not found;
        // the pdf view is checked before the title bar.
        missingId: {
            id = R.id.pdf_view;
            PdfView pdfView = rootView.findViewById(id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            return new PdfViewerActivityBinding((ConstraintLayout) rootView, pdfView,
                    titleBar);
        }
        // getResourceName turns the numeric id into its resource name so the exception message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
