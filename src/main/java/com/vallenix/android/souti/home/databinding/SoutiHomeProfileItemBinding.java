/*
 * Gives typed access to one row of the souti_home_profile_item layout, held in a LinearLayout
 * root. The row has a leading icon, a name, a description, a content icon, a remind image, an
 * arrow and a divider. Inflating builds the row and calls bind, which finds the seven children by
 * ID and throws a NullPointerException with the first missing one's name.
 */
package com.vallenix.android.souti.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.souti.home.R;

import unnamed.ViewBinding2;

public final class SoutiHomeProfileItemBinding implements ViewBinding2 {
    /**
     * Root of the row and the only reference to it; bind casts the passed view to LinearLayout
     * when building the instance, after all lookups.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView profileArrow;
    @NonNull
    public final ImageView profileContentIcon;
    @NonNull
    public final TextView profileDesc;
    @NonNull
    public final View profileDivider;
    @NonNull
    public final ImageView profileIcon;
    @NonNull
    public final TextView profileName;
    @NonNull
    public final ImageView profileRemind;

    public SoutiHomeProfileItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView profileArrow,
            @NonNull ImageView profileContentIcon,
            @NonNull TextView profileDesc,
            @NonNull View profileDivider,
            @NonNull ImageView profileIcon,
            @NonNull TextView profileName,
            @NonNull ImageView profileRemind) {
        this.rootView = rootView;
        this.profileArrow = profileArrow;
        this.profileContentIcon = profileContentIcon;
        this.profileDesc = profileDesc;
        this.profileDivider = profileDivider;
        this.profileIcon = profileIcon;
        this.profileName = profileName;
        this.profileRemind = profileRemind;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoutiHomeProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoutiHomeProfileItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, supplies layout params during inflation; attaching is left to the
        // addView call so the flag alone decides it.
        View root = inflater.inflate(R.layout.souti_home_profile_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoutiHomeProfileItemBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that a break leaves it on the view that was not
        // found. IDs here mix styles, such as profile_content_icon beside camelCase ones like
        // profileArrow, and each must match the layout exactly.
        missingId: {
            id = R.id.profileArrow;
            ImageView profileArrow = (ImageView) rootView.findViewById(id);
            if (profileArrow == null) {
                break missingId;
            }

            id = R.id.profile_content_icon;
            ImageView profileContentIcon = (ImageView) rootView.findViewById(id);
            if (profileContentIcon == null) {
                break missingId;
            }

            id = R.id.profileDesc;
            TextView profileDesc = (TextView) rootView.findViewById(id);
            if (profileDesc == null) {
                break missingId;
            }

            // Typed as plain View, so the divider can be any view class; only its presence is
            // checked.
            id = R.id.profileDivider;
            View profileDivider = rootView.findViewById(id);
            if (profileDivider == null) {
                break missingId;
            }

            id = R.id.profileIcon;
            ImageView profileIcon = (ImageView) rootView.findViewById(id);
            if (profileIcon == null) {
                break missingId;
            }

            id = R.id.profileName;
            TextView profileName = (TextView) rootView.findViewById(id);
            if (profileName == null) {
                break missingId;
            }

            id = R.id.profileRemind;
            ImageView profileRemind = (ImageView) rootView.findViewById(id);
            if (profileRemind == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only here, after every lookup, so a root of another
            // type passes all checks and then throws ClassCastException.
            return new SoutiHomeProfileItemBinding((LinearLayout) rootView, profileArrow,
                    profileContentIcon, profileDesc, profileDivider, profileIcon, profileName,
                    profileRemind);
        }
        // For example, if profileRemind is the only absent view, every earlier lookup succeeds, id
        // ends as R.id.profileRemind, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
