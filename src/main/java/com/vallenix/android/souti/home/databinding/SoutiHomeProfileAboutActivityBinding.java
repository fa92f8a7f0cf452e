/*
 * Gives typed access to the views of the souti_home_profile_about_activity layout. Both inflate
 * methods build that layout and pass its root to bind. bind finds each required child by ID, casts
 * it to its declared type and hands them all to the constructor, and it also accepts a tree
 * inflated elsewhere. If any lookup returns null, bind throws a NullPointerException naming the
 * missing ID, so it returns an instance only when every listed view was found.
 */
package com.vallenix.android.souti.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.souti.home.R;
import com.vallenix.android.souti.home.profile.activity.widget.SouTiProfileItem;

import unnamed.ViewBinding2;

public final class SoutiHomeProfileAboutActivityBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView bottomLogo;
    @NonNull
    public final SouTiProfileItem legalDeclaration;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final SouTiProfileItem privacyLink;
    /**
     * Same object as rootView: bind casts the passed view once and supplies it for both
     * parameters.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView textVersion;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final SouTiProfileItem userAgreement;
    @NonNull
    public final SouTiProfileItem versionsUpdate;

    public SoutiHomeProfileAboutActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bottomLogo,
            @NonNull SouTiProfileItem legalDeclaration,
            @NonNull ImageView logo,
            @NonNull SouTiProfileItem privacyLink,
            @NonNull ConstraintLayout root,
            @NonNull TextView textVersion,
            @NonNull TitleBar titleBar,
            @NonNull SouTiProfileItem userAgreement,
            @NonNull SouTiProfileItem versionsUpdate) {
        this.rootView = rootView;
        this.bottomLogo = bottomLogo;
        this.legalDeclaration = legalDeclaration;
        this.logo = logo;
        this.privacyLink = privacyLink;
        this.root = root;
        this.textVersion = textVersion;
        this.titleBar = titleBar;
        this.userAgreement = userAgreement;
        this.versionsUpdate = versionsUpdate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoutiHomeProfileAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoutiHomeProfileAboutActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here so the inflater can take layout params from parent without
        // adding the view; attaching happens below. When attachToParent is true, parent has to be
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.souti_home_profile_about_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoutiHomeProfileAboutActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes the ID into id before its lookup, so a null result that breaks out of
        // this block leaves id naming that view for the message below. Lookups run in this order
        // and only the first missing view is reported.
        missingId: {
            id = R.id.bottom_logo;
            ImageView bottomLogo = (ImageView) rootView.findViewById(id);
            if (bottomLogo == null) {
                break missingId;
            }

            id = R.id.legal_declaration;
            SouTiProfileItem legalDeclaration = (SouTiProfileItem) rootView.findViewById(id);
            if (legalDeclaration == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = (ImageView) rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.privacy_link;
            SouTiProfileItem privacyLink = (SouTiProfileItem) rootView.findViewById(id);
            if (privacyLink == null) {
                break missingId;
            }

            // Taken from the passed view itself, not by ID; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.text_version;
            TextView textVersion = (TextView) rootView.findViewById(id);
            if (textVersion == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.user_agreement;
            SouTiProfileItem userAgreement = (SouTiProfileItem) rootView.findViewById(id);
            if (userAgreement == null) {
                break missingId;
            }

            id = R.id.versions_update;
            SouTiProfileItem versionsUpdate = (SouTiProfileItem) rootView.findViewById(id);
            if (versionsUpdate == null) {
                break missingId;
            }

            return new SoutiHomeProfileAboutActivityBinding((ConstraintLayout) rootView,
                    bottomLogo, legalDeclaration, logo, privacyLink, root, textVersion,
                    titleBar, userAgreement, versionsUpdate);
        }
        // Reached only through a break. getResourceName gives the full name, of the form
        // package:id/entry, so if only title_bar is absent the message ends with the name of
        // title_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
