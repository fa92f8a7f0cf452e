/*
 * Binds the thumb image, PageSeekProgress bar and page text view of a page seek bar layout for
 * direct use by its owner. Only bind exists, so the root must already be inflated, and it is
 * stored as a plain View without a cast. bind reports the resource name of the first of
 * image_thumb, progress_bar and text_page it cannot find.
 */
package com.vallenix.android.question.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.PageSeekProgress;

import unnamed.ViewBinding2;

public final class ViewPageSeekbarBinding implements ViewBinding2 {

    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView thumbView;

    @NonNull
    public final PageSeekProgress progressBar;

    @NonNull
    public final TextView pageTextView;

    public ViewPageSeekbarBinding(
            @NonNull View rootView,
            @NonNull ImageView thumbView,
            @NonNull PageSeekProgress progressBar,
            @NonNull TextView pageTextView) {
        this.rootView = rootView;
        this.thumbView = thumbView;
        this.progressBar = progressBar;
        this.pageTextView = pageTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPageSeekbarBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.image_thumb;
            ImageView thumbView = rootView.findViewById(id);
            if (thumbView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // PageSeekProgress is an app view class; a progress_bar view of another type fails the
            // inferred cast with ClassCastException instead of breaking out.
            PageSeekProgress progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.text_page;
            TextView pageTextView = rootView.findViewById(id);
            if (pageTextView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed, so every field of the new binding is
            // non-null.
            return new ViewPageSeekbarBinding(rootView, thumbView, progressBar, pageTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
