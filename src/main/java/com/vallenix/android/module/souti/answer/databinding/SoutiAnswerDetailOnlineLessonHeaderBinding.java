/*
 * Binds the souti_answer_detail_online_lesson_header layout, whose LinearLayout root holds one
 * required TextView, to a typed object. Both inflate overloads inflate without attaching,
 * optionally add the view to the parent, then defer to bind, which finds the view, casts the root
 * and builds the instance.
 */
package com.vallenix.android.module.souti.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.souti.answer.R;

import unnamed.ViewBinding2;

public final class SoutiAnswerDetailOnlineLessonHeaderBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView toSouti;

  public SoutiAnswerDetailOnlineLessonHeaderBinding(@NonNull LinearLayout root,
      @NonNull TextView toSouti) {
    this.root = root;
    this.toSouti = toSouti;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SoutiAnswerDetailOnlineLessonHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiAnswerDetailOnlineLessonHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the layout params match it; a true attachToParent with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.souti_answer_detail_online_lesson_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiAnswerDetailOnlineLessonHeaderBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup, so a failure here always reports to_souti.
    missingId: {
      id = R.id.to_souti;
      TextView toSouti = rootView.findViewById(id);
      if (toSouti == null) {
        break missingId;
      }

      // Unchecked cast: the layout's top view must be a LinearLayout, or this throws
      // ClassCastException.
      return new SoutiAnswerDetailOnlineLessonHeaderBinding((LinearLayout) rootView, toSouti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
