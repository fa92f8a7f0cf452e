/*
 * Binds the moment_sign_in_task_view layout, exposing its bg, close, coin, finish and title
 * children plus the ConstraintLayout root. Both inflate overloads end in bind, which checks the
 * five ids one after another. It constructs the binding only when every lookup succeeds, so an
 * instance returned by bind or inflate has all five children found.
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

public final class MomentSignInTaskViewBinding implements ViewBinding2 {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShadowView bg;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView coin;

    @NonNull
    public final ShadowButton finish;

    @NonNull
    public final TextView title;

    /**
     * Parameter order here must match the argument order bind uses; coin and title are both
     * TextView, so swapping them would still compile.
     */
    public MomentSignInTaskViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShadowView bg, @NonNull ImageView close, @NonNull TextView coin,
            @NonNull ShadowButton finish, @NonNull TextView title) {
        this.rootView = rootView;
        this.bg = bg;
        this.close = close;
        this.coin = coin;
        this.finish = finish;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentSignInTaskViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentSignInTaskViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.moment_sign_in_task_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentSignInTaskViewBinding bind(@NonNull View rootView) {
        int id;
        // The label and the later local String share the name missingId, which Java allows because
        // labels and variables are kept apart. A break leaves id on the failing lookup, e.g.
        // R.id.finish when bg, close and coin exist but finish does not.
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

            id = R.id.coin;
            TextView coin = rootView.findViewById(id);
            if (coin == null) {
                break missingId;
            }

            id = R.id.finish;
            ShadowButton finish = rootView.findViewById(id);
            if (finish == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast fails with ClassCastException
            // if the root is not a ConstraintLayout.
            return new MomentSignInTaskViewBinding((ConstraintLayout) rootView, bg, close, coin,
                    finish, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
