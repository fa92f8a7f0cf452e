/*
 * Holds typed references to the pay_label_expand_dialog layout: a FrameLayout root with a back
 * ImageView, a divider View, a group name TextView and an FbFlowLayout for labels. inflate builds
 * the layout and passes its root to bind. bind resolves the four children by id and returns a
 * binding only when all exist, otherwise it throws with the missing id's name. Callers fill
 * labelsView and the name text themselves, because this class only holds the references.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.ui.FbFlowLayout;

import unnamed.ViewBinding2;

public final class PayLabelExpandDialogBinding implements ViewBinding2 {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView backView;

    /**
     * A plain View here, while a different layout in this package holds a Guideline under the same
     * R.id.divider. Each bind searches only its own root, so the types do not conflict.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView labelGroupNameView;

    /**
     * Typed as the FbFlowLayout custom view, so the layout must declare that class under
     * R.id.labels or the cast in bind fails.
     */
    @NonNull
    public final FbFlowLayout labelsView;

    /**
     * Stores the arguments unchanged. bind is what guarantees each one is non-null.
     */
    public PayLabelExpandDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView backView, @NonNull View dividerView, @NonNull TextView labelGroupNameView, @NonNull FbFlowLayout labelsView) {
        this.rootView = rootView;
        this.backView = backView;
        this.dividerView = dividerView;
        this.labelGroupNameView = labelGroupNameView;
        this.labelsView = labelsView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayLabelExpandDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the dialog root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayLabelExpandDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the layout's FrameLayout, which bind casts below.
        View root = inflater.inflate(R.layout.pay_label_expand_dialog, parent, false);
        // Attaching with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayLabelExpandDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id always names the view just looked up, so the first absent view in this order is the
        // one reported.
        missingId: {
            id = R.id.back;
            ImageView backView = (ImageView) rootView.findViewById(id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.divider;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.label_group_name;
            TextView labelGroupNameView = (TextView) rootView.findViewById(id);
            if (labelGroupNameView == null) {
                break missingId;
            }

            id = R.id.labels;
            FbFlowLayout labelsView = (FbFlowLayout) rootView.findViewById(id);
            if (labelsView == null) {
                break missingId;
            }

            // The root cast requires a FrameLayout at the top of the layout.
            return new PayLabelExpandDialogBinding((FrameLayout) rootView, backView, dividerView,
                    labelGroupNameView, labelsView);
        }
        // The id is turned into its resource name so the thrown message names the missing layout
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
