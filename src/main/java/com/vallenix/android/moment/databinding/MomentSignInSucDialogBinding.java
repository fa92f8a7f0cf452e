/*
 * Binds the three child views of the moment_sign_in_suc_dialog layout, bg, coin and ok, to typed
 * final fields. inflate builds the view tree and passes its root to bind, which finds each child
 * by id. bind throws if one is absent and otherwise returns a new instance holding the children
 * and the root.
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

public final class MomentSignInSucDialogBinding implements ViewBinding2 {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final TextView coin;

    @NonNull
    public final ImageView ok;

    public MomentSignInSucDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
            @NonNull TextView coin, @NonNull ImageView ok) {
        this.rootView = rootView;
        this.bg = bg;
        this.coin = coin;
        this.ok = ok;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentSignInSucDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentSignInSucDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root, which bind needs. A
        // given parent still supplies layout params. Attaching happens by hand below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.moment_sign_in_suc_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentSignInSucDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to the missing view's id; if bg is found
        // but coin is not, the message names coin.
        missingId: {
            id = R.id.bg;
            ImageView bg = rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.coin;
            TextView coin = rootView.findViewById(id);
            if (coin == null) {
                break missingId;
            }

            id = R.id.ok;
            ImageView ok = rootView.findViewById(id);
            if (ok == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new MomentSignInSucDialogBinding((ConstraintLayout) rootView, bg, coin, ok);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
