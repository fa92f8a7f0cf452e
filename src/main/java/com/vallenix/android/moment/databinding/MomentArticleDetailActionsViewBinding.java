/*
 * Binds four like-related views (an anchor space, an animation image, a container and a count
 * label) inside a tree that some other code has inflated. Only bind is provided, so the caller
 * must supply the tree. The root is kept as a plain View with no cast, so any container type is
 * accepted.
 */
package com.vallenix.android.moment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentArticleDetailActionsViewBinding implements ViewBinding2 {
  /**
   * Typed as View, unlike the other bindings, because bind stores the given view without casting
   * it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Space likeAnchor;

  @NonNull
  public final ImageView likeAnim;

  @NonNull
  public final ConstraintLayout likeContainer;

  @NonNull
  public final TextView likeCount;

  public MomentArticleDetailActionsViewBinding(@NonNull View rootView,
      @NonNull Space likeAnchor, @NonNull ImageView likeAnim,
      @NonNull ConstraintLayout likeContainer, @NonNull TextView likeCount) {
    this.rootView = rootView;
    this.likeAnchor = likeAnchor;
    this.likeAnim = likeAnim;
    this.likeContainer = likeContainer;
    this.likeCount = likeCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentArticleDetailActionsViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in the order like_anchor, like_anim, like_container, like_count. If like_count
    // alone is missing, the first three succeed and the error names like_count.
    missingId: {
      id = R.id.like_anchor;
      Space likeAnchor = rootView.findViewById(id);
      if (likeAnchor == null) {
        break missingId;
      }

      id = R.id.like_anim;
      ImageView likeAnim = rootView.findViewById(id);
      if (likeAnim == null) {
        break missingId;
      }

      id = R.id.like_container;
      ConstraintLayout likeContainer = rootView.findViewById(id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      // The root is stored as is; no cast is needed, so this step cannot throw.
      return new MomentArticleDetailActionsViewBinding(rootView, likeAnchor, likeAnim,
          likeContainer, likeCount);
    }
    // Converts the id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
