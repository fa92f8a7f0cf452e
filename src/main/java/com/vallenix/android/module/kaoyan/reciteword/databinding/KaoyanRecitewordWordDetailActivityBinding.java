/*
 * Binds the word detail activity layout: a TitleBar, an FbViewPager and a next button text under a
 * ConstraintLayout root. Both inflate overloads delegate to bind after inflating without
 * attaching. bind resolves the three children in the order next_btn, title_bar, view_pager and
 * fails with an exception naming the first one not found. Once built, the holder's fields stay
 * fixed for its lifetime.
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

import unnamed.ViewBinding2;

public final class KaoyanRecitewordWordDetailActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FbViewPager viewPager;

  public KaoyanRecitewordWordDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nextBtn, @NonNull TitleBar titleBar, @NonNull FbViewPager viewPager) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanRecitewordWordDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root are ignored, since no parent generates
    // layout params for them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordWordDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view equal to the layout root that bind casts;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.kaoyan_reciteword_word_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordWordDetailActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // If both title_bar and view_pager are absent, for example, only title_bar is reported,
    // because the block exits at the first null.
    missingId: {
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

      id = R.id.view_pager;
      FbViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a wrong root type shows up as
      // ClassCastException, not as a missing view.
      return new KaoyanRecitewordWordDetailActivityBinding((ConstraintLayout) rootView, nextBtn,
          titleBar, viewPager);
    }
    // id holds the failed lookup's id, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
