/*
 * Binds ketang_note_pdf_view, whose only bound element is its FrameLayout root; inflate creates it
 * and bind wraps it without any child lookup.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

/**
 * Binding for the note's page list: the root is the list container that the paging controller attaches to.
 */
public final class KetangNotePdfViewBinding implements ViewBinding2 {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout listContainer;

  public KetangNotePdfViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout listContainer) {
    this.rootView = rootView;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KetangNotePdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ketang_note_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KetangNotePdfViewBinding bind(@NonNull View rootView) {
    // Both fields get the same root object, so listContainer and getRoot() are one view; bind
    // cannot fail on a missing child, only with a ClassCastException if the root is not a
    // FrameLayout.
    return new KetangNotePdfViewBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
