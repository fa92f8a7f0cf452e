/*
 * Holds typed references to the views of the upgrade_default_dialog layout. inflate inflates the
 * layout without attaching it, optionally adds it to the parent, then calls bind. bind looks up
 * each required child by id in a fixed order and throws on the first one that is missing, naming
 * its resource. The root RelativeLayout is stored twice, as root and as rootLayout.
 */
package com.vallenix.android.business.upgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.upgrade.R;

import unnamed.ViewBinding2;

public final class UpgradeDefaultDialogBinding implements ViewBinding2 {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout rootLayout;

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

    @NonNull
    public static UpgradeDefaultDialogBinding bind(@NonNull View rootView) {
        // The layout root must be a RelativeLayout; any other view type fails this cast before any
        // child lookup runs.
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        // Keeps the id of the most recent lookup so the error after the nested checks can name the
        // view that was not found.
        int id;
        id = R.id.upgrade_app_version;
        TextView upgradeAppVersion = rootView.findViewById(id);
        // Each lookup runs only after the previous one succeeded, so the first missing view ends
        // the chain.
        if (upgradeAppVersion != null) {
            id = R.id.upgrade_bottom;
            View upgradeBottom = rootView.findViewById(id);
            if (upgradeBottom != null) {
                id = R.id.upgrade_btn;
                TextView upgradeBtn = rootView.findViewById(id);
                if (upgradeBtn != null) {
                    id = R.id.upgrade_desc;
                    TextView upgradeDesc = rootView.findViewById(id);
                    if (upgradeDesc != null) {
                        id = R.id.upgrade_top;
                        ImageView upgradeTop = rootView.findViewById(id);
                        if (upgradeTop != null) {
                            // The root view itself is the RelativeLayout, so the same object fills
                            // both the root and rootLayout fields.
                            return new UpgradeDefaultDialogBinding(rootLayout, rootLayout, upgradeAppVersion, upgradeBottom, upgradeBtn, upgradeDesc, upgradeTop);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. If upgrade_btn is missing, id still holds
        // R.id.upgrade_btn, and the message carries its full resource name, in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UpgradeDefaultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the layout root is returned on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeDefaultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view by hand, because inflating
        // with true would return the parent instead of the layout root that bind expects.
        View root = inflater.inflate(R.layout.upgrade_default_dialog, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent here
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public UpgradeDefaultDialogBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
            @NonNull TextView upgradeAppVersion, @NonNull View upgradeBottom,
            @NonNull TextView upgradeBtn, @NonNull TextView upgradeDesc,
            @NonNull ImageView upgradeTop) {
        this.root = rootView;
        this.rootLayout = rootLayout;
        this.upgradeAppVersion = upgradeAppVersion;
        this.upgradeBottom = upgradeBottom;
        this.upgradeBtn = upgradeBtn;
        this.upgradeDesc = upgradeDesc;
        this.upgradeTop = upgradeTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
