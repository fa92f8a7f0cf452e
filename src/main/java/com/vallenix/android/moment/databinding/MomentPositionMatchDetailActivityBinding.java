/*
 * Wraps the views of the match detail activity layout in typed, non-null fields so callers can
 * reach them without doing their own lookups. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass an existing root straight to bind. bind
 * resolves each required child by ID and hands all of them to the constructor. The included footer
 * is resolved as a nested binding rather than as a plain view. A missing child stops the chain and
 * raises a NullPointerException naming that view's resource.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.zhaokao.position.match.MatchItemContentView;
import com.vallenix.android.moment.home.zhaokao.position.match.MatchItemFeedbackView;
import com.vallenix.android.moment.home.zhaokao.position.match.MatchItemOtherRequireView;
import com.vallenix.android.moment.home.zhaokao.position.match.MatchItemTopHeaderView;

import unnamed.ViewBinding2;

public final class MomentPositionMatchDetailActivityBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final MatchItemContentView content;

    @NonNull
    public final MatchItemFeedbackView feedBack;

    @NonNull
    public final MatchItemOtherRequireView otherRequire;

    /**
     * Resolved from the view with ID position_tip by that binding's own bind, so the footer's
     * children are reached as positionTip's fields rather than from this root.
     */
    @NonNull
    public final MomentPositionItemBottomFooterBinding positionTip;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final MatchItemTopHeaderView topHeader;

    /**
     * The parameter order puts feedBack before content, unlike the field order above, so callers
     * that build an instance by hand must follow this signature and not the field listing.
     */
    public MomentPositionMatchDetailActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg, @NonNull MatchItemFeedbackView feedBack, @NonNull MatchItemContentView content, @NonNull MatchItemOtherRequireView otherRequire, @NonNull MomentPositionItemBottomFooterBinding positionTip, @NonNull NestedScrollView scrollContainer, @NonNull TitleBar titleBar, @NonNull MatchItemTopHeaderView topHeader) {
        this.rootView = rootView;
        this.bg = bg;
        this.feedBack = feedBack;
        this.content = content;
        this.otherRequire = otherRequire;
        this.positionTip = positionTip;
        this.scrollContainer = scrollContainer;
        this.titleBar = titleBar;
        this.topHeader = topHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MomentPositionMatchDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated view gets no layout parameters from a
        // parent and is attached nowhere.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static MomentPositionMatchDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout parameters can be generated from it. attachToRoot
        // stays false so that inflate returns the layout's own root rather than the parent, which
        // is what bind needs. Attaching then happens through addView, and parent is dereferenced
        // only on that path.
        View root = inflater.inflate(R.layout.moment_position_match_detail_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentPositionMatchDetailActivityBinding bind(@NonNull View rootView) {
        // id holds the ID of the most recent lookup, so when any check fails the code below names
        // that view. Example: if bg and feed_back resolve but match_content is null, the message
        // names match_content and nothing after it is looked up.
        int id = R.id.bg;
        ImageView bg = rootView.findViewById(id);
        if (bg != null) {
            id = R.id.feed_back;
            MatchItemFeedbackView feedBack = rootView.findViewById(id);
            if (feedBack != null) {
                id = R.id.match_content;
                MatchItemContentView content = rootView.findViewById(id);
                if (content != null) {
                    id = R.id.other_require;
                    MatchItemOtherRequireView otherRequire = rootView.findViewById(id);
                    if (otherRequire != null) {
                        id = R.id.position_tip;
                        View positionTipView = rootView.findViewById(id);
                        if (positionTipView != null) {
                            MomentPositionItemBottomFooterBinding positionTip = MomentPositionItemBottomFooterBinding.bind(positionTipView);
                            id = R.id.scroll_container;
                            NestedScrollView scrollContainer = rootView.findViewById(id);
                            if (scrollContainer != null) {
                                id = R.id.title_bar;
                                TitleBar titleBar = rootView.findViewById(id);
                                if (titleBar != null) {
                                    id = R.id.top_header;
                                    MatchItemTopHeaderView topHeader = rootView.findViewById(id);
                                    if (topHeader != null) {
                                        // Casts the root to ConstraintLayout, so a root of any
                                        // other type throws ClassCastException here, after every
                                        // child has been found.
                                        return new MomentPositionMatchDetailActivityBinding((ConstraintLayout) rootView, bg, feedBack, content, otherRequire, positionTip, scrollContainer, titleBar, topHeader);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/entry form of the saved ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
