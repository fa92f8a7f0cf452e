/*
 * Binds the group row layout to its content count text, group name text and group tag image.
 * inflate builds R.layout.item_group and passes the root to bind. bind returns a holder only once
 * all three children resolve, and otherwise throws naming the missing id.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;

import unnamed.ViewBinding2;

public final class ItemGroupBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView contentNum;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView groupTag;

  public ItemGroupBinding(@NonNull LinearLayout root, @NonNull TextView contentNum,
      @NonNull TextView groupName, @NonNull ImageView groupTag) {
    this.root = root;
    this.contentNum = contentNum;
    this.groupName = groupName;
    this.groupTag = groupTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent gives the root no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; addView below attaches, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The ids here are camelCase resource names, and the error message reports them that way. If
    // groupName is absent, contentNum resolves, id stays R.id.groupName, and the exception names
    // it.
    missingId: {
      id = R.id.contentNum;
      TextView contentNum = rootView.findViewById(id);
      if (contentNum == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.groupTag;
      ImageView groupTag = rootView.findViewById(id);
      if (groupTag == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, and it throws ClassCastException otherwise, even
      // when all three children exist.
      return new ItemGroupBinding((LinearLayout) rootView, contentNum, groupName, groupTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
