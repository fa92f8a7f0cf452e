/*
 * Binds the moment_user_setting_activity layout: a RelativeLayout root with a title bar and three
 * SettingItemLayout rows found under black_list, profit_manage and user_licence. inflate creates
 * the view tree and calls bind. bind checks the four ids in order and throws a
 * NullPointerException naming the first absent one; otherwise the constructor stores the views in
 * final fields.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.post.homepage.usersetting.SettingItemLayout;

import unnamed.ViewBinding2;

public final class MomentUserSettingActivityBinding implements ViewBinding2 {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SettingItemLayout blackList;

  @NonNull
  public final SettingItemLayout profitManage;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SettingItemLayout userLicence;

  /**
   * blackList, profitManage and userLicence share one type, so swapping them in a call still
   * compiles; keep the order bind uses.
   */
  public MomentUserSettingActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull SettingItemLayout blackList, @NonNull SettingItemLayout profitManage,
      @NonNull TitleBar titleBar, @NonNull SettingItemLayout userLicence) {
    this.rootView = rootView;
    this.blackList = blackList;
    this.profitManage = profitManage;
    this.titleBar = titleBar;
    this.userLicence = userLicence;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentUserSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentUserSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only provides layout params; attaching waits for attachToParent, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.moment_user_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentUserSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so with black_list and user_licence both absent only
    // black_list is reported.
    missingId: {
      id = R.id.black_list;
      SettingItemLayout blackList = rootView.findViewById(id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.profit_manage;
      SettingItemLayout profitManage = rootView.findViewById(id);
      if (profitManage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_licence;
      SettingItemLayout userLicence = rootView.findViewById(id);
      if (userLicence == null) {
        break missingId;
      }

      // Reached only after all four lookups found a view; the RelativeLayout cast throws
      // ClassCastException for a root of another class.
      return new MomentUserSettingActivityBinding((RelativeLayout) rootView, blackList,
          profitManage, titleBar, userLicence);
    }
    // The resource name, such as one ending in id/title_bar, tells which required view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
