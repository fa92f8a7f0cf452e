/*
 * Inflates or wraps the suspend-menu layout, whose root must be a ConstraintLayout, and exposes
 * its menu row, description, icon, CheckedTextView switch and tip text as typed fields. Both
 * inflate overloads end in bind. bind looks up the children in a fixed order and either returns a
 * complete binding or throws, naming the first missing view. Because container is the root itself,
 * rootView and container always refer to the same object.
 */
package com.vallenix.android.souti.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.souti.home.R;

import unnamed.ViewBinding2;

public final class SoutiHomeProfileSuspendMenuBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout menu;

    @NonNull
    public final TextView desc;

    /**
     * The same object as rootView: bind assigns it by casting the root, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final CheckedTextView suspendSwitch;

    @NonNull
    public final TextView suspendTip;

    public SoutiHomeProfileSuspendMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout menu, @NonNull TextView desc, @NonNull ConstraintLayout container,
            @NonNull ImageView menuIcon, @NonNull CheckedTextView suspendSwitch, @NonNull TextView suspendTip) {
        this.rootView = rootView;
        this.menu = menu;
        this.desc = desc;
        this.container = container;
        this.menuIcon = menuIcon;
        this.suspendSwitch = suspendSwitch;
        this.suspendTip = suspendTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_* attributes on the XML root have no container to
     * resolve against.
     */
    @NonNull
    public static SoutiHomeProfileSuspendMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoutiHomeProfileSuspendMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params suited to parent
        // while leaving attachment to the explicit addView. parent must be non-null whenever
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.souti_home_profile_suspend_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks children in field order and stops at the first null, leaving id set to that view's id
     * for the message after the block.
     */
    @NonNull
    public static SoutiHomeProfileSuspendMenuBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.menu_suspend;
            ConstraintLayout menu = rootView.findViewById(id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.suspend_desc;
            TextView desc = rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            // This step does no lookup and never breaks out. If the root is another type, the cast
            // throws ClassCastException here, after menu_suspend and suspend_desc were found but
            // before the icon, switch and tip are checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.suspend_menu_icon;
            ImageView menuIcon = rootView.findViewById(id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.suspend_switch;
            CheckedTextView suspendSwitch = rootView.findViewById(id);
            if (suspendSwitch == null) {
                break missingId;
            }

            id = R.id.suspend_tip;
            TextView suspendTip = rootView.findViewById(id);
            if (suspendTip == null) {
                break missingId;
            }

            return new SoutiHomeProfileSuspendMenuBinding((ConstraintLayout) rootView, menu, desc, container, menuIcon,
                    suspendSwitch, suspendTip);
        }
        // id is whichever lookup failed first. For example, suspend_switch is named when the menu,
        // description and icon were all found but the switch was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
