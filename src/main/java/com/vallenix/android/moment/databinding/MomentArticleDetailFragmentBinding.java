/*
 * Binds layout moment_article_detail_fragment: an article container, a comment actions bar, a
 * linear content container, floating sign-in task and audio views, and a full screen frame. Both
 * inflate overloads end in bind, which finds the six children in order and builds the binding only
 * when all are present. A missing child raises a NullPointerException carrying its resource name,
 * and a root that is not a ConstraintLayout fails at the cast.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.moment.auido.FloatingAudioView;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.comment.CommentActionsView;
import com.vallenix.android.moment.home.feed.signin.FloatTaskView;

import unnamed.ViewBinding2;

public final class MomentArticleDetailFragmentBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * articleDetailContainer and fullScreenView are both FrameLayouts, so the compiler cannot tell
   * them apart; swapping their constructor arguments would compile and bind the wrong views.
   */
  @NonNull
  public final FrameLayout articleDetailContainer;

  @NonNull
  public final CommentActionsView commentActionsView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FloatTaskView floatSignInTask;

  @NonNull
  public final FloatingAudioView floatingAudioView;

  @NonNull
  public final FrameLayout fullScreenView;

  public MomentArticleDetailFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout articleDetailContainer,
      @NonNull CommentActionsView commentActionsView, @NonNull LinearLayout contentContainer,
      @NonNull FloatTaskView floatSignInTask, @NonNull FloatingAudioView floatingAudioView,
      @NonNull FrameLayout fullScreenView) {
    this.rootLayout = rootLayout;
    this.articleDetailContainer = articleDetailContainer;
    this.commentActionsView = commentActionsView;
    this.contentContainer = contentContainer;
    this.floatSignInTask = floatSignInTask;
    this.floatingAudioView = floatingAudioView;
    this.fullScreenView = fullScreenView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MomentArticleDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentArticleDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent supply layout params without adding the view; it is added below only
    // on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.moment_article_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentArticleDetailFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in the order article_detail_container, comment_actions_view, content_container,
    // float_sign_in_task, floating_audio_view, full_screen_view. If floating_audio_view is absent,
    // id stays at R.id.floating_audio_view and full_screen_view is never searched.
    missingId: {
      id = R.id.article_detail_container;
      FrameLayout articleDetailContainer = rootView.findViewById(id);
      if (articleDetailContainer == null) {
        break missingId;
      }

      id = R.id.comment_actions_view;
      CommentActionsView commentActionsView = rootView.findViewById(id);
      if (commentActionsView == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // The field floatSignInTask is found under float_sign_in_task and holds a FloatTaskView.
      id = R.id.float_sign_in_task;
      FloatTaskView floatSignInTask = rootView.findViewById(id);
      if (floatSignInTask == null) {
        break missingId;
      }

      id = R.id.floating_audio_view;
      FloatingAudioView floatingAudioView = rootView.findViewById(id);
      if (floatingAudioView == null) {
        break missingId;
      }

      id = R.id.full_screen_view;
      FrameLayout fullScreenView = rootView.findViewById(id);
      if (fullScreenView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast then requires a ConstraintLayout
      // root.
      return new MomentArticleDetailFragmentBinding((ConstraintLayout) rootView,
          articleDetailContainer, commentActionsView, contentContainer, floatSignInTask,
          floatingAudioView, fullScreenView);
    }
    // Turns the failing id into its full resource name before throwing, so the message identifies
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
