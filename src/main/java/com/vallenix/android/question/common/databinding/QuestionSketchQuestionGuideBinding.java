/*
 * Binds the sketch-question guide layout's SVGAImageView animation view to a typed field, next to
 * its FrameLayout root. inflate builds the tree from R.layout.question_sketch_question_guide and
 * passes it to bind. bind makes one lookup, for guide_animation, and throws with that id's
 * resource name if it is absent.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewBinding2;

public final class QuestionSketchQuestionGuideBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SVGAImageView guideAnimation;

  public QuestionSketchQuestionGuideBinding(@NonNull FrameLayout rootView,
      @NonNull SVGAImageView guideAnimation) {
    this.rootView = rootView;
    this.guideAnimation = guideAnimation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionSketchQuestionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionSketchQuestionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The false flag makes the inflater return the guide's own root rather than the parent.
    View root = inflater.inflate(R.layout.question_sketch_question_guide, parent, false);
    // When attachToRoot is true, parent must be non-null, since addView is called on it directly.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionSketchQuestionGuideBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.guide_animation;
      SVGAImageView guideAnimation = rootView.findViewById(id);
      if (guideAnimation == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new QuestionSketchQuestionGuideBinding((FrameLayout) rootView, guideAnimation);
    }
    // Only a missing guide_animation leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
