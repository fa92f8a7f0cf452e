/*
 * Holds typed references to the views of the setting_permission_manage_activity layout: a
 * LinearLayout root with a back ImageView and a permissionList RecyclerView. Both inflate
 * overloads build the view tree and pass it to bind, which finds each child by ID and fails at
 * once if one is absent.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.setting.base.R;

import unnamed.ViewBinding2;

public final class SettingPermissionManageActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView permissionList;

  public SettingPermissionManageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull RecyclerView permissionList) {
    this.rootView = rootView;
    this.back = back;
    this.permissionList = permissionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPermissionManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPermissionManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params only; attaching happens below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_permission_manage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPermissionManageActivityBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID looked up, so breaking out of this block reports exactly the view that
    // was missing; for example, a layout lacking permission_list puts that resource name in the
    // message.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.permission_list;
      RecyclerView permissionList = rootView.findViewById(id);
      if (permissionList == null) {
        break missingId;
      }

      return new SettingPermissionManageActivityBinding((LinearLayout) rootView, back,
          permissionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
