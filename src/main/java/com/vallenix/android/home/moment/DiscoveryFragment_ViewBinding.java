/*
 * Connects DiscoveryFragment to its inflated layout: the constructor resolves each view id in the
 * root passed in through ViewBinder, casts it where a type is given and writes it into the
 * matching fragment field. Five views also get debounced click listeners that all call the
 * fragment's single onClick(View). unbind() undoes both the field writes and the listeners, so
 * afterwards the fragment's bound view fields are null and the views no longer call back into it.
 */
package com.vallenix.android.home.moment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.business.moment.auido.FloatingAudioView;
import com.vallenix.android.moment.R;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.DebouncingOnClickListener;
import unnamed.ViewBinder;

/**
 * Binds the fragment's views and click handlers in the constructor. It keeps the clickable views
 * in its own fields, and unbind() clears the listeners, those fields and the fragment's view
 * fields when the binding is released.
 */
public class DiscoveryFragment_ViewBinding implements Unbinder {
    /**
     * Clickable views are held by the binding itself so unbind() can still reach them to remove
     * their listeners; avatar_bg, tab_avatar_bg, search_btn and tab_search_btn are bound only for
     * clicks and have no fragment field at all.
     */
    public View avatarBgView;
    public View notificationEntryButton;
    public View searchBtnView;
    public View tabAvatarBgView;
    public View tabSearchBtnView;
    /**
     * Fragment whose fields are written here; it is non-null from construction until unbind()
     * starts.
     */
    private DiscoveryFragment target;

    @UiThread
    public DiscoveryFragment_ViewBinding(final DiscoveryFragment discoveryFragment, View view) {
        this.target = discoveryFragment;
        // Typed lookups cast the found view to the class argument so it can be assigned to the
        // fragment field of that type.
        discoveryFragment.mainContainer = ViewBinder.findRequiredViewAsType(view, R.id.main_container, "field 'mainContainer'", RelativeLayout.class);
        discoveryFragment.appBarLayout = ViewBinder.findRequiredViewAsType(view, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
        discoveryFragment.stickyHeader = ViewBinder.findRequiredViewAsType(view, R.id.sticky_header, "field 'stickyHeader'", ConstraintLayout.class);
        // Stored as a plain View with no cast, like createPostView below.
        discoveryFragment.disableRecommend = ViewBinder.findRequiredView(view, R.id.disable_recommend, "field 'disableRecommend'");
        // notification_entry is both a field and a click target: it is found once as a View, cast
        // to ImageView for the fragment, and the uncast reference is kept here for unbind().
        View notificationEntry = ViewBinder.findRequiredView(view, R.id.notification_entry, "field 'notificationEntryView' and method 'onClick'");
        discoveryFragment.notificationEntryView = ViewBinder.castView(notificationEntry, R.id.notification_entry, "field 'notificationEntryView'", ImageView.class);
        this.notificationEntryButton = notificationEntry;
        // DebouncingOnClickListener collapses rapid repeated taps into one call; the anonymous
        // class passes the tapped view on to the fragment.
        notificationEntry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                discoveryFragment.onClick(clickedView);
            }
        });
        discoveryFragment.notificationCountView = ViewBinder.findRequiredViewAsType(view, R.id.entry_notification_count, "field 'notificationCountView'", TextView.class);
        discoveryFragment.notificationGroup = ViewBinder.findRequiredViewAsType(view, R.id.notification_group, "field 'notificationGroup'", Group.class);
        discoveryFragment.notificationFanView = ViewBinder.findRequiredViewAsType(view, R.id.notification_fan, "field 'notificationFanView'", ImageView.class);
        discoveryFragment.avatarView = ViewBinder.findRequiredViewAsType(view, R.id.avatar, "field 'avatarView'", ImageView.class);
        discoveryFragment.tabAvatarView = ViewBinder.findRequiredViewAsType(view, R.id.tab_avatar, "field 'tabAvatarView'", ImageView.class);
        discoveryFragment.tabLayout = ViewBinder.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        discoveryFragment.viewPager = ViewBinder.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        discoveryFragment.contentContainer = ViewBinder.findRequiredViewAsType(view, R.id.content_container, "field 'contentContainer'", ViewGroup.class);
        discoveryFragment.emptyView = ViewBinder.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", TextView.class);
        discoveryFragment.createPostView = ViewBinder.findRequiredView(view, R.id.create_post, "field 'createPostView'");
        discoveryFragment.floatingAudioView = ViewBinder.findRequiredViewAsType(view, R.id.floating_audio_view, "field 'floatingAudioView'", FloatingAudioView.class);
        // The remaining four views are bound only for clicks, and every listener calls the same
        // onClick(View), so the view argument is the only thing that tells them apart.
        View avatarBg = ViewBinder.findRequiredView(view, R.id.avatar_bg, "method 'onClick'");
        this.avatarBgView = avatarBg;
        avatarBg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                discoveryFragment.onClick(clickedView);
            }
        });
        View tabAvatarBg = ViewBinder.findRequiredView(view, R.id.tab_avatar_bg, "method 'onClick'");
        this.tabAvatarBgView = tabAvatarBg;
        tabAvatarBg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                discoveryFragment.onClick(clickedView);
            }
        });
        View searchBtn = ViewBinder.findRequiredView(view, R.id.search_btn, "method 'onClick'");
        this.searchBtnView = searchBtn;
        searchBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                discoveryFragment.onClick(clickedView);
            }
        });
        View tabSearchBtn = ViewBinder.findRequiredView(view, R.id.tab_search_btn, "method 'onClick'");
        this.tabSearchBtnView = tabSearchBtn;
        tabSearchBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                discoveryFragment.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DiscoveryFragment discoveryFragment = this.target;
        if (discoveryFragment == null) {
            return;
        }
        // target is cleared before anything else, so a repeated unbind() stops at the null check
        // above instead of calling setOnClickListener on view fields that are already null.
        this.target = null;
        // Nulling the fragment fields drops the fragment's references to the view hierarchy once
        // the binding is released.
        discoveryFragment.mainContainer = null;
        discoveryFragment.appBarLayout = null;
        discoveryFragment.stickyHeader = null;
        discoveryFragment.disableRecommend = null;
        discoveryFragment.notificationEntryView = null;
        discoveryFragment.notificationCountView = null;
        discoveryFragment.notificationGroup = null;
        discoveryFragment.notificationFanView = null;
        discoveryFragment.avatarView = null;
        discoveryFragment.tabAvatarView = null;
        discoveryFragment.tabLayout = null;
        discoveryFragment.viewPager = null;
        discoveryFragment.contentContainer = null;
        discoveryFragment.emptyView = null;
        discoveryFragment.createPostView = null;
        discoveryFragment.floatingAudioView = null;
        // Each listener is removed before its field is nulled; swapping the two lines would call
        // setOnClickListener on null and throw.
        this.notificationEntryButton.setOnClickListener(null);
        this.notificationEntryButton = null;
        this.avatarBgView.setOnClickListener(null);
        this.avatarBgView = null;
        this.tabAvatarBgView.setOnClickListener(null);
        this.tabAvatarBgView = null;
        this.searchBtnView.setOnClickListener(null);
        this.searchBtnView = null;
        this.tabSearchBtnView.setOnClickListener(null);
        this.tabSearchBtnView = null;
    }
}
