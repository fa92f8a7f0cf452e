/*
 * Binds the camera guide screen's layout to typed fields. inflate creates the layout and passes
 * its root to bind, which resolves seven child views by id in declaration order. The first id that
 * findViewById cannot resolve ends the lookup with a NullPointerException carrying that id's
 * resource name. Otherwise the constructor receives the root, cast to ConstraintLayout, together
 * with all seven views.
 */
package com.vallenix.android.module.kaoyan.english.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.kaoyan.english.scan.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class EnglishScanCameraGuideFragmentBinding implements ViewBinding2 {
    /**
     * Root returned by getRoot; the cast in bind requires the inflated root to be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundCornerButton guideBtn;

    @NonNull
    public final ImageView guideImg;

    @NonNull
    public final RoundCornerButton guideTip1;

    @NonNull
    public final RoundCornerButton guideTip2;

    @NonNull
    public final RoundCornerButton guideTip3;

    @NonNull
    public final RoundCornerButton guideTip4;

    @NonNull
    public final TitleBar guideTitle;

    /**
     * Assigns the references as given; bind is the path that guarantees none of them is null.
     */
    public EnglishScanCameraGuideFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundCornerButton guideBtn,
            @NonNull ImageView guideImg,
            @NonNull RoundCornerButton guideTip1,
            @NonNull RoundCornerButton guideTip2,
            @NonNull RoundCornerButton guideTip3,
            @NonNull RoundCornerButton guideTip4,
            @NonNull TitleBar guideTitle) {
        this.rootView = rootView;
        this.guideBtn = guideBtn;
        this.guideImg = guideImg;
        this.guideTip1 = guideTip1;
        this.guideTip2 = guideTip2;
        this.guideTip3 = guideTip3;
        this.guideTip4 = guideTip4;
        this.guideTitle = guideTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, leaving placement to the caller.
     */
    @NonNull
    public static EnglishScanCameraGuideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnglishScanCameraGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout root, so bind searches
        // the right tree even when a parent is supplied.
        View root = inflater.inflate(R.layout.english_scan_camera_guide_fragment, parent, false);
        // A true flag with a null parent fails here, so callers that attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnglishScanCameraGuideFragmentBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the failure message reports the view that was not found.
        int id;
        missingId: {
            id = R.id.guide_btn;
            RoundCornerButton guideBtn = rootView.findViewById(id);
            if (guideBtn == null) {
                break missingId;
            }

            id = R.id.guide_img;
            ImageView guideImg = rootView.findViewById(id);
            if (guideImg == null) {
                break missingId;
            }

            id = R.id.guide_tip1;
            RoundCornerButton guideTip1 = rootView.findViewById(id);
            if (guideTip1 == null) {
                break missingId;
            }

            id = R.id.guide_tip2;
            RoundCornerButton guideTip2 = rootView.findViewById(id);
            if (guideTip2 == null) {
                break missingId;
            }

            id = R.id.guide_tip3;
            RoundCornerButton guideTip3 = rootView.findViewById(id);
            if (guideTip3 == null) {
                break missingId;
            }

            id = R.id.guide_tip4;
            RoundCornerButton guideTip4 = rootView.findViewById(id);
            if (guideTip4 == null) {
                break missingId;
            }

            id = R.id.guide_title;
            TitleBar guideTitle = rootView.findViewById(id);
            if (guideTitle == null) {
                break missingId;
            }

            // Only reachable after all seven views were found.
            return new EnglishScanCameraGuideFragmentBinding((ConstraintLayout) rootView, guideBtn,
                    guideImg, guideTip1, guideTip2, guideTip3, guideTip4, guideTitle);
        }
        // Converts the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
