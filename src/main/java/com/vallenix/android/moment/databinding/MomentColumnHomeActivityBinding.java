/*
 * Binds the column home screen layout, whose CoordinatorLayout root holds an app bar, a title bar,
 * profile header views, a sticky header and a tab layout with a ViewPager. inflate builds the
 * hierarchy and passes its root to bind. bind resolves eighteen children by id, stopping at the
 * first absent one. The root itself is not looked up; it is taken by cast and stored twice, as
 * rootView and as root, so both fields refer to the same CoordinatorLayout.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.FollowButton;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class MomentColumnHomeActivityBinding implements ViewBinding2 {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView articleCount;

    @NonNull
    public final RelativeLayout audioContainer;

    @NonNull
    public final SelectableRoundedImageView avatar;

    @NonNull
    public final ImageView avatarBg;

    @NonNull
    public final TextView fan;

    @NonNull
    public final TextView fanCount;

    @NonNull
    public final FollowButton followButton;

    /**
     * Holds the same CoordinatorLayout as rootView, because bind sets it by casting the root
     * instead of calling findViewById. It therefore never triggers the missing-view error.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final TabLayout homeTabLayout;

    @NonNull
    public final ConstraintLayout homeTabLayoutContainer;

    @NonNull
    public final ViewPager homeViewPager;

    @NonNull
    public final TextView name;

    @NonNull
    public final ConstraintLayout stickyHeader;

    /**
     * Typed as plain View, so a view of any class with this id binds, and only View methods are
     * available without a cast.
     */
    @NonNull
    public final View tabDivider;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvArticleLabel;

    @NonNull
    public final ImageView vipIcon;

    @NonNull
    public final Space vipIconAnchor;

    public MomentColumnHomeActivityBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull TextView articleCount,
            @NonNull RelativeLayout audioContainer, @NonNull SelectableRoundedImageView avatar,
            @NonNull ImageView avatarBg, @NonNull TextView fan, @NonNull TextView fanCount,
            @NonNull FollowButton followButton, @NonNull CoordinatorLayout root,
            @NonNull TabLayout homeTabLayout, @NonNull ConstraintLayout homeTabLayoutContainer,
            @NonNull ViewPager homeViewPager, @NonNull TextView name,
            @NonNull ConstraintLayout stickyHeader, @NonNull View tabDivider,
            @NonNull TitleBar titleBar, @NonNull TextView tvArticleLabel,
            @NonNull ImageView vipIcon, @NonNull Space vipIconAnchor) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.articleCount = articleCount;
        this.audioContainer = audioContainer;
        this.avatar = avatar;
        this.avatarBg = avatarBg;
        this.fan = fan;
        this.fanCount = fanCount;
        this.followButton = followButton;
        this.root = root;
        this.homeTabLayout = homeTabLayout;
        this.homeTabLayoutContainer = homeTabLayoutContainer;
        this.homeViewPager = homeViewPager;
        this.name = name;
        this.stickyHeader = stickyHeader;
        this.tabDivider = tabDivider;
        this.titleBar = titleBar;
        this.tvArticleLabel = tvArticleLabel;
        this.vipIcon = vipIcon;
        this.vipIconAnchor = vipIconAnchor;
    }

   @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        // Returns the CoordinatorLayout type rather than plain View, so callers can use it as a
        // CoordinatorLayout without a cast.
        return rootView;
    }

    @NonNull
    public static MomentColumnHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentColumnHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout root itself. That
        // root is what bind casts to CoordinatorLayout; with attachToRoot true the parent would
        // come back instead.
        View root = inflater.inflate(R.layout.moment_column_home_activity, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; the one-argument overload
            // passes null with false and skips this.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentColumnHomeActivityBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        // The eighteen lookups run in constructor order, and id is reassigned before each one, so
        // the message names the first failure only. For example, if tab_divider and title_bar were
        // both missing, tab_divider is checked first and is the one reported, while title_bar is
        // never looked up.
        missingId: {
            id = R.id.appbar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.article_count;
            TextView articleCount = rootView.findViewById(id);
            if (articleCount == null) {
                break missingId;
            }

            id = R.id.audio_container;
            RelativeLayout audioContainer = rootView.findViewById(id);
            if (audioContainer == null) {
                break missingId;
            }

            id = R.id.avatar;
            SelectableRoundedImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar_bg;
            ImageView avatarBg = rootView.findViewById(id);
            if (avatarBg == null) {
                break missingId;
            }

            id = R.id.fan;
            TextView fan = rootView.findViewById(id);
            if (fan == null) {
                break missingId;
            }

            id = R.id.fan_count;
            TextView fanCount = rootView.findViewById(id);
            if (fanCount == null) {
                break missingId;
            }

            id = R.id.follow_button;
            FollowButton followButton = rootView.findViewById(id);
            if (followButton == null) {
                break missingId;
            }

            // No id is assigned for this step because the root is taken by cast, not by lookup. If
            // the root is not a CoordinatorLayout, a ClassCastException is thrown here, before the
            // remaining ten lookups run.
            CoordinatorLayout root = (CoordinatorLayout) rootView;

            // The lookups resume after the root cast, so a missing home_tab_layout is still
            // reported under its own id.
            id = R.id.home_tab_layout;
            TabLayout homeTabLayout = rootView.findViewById(id);
            if (homeTabLayout == null) {
                break missingId;
            }

            id = R.id.home_tab_layout_container;
            ConstraintLayout homeTabLayoutContainer = rootView.findViewById(id);
            if (homeTabLayoutContainer == null) {
                break missingId;
            }

            id = R.id.home_view_pager;
            ViewPager homeViewPager = rootView.findViewById(id);
            if (homeViewPager == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.sticky_header;
            ConstraintLayout stickyHeader = rootView.findViewById(id);
            if (stickyHeader == null) {
                break missingId;
            }

            id = R.id.tab_divider;
            // Declared as View, so this lookup succeeds for any view class with the tab_divider
            // id.
            View tabDivider = rootView.findViewById(id);
            if (tabDivider == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_articleLabel;
            TextView tvArticleLabel = rootView.findViewById(id);
            if (tvArticleLabel == null) {
                break missingId;
            }

            id = R.id.vip_icon;
            ImageView vipIcon = rootView.findViewById(id);
            if (vipIcon == null) {
                break missingId;
            }

            id = R.id.vip_icon_anchor;
            Space vipIconAnchor = rootView.findViewById(id);
            if (vipIconAnchor == null) {
                break missingId;
            }

            // rootView is cast again here, so this first argument and root are the same reference.
            return new MomentColumnHomeActivityBinding((CoordinatorLayout) rootView, appBarLayout,
                    articleCount, audioContainer, avatar, avatarBg, fan, fanCount, followButton,
                    root, homeTabLayout, homeTabLayoutContainer, homeViewPager, name, stickyHeader,
                    tabDivider, titleBar, tvArticleLabel, vipIcon, vipIconAnchor);
        }
        // Reached only by a break, with id holding the lookup that returned null; the cast of the
        // root never leads here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
