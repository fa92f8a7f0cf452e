/*
 * Gives typed access to the souti_home_profile_menu_item_view layout, a FrameLayout holding an
 * icon, a text and a hint. Inflating builds it and calls bind, which looks up the three children
 * by ID in order and throws a NullPointerException naming the first one missing.
 */
package com.vallenix.android.souti.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.souti.home.R;

import unnamed.ViewBinding2;

public final class SoutiHomeProfileMenuItemViewBinding implements ViewBinding2 {
    /**
     * Root returned by getRoot; bind casts the passed view to FrameLayout only when constructing,
     * after all three lookups.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView menuHint;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final TextView menuText;

    public SoutiHomeProfileMenuItemViewBinding(@NonNull FrameLayout rootView,
            @NonNull TextView menuHint,
            @NonNull ImageView menuIcon,
            @NonNull TextView menuText) {
        this.rootView = rootView;
        this.menuHint = menuHint;
        this.menuIcon = menuIcon;
        this.menuText = menuText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoutiHomeProfileMenuItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoutiHomeProfileMenuItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, if any, only supplies layout params here; the view is attached by addView below,
        // and only when attachToParent is true.
        View root = inflater.inflate(R.layout.souti_home_profile_menu_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoutiHomeProfileMenuItemViewBinding bind(@NonNull View rootView) {
        int id;
        // Setting id ahead of each lookup lets a break carry the missing view's ID out of this
        // block.
        missingId: {
            id = R.id.menu_hint;
            TextView menuHint = (TextView) rootView.findViewById(id);
            if (menuHint == null) {
                break missingId;
            }

            id = R.id.menu_icon;
            ImageView menuIcon = (ImageView) rootView.findViewById(id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.menu_text;
            TextView menuText = (TextView) rootView.findViewById(id);
            if (menuText == null) {
                break missingId;
            }

            return new SoutiHomeProfileMenuItemViewBinding((FrameLayout) rootView, menuHint,
                    menuIcon, menuText);
        }
        // For instance, with menu_hint and menu_icon present but menu_text absent, id is
        // R.id.menu_text and getResourceName turns it into the full name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
