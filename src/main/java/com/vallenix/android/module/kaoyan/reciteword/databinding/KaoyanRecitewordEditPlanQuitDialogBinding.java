/*
 * Binds the edit-plan quit dialog layout to typed fields. The layout is a ConstraintLayout holding
 * a plain TextView, a RoundCornerButton and a background ImageView. inflate builds the tree and
 * hands its root to bind. bind resolves the three children in order and throws for the first one
 * it cannot find.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordEditPlanQuitDialogBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    /**
     * confirmBtn is a RoundCornerButton, while cancelBtn is only a TextView, so the two controls
     * expose different view types to callers.
     */
    @NonNull
    public final RoundCornerButton confirmBtn;

    @NonNull
    public final ImageView dialogBg;

    public KaoyanRecitewordEditPlanQuitDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cancelBtn, @NonNull RoundCornerButton confirmBtn,
            @NonNull ImageView dialogBg) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.dialogBg = dialogBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordEditPlanQuitDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordEditPlanQuitDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching the view. When attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_edit_plan_quit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordEditPlanQuitDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cancel_btn;
            // There is no explicit cast, because the generic findViewById takes its type from the
            // variable. A view of the wrong type still fails with ClassCastException at this
            // assignment.
            TextView cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            RoundCornerButton confirmBtn = rootView.findViewById(id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.dialog_bg;
            ImageView dialogBg = rootView.findViewById(id);
            if (dialogBg == null) {
                break missingId;
            }

            return new KaoyanRecitewordEditPlanQuitDialogBinding((ConstraintLayout) rootView, cancelBtn, confirmBtn, dialogBg);
        }
        // This is reached only through a break. id then holds the first of cancel_btn, confirm_btn
        // and dialog_bg that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
