/*
 * Binds the sales_video_element layout: a ConstraintLayout root with a duration TextView, an
 * ImageView, a Space named play_anchor, a SaleVideoView, a RoundCornerButton and a CardView.
 * inflate builds the tree and passes its root to bind. bind looks up the six children in the order
 * duration, image, play_anchor, player, player_bg, player_container, and constructs the binding
 * only if every lookup succeeds. A failed lookup ends in a NullPointerException naming that ID.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.sales_view.SaleVideoView;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding;

public final class SalesVideoElementBinding implements ViewBinding {
    @NonNull
    public final TextView duration;
    @NonNull
    public final ImageView image;
    /**
     * Typed as Space, so the view under play_anchor must be a Space, or the cast in bind fails.
     */
    @NonNull
    public final Space playAnchor;
    @NonNull
    public final SaleVideoView player;
    @NonNull
    public final RoundCornerButton playerBg;
    @NonNull
    public final CardView playerContainer;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Arguments are stored as given, and only bind ensures that none is null.
     */
    public SalesVideoElementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView duration,
            @NonNull ImageView image, @NonNull Space playAnchor, @NonNull SaleVideoView player,
            @NonNull RoundCornerButton playerBg, @NonNull CardView playerContainer) {
        this.rootView = rootView;
        this.duration = duration;
        this.image = image;
        this.playAnchor = playAnchor;
        this.player = player;
        this.playerBg = playerBg;
        this.playerContainer = playerContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesVideoElementBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is detached, and its root has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesVideoElementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here. It is attached below when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.sales_video_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesVideoElementBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup below breaks out of this block when it returns null, leaving id set for the
        // error message.
        missingId: {
            id = R.id.duration;
            TextView duration = (TextView) rootView.findViewById(id);
            if (duration == null) {
                break missingId;
            }

            // The ID image is also used by the picture element layout with a different view type.
            // Here the view must be an ImageView.
            id = R.id.image;
            ImageView image = (ImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.play_anchor;
            Space playAnchor = (Space) rootView.findViewById(id);
            if (playAnchor == null) {
                break missingId;
            }

            // Cast to SaleVideoView. A view of another class under this ID throws
            // ClassCastException, not the missing-ID error.
            id = R.id.player;
            SaleVideoView player = (SaleVideoView) rootView.findViewById(id);
            if (player == null) {
                break missingId;
            }

            id = R.id.player_bg;
            RoundCornerButton playerBg = (RoundCornerButton) rootView.findViewById(id);
            if (playerBg == null) {
                break missingId;
            }

            // Last lookup. If this is the only missing view, the message names player_container.
            id = R.id.player_container;
            CardView playerContainer = (CardView) rootView.findViewById(id);
            if (playerContainer == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new SalesVideoElementBinding((ConstraintLayout) rootView, duration, image,
                    playAnchor, player, playerBg, playerContainer);
        }
        // id still holds the ID whose lookup failed, converted here to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
