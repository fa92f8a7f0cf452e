/*
 * Binds the moment_zhaokao_resume_major_view layout, whose root is a LinearLayout, not a
 * ConstraintLayout. It holds a search bar container and its EditText, a ResumeGroup, an
 * FbFlowLayout and an androidx ViewPager. inflate builds the tree and bind resolves the five
 * children in a fixed order. Either every field is set or the call throws with the first missing
 * id.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.zhaokao.resume.dialog.levelchoice.ResumeGroup;
import com.vallenix.android.ui.FbFlowLayout;

import unnamed.ViewBinding2;

public final class MomentZhaokaoResumeMajorViewBinding implements ViewBinding2 {
  /**
   * Typed as LinearLayout, so getRoot also returns LinearLayout, and bind's cast throws
   * ClassCastException if the layout root is any other type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout searchBarContainer;

  @NonNull
  public final EditText searchBarContent;

  /**
   * A ResumeGroup view from the levelchoice dialog package; bind casts the view under
   * R.id.search_group to this class.
   */
  @NonNull
  public final ResumeGroup searchGroup;

  @NonNull
  public final FbFlowLayout selectedMajor;

  /**
   * Typed as the plain androidx ViewPager, not FbViewPager, so the view under R.id.view_pager must
   * be a ViewPager or a subclass of it.
   */
  @NonNull
  public final ViewPager viewPager;

  public MomentZhaokaoResumeMajorViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout searchBarContainer, @NonNull EditText searchBarContent,
      @NonNull ResumeGroup searchGroup, @NonNull FbFlowLayout selectedMajor,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.searchBarContainer = searchBarContainer;
    this.searchBarContent = searchBarContent;
    this.searchGroup = searchGroup;
    this.selectedMajor = selectedMajor;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentZhaokaoResumeMajorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only for layout params; attaching is done by addView when attachToParent is
   * true, which requires parent to be non-null.
   */
  @NonNull
  public static MomentZhaokaoResumeMajorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_zhaokao_resume_major_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentZhaokaoResumeMajorViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported below.
    int id;
    // Lookups stop at the first null with id still set; for example, if search_bar_container and
    // search_bar_content are found but search_group is not, the message names search_group.
    missingId: {
      id = R.id.search_bar_container;
      ConstraintLayout searchBarContainer = (ConstraintLayout) rootView.findViewById(id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.search_bar_content;
      EditText searchBarContent = (EditText) rootView.findViewById(id);
      if (searchBarContent == null) {
        break missingId;
      }

      id = R.id.search_group;
      ResumeGroup searchGroup = (ResumeGroup) rootView.findViewById(id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.selected_major;
      FbFlowLayout selectedMajor = (FbFlowLayout) rootView.findViewById(id);
      if (selectedMajor == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; argument order must match the constructor's
      // parameter order.
      return new MomentZhaokaoResumeMajorViewBinding((LinearLayout) rootView, searchBarContainer,
          searchBarContent, searchGroup, selectedMajor, viewPager);
    }
    // getResourceName gives the id's resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
