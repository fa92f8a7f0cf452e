/*
 * Holds typed references to the views of one tab item layout: an anchor space, an icon, a
 * notification text, a red dot and a label. The inflate methods build the layout and hand its root
 * to bind, which looks up each child by id in a fixed order. The first child found missing ends
 * the lookups and is reported by resource name in a NullPointerException. A binding object
 * therefore only exists when all five children are present.
 */
package com.vallenix.android.souti.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.souti.home.R;

import unnamed.ViewBinding2;

public final class SoutiHomeTabItemViewBinding implements ViewBinding2 {
    /**
     * Root of the layout. bind casts it without checking its type, so a root of any other type
     * fails when the binding is built.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Space anchor;

    @NonNull
    public final ImageView tabItemIcon;

    @NonNull
    public final TextView tabItemNotification;

    @NonNull
    public final View tabItemRedDot;

    @NonNull
    public final TextView tabItemText;

    public SoutiHomeTabItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull Space anchor,
            @NonNull ImageView tabItemIcon, @NonNull TextView tabItemNotification,
            @NonNull View tabItemRedDot, @NonNull TextView tabItemText) {
        this.rootView = rootView;
        this.anchor = anchor;
        this.tabItemIcon = tabItemIcon;
        this.tabItemNotification = tabItemNotification;
        this.tabItemRedDot = tabItemRedDot;
        this.tabItemText = tabItemText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoutiHomeTabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so no layout params come from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoutiHomeTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that root is the inflated layout itself, not parent. When
        // attaching is asked for, it is done afterwards with addView, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.souti_home_tab_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoutiHomeTabItemViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in field order: anchor, icon, notification, red dot, text. A layout
            // missing both the icon and the text reports only the icon.
            id = R.id.anchor;
            Space anchor = rootView.findViewById(id);
            if (anchor == null) {
                break missingId;
            }

            id = R.id.tab_item_icon;
            ImageView tabItemIcon = rootView.findViewById(id);
            if (tabItemIcon == null) {
                break missingId;
            }

            id = R.id.tab_item_notification;
            TextView tabItemNotification = rootView.findViewById(id);
            if (tabItemNotification == null) {
                break missingId;
            }

            id = R.id.tab_item_red_dot;
            View tabItemRedDot = rootView.findViewById(id);
            if (tabItemRedDot == null) {
                break missingId;
            }

            id = R.id.tab_item_text;
            TextView tabItemText = rootView.findViewById(id);
            if (tabItemText == null) {
                break missingId;
            }

            // The children are checked before the root cast, so a missing child is reported even
            // when the root has the wrong type.
            return new SoutiHomeTabItemViewBinding((ConstraintLayout) rootView, anchor, tabItemIcon,
                    tabItemNotification, tabItemRedDot, tabItemText);
        }
        // id is the id whose lookup just returned null, turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
