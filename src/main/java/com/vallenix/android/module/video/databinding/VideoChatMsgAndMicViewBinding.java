/*
 * Binds the video_chat_msg_and_mic_view layout, whose views are inflated straight into a parent
 * the caller supplies. inflate requires that parent, adds the layout's views to it, then binds
 * against the parent itself, so the parent becomes the binding's root and getRoot returns it
 * rather than a view created here. bind then finds the six children by id and fails on the first
 * one absent.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.page.common.chat.ChatMsgFilterView;
import com.google.android.material.tabs.TabLayout;

import unnamed.ViewBinding2;

public final class VideoChatMsgAndMicViewBinding implements ViewBinding2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView landOnlineUserCount;

  @NonNull
  public final ConstraintLayout msgAndMicContainer;

  @NonNull
  public final ChatMsgFilterView msgFilterView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public VideoChatMsgAndMicViewBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull TextView landOnlineUserCount, @NonNull ConstraintLayout msgAndMicContainer,
      @NonNull ChatMsgFilterView msgFilterView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.landOnlineUserCount = landOnlineUserCount;
    this.msgAndMicContainer = msgAndMicContainer;
    this.msgFilterView = msgFilterView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChatMsgAndMicViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the parent is both where the views are added and the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it at once,
    // so no addView step follows.
    inflater.inflate(R.layout.video_chat_msg_and_mic_view, parent);
    // bind receives parent, not the inflated view, so its lookups cover everything inside parent.
    return bind(parent);
  }

  @NonNull
  public static VideoChatMsgAndMicViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the error message names the one that failed.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.land_online_user_count;
      TextView landOnlineUserCount = (TextView) rootView.findViewById(id);
      if (landOnlineUserCount == null) {
        break missingId;
      }

      id = R.id.msg_and_mic_container;
      ConstraintLayout msgAndMicContainer = (ConstraintLayout) rootView.findViewById(id);
      if (msgAndMicContainer == null) {
        break missingId;
      }

      id = R.id.msg_filter_view;
      // ChatMsgFilterView and TabLayout are looked up by id and cast; a view of another class
      // under these ids throws ClassCastException.
      ChatMsgFilterView msgFilterView = (ChatMsgFilterView) rootView.findViewById(id);
      if (msgFilterView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is stored uncast; after inflate it is the parent that was passed in.
      return new VideoChatMsgAndMicViewBinding(rootView, divider, landOnlineUserCount,
          msgAndMicContainer, msgFilterView, tabLayout, viewPager);
    }
    // Example: if tab_layout is absent, divider through msg_filter_view are found, id is
    // R.id.tab_layout, and view_pager is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
