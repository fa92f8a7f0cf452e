/*
 * Holds typed references to the views of the moment_zhaokao_num_view layout: a ConstraintLayout
 * root with one TextView and one ImageView. The inflate overloads build the view tree from the
 * layout and hand its root to bind. bind looks up each child by id and either returns a complete
 * binding or throws a NullPointerException that names the first id it could not find.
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

public final class MomentZhaokaoNumViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView numInfo;
    @NonNull
    public final ImageView numInfoBg;

    public MomentZhaokaoNumViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView numInfo, @NonNull ImageView numInfoBg) {
        this.rootView = rootView;
        this.numInfo = numInfo;
        this.numInfoBg = numInfoBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentZhaokaoNumViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentZhaokaoNumViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets the parent supply layout params for
        // the root. Attaching happens by hand below, so passing true for attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.moment_zhaokao_num_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentZhaokaoNumViewBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block and skips the return, so id still holds the id
        // that was not found. If both views are absent, the message names num_info because it is
        // checked first.
        missingId:
        {
            id = R.id.num_info;
            TextView numInfo = rootView.findViewById(id);
            if (numInfo == null) {
                break missingId;
            }

            id = R.id.num_info_bg;
            ImageView numInfoBg = rootView.findViewById(id);
            if (numInfoBg == null) {
                break missingId;
            }

            return new MomentZhaokaoNumViewBinding((ConstraintLayout) rootView, numInfo, numInfoBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
