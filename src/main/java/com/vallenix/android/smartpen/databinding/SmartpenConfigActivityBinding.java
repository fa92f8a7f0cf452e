/*
 * A view holder for the smartpen config activity layout. inflate builds the view tree and passes
 * it to bind. bind looks up each required child by id in a fixed order, then either builds the
 * holder with all eight views or throws with the name of the first id it could not find. All
 * fields are final and set once in the constructor, so a holder that exists has every view.
 */
package com.vallenix.android.smartpen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.smartpen.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class SmartpenConfigActivityBinding implements ViewBinding2 {
    /**
     * The layout root returned by getRoot; bind casts the given view to ConstraintLayout to fill
     * it.
     */
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final TextView addressView;

    @NonNull public final TextView aliasView;

    @NonNull public final TextView batteryView;

    @NonNull public final LinearLayout colorContainer;

    @NonNull public final LinearLayout thicknessContainer;

    @NonNull public final RoundCornerButton deleteButton;

    @NonNull public final TitleBar titleBar;

    @NonNull public final RoundCornerButton twinkleButton;

    public SmartpenConfigActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView addressView,
            @NonNull TextView aliasView,
            @NonNull TextView batteryView,
            @NonNull LinearLayout colorContainer,
            @NonNull LinearLayout thicknessContainer,
            @NonNull RoundCornerButton deleteButton,
            @NonNull TitleBar titleBar,
            @NonNull RoundCornerButton twinkleButton) {
        this.rootView = rootView;
        this.addressView = addressView;
        this.aliasView = aliasView;
        this.batteryView = batteryView;
        this.colorContainer = colorContainer;
        this.thicknessContainer = thicknessContainer;
        this.deleteButton = deleteButton;
        this.titleBar = titleBar;
        this.twinkleButton = twinkleButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmartpenConfigActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartpenConfigActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the parent only supplies layout params, and attaching
        // is done separately below.
        View root = inflater.inflate(R.layout.smartpen_config_activity, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind checks every required child, so a layout that lacks one fails here rather than
        // later.
        return bind(root);
    }

    @NonNull
    public static SmartpenConfigActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is reassigned before each lookup, so when several views are missing the order of the
        // checks decides which one is reported.
        missingId:
        {
            id = R.id.config_address;
            TextView addressView = rootView.findViewById(id);
            if (addressView == null) {
                break missingId;
            }

            id = R.id.config_alias;
            TextView aliasView = rootView.findViewById(id);
            if (aliasView == null) {
                break missingId;
            }

            id = R.id.config_battery;
            TextView batteryView = rootView.findViewById(id);
            if (batteryView == null) {
                break missingId;
            }

            id = R.id.config_color;
            // The generic findViewById casts to the declared type, so a view of another type under
            // this id throws ClassCastException instead of reaching the missing-id message.
            LinearLayout colorContainer = rootView.findViewById(id);
            if (colorContainer == null) {
                break missingId;
            }

            id = R.id.config_thickness;
            LinearLayout thicknessContainer = rootView.findViewById(id);
            if (thicknessContainer == null) {
                break missingId;
            }

            id = R.id.delete;
            RoundCornerButton deleteButton = rootView.findViewById(id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.twinkle;
            RoundCornerButton twinkleButton = rootView.findViewById(id);
            if (twinkleButton == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new SmartpenConfigActivityBinding(
                    (ConstraintLayout) rootView,
                    addressView,
                    aliasView,
                    batteryView,
                    colorContainer,
                    thicknessContainer,
                    deleteButton,
                    titleBar,
                    twinkleButton);
        }
        // The numeric id is turned into its resource name so the message says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
