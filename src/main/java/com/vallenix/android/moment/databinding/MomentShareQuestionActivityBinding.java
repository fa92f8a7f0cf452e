/*
 * Binds the screen for sharing a question: a title bar, a block-based text editor, and a frame
 * hosting the question post whose body is a ViewStub inflated later. inflate builds the screen
 * from its layout and passes it to bind, which finds the four children by ID and throws on the
 * first missing one. The binding only holds references; it sets no text or listeners.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;

import unnamed.ViewBinding2;

public final class MomentShareQuestionActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlockEditText content;

  @NonNull
  public final FrameLayout questionPost;

  /**
   * Holds the stub itself. Once inflated, the stub leaves the view hierarchy, so the inflated
   * content must come from the return value of ViewStub.inflate, not from this field.
   */
  @NonNull
  public final ViewStub questionPostContent;

  @NonNull
  public final TitleBar titleBar;

  public MomentShareQuestionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlockEditText content, @NonNull FrameLayout questionPost,
      @NonNull ViewStub questionPostContent, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.content = content;
    this.questionPost = questionPost;
    this.questionPostContent = questionPostContent;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentShareQuestionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentShareQuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.moment_share_question_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentShareQuestionActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      BlockEditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.question_post;
      FrameLayout questionPost = rootView.findViewById(id);
      if (questionPost == null) {
        break missingId;
      }

      id = R.id.question_post_content;
      // bind must run before the stub is inflated; afterwards this lookup by the stub's ID can
      // return null and make bind throw.
      ViewStub questionPostContent = rootView.findViewById(id);
      if (questionPostContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new MomentShareQuestionActivityBinding((ConstraintLayout) rootView, content,
          questionPost, questionPostContent, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
