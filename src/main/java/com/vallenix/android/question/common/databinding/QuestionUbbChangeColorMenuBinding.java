/*
 * Binds the question_ubb_change_color_menu layout: a LinearLayout root with three color
 * RoundCornerButtons and a delete ImageView. inflate produces the root and calls bind. bind looks
 * up the aqua, honeydew, orchid and delete ids in that order, and the binding is constructed only
 * if all four resolve. Every field of a returned instance is therefore non-null.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class QuestionUbbChangeColorMenuBinding implements ViewBinding2 {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RoundCornerButton aquaColorButton;
    @NonNull
    public final RoundCornerButton honeydewColorButton;
    @NonNull
    public final RoundCornerButton orchidColorButton;
    @NonNull
    public final ImageView deleteIcon;

    public QuestionUbbChangeColorMenuBinding(@NonNull LinearLayout root,
                                      @NonNull RoundCornerButton aquaColorButton,
                                      @NonNull RoundCornerButton honeydewColorButton,
                                      @NonNull RoundCornerButton orchidColorButton,
                                      @NonNull ImageView deleteIcon) {
        this.root = root;
        this.aquaColorButton = aquaColorButton;
        this.honeydewColorButton = honeydewColorButton;
        this.orchidColorButton = orchidColorButton;
        this.deleteIcon = deleteIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static QuestionUbbChangeColorMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the menu root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionUbbChangeColorMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the menu root itself. Attachment
        // happens only through the explicit addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.question_ubb_change_color_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionUbbChangeColorMenuBinding bind(@NonNull View rootView) {
        int id;
        // The four lookups break out on the first null. If the honeydew button is missing, id
        // holds ubb_menu_color_honeydew and the orchid and delete lookups never run.
        missingId: {
            id = R.id.ubb_menu_color_aqua;
            RoundCornerButton aquaColorButton = rootView.findViewById(id);
            if (aquaColorButton == null) {
                break missingId;
            }

            id = R.id.ubb_menu_color_honeydew;
            RoundCornerButton honeydewColorButton = rootView.findViewById(id);
            if (honeydewColorButton == null) {
                break missingId;
            }

            id = R.id.ubb_menu_color_orchid;
            RoundCornerButton orchidColorButton = rootView.findViewById(id);
            if (orchidColorButton == null) {
                break missingId;
            }

            id = R.id.ubb_menu_delete;
            ImageView deleteIcon = rootView.findViewById(id);
            if (deleteIcon == null) {
                break missingId;
            }

            // The LinearLayout cast is deferred until all four lookups succeed, so a wrong root
            // type surfaces only for a layout with complete children.
            return new QuestionUbbChangeColorMenuBinding((LinearLayout) rootView, aquaColorButton,
                    honeydewColorButton, orchidColorButton, deleteIcon);
        }
        // The message is built from the full resource name of the id left in id by the failing
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
