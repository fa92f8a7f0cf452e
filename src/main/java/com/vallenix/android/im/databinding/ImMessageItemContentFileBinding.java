/*
 * Wraps the im_message_item_content_file layout, exposing its root ConstraintLayout and nine child
 * views, among them a nested layout, file icon, name and size texts, and status, error and
 * progress views. Inflation goes through inflate, which always finishes in bind. bind resolves
 * each child by ID in a fixed order. It then either returns a fully populated instance or throws
 * with the name of the first ID that found nothing. The instance keeps only these references into
 * a single view tree.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;

import unnamed.ViewBinding2;

public final class ImMessageItemContentFileBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView downloadStatus;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final TextView errorMsg;

    /**
     * A second ConstraintLayout, found by ID inside the root. It is a separate object from
     * rootView even though both share a type.
     */
    @NonNull
    public final ConstraintLayout fileContainer;

    @NonNull
    public final ImageView fileIcon;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final TextView fileSize;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView readStatus;

    /**
     * Arguments are stored as given. bind passes them in exactly this order, so reordering
     * parameters here means changing that call too.
     */
    public ImMessageItemContentFileBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView downloadStatus, @NonNull ImageView errorIcon,
            @NonNull TextView errorMsg, @NonNull ConstraintLayout fileContainer,
            @NonNull ImageView fileIcon, @NonNull TextView fileName, @NonNull TextView fileSize,
            @NonNull ProgressBar progressBar, @NonNull TextView readStatus) {
        this.rootView = rootView;
        this.downloadStatus = downloadStatus;
        this.errorIcon = errorIcon;
        this.errorMsg = errorMsg;
        this.fileContainer = fileContainer;
        this.fileIcon = fileIcon;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.progressBar = progressBar;
        this.readStatus = readStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImMessageItemContentFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemContentFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToParent false lets the parent shape the layout params
        // without adding the view. The explicit addView then attaches on request, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.im_message_item_content_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemContentFileBinding bind(@NonNull View rootView) {
        // Holds the ID being searched. A failed lookup breaks out with this value intact, so the
        // message names exactly the view that was not found.
        int id;
        missingId: {
            id = R.id.download_status;
            // findViewById searches the root and all its descendants and returns null when no view
            // has the ID. A view that has the ID but a different class fails the implicit cast at
            // this assignment with ClassCastException.
            TextView downloadStatus = rootView.findViewById(id);
            if (downloadStatus == null) {
                break missingId;
            }

            id = R.id.error_icon;
            ImageView errorIcon = rootView.findViewById(id);
            if (errorIcon == null) {
                break missingId;
            }

            id = R.id.error_msg;
            TextView errorMsg = rootView.findViewById(id);
            if (errorMsg == null) {
                break missingId;
            }

            id = R.id.file_container;
            ConstraintLayout fileContainer = rootView.findViewById(id);
            if (fileContainer == null) {
                break missingId;
            }

            id = R.id.file_icon;
            ImageView fileIcon = rootView.findViewById(id);
            if (fileIcon == null) {
                break missingId;
            }

            id = R.id.file_name;
            TextView fileName = rootView.findViewById(id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.file_size;
            TextView fileSize = rootView.findViewById(id);
            if (fileSize == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.read_status;
            TextView readStatus = rootView.findViewById(id);
            if (readStatus == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The cast requires the layout's top
            // element to be a ConstraintLayout.
            return new ImMessageItemContentFileBinding((ConstraintLayout) rootView, downloadStatus,
                    errorIcon, errorMsg, fileContainer, fileIcon, fileName, fileSize, progressBar,
                    readStatus);
        }
        // Only reached via a break. For example, if file_size and progress_bar were both absent,
        // file_size is looked up first and is the one named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
