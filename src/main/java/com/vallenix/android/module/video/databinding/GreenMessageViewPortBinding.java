/*
 * Wraps the green_message_view_port layout in a holder of typed views under a ConstraintLayout
 * root. It requires the same views as GreenMessageViewLandBinding plus an empty_view ImageView and
 * a gradient_bg View, checked between at_me_container and msg_filter_status. Both inflate
 * overloads build the tree and hand its root to bind. bind looks up the thirteen views in a fixed
 * order and either returns a holder with every field set or throws a NullPointerException naming
 * the first id it did not find.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.ExploreMessageTipsView;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.ShadowRecyclerView;

import unnamed.ViewBinding2;

public final class GreenMessageViewPortBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView atMe;

    @NonNull
    public final ImageView atMeArrow;

    @NonNull
    public final ConstraintLayout atMeContainer;

    /**
     * emptyView and gradientBg exist only in this binding; GreenMessageViewLandBinding has neither
     * field, so code given that binding cannot reach these views.
     */
    @NonNull
    public final ImageView emptyView;

    @NonNull
    public final View gradientBg;

    @NonNull
    public final TextView msgFilterStatus;

    @NonNull
    public final ConstraintLayout msgInputBar;

    @NonNull
    public final ConstraintLayout msgInputBtn;

    @NonNull
    public final View msgInputDivider;

    @NonNull
    public final TextView msgInputTips;

    /**
     * The module's ShadowRecyclerView type is fixed here, so a view with id msg_recycler_view of
     * another class fails in bind.
     */
    @NonNull
    public final ShadowRecyclerView msgRecyclerView;

    @NonNull
    public final ImageView msgSwitchStatus;

    @NonNull
    public final ExploreMessageTipsView msgTips;

    public GreenMessageViewPortBinding(@NonNull ConstraintLayout rootView, @NonNull TextView atMe,
            @NonNull ImageView atMeArrow, @NonNull ConstraintLayout atMeContainer,
            @NonNull ImageView emptyView, @NonNull View gradientBg,
            @NonNull TextView msgFilterStatus, @NonNull ConstraintLayout msgInputBar,
            @NonNull ConstraintLayout msgInputBtn, @NonNull View msgInputDivider,
            @NonNull TextView msgInputTips, @NonNull ShadowRecyclerView msgRecyclerView,
            @NonNull ImageView msgSwitchStatus, @NonNull ExploreMessageTipsView msgTips) {
        this.rootView = rootView;
        this.atMe = atMe;
        this.atMeArrow = atMeArrow;
        this.atMeContainer = atMeContainer;
        this.emptyView = emptyView;
        this.gradientBg = gradientBg;
        this.msgFilterStatus = msgFilterStatus;
        this.msgInputBar = msgInputBar;
        this.msgInputBtn = msgInputBtn;
        this.msgInputDivider = msgInputDivider;
        this.msgInputTips = msgInputTips;
        this.msgRecyclerView = msgRecyclerView;
        this.msgSwitchStatus = msgSwitchStatus;
        this.msgTips = msgTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GreenMessageViewPortBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GreenMessageViewPortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params, and the root is attached below if asked.
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.green_message_view_port, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GreenMessageViewPortBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in this order. With at_me, at_me_arrow and at_me_container found but
            // empty_view absent, id is R.id.empty_view at the break, so that name is reported and
            // the nine later lookups are skipped.
            id = R.id.at_me;
            TextView atMe = rootView.findViewById(id);
            if (atMe == null) {
                break missingId;
            }

            id = R.id.at_me_arrow;
            ImageView atMeArrow = rootView.findViewById(id);
            if (atMeArrow == null) {
                break missingId;
            }

            id = R.id.at_me_container;
            ConstraintLayout atMeContainer = rootView.findViewById(id);
            if (atMeContainer == null) {
                break missingId;
            }

            id = R.id.empty_view;
            ImageView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.gradient_bg;
            // Looked up as a plain View, so a view of any class with id gradient_bg passes.
            View gradientBg = rootView.findViewById(id);
            if (gradientBg == null) {
                break missingId;
            }

            id = R.id.msg_filter_status;
            TextView msgFilterStatus = rootView.findViewById(id);
            if (msgFilterStatus == null) {
                break missingId;
            }

            id = R.id.msg_input_bar;
            ConstraintLayout msgInputBar = rootView.findViewById(id);
            if (msgInputBar == null) {
                break missingId;
            }

            id = R.id.msg_input_btn;
            ConstraintLayout msgInputBtn = rootView.findViewById(id);
            if (msgInputBtn == null) {
                break missingId;
            }

            id = R.id.msg_input_divider;
            View msgInputDivider = rootView.findViewById(id);
            if (msgInputDivider == null) {
                break missingId;
            }

            id = R.id.msg_input_tips;
            TextView msgInputTips = rootView.findViewById(id);
            if (msgInputTips == null) {
                break missingId;
            }

            id = R.id.msg_recycler_view;
            // findViewById is generic, so the result is cast to ShadowRecyclerView on assignment.
            // A view with this id of another class throws ClassCastException instead of being
            // reported missing.
            ShadowRecyclerView msgRecyclerView = rootView.findViewById(id);
            if (msgRecyclerView == null) {
                break missingId;
            }

            id = R.id.msg_switch_status;
            ImageView msgSwitchStatus = rootView.findViewById(id);
            if (msgSwitchStatus == null) {
                break missingId;
            }

            id = R.id.msg_tips;
            ExploreMessageTipsView msgTips = rootView.findViewById(id);
            if (msgTips == null) {
                break missingId;
            }

            // The root is cast rather than looked up. It must be a ConstraintLayout, or a
            // ClassCastException follows after all thirteen checks passed.
            return new GreenMessageViewPortBinding((ConstraintLayout) rootView, atMe, atMeArrow,
                    atMeContainer, emptyView, gradientBg, msgFilterStatus, msgInputBar, msgInputBtn,
                    msgInputDivider, msgInputTips, msgRecyclerView, msgSwitchStatus, msgTips);
        }
        // id still holds the value set just before the failed lookup, and getResourceName renders
        // it as a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
