/*
 * Binds the setting_permission_manage_item layout, a FrameLayout whose three TextViews show a
 * permission's name, description and grant status. inflate creates the row, optionally adds it to
 * a parent, and hands it to bind. bind resolves grant_status, permission_desc and permission_name
 * in that order, and the first one not found decides the error.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.setting.base.R;

import unnamed.ViewBinding2;

public final class SettingPermissionManageItemBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView grantStatus;

  @NonNull
  public final TextView permissionDesc;

  @NonNull
  public final TextView permissionName;

  public SettingPermissionManageItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView grantStatus, @NonNull TextView permissionDesc,
      @NonNull TextView permissionName) {
    this.rootView = rootView;
    this.grantStatus = grantStatus;
    this.permissionDesc = permissionDesc;
    this.permissionName = permissionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPermissionManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is created standalone without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPermissionManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; adding the row happens
    // separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_permission_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPermissionManageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grant_status;
      TextView grantStatus = rootView.findViewById(id);
      if (grantStatus == null) {
        break missingId;
      }

      id = R.id.permission_desc;
      TextView permissionDesc = rootView.findViewById(id);
      if (permissionDesc == null) {
        break missingId;
      }

      id = R.id.permission_name;
      TextView permissionName = rootView.findViewById(id);
      if (permissionName == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the cast requires the layout root
      // to be a FrameLayout.
      return new SettingPermissionManageItemBinding((FrameLayout) rootView, grantStatus,
          permissionDesc, permissionName);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
