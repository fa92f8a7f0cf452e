/*
 * Gives typed access to the four required child views of the souti_answer_detail_textbook_activity
 * layout, among them an FbViewPager and two LinearLayouts, plus its ConstraintLayout root. inflate
 * builds the view tree detached, adds it to the parent only on request and then calls bind. bind
 * looks up each id in a fixed order and either returns a fully populated binding or throws naming
 * the first id it could not find.
 */
package com.vallenix.android.module.souti.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.module.souti.answer.R;

import unnamed.ViewBinding2;

public final class SoutiAnswerDetailTextbookActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FbViewPager answerContainer;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final LinearLayout tips;

  @NonNull
  public final TitleBar titleBar;

  public SoutiAnswerDetailTextbookActivityBinding(@NonNull ConstraintLayout root,
      @NonNull FbViewPager answerContainer, @NonNull LinearLayout menu,
      @NonNull LinearLayout tips, @NonNull TitleBar titleBar) {
    this.root = root;
    this.answerContainer = answerContainer;
    this.menu = menu;
    this.tips = tips;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SoutiAnswerDetailTextbookActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiAnswerDetailTextbookActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater never adds the view itself; this keeps the later bind
    // working on the inflated root rather than on the parent.
    View root = inflater.inflate(R.layout.souti_answer_detail_textbook_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiAnswerDetailTextbookActivityBinding bind(@NonNull View rootView) {
    // Lookups run answer_container, menu, tips, title_bar; that order decides which id is reported
    // when several are absent.
    int id;
    missingId: {
      id = R.id.answer_container;
      FbViewPager answerContainer = rootView.findViewById(id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.tips;
      LinearLayout tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view, so no field of the new binding is
      // null.
      return new SoutiAnswerDetailTextbookActivityBinding((ConstraintLayout) rootView,
          answerContainer, menu, tips, titleBar);
    }
    // Example: with answer_container and menu present but tips absent, the loop breaks with id
    // equal to R.id.tips and the exception names tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
