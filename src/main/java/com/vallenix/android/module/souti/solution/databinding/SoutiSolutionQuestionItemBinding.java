/*
 * Holds typed references to the views of the souti_solution_question_item layout, so callers avoid
 * repeated findViewById lookups. Either inflate variant builds the view tree and hands it to bind.
 * bind resolves the seven required child views by id and builds the holder, or throws with the id
 * of the first view it cannot find. Once construction succeeds, the LinearLayout root and every
 * child field are final and non-null.
 */
package com.vallenix.android.module.souti.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.souti.solution.R;
import com.vallenix.android.ubb.UbbView;

import unnamed.ViewBinding;

public final class SoutiSolutionQuestionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UbbView questionContent;

  @NonNull
  public final TextView questionFeedbackBtn;

  @NonNull
  public final FrameLayout questionFeedbackContent;

  @NonNull
  public final UbbView solutionContent;

  @NonNull
  public final TextView solutionFeedbackBtn;

  @NonNull
  public final FrameLayout solutionFeedbackContent;

  @NonNull
  public final LinearLayout videoContainer;

  public SoutiSolutionQuestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull UbbView questionContent, @NonNull TextView questionFeedbackBtn,
      @NonNull FrameLayout questionFeedbackContent, @NonNull UbbView solutionContent,
      @NonNull TextView solutionFeedbackBtn, @NonNull FrameLayout solutionFeedbackContent,
      @NonNull LinearLayout videoContainer) {
    this.rootView = rootView;
    this.questionContent = questionContent;
    this.questionFeedbackBtn = questionFeedbackBtn;
    this.questionFeedbackContent = questionFeedbackContent;
    this.solutionContent = solutionContent;
    this.solutionFeedbackBtn = solutionFeedbackBtn;
    this.solutionFeedbackContent = solutionFeedbackContent;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiSolutionQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiSolutionQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The attach
    // flag is always false here; attaching is done by hand below when requested.
    View root = inflater.inflate(R.layout.souti_solution_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiSolutionQuestionItemBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup stores its id in id before searching, so a break leaves id
    // naming the missing view and skips the constructor.
    missingId: {
      id = R.id.question_content;
      UbbView questionContent = rootView.findViewById(id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.question_feedback_btn;
      TextView questionFeedbackBtn = rootView.findViewById(id);
      if (questionFeedbackBtn == null) {
        break missingId;
      }

      id = R.id.question_feedback_content;
      FrameLayout questionFeedbackContent = rootView.findViewById(id);
      if (questionFeedbackContent == null) {
        break missingId;
      }

      id = R.id.solution_content;
      UbbView solutionContent = rootView.findViewById(id);
      if (solutionContent == null) {
        break missingId;
      }

      id = R.id.solution_feedback_btn;
      TextView solutionFeedbackBtn = rootView.findViewById(id);
      if (solutionFeedbackBtn == null) {
        break missingId;
      }

      id = R.id.solution_feedback_content;
      FrameLayout solutionFeedbackContent = rootView.findViewById(id);
      if (solutionFeedbackContent == null) {
        break missingId;
      }

      id = R.id.video_container;
      LinearLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root is cast to LinearLayout, so
      // binding any other root type throws ClassCastException.
      return new SoutiSolutionQuestionItemBinding((LinearLayout) rootView, questionContent,
          questionFeedbackBtn, questionFeedbackContent, solutionContent, solutionFeedbackBtn,
          solutionFeedbackContent, videoContainer);
    }
    // The numeric id is turned into its resource name so the message says which view the layout
    // lacks. For example, a layout without video_container fails here after the six earlier views
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
