/*
 * Keeps typed references to eleven required views of the account_instructor_profile_activity
 * layout, plus its ConstraintLayout root. The inflate overloads create the tree and forward its
 * root to bind, which looks each id up in a fixed order and constructs the object only when all
 * are present. The first absent id stops the lookup and is reported in a NullPointerException, so
 * later ids are not checked in that call.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.account.R;

import unnamed.ViewBinding2;

public final class AccountInstructorProfileActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView actionView;

  @NonNull
  public final ImageView banner;

  /**
   * Found by id under the root, unlike rootView, which is the inflated root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView fdyIcon;

  @NonNull
  public final ImageView instructorIcon;

  @NonNull
  public final ImageView instructorProfile;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView wechatAssistName;

  @NonNull
  public final ImageView wechatImg;

  /**
   * Stores the given references as they are, since all checks happen in bind, so a direct caller
   * is responsible for passing non-null views from one tree.
   */
  public AccountInstructorProfileActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionText, @NonNull ImageView actionView, @NonNull ImageView banner,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView fdyIcon,
      @NonNull ImageView instructorIcon, @NonNull ImageView instructorProfile,
      @NonNull NestedScrollView scrollView, @NonNull TitleBar titleBar,
      @NonNull TextView wechatAssistName, @NonNull ImageView wechatImg) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.actionView = actionView;
    this.banner = banner;
    this.constraintLayout = constraintLayout;
    this.fdyIcon = fdyIcon;
    this.instructorIcon = instructorIcon;
    this.instructorProfile = instructorProfile;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.wechatAssistName = wechatAssistName;
    this.wechatImg = wechatImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInstructorProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInstructorProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params and attaching stays manual below, so
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.account_instructor_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInstructorProfileActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it identifies exactly the view
    // that was missing.
    missingId: {
      id = R.id.action_text;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.action_view;
      ImageView actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // A nested ConstraintLayout is looked up like any other child, while the root's own
      // ConstraintLayout is taken by the cast at the end instead.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fdy_icon;
      ImageView fdyIcon = rootView.findViewById(id);
      if (fdyIcon == null) {
        break missingId;
      }

      id = R.id.instructor_icon;
      ImageView instructorIcon = rootView.findViewById(id);
      if (instructorIcon == null) {
        break missingId;
      }

      id = R.id.instructor_profile;
      ImageView instructorProfile = rootView.findViewById(id);
      if (instructorProfile == null) {
        break missingId;
      }

      // The scroll container is itself required, so a layout without the scrollView id fails
      // binding even if the views inside it are present.
      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wechat_assistname;
      TextView wechatAssistName = rootView.findViewById(id);
      if (wechatAssistName == null) {
        break missingId;
      }

      id = R.id.wechat_img;
      ImageView wechatImg = rootView.findViewById(id);
      if (wechatImg == null) {
        break missingId;
      }

      return new AccountInstructorProfileActivityBinding((ConstraintLayout) rootView, actionText,
          actionView, banner, constraintLayout, fdyIcon, instructorIcon, instructorProfile,
          scrollView, titleBar, wechatAssistName, wechatImg);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; for example, a missing banner yields a name ending in id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
