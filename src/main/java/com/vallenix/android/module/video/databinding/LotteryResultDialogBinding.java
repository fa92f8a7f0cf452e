/*
 * Binds the lottery_result_dialog layout to a fixed set of typed view fields. inflate builds the
 * tree and hands its root to bind. bind checks four children in the order action, close,
 * content_container, lottery_result_icon and gives up at the first one it cannot find. So when
 * several are absent, only the earliest in that order is reported. Every field is final and set
 * once by the constructor, and rootLayout is the same object as rootView.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class LotteryResultDialogBinding implements ViewBinding2 {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView lotteryResultIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  public LotteryResultDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull ImageView close, @NonNull ConstraintLayout contentContainer,
      @NonNull ImageView lotteryResultIcon, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.action = action;
    this.close = close;
    this.contentContainer = contentContainer;
    this.lotteryResultIcon = lotteryResultIcon;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root can be placed somewhere later, for example as
    // a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, because passing true here would make the
    // inflater return the parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.lottery_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryResultDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action;
      // findViewById searches the root and its descendants. The result is cast to the local's type
      // when it is assigned, so a view that has this id but a different class throws a
      // ClassCastException instead of being treated as missing.
      TextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.lottery_result_icon;
      ImageView lotteryResultIcon = rootView.findViewById(id);
      if (lotteryResultIcon == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The first and last arguments are the same root object, so rootView and rootLayout can
      // never differ.
      return new LotteryResultDialogBinding((ConstraintLayout) rootView, action, close,
          contentContainer, lotteryResultIcon, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the close view is absent, for example, the message ends with id/close. Callers see a
    // NullPointerException, not a resource or inflation error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
