/*
 * Gives typed access to the pay_red_packet_share_dialog layout: a ConstraintLayout root with a
 * background image, a title and a description text. Both inflate methods lead into bind. bind
 * casts the root first, then resolves the three children in the order background, description,
 * title. It returns a binding only when all three are present and otherwise throws with the first
 * missing id. root and rootLayout hold the same object.
 */
package com.vallenix.android.business.pay.databinding;

import com.vallenix.android.business.pay.R;

public final class PayRedPacketShareDialogBinding implements unnamed.ViewBinding2 {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    
    /**
     * Same reference as root when built by bind; kept as a second name for the inflated root.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final android.widget.ImageView redPacketBg;

    @androidx.annotation.NonNull
    public final android.widget.TextView redPacketDesc;

    @androidx.annotation.NonNull
    public final android.widget.TextView redPacketTitle;

    public PayRedPacketShareDialogBinding(@androidx.annotation.NonNull
            androidx.constraintlayout.widget.ConstraintLayout root, @androidx.annotation.NonNull
            androidx.constraintlayout.widget.ConstraintLayout rootLayout, @androidx.annotation.NonNull
            android.widget.ImageView redPacketBg, @androidx.annotation.NonNull
            android.widget.TextView redPacketDesc, @androidx.annotation.NonNull
            android.widget.TextView redPacketTitle) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.redPacketBg = redPacketBg;
        this.redPacketDesc = redPacketDesc;
        this.redPacketTitle = redPacketTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static PayRedPacketShareDialogBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PayRedPacketShareDialogBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView below rather than by the inflater. A true flag
        // needs a non-null parent or addView throws.
        android.view.View root = inflater.inflate(R.layout.pay_red_packet_share_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PayRedPacketShareDialogBinding bind(@androidx.annotation.NonNull
            android.view.View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // Casting first means a root that is not a ConstraintLayout fails with
            // ClassCastException before any child lookup.
            androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
            id = R.id.red_packet_bg;
            android.widget.ImageView redPacketBg = rootView.findViewById(id);
            if (redPacketBg == null) {
                break missingId;
            }

            id = R.id.red_packet_desc;
            android.widget.TextView redPacketDesc = rootView.findViewById(id);
            if (redPacketDesc == null) {
                break missingId;
            }

            // Looked up last, so a missing red_packet_title is reported only when the background
            // and description both resolved.
            id = R.id.red_packet_title;
            android.widget.TextView redPacketTitle = rootView.findViewById(id);
            if (redPacketTitle == null) {
                break missingId;
            }

            return new PayRedPacketShareDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    rootLayout, redPacketBg, redPacketDesc, redPacketTitle);
        }
        // The message names the resource of the failed lookup. For example, a layout lacking
        // red_packet_desc is reported as that id, and the title lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
