/*
 * Binds the user info layout, whose root RelativeLayout is also exposed as contentLayout, to typed
 * fields together with an arrow icon and a status text. inflate builds the tree and attaches it
 * afterwards only on request. bind then finds the two children in order and reports the first one
 * missing.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class LecturePayUserinfoViewBinding implements ViewBinding2 {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is the same object as rootView, since bind sets both from the one root, so changes to one
   * show on the other.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView statusText;

  public LecturePayUserinfoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView arrowIcon,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.arrowIcon = arrowIcon;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LecturePayUserinfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LecturePayUserinfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters. When attachToParent is true, parent
    // must be non-null, or the addView call below throws.
    View root = inflater.inflate(R.layout.lecture_pay_userinfo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LecturePayUserinfoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content layout is the root itself, so it needs no lookup and can never be the missing
      // view. The cast throws a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.pay_user_info_arrow;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.pay_user_info_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, giving the same object as contentLayout.
      return new LecturePayUserinfoViewBinding((RelativeLayout) rootView, contentLayout, arrowIcon,
          statusText);
    }
    // id holds whichever of the two lookups failed last, so the message names the arrow or the
    // status view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
