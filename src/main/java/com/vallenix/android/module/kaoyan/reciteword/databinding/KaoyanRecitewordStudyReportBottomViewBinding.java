/*
 * Binds the report screen's bottom bar, whose root and two buttons are all ShadowFrameLayout. The
 * report activity binding calls its bind on the view found under bottom_container, and the inflate
 * overloads also reach it for standalone use. bind looks up the two buttons in order, stops at the
 * first one missing and throws with that view's resource name.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordStudyReportBottomViewBinding implements ViewBinding2 {
    @NonNull
    public final ShadowFrameLayout root;

    @NonNull
    public final ShadowFrameLayout continueReciteButton;

    @NonNull
    public final ShadowFrameLayout examButton;

    public KaoyanRecitewordStudyReportBottomViewBinding(@NonNull ShadowFrameLayout root,
            @NonNull ShadowFrameLayout continueReciteButton,
            @NonNull ShadowFrameLayout examButton) {
        this.root = root;
        this.continueReciteButton = continueReciteButton;
        this.examButton = examButton;
    }

    @Override
    @NonNull
    public ShadowFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static KaoyanRecitewordStudyReportBottomViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordStudyReportBottomViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done separately below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_study_report_bottom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordStudyReportBottomViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break here skips the constructor call and leaves id at the failed lookup. For example,
        // when continue_recite_btn is found and exam_btn is not, id is R.id.exam_btn and the
        // message names exam_btn.
        missingId: {
            id = R.id.continue_recite_btn;
            ShadowFrameLayout continueReciteButton = rootView.findViewById(id);
            if (continueReciteButton == null) {
                break missingId;
            }

            id = R.id.exam_btn;
            ShadowFrameLayout examButton = rootView.findViewById(id);
            if (examButton == null) {
                break missingId;
            }

            // The cast means the view passed to bind, including the one found under
            // bottom_container in the activity layout, must itself be a ShadowFrameLayout, or a
            // ClassCastException follows.
            return new KaoyanRecitewordStudyReportBottomViewBinding((ShadowFrameLayout) rootView,
                    continueReciteButton, examButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
