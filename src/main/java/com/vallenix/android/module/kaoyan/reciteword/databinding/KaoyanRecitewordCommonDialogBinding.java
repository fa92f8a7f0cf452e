/*
 * Binds the common dialog layout to typed fields. The layout is a FrameLayout root holding two
 * ImageViews and two TextViews. inflate builds the tree and passes its root to bind. bind resolves
 * the children in order and returns an object that stores the root twice: once as rootView and
 * once as rootContainer.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordCommonDialogBinding implements ViewBinding2 {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView confirm;

    @NonNull
    public final TextView desc;

    @NonNull
    public final ImageView dialogClose;

    /**
     * rootContainer is not a separate child. bind stores the root itself here, so rootContainer
     * and rootView always refer to the same FrameLayout object.
     */
    @NonNull
    public final FrameLayout rootContainer;

    @NonNull
    public final TextView title;

    public KaoyanRecitewordCommonDialogBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView confirm, @NonNull TextView desc, @NonNull ImageView dialogClose,
            @NonNull FrameLayout rootContainer, @NonNull TextView title) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.desc = desc;
        this.dialogClose = dialogClose;
        this.rootContainer = rootContainer;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, or the addView call throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_common_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordCommonDialogBinding bind(@NonNull View rootView) {
        int id;
        // Children are searched in this order: confirm, desc, dialog_close, title. The first one
        // that is absent stops the search, and id then names it in the thrown message.
        missingId: {
            id = R.id.confirm;
            ImageView confirm = (ImageView) rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = (TextView) rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.dialog_close;
            ImageView dialogClose = (ImageView) rootView.findViewById(id);
            if (dialogClose == null) {
                break missingId;
            }

            // No lookup happens here and id is not reassigned, so this step cannot fail for a
            // missing view. A root that is not a FrameLayout throws ClassCastException at this
            // cast.
            FrameLayout rootContainer = (FrameLayout) rootView;

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new KaoyanRecitewordCommonDialogBinding((FrameLayout) rootView, confirm, desc,
                    dialogClose, rootContainer, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
