/*
 * Binds one row of the black list: a ConstraintLayout root with an avatar image, a divider,
 * nickname and post count text views, and an unblock button. Both inflate overloads hand the root
 * to bind. bind checks the five children in the order avatar, divider, nick, post_num, unblock,
 * and stops at the first missing one. The missing child's resource name is then reported in a
 * NullPointerException.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class MomentBlackListItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SelectableRoundedImageView avatar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView postNum;

  @NonNull
  public final RoundCornerButton unblock;

  public MomentBlackListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableRoundedImageView avatar, @NonNull View divider, @NonNull TextView nick,
      @NonNull TextView postNum, @NonNull RoundCornerButton unblock) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.divider = divider;
    this.nick = nick;
    this.postNum = postNum;
    this.unblock = unblock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentBlackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentBlackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached with parent used only for layout parameters. It is attached by
    // hand only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.moment_black_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentBlackListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so at a break id names exactly the child that
    // could not be found.
    missingId: {
      id = R.id.avatar;
      SelectableRoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // divider is accepted as any View type, unlike the other children, which are found through
      // typed fields.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      // If avatar, divider and nick are found but post_num is missing, the break happens here and
      // id stays as post_num, so unblock is never checked.
      id = R.id.post_num;
      TextView postNum = rootView.findViewById(id);
      if (postNum == null) {
        break missingId;
      }

      id = R.id.unblock;
      RoundCornerButton unblock = rootView.findViewById(id);
      if (unblock == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails with a
      // ClassCastException after all five lookups succeed.
      return new MomentBlackListItemBinding((ConstraintLayout) rootView, avatar, divider, nick,
          postNum, unblock);
    }
    // The numeric id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
