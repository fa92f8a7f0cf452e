/*
 * Binds the moment_topic_fragment layout: a ConstraintLayout root with a create-post TextView, the
 * ConstraintLayout that holds it and a FrameLayout list container. inflate produces the tree and
 * bind resolves the three children by ID in a fixed order, throwing on the first one missing, so a
 * returned binding has all four views set.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentTopicFragmentBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView createPost;

  @NonNull
  public final ConstraintLayout createPostContainer;

  @NonNull
  public final FrameLayout listContainer;

  public MomentTopicFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createPost, @NonNull ConstraintLayout createPostContainer,
      @NonNull FrameLayout listContainer) {
    this.rootView = rootView;
    this.createPost = createPost;
    this.createPostContainer = createPostContainer;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentTopicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the parent only shapes layout params; with attachToParent true the root
   * is added here, which needs a non-null parent.
   */
  @NonNull
  public static MomentTopicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_topic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentTopicFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go create_post, create_post_container, list_container; for example, if only
    // list_container is missing, the first two succeed and the message names list_container.
    missingId: {
      id = R.id.create_post;
      TextView createPost = rootView.findViewById(id);
      if (createPost == null) {
        break missingId;
      }

      id = R.id.create_post_container;
      // Typed as ConstraintLayout through the generic findViewById; a view with this ID of another
      // type throws ClassCastException at this assignment.
      ConstraintLayout createPostContainer = rootView.findViewById(id);
      if (createPostContainer == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found; a root of another type throws
      // ClassCastException rather than the missing-ID error.
      return new MomentTopicFragmentBinding((ConstraintLayout) rootView, createPost,
          createPostContainer, listContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
