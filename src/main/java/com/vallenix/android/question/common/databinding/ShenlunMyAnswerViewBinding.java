/*
 * Wraps the shenlun_my_answer_view layout, whose views are inflated straight into a
 * caller-supplied parent. inflate adds the layout's children to that parent and then binds the
 * parent itself, so rootView and getRoot return the caller's container. bind resolves eleven
 * children by id, including two RoundCornerShadowLayout views, a constraint Group and the UbbView
 * and StaticUbbView content views. It stores them in final fields or throws, naming the first id
 * not found.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.ui.shenlun.StaticUbbView;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import unnamed.ViewBinding2;

public final class ShenlunMyAnswerViewBinding implements ViewBinding2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout aspectScores;

  @NonNull
  public final Group diagnoseContainer;

  @NonNull
  public final TextView diagnoseTitle;

  @NonNull
  public final RoundCornerShadowLayout diagnoseTitleDecor;

  @NonNull
  public final UbbView diagnoseView;

  @NonNull
  public final StaticUbbView myAnswerView;

  @NonNull
  public final ImageView questionSolutionScoreIcon;

  @NonNull
  public final RoundCornerShadowLayout scoreContainer;

  @NonNull
  public final TextView solutionAnswerScoreMine;

  @NonNull
  public final TextView solutionAnswerScoreTip;

  @NonNull
  public final TextView solutionAnswerScoreTotal;

  public ShenlunMyAnswerViewBinding(@NonNull View rootView,
      @NonNull LinearLayout aspectScores, @NonNull Group diagnoseContainer,
      @NonNull TextView diagnoseTitle, @NonNull RoundCornerShadowLayout diagnoseTitleDecor,
      @NonNull UbbView diagnoseView, @NonNull StaticUbbView myAnswerView,
      @NonNull ImageView questionSolutionScoreIcon,
      @NonNull RoundCornerShadowLayout scoreContainer, @NonNull TextView solutionAnswerScoreMine,
      @NonNull TextView solutionAnswerScoreTip, @NonNull TextView solutionAnswerScoreTotal) {
    this.rootView = rootView;
    this.aspectScores = aspectScores;
    this.diagnoseContainer = diagnoseContainer;
    this.diagnoseTitle = diagnoseTitle;
    this.diagnoseTitleDecor = diagnoseTitleDecor;
    this.diagnoseView = diagnoseView;
    this.myAnswerView = myAnswerView;
    this.questionSolutionScoreIcon = questionSolutionScoreIcon;
    this.scoreContainer = scoreContainer;
    this.solutionAnswerScoreMine = solutionAnswerScoreMine;
    this.solutionAnswerScoreTip = solutionAnswerScoreTip;
    this.solutionAnswerScoreTotal = solutionAnswerScoreTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent given to inflate, or whatever view was passed to bind, rather than a view
    // created from this layout.
    return rootView;
  }

  /**
   * No inflate method without a parent is offered, because the layout's views must be placed into
   * an existing container.
   */
  @NonNull
  public static ShenlunMyAnswerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check makes a null
    // parent fail at once with a named exception, before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. The layout's views
    // therefore become children of parent, and the search must start from parent.
    inflater.inflate(R.layout.shenlun_my_answer_view, parent);
    // Binding parent means the lookups search everything under the caller's container, not only
    // the views this call added.
    return bind(parent);
  }

  /**
   * Unlike the other bindings here, rootView is kept as a plain View with no cast, so any
   * container type can serve as the root.
   */
  @NonNull
  public static ShenlunMyAnswerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.aspect_scores;
      LinearLayout aspectScores = rootView.findViewById(id);
      if (aspectScores == null) {
        break missingId;
      }

      id = R.id.diagnose_container;
      // diagnose_container is a ConstraintLayout Group. It is a helper view that refers to other
      // views by id, and it is looked up like any other child.
      Group diagnoseContainer = rootView.findViewById(id);
      if (diagnoseContainer == null) {
        break missingId;
      }

      id = R.id.diagnose_title;
      TextView diagnoseTitle = rootView.findViewById(id);
      if (diagnoseTitle == null) {
        break missingId;
      }

      id = R.id.diagnose_title_decor;
      RoundCornerShadowLayout diagnoseTitleDecor = rootView.findViewById(id);
      if (diagnoseTitleDecor == null) {
        break missingId;
      }

      id = R.id.diagnose_view;
      UbbView diagnoseView = rootView.findViewById(id);
      if (diagnoseView == null) {
        break missingId;
      }

      id = R.id.my_answer_view;
      // my_answer_view must be a StaticUbbView, while diagnose_view above only needs to be a
      // UbbView; a view of the wrong class at either id is not caught by the null checks.
      StaticUbbView myAnswerView = rootView.findViewById(id);
      if (myAnswerView == null) {
        break missingId;
      }

      id = R.id.question_solution_score_icon;
      ImageView questionSolutionScoreIcon = rootView.findViewById(id);
      if (questionSolutionScoreIcon == null) {
        break missingId;
      }

      id = R.id.score_container;
      RoundCornerShadowLayout scoreContainer = rootView.findViewById(id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.solution_answer_score_mine;
      TextView solutionAnswerScoreMine = rootView.findViewById(id);
      if (solutionAnswerScoreMine == null) {
        break missingId;
      }

      id = R.id.solution_answer_score_tip;
      TextView solutionAnswerScoreTip = rootView.findViewById(id);
      if (solutionAnswerScoreTip == null) {
        break missingId;
      }

      id = R.id.solution_answer_score_total;
      TextView solutionAnswerScoreTotal = rootView.findViewById(id);
      if (solutionAnswerScoreTotal == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, in the order aspect_scores through
      // solution_answer_score_total.
      return new ShenlunMyAnswerViewBinding(rootView, aspectScores, diagnoseContainer,
          diagnoseTitle, diagnoseTitleDecor, diagnoseView, myAnswerView, questionSolutionScoreIcon,
          scoreContainer, solutionAnswerScoreMine, solutionAnswerScoreTip, solutionAnswerScoreTotal
          );
    }
    // id holds the first id whose lookup returned null. For example, if only score_container is
    // missing, the eight ids before it have passed, and the message names score_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
