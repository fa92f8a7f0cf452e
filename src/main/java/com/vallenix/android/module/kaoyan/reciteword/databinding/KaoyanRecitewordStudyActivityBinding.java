/*
 * Binds the study activity layout and exposes its root, two round-corner buttons, a text view, a
 * TitleBar and an FbViewPager as typed fields. inflate creates the tree and passes it to bind.
 * bind looks up the five children in a fixed order and builds the binding only after all of them
 * are found. Otherwise it throws with the resource name of the first missing id.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordStudyActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerButton knowBtn;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RoundCornerButton unknownBtn;

  @NonNull
  public final FbViewPager viewPager;

  /**
   * Views are stored as given; the lookups that guarantee non-null views happen only in bind.
   */
  public KaoyanRecitewordStudyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerButton knowBtn, @NonNull TextView nextBtn, @NonNull TitleBar titleBar,
      @NonNull RoundCornerButton unknownBtn, @NonNull FbViewPager viewPager) {
    this.rootView = rootView;
    this.knowBtn = knowBtn;
    this.nextBtn = nextBtn;
    this.titleBar = titleBar;
    this.unknownBtn = unknownBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanRecitewordStudyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordStudyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kaoyan_reciteword_study_activity, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordStudyActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported below.
    int id;
    missingId: {
      id = R.id.know_btn;
      // knowBtn and unknownBtn share the RoundCornerButton type but have separate ids, and each is
      // required.
      RoundCornerButton knowBtn = rootView.findViewById(id);
      if (knowBtn == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.unknown_btn;
      RoundCornerButton unknownBtn = rootView.findViewById(id);
      if (unknownBtn == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The view pager must be an FbViewPager; a plain view under this id throws
      // ClassCastException on assignment.
      FbViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new KaoyanRecitewordStudyActivityBinding((ConstraintLayout) rootView, knowBtn, nextBtn,
          titleBar, unknownBtn, viewPager);
    }
    // id holds the first failed lookup; if title_bar is missing, the message names title_bar, and
    // unknown_btn and view_pager are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
