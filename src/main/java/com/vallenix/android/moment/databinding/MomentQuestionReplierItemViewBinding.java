/*
 * Gives typed access to the replier item layout, a ConstraintLayout root with an avatar, several
 * text views and a VIP icon. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to parent, then call bind. bind finds six children by ID in a fixed order and
 * either builds the binding from all of them or throws a NullPointerException naming the first
 * missing one.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class MomentQuestionReplierItemViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView authInfo;

  @NonNull
  public final SelectableRoundedImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView replierAsk;

  @NonNull
  public final TextView replierInfo;

  @NonNull
  public final ImageView vipIcon;

  public MomentQuestionReplierItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authInfo, @NonNull SelectableRoundedImageView avatar,
      @NonNull TextView name, @NonNull TextView replierAsk, @NonNull TextView replierInfo,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.authInfo = authInfo;
    this.avatar = avatar;
    this.name = name;
    this.replierAsk = replierAsk;
    this.replierInfo = replierInfo;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentQuestionReplierItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the three-argument overload with no parent and no attaching, so the root gets
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentQuestionReplierItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_question_replier_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentQuestionReplierItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id keeps the
    // ID that failed. For example, a missing name view reports the name ID and leaves replier_ask
    // unchecked.
    missingId: {
      id = R.id.auth_info;
      TextView authInfo = rootView.findViewById(id);
      if (authInfo == null) {
        break missingId;
      }

      id = R.id.avatar;
      SelectableRoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.replier_ask;
      TextView replierAsk = rootView.findViewById(id);
      if (replierAsk == null) {
        break missingId;
      }

      id = R.id.replier_info;
      TextView replierInfo = rootView.findViewById(id);
      if (replierInfo == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      return new MomentQuestionReplierItemViewBinding((ConstraintLayout) rootView, authInfo, avatar,
          name, replierAsk, replierInfo, vipIcon);
    }
    // Reached only by a break; the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
