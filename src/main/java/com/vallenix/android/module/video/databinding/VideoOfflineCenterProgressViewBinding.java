/*
 * Gives typed references to four views of a center progress display: a container, the current and
 * total texts, and a direction image. Only bind is offered, so the caller supplies an already
 * inflated view. The root stays a plain View and is never cast.
 */
package com.vallenix.android.module.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class VideoOfflineCenterProgressViewBinding implements ViewBinding2 {

    /**
     * Typed as plain View, so bind accepts a root of any view class.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout centerProgress;

    @NonNull
    public final TextView centerProgressCurr;

    @NonNull
    public final ImageView centerProgressDirection;

    @NonNull
    public final TextView centerProgressTotal;

    public VideoOfflineCenterProgressViewBinding(@NonNull View rootView,
                                                  @NonNull LinearLayout centerProgress, @NonNull TextView centerProgressCurr,
                                                  @NonNull ImageView centerProgressDirection, @NonNull TextView centerProgressTotal) {
        this.rootView = rootView;
        this.centerProgress = centerProgress;
        this.centerProgressCurr = centerProgressCurr;
        this.centerProgressDirection = centerProgressDirection;
        this.centerProgressTotal = centerProgressTotal;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * findViewById also checks the view it is called on, so center_progress may resolve to
     * rootView itself. The four lookups run in a fixed order, and the first missing one is
     * reported.
     */
    @NonNull
    public static VideoOfflineCenterProgressViewBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id still holds the ID of the failed lookup, which the throw below
        // reports.
        missingId:
        {
            id = R.id.center_progress;
            LinearLayout centerProgress = rootView.findViewById(id);
            if (centerProgress == null) {
                break missingId;
            }

            id = R.id.center_progress_curr;
            TextView centerProgressCurr = rootView.findViewById(id);
            if (centerProgressCurr == null) {
                break missingId;
            }

            id = R.id.center_progress_direction;
            ImageView centerProgressDirection = rootView.findViewById(id);
            if (centerProgressDirection == null) {
                break missingId;
            }

            id = R.id.center_progress_total;
            TextView centerProgressTotal = rootView.findViewById(id);
            if (centerProgressTotal == null) {
                break missingId;
            }

            // No cast is applied, so unlike the bindings with a ConstraintLayout root this cannot
            // fail on the root's type.
            return new VideoOfflineCenterProgressViewBinding(rootView, centerProgress, centerProgressCurr,
                    centerProgressDirection, centerProgressTotal);
        }
        // Turns the integer ID into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
