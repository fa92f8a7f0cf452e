/*
 * Wraps the question-detail layout so callers get typed references to its thirty child views plus
 * the LinearLayout root instead of repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind then resolves each id under that root and calls the constructor only
 * once every lookup has succeeded. The result is a fixed set of non-null final fields, and getRoot
 * exposes the root for placing on screen. If any required id is absent, bind throws and names that
 * id, so no partly filled binding can be created.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.expandable.HorizontalExpandableTextView;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class MomentQuestionDetailViewBinding implements ViewBinding2 {
  /**
   * Root of the layout; every other field was found under this view by bind, and getRoot returns
   * it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout answerContainer;

  @NonNull
  public final RecyclerView answerImagesView;

  @NonNull
  public final TextView answerTitle;

  @NonNull
  public final TextView answerView;

  @NonNull
  public final ConstraintLayout commentTitle;

  @NonNull
  public final TextView evaluateView;

  @NonNull
  public final TextView issuedTimeView;

  @NonNull
  public final ImageView noAnswerImgView;

  @NonNull
  public final TextView noAnswerTipView;

  @NonNull
  public final TextView noComment;

  @NonNull
  public final ConstraintLayout questionContainer;

  @NonNull
  public final HorizontalExpandableTextView questionContentView;

  @NonNull
  public final RecyclerView questionImagesView;

  @NonNull
  public final TextView questionPriceView;

  @NonNull
  public final TextView questionTitleView;

  @NonNull
  public final SelectableRoundedImageView questionUserAvatar;

  @NonNull
  public final TextView questionUserNickName;

  @NonNull
  public final TextView replierAllAnswer;

  @NonNull
  public final ImageView replierAllAnswerArrow;

  @NonNull
  public final TextView replierAsk;

  @NonNull
  public final ConstraintLayout replierContainer;

  @NonNull
  public final View replierDivider;

  @NonNull
  public final TextView replierInfo;

  @NonNull
  public final TextView replierName;

  @NonNull
  public final TextView replierUserAuthView;

  @NonNull
  public final SelectableRoundedImageView replierUserAvatar;

  @NonNull
  public final TextView replierUserNickName;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Only stores the references it is given and performs no lookup or null check, so the non-null
   * guarantee on the fields holds only when callers go through bind.
   */
  public MomentQuestionDetailViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout answerContainer, @NonNull RecyclerView answerImagesView,
      @NonNull TextView answerTitle, @NonNull TextView answerView,
      @NonNull ConstraintLayout commentTitle, @NonNull TextView evaluateView,
      @NonNull TextView issuedTimeView, @NonNull ImageView noAnswerImgView,
      @NonNull TextView noAnswerTipView, @NonNull TextView noComment,
      @NonNull ConstraintLayout questionContainer,
      @NonNull HorizontalExpandableTextView questionContentView,
      @NonNull RecyclerView questionImagesView, @NonNull TextView questionPriceView,
      @NonNull TextView questionTitleView, @NonNull SelectableRoundedImageView questionUserAvatar,
      @NonNull TextView questionUserNickName, @NonNull TextView replierAllAnswer,
      @NonNull ImageView replierAllAnswerArrow, @NonNull TextView replierAsk,
      @NonNull ConstraintLayout replierContainer, @NonNull View replierDivider,
      @NonNull TextView replierInfo, @NonNull TextView replierName,
      @NonNull TextView replierUserAuthView,
      @NonNull SelectableRoundedImageView replierUserAvatar,
      @NonNull TextView replierUserNickName, @NonNull TextView title,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.answerImagesView = answerImagesView;
    this.answerTitle = answerTitle;
    this.answerView = answerView;
    this.commentTitle = commentTitle;
    this.evaluateView = evaluateView;
    this.issuedTimeView = issuedTimeView;
    this.noAnswerImgView = noAnswerImgView;
    this.noAnswerTipView = noAnswerTipView;
    this.noComment = noComment;
    this.questionContainer = questionContainer;
    this.questionContentView = questionContentView;
    this.questionImagesView = questionImagesView;
    this.questionPriceView = questionPriceView;
    this.questionTitleView = questionTitleView;
    this.questionUserAvatar = questionUserAvatar;
    this.questionUserNickName = questionUserNickName;
    this.replierAllAnswer = replierAllAnswer;
    this.replierAllAnswerArrow = replierAllAnswerArrow;
    this.replierAsk = replierAsk;
    this.replierContainer = replierContainer;
    this.replierDivider = replierDivider;
    this.replierInfo = replierInfo;
    this.replierName = replierName;
    this.replierUserAuthView = replierUserAuthView;
    this.replierUserAvatar = replierUserAvatar;
    this.replierUserNickName = replierUserNickName;
    this.title = title;
    this.vipIcon = vipIcon;
  }

  /**
   * Returns the same LinearLayout on every call; this is the view to show or add to a container,
   * not any of the child fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent the inflater has no parent
   * from which to build LayoutParams for the root, so these come from whatever container the
   * caller later adds it to.
   */
  @NonNull
  public static MomentQuestionDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentQuestionDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root's layout
    // attributes. Attaching is left to the next step because inflating with attach set to true
    // returns the parent, and bind would then receive the parent instead of the layout root.
    View root = inflater.inflate(R.layout.moment_question_detail_view, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached and unattached paths both bind the same root view, so the resulting fields do
    // not depend on the flag.
    return bind(root);
  }

  /**
   * Looks up the ids one at a time in the order below, stopping at the first that is missing. It
   * works on any view whose subtree holds all these ids, but the root itself must be a
   * LinearLayout.
   */
  @NonNull
  public static MomentQuestionDetailViewBinding bind(@NonNull View rootView) {
    // Always holds the most recently requested id, so after a break it is exactly the id whose
    // lookup returned null.
    int id;
    // Labeled block: every failed lookup breaks out to the throwing code after the block, and the
    // return at its end is the only normal exit.
    missingId: {
      id = R.id.answer_container;
      // findViewById searches rootView and all its descendants; if two views share an id, the
      // first one found in the depth-first walk is used.
      ConstraintLayout answerContainer = rootView.findViewById(id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.answer_images_view;
      RecyclerView answerImagesView = rootView.findViewById(id);
      if (answerImagesView == null) {
        break missingId;
      }

      id = R.id.answer_title;
      TextView answerTitle = rootView.findViewById(id);
      if (answerTitle == null) {
        break missingId;
      }

      id = R.id.answer_view;
      TextView answerView = rootView.findViewById(id);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.comment_title;
      ConstraintLayout commentTitle = rootView.findViewById(id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.evaluate_view;
      TextView evaluateView = rootView.findViewById(id);
      if (evaluateView == null) {
        break missingId;
      }

      id = R.id.issued_time_view;
      TextView issuedTimeView = rootView.findViewById(id);
      if (issuedTimeView == null) {
        break missingId;
      }

      id = R.id.no_answer_img_view;
      ImageView noAnswerImgView = rootView.findViewById(id);
      if (noAnswerImgView == null) {
        break missingId;
      }

      id = R.id.no_answer_tip_view;
      TextView noAnswerTipView = rootView.findViewById(id);
      if (noAnswerTipView == null) {
        break missingId;
      }

      id = R.id.no_comment;
      TextView noComment = rootView.findViewById(id);
      if (noComment == null) {
        break missingId;
      }

      id = R.id.question_container;
      ConstraintLayout questionContainer = rootView.findViewById(id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.question_content_view;
      // The generic findViewById casts to the declared type at this assignment. A view with this
      // id that is not a HorizontalExpandableTextView therefore raises ClassCastException here
      // instead of taking the missing-id path.
      HorizontalExpandableTextView questionContentView = rootView.findViewById(id);
      if (questionContentView == null) {
        break missingId;
      }

      id = R.id.question_images_view;
      RecyclerView questionImagesView = rootView.findViewById(id);
      if (questionImagesView == null) {
        break missingId;
      }

      id = R.id.question_price_view;
      TextView questionPriceView = rootView.findViewById(id);
      if (questionPriceView == null) {
        break missingId;
      }

      id = R.id.question_title_view;
      TextView questionTitleView = rootView.findViewById(id);
      if (questionTitleView == null) {
        break missingId;
      }

      id = R.id.question_user_avatar;
      SelectableRoundedImageView questionUserAvatar = rootView.findViewById(id);
      if (questionUserAvatar == null) {
        break missingId;
      }

      id = R.id.question_user_nick_name;
      TextView questionUserNickName = rootView.findViewById(id);
      if (questionUserNickName == null) {
        break missingId;
      }

      id = R.id.replier_all_answer;
      TextView replierAllAnswer = rootView.findViewById(id);
      if (replierAllAnswer == null) {
        break missingId;
      }

      id = R.id.replier_all_answer_arrow;
      ImageView replierAllAnswerArrow = rootView.findViewById(id);
      if (replierAllAnswerArrow == null) {
        break missingId;
      }

      id = R.id.replier_ask;
      TextView replierAsk = rootView.findViewById(id);
      if (replierAsk == null) {
        break missingId;
      }

      id = R.id.replier_container;
      ConstraintLayout replierContainer = rootView.findViewById(id);
      if (replierContainer == null) {
        break missingId;
      }

      id = R.id.replier_divider;
      View replierDivider = rootView.findViewById(id);
      if (replierDivider == null) {
        break missingId;
      }

      id = R.id.replier_info;
      TextView replierInfo = rootView.findViewById(id);
      if (replierInfo == null) {
        break missingId;
      }

      id = R.id.replier_name;
      TextView replierName = rootView.findViewById(id);
      if (replierName == null) {
        break missingId;
      }

      id = R.id.replier_user_auth_view;
      TextView replierUserAuthView = rootView.findViewById(id);
      if (replierUserAuthView == null) {
        break missingId;
      }

      id = R.id.replier_user_avatar;
      SelectableRoundedImageView replierUserAvatar = rootView.findViewById(id);
      if (replierUserAvatar == null) {
        break missingId;
      }

      id = R.id.replier_user_nick_name;
      TextView replierUserNickName = rootView.findViewById(id);
      if (replierUserNickName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise a ClassCastException is
      // thrown; views built by inflate from this layout have that root.
      return new MomentQuestionDetailViewBinding((LinearLayout) rootView, answerContainer,
          answerImagesView, answerTitle, answerView, commentTitle, evaluateView,
          issuedTimeView, noAnswerImgView, noAnswerTipView, noComment, questionContainer,
          questionContentView, questionImagesView, questionPriceView, questionTitleView,
          questionUserAvatar, questionUserNickName, replierAllAnswer, replierAllAnswerArrow,
          replierAsk, replierContainer, replierDivider, replierInfo, replierName,
          replierUserAuthView, replierUserAvatar, replierUserNickName, title, vipIcon);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form. For example, a
    // missing answer_images_view gives a message ending in ":id/answer_images_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with empty fields.
    // Only the first absent id in lookup order is reported, even if later ids are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
