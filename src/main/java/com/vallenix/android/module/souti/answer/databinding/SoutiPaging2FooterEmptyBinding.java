/*
 * Binds the souti_paging2_footer_empty layout, whose root is itself a TextView. inflate builds the
 * tree and bind casts that root, storing it in both rootView and emptyText, so the two fields are
 * the same view.
 */
package com.vallenix.android.module.souti.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.souti.answer.R;

import unnamed.ViewBinding2;

public final class SoutiPaging2FooterEmptyBinding implements ViewBinding2 {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView emptyText;

  public SoutiPaging2FooterEmptyBinding(@NonNull TextView rootView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiPaging2FooterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiPaging2FooterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.souti_paging2_footer_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiPaging2FooterEmptyBinding bind(@NonNull View rootView) {
    // Needed because the cast below lets null through, which would give a binding whose two fields
    // are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView view = (TextView) rootView;
    return new SoutiPaging2FooterEmptyBinding(view, view);
  }
}
