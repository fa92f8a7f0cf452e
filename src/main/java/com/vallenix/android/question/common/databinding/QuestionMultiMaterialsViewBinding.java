/*
 * Binds the question_multi_materials_view layout, a ConstraintLayout root holding a TabLayout and
 * a FbViewPager. Both inflate overloads delegate to bind, which looks both children up by id. It
 * returns a binding with final references to them, or throws for the first missing id.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.ViewBinding2;

public final class QuestionMultiMaterialsViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout materialTabLayout;

  @NonNull
  public final FbViewPager materialViewPager;

  public QuestionMultiMaterialsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout materialTabLayout, @NonNull FbViewPager materialViewPager) {
    this.rootView = rootView;
    this.materialTabLayout = materialTabLayout;
    this.materialViewPager = materialViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionMultiMaterialsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionMultiMaterialsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with the parent supplying layout params. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.question_multi_materials_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionMultiMaterialsViewBinding bind(@NonNull View rootView) {
    int id;
    // The tab layout is looked up before the view pager, so if both are absent the message names
    // material_tab_layout. id tracks the current lookup so the message can name the right view.
    missingId: {
      id = R.id.material_tab_layout;
      TabLayout materialTabLayout = rootView.findViewById(id);
      if (materialTabLayout == null) {
        break missingId;
      }

      id = R.id.material_view_pager;
      FbViewPager materialViewPager = rootView.findViewById(id);
      if (materialViewPager == null) {
        break missingId;
      }

      return new QuestionMultiMaterialsViewBinding((ConstraintLayout) rootView, materialTabLayout,
          materialViewPager);
    }
    // getResourceName maps the numeric id to its full resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
