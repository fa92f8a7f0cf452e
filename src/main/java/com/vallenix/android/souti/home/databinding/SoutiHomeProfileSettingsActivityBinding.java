/*
 * Wraps an already-inflated settings screen so callers reach its nine SouTiProfileItem rows and
 * its TitleBar through typed final fields instead of repeated findViewById calls. Only bind is
 * offered, so the caller inflates the view tree and passes in its root. bind resolves each child
 * in a fixed order and either returns a fully populated instance or throws. The fields are set
 * once in the constructor and never change, so an instance stays tied to the view tree it was
 * bound from.
 */
package com.vallenix.android.souti.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.souti.home.R;
import com.vallenix.android.souti.home.profile.activity.widget.SouTiProfileItem;

import unnamed.ViewBinding2;

/**
 * getRoot fulfils ViewBinding2 by returning the root that was passed to bind.
 */
public final class SoutiHomeProfileSettingsActivityBinding implements ViewBinding2 {
    /**
     * The root is kept as a plain View and never cast, so bind accepts a root of any view type,
     * unlike the other bindings here whose roots must be ConstraintLayouts.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final SouTiProfileItem aboutCell;

    @NonNull
    public final SouTiProfileItem cleanCacheCell;

    @NonNull
    public final SouTiProfileItem feedbackCell;

    @NonNull
    public final SouTiProfileItem permissionManagerCell;

    @NonNull
    public final SouTiProfileItem personInfoListCell;

    @NonNull
    public final SouTiProfileItem recommendConfigCell;

    @NonNull
    public final SouTiProfileItem revokePrivacyCell;

    @NonNull
    public final SouTiProfileItem simplePrivacyCell;

    @NonNull
    public final SouTiProfileItem thirdSdkListCell;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Only stores references: it does no lookups and no null checks, so a caller other than bind
     * must itself pass views taken from the same tree.
     */
    public SoutiHomeProfileSettingsActivityBinding(@NonNull View rootView, @NonNull SouTiProfileItem aboutCell,
            @NonNull SouTiProfileItem cleanCacheCell, @NonNull SouTiProfileItem feedbackCell,
            @NonNull SouTiProfileItem permissionManagerCell, @NonNull SouTiProfileItem personInfoListCell,
            @NonNull SouTiProfileItem recommendConfigCell, @NonNull SouTiProfileItem revokePrivacyCell,
            @NonNull SouTiProfileItem simplePrivacyCell, @NonNull SouTiProfileItem thirdSdkListCell,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.aboutCell = aboutCell;
        this.cleanCacheCell = cleanCacheCell;
        this.feedbackCell = feedbackCell;
        this.permissionManagerCell = permissionManagerCell;
        this.personInfoListCell = personInfoListCell;
        this.recommendConfigCell = recommendConfigCell;
        this.revokePrivacyCell = revokePrivacyCell;
        this.simplePrivacyCell = simplePrivacyCell;
        this.thirdSdkListCell = thirdSdkListCell;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up the ten children in field order. findViewById searches rootView and all its
     * descendants, so a cell nested at any depth is found. The first lookup that returns null
     * breaks out of the labeled block with id still holding that view's id, so only the first
     * missing view is reported even when several are absent.
     */
    @NonNull
    public static SoutiHomeProfileSettingsActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break leaves this block and skips the return, so every path past the block ends in the
        // exception below.
        missingId: {
            id = R.id.cell_about;
            SouTiProfileItem aboutCell = rootView.findViewById(id);
            if (aboutCell == null) {
                break missingId;
            }

            id = R.id.cell_clean_cache;
            SouTiProfileItem cleanCacheCell = rootView.findViewById(id);
            if (cleanCacheCell == null) {
                break missingId;
            }

            id = R.id.cell_feedback;
            SouTiProfileItem feedbackCell = rootView.findViewById(id);
            if (feedbackCell == null) {
                break missingId;
            }

            id = R.id.cell_permission_manager;
            SouTiProfileItem permissionManagerCell = rootView.findViewById(id);
            if (permissionManagerCell == null) {
                break missingId;
            }

            id = R.id.cell_person_info_list;
            SouTiProfileItem personInfoListCell = rootView.findViewById(id);
            if (personInfoListCell == null) {
                break missingId;
            }

            id = R.id.cell_recommend_config;
            SouTiProfileItem recommendConfigCell = rootView.findViewById(id);
            if (recommendConfigCell == null) {
                break missingId;
            }

            id = R.id.cell_revoke_privacy;
            SouTiProfileItem revokePrivacyCell = rootView.findViewById(id);
            if (revokePrivacyCell == null) {
                break missingId;
            }

            id = R.id.cell_simple_privacy;
            SouTiProfileItem simplePrivacyCell = rootView.findViewById(id);
            if (simplePrivacyCell == null) {
                break missingId;
            }

            id = R.id.cell_third_sdk_list;
            SouTiProfileItem thirdSdkListCell = rootView.findViewById(id);
            if (thirdSdkListCell == null) {
                break missingId;
            }

            // The title bar is checked last, so a layout missing both a cell and the title bar
            // reports the cell.
            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            return new SoutiHomeProfileSettingsActivityBinding(rootView, aboutCell, cleanCacheCell, feedbackCell,
                    permissionManagerCell, personInfoListCell, recommendConfigCell, revokePrivacyCell,
                    simplePrivacyCell, thirdSdkListCell, titleBar);
        }
        // Reached only through a break, so id is the lookup that failed. For example, if
        // cell_feedback is absent, the about and clean-cache cells were found and the message
        // names cell_feedback in the resource form package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
