/*
 * A view holder for the pen config popup layout. inflate builds the view tree and passes it to
 * bind. bind looks up the background, the color container, the size background and the size
 * container in that order. It either returns a holder with all four views or throws with the name
 * of the first one missing.
 */
package com.vallenix.android.smartpen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.smartpen.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import unnamed.ViewBinding2;

public final class SmartpenConfigPupupBinding implements ViewBinding2 {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final RoundCornerShadowLayout backgroundLayout;

    @NonNull public final LinearLayout penColorContainer;

    @NonNull public final RoundCornerButton penSizeBg;

    @NonNull public final LinearLayout penSizeContainer;

    public SmartpenConfigPupupBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundCornerShadowLayout backgroundLayout,
            @NonNull LinearLayout penColorContainer,
            @NonNull RoundCornerButton penSizeBg,
            @NonNull LinearLayout penSizeContainer) {
        this.rootView = rootView;
        this.backgroundLayout = backgroundLayout;
        this.penColorContainer = penColorContainer;
        this.penSizeBg = penSizeBg;
        this.penSizeContainer = penSizeContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmartpenConfigPupupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartpenConfigPupupBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; a non-null parent only supplies layout params for the root.
        View root = inflater.inflate(R.layout.smartpen_config_pupup, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartpenConfigPupupBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Because id changes before each lookup, the order here decides which id is reported when
        // several are missing.
        missingId:
        {
            id = R.id.background;
            RoundCornerShadowLayout backgroundLayout = rootView.findViewById(id);
            if (backgroundLayout == null) {
                break missingId;
            }

            id = R.id.pen_color_container;
            LinearLayout penColorContainer = rootView.findViewById(id);
            if (penColorContainer == null) {
                break missingId;
            }

            id = R.id.pen_size_bg;
            // A view of another type under this id fails the implicit cast with
            // ClassCastException, not with the missing-id message.
            RoundCornerButton penSizeBg = rootView.findViewById(id);
            if (penSizeBg == null) {
                break missingId;
            }

            id = R.id.pen_size_container;
            LinearLayout penSizeContainer = rootView.findViewById(id);
            if (penSizeContainer == null) {
                break missingId;
            }

            // All four views were found; the root must be a ConstraintLayout or the cast throws.
            return new SmartpenConfigPupupBinding(
                    (ConstraintLayout) rootView,
                    backgroundLayout,
                    penColorContainer,
                    penSizeBg,
                    penSizeContainer);
        }
        // Reached only after a break; the resource name of the failed id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
