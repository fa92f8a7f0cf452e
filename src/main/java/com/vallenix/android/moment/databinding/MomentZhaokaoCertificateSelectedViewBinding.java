/*
 * Inflates or wraps the moment_zhaokao_certificate_selected_view layout. It binds the remove
 * ImageView and the title TextView beneath a ConstraintLayout root. bind looks up remove first and
 * title second, and only a fully resolved pair yields a binding.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentZhaokaoCertificateSelectedViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView remove;
    @NonNull
    public final TextView title;

    public MomentZhaokaoCertificateSelectedViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView remove, @NonNull TextView title) {
        this.root = rootView;
        this.remove = remove;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MomentZhaokaoCertificateSelectedViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentZhaokaoCertificateSelectedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so a non-null parent only lends layout params. attachToParent
        // true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.moment_zhaokao_certificate_selected_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentZhaokaoCertificateSelectedViewBinding bind(@NonNull View rootView) {
        View view = rootView;
        // id starts as R.id.remove, so if that lookup fails the exception below names remove with
        // no further assignment.
        int id = R.id.remove;
        ImageView imageView = view.findViewById(id);
        if (imageView != null) {
            int titleId = R.id.title;
            TextView textView = view.findViewById(titleId);
            if (textView != null) {
                return new MomentZhaokaoCertificateSelectedViewBinding((ConstraintLayout) view, imageView, textView);
            }
            // title was missing, so id is switched to titleId before falling through. For example,
            // a layout lacking R.id.title reports that id rather than R.id.remove.
            id = titleId;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
