/*
 * Binds the upgrade dialog layout to its version text, bottom view, button, description text and
 * top image; the root RelativeLayout also serves as the container field. bind resolves the
 * children in that order, updating id before each lookup so a failure can be named. inflate builds
 * the layout before calling bind.
 */
package com.vallenix.android.souti.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.souti.app.R;

import unnamed.ViewBinding2;

public final class SoutiAppUpgradeDialogBinding implements ViewBinding2 {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView upgradeAppVersion;
    @NonNull
    public final View upgradeBottom;
    @NonNull
    public final TextView upgradeBtn;
    @NonNull
    public final TextView upgradeDesc;
    @NonNull
    public final ImageView upgradeTop;

    public SoutiAppUpgradeDialogBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container, @NonNull TextView upgradeAppVersion, @NonNull View upgradeBottom, @NonNull TextView upgradeBtn, @NonNull TextView upgradeDesc, @NonNull ImageView upgradeTop) {
        this.rootView = rootView;
        this.container = container;
        this.upgradeAppVersion = upgradeAppVersion;
        this.upgradeBottom = upgradeBottom;
        this.upgradeBtn = upgradeBtn;
        this.upgradeDesc = upgradeDesc;
        this.upgradeTop = upgradeTop;
    }

    @NonNull
    public static SoutiAppUpgradeDialogBinding bind(@NonNull View view) {
        // The root is cast to RelativeLayout before any lookup, so a layout with another root type
        // fails with ClassCastException even when every child exists.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        int id = R.id.upgrade_app_version;
        View findViewById = view.findViewById(id);
        if (findViewById != null) {
            TextView textView = (TextView) findViewById;
            id = R.id.upgrade_bottom;
            // upgrade_bottom is kept as a plain View, so any view type satisfies it; only the text
            // and image children are cast.
            View findViewById2 = view.findViewById(id);
            if (findViewById2 != null) {
                id = R.id.upgrade_btn;
                View findViewById3 = view.findViewById(id);
                if (findViewById3 != null) {
                    TextView textView2 = (TextView) findViewById3;
                    id = R.id.upgrade_desc;
                    View findViewById4 = view.findViewById(id);
                    if (findViewById4 != null) {
                        TextView textView3 = (TextView) findViewById4;
                        id = R.id.upgrade_top;
                        View findViewById5 = view.findViewById(id);
                        if (findViewById5 != null) {
                            // relativeLayout is passed twice, so rootView and container are the
                            // same object and getRoot() == container holds.
                            return new SoutiAppUpgradeDialogBinding(relativeLayout, relativeLayout, textView, findViewById2, textView2, textView3, (ImageView) findViewById5);
                        }
                    }
                }
            }
        }
        // id holds the id whose lookup returned null, and that id is named in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SoutiAppUpgradeDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attach false, so the result is not attached to any
        // parent.
        return inflate(layoutInflater, null, false);
    }

    @Override // unnamed.ViewBinding2
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SoutiAppUpgradeDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passes attach false so that inflate returns the new root rather than viewGroup; the
        // parent, when given, only supplies layout params before the optional addView below.
        View inflate = layoutInflater.inflate(R.layout.souti_app_upgrade_dialog, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
