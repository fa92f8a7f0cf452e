/*
 * Binds the moment_sign_in_task_finish_dialog layout to typed fields for its bg, close, draw_coin
 * and title views. inflate turns the layout into a view tree, optionally adds it to a parent, and
 * hands the root to bind. bind looks up the four children by id in that order. It either builds an
 * instance or throws naming the first id it could not find.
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
import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowView;

import unnamed.ViewBinding2;

public final class MomentSignInTaskFinishDialogBinding implements ViewBinding2 {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShadowView bg;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ShadowButton drawCoin;

    @NonNull
    public final TextView title;

    public MomentSignInTaskFinishDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShadowView bg, @NonNull ImageView close, @NonNull ShadowButton drawCoin,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.bg = bg;
        this.close = close;
        this.drawCoin = drawCoin;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentSignInTaskFinishDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentSignInTaskFinishDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root even when a
        // parent is given. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.moment_sign_in_task_finish_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentSignInTaskFinishDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bg;
            ShadowView bg = rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            // The view found under draw_coin must be a ShadowButton, or the assignment throws
            // ClassCastException instead of reaching the missing-view path.
            id = R.id.draw_coin;
            ShadowButton drawCoin = rootView.findViewById(id);
            if (drawCoin == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new MomentSignInTaskFinishDialogBinding((ConstraintLayout) rootView, bg, close,
                    drawCoin, title);
        }
        // getResourceName maps the int id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
