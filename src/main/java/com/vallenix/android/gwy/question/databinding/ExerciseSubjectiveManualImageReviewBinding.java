/*
 * Binds the exercise_subjective_manual_image_review layout: a download image, a guide ViewStub, an
 * index button and a ViewPager2. The inflate overloads build the tree and call bind. bind resolves
 * the four children by id in order and either builds the binding or throws a NullPointerException
 * naming the first absent view. All fields are final, so each instance keeps the views it found at
 * bind time.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowImageView;

import unnamed.ViewBinding2;

public final class ExerciseSubjectiveManualImageReviewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowImageView download;

  /**
   * The field keeps the ViewStub itself. After the stub is inflated, the stub leaves the
   * hierarchy, and this reference does not point to the view that replaced it.
   */
  @NonNull
  public final ViewStub guide;

  @NonNull
  public final ShadowButton index;

  /**
   * The caller has to give the pager an adapter; the binding only exposes it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public ExerciseSubjectiveManualImageReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowImageView download, @NonNull ViewStub guide, @NonNull ShadowButton index,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.download = download;
    this.guide = guide;
    this.index = index;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseSubjectiveManualImageReviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseSubjectiveManualImageReviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does that when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.exercise_subjective_manual_image_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseSubjectiveManualImageReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order is download, guide, index, then view_pager. If guide and index are both absent,
    // the error names guide.
    missingId: {
      id = R.id.download;
      ShadowImageView download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.guide;
      // This lookup finds the guide only while the stub is still in the tree, so bind must run
      // before the stub is inflated.
      ViewStub guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.index;
      ShadowButton index = rootView.findViewById(id);
      if (index == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root.
      return new ExerciseSubjectiveManualImageReviewBinding((ConstraintLayout) rootView, download,
          guide, index, viewPager);
    }
    // The message ends with the full resource name of the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
