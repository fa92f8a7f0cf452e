/*
 * Binds the moment_signin_date_item layout, a ConstraintLayout root with a date TextView and an
 * icon ImageView. inflate creates the views, and bind looks up date and then icon. bind returns a
 * binding, or throws with the name of the first missing id.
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

public final class MomentSigninDateItemBinding implements ViewBinding2 {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView icon;

    public MomentSigninDateItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
            @NonNull ImageView icon) {
        this.rootView = rootView;
        this.date = date;
        this.icon = icon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentSigninDateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is passed with attachToParent false, the root takes layout params from that
     * parent but is not added to it, leaving the adding to whatever owns the parent.
     */
    @NonNull
    public static MomentSigninDateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.moment_signin_date_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentSigninDateItemBinding bind(@NonNull View rootView) {
        int id;
        // If date is found but icon is not, the break leaves id as R.id.icon and the exception
        // names the icon id.
        missingId: {
            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            return new MomentSigninDateItemBinding((ConstraintLayout) rootView, date, icon);
        }
        // Resolving the name needs the root's Resources; the message is the fixed prefix followed
        // by the full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
