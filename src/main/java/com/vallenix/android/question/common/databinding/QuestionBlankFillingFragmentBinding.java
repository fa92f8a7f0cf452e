/*
 * Binds the question_blank_filling_fragment layout, a FrameLayout root that also serves as the
 * content frame and holds one required LinearLayout child. inflate builds the tree and defers to
 * bind, which looks up that child by id. If the child is missing, bind throws with its resource
 * name.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class QuestionBlankFillingFragmentBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout writingFragmentContent;

  /**
   * An alias of rootView, because bind stores the same root view in both fields.
   */
  @NonNull
  public final FrameLayout contentFrame;

  public QuestionBlankFillingFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout writingFragmentContent, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.writingFragmentContent = writingFragmentContent;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionBlankFillingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionBlankFillingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters only, then attaches through addView when
    // requested. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.question_blank_filling_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBlankFillingFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.writing_fragment_content;
      LinearLayout writingFragmentContent = rootView.findViewById(id);
      if (writingFragmentContent == null) {
        break missingId;
      }

      // The root itself is the content frame. This cast runs only after writing_fragment_content
      // is found, so a missing child is reported before a wrong root type would be.
      FrameLayout contentFrame = (FrameLayout) rootView;

      return new QuestionBlankFillingFragmentBinding((FrameLayout) rootView,
          writingFragmentContent, contentFrame);
    }
    // id still holds writing_fragment_content, the only lookup that can break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
