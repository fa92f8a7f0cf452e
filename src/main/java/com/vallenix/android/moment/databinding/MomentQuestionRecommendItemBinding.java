/*
 * Gives typed access to the recommended-question item layout, a ConstraintLayout root holding
 * question text views, replier details and an icon. The inflate overloads inflate the layout and
 * pass the root to bind. bind checks each child ID in a fixed order and keeps the last ID tried,
 * so the failure message can name the missing view. On success every field is set from one lookup
 * pass; the binding only holds references and sets no text or images itself.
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

public final class MomentQuestionRecommendItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView focus;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so container and rootView refer to
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView questionContent;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final SelectableRoundedImageView replierAvatar;

  @NonNull
  public final TextView replierName;

  @NonNull
  public final ImageView vipIcon;

  public MomentQuestionRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView focus, @NonNull ConstraintLayout container,
      @NonNull TextView questionContent, @NonNull TextView questionTitle,
      @NonNull SelectableRoundedImageView replierAvatar, @NonNull TextView replierName,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.focus = focus;
    this.container = container;
    this.questionContent = questionContent;
    this.questionTitle = questionTitle;
    this.replierAvatar = replierAvatar;
    this.replierName = replierName;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentQuestionRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentQuestionRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attachment, when requested, is done by the addView
    // below.
    View root = inflater.inflate(R.layout.moment_question_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentQuestionRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: focus, then the root cast, then the remaining IDs. A break skips
    // to the error path with id pointing at whichever lookup failed.
    missingId: {
      id = R.id.focus;
      TextView focus = rootView.findViewById(id);
      if (focus == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a ConstraintLayout, and
      // that happens before any of the later IDs are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.question_content;
      TextView questionContent = rootView.findViewById(id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = rootView.findViewById(id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.replier_avatar;
      SelectableRoundedImageView replierAvatar = rootView.findViewById(id);
      if (replierAvatar == null) {
        break missingId;
      }

      id = R.id.replier_name;
      TextView replierName = rootView.findViewById(id);
      if (replierName == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      return new MomentQuestionRecommendItemBinding((ConstraintLayout) rootView, focus, container,
          questionContent, questionTitle, replierAvatar, replierName, vipIcon);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
