/*
 * A view holder for the config name activity layout. inflate builds the view tree, and bind
 * fetches the confirm button, edit field, tip text and title bar by id. bind returns a holder only
 * when all four views exist; otherwise it throws with the resource name of the first one missing.
 */
package com.vallenix.android.smartpen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.smartpen.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class SmartpenConfigNameActivityBinding implements ViewBinding2 {
    /**
     * Returned by getRoot; bind fills it by casting the given root view.
     */
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final RoundCornerButton confirmButton;

    @NonNull public final EditText editText;

    @NonNull public final TextView tipView;

    @NonNull public final TitleBar titleBar;

    public SmartpenConfigNameActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundCornerButton confirmButton,
            @NonNull EditText editText,
            @NonNull TextView tipView,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.editText = editText;
        this.tipView = tipView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmartpenConfigNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartpenConfigNameActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated detached; a non-null parent only provides layout params.
        View root = inflater.inflate(R.layout.smartpen_config_name_activity, parent, false);
        if (attachToParent) {
            // attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartpenConfigNameActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The checks run in the order confirm, edit, tip, title_bar, so when several views are
        // missing only the first is named.
        missingId:
        {
            id = R.id.confirm;
            RoundCornerButton confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.edit;
            // A view of another type under R.id.edit fails the implicit cast with
            // ClassCastException, not with the missing-id message.
            EditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tipView = rootView.findViewById(id);
            if (tipView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws.
            return new SmartpenConfigNameActivityBinding(
                    (ConstraintLayout) rootView, confirmButton, editText, tipView, titleBar);
        }
        // getResourceName gives the readable id name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
