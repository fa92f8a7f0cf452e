/*
 * A view holder for the pen thickness popup item: bind finds the background and name views by id,
 * or throws with the name of the first one missing. There is no inflate method, so the caller
 * inflates the layout and passes its root in.
 */
package com.vallenix.android.smartpen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.smartpen.R;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import unnamed.ViewBinding2;

public final class SmartpenConfigPopupThicknessItemBinding implements ViewBinding2 {
    /**
     * Kept as a plain View, so bind makes no cast and accepts any root type.
     */
    @NonNull public final View rootView;

    @NonNull public final RoundCornerShadowLayout thicknessBg;

    @NonNull public final TextView thicknessName;

    public SmartpenConfigPopupThicknessItemBinding(
            @NonNull View rootView,
            @NonNull RoundCornerShadowLayout thicknessBg,
            @NonNull TextView thicknessName) {
        this.rootView = rootView;
        this.thicknessBg = thicknessBg;
        this.thicknessName = thicknessName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SmartpenConfigPopupThicknessItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.thickness_bg;
            // Typed as RoundCornerShadowLayout here, while PenThicknessPopupItemView reads the
            // same id as a plain View.
            RoundCornerShadowLayout thicknessBg = rootView.findViewById(id);
            if (thicknessBg == null) {
                break missingId;
            }

            id = R.id.thickness_name;
            TextView thicknessName = rootView.findViewById(id);
            if (thicknessName == null) {
                break missingId;
            }

            // Both lookups succeeded, so the holder's fields are all non-null.
            return new SmartpenConfigPopupThicknessItemBinding(rootView, thicknessBg, thicknessName);
        }
        // Reached only after a break; id holds the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
