/*
 * Binds the question_common_writing_fragment layout: a LinearLayout root and one required
 * LinearLayout child. inflate builds the tree and passes it to bind. bind looks up the child, then
 * casts the root, and throws with the child's resource name if it is absent.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class QuestionCommonWritingFragmentBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by id under the root. findViewById also matches the root itself, so if the root carries
   * this id, this field and rootView are the same view.
   */
  @NonNull
  public final LinearLayout writingFragmentContent;

  public QuestionCommonWritingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout writingFragmentContent) {
    this.rootView = rootView;
    this.writingFragmentContent = writingFragmentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionCommonWritingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionCommonWritingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and addView attaches when requested. Passing a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.question_common_writing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionCommonWritingFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only one lookup can fail, so the exception always names writing_fragment_content.
    missingId: {
      id = R.id.writing_fragment_content;
      LinearLayout writingFragmentContent = rootView.findViewById(id);
      if (writingFragmentContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after the child was
      // found.
      return new QuestionCommonWritingFragmentBinding((LinearLayout) rootView,
          writingFragmentContent);
    }
    // Builds the message from the resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
