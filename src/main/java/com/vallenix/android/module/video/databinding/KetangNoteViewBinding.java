/*
 * Binds ketang_note_view, a ConstraintLayout holding an ImageView, a KeTangPdfIndicator, a
 * KeTangPdfView and a plain View, to final fields. inflate builds the tree detached, adds it to
 * the parent only if asked, and passes it to bind. bind resolves the children in a fixed order
 * inside a labeled block and reports the first absent one.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.note.KeTangPdfIndicator;
import com.vallenix.android.module.video.note.KeTangPdfView;

import unnamed.ViewBinding2;

/**
 * Binding for the classroom note panel: its slide bar, close button, PDF pages and page indicator.
 */
public final class KetangNoteViewBinding implements ViewBinding2 {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final KeTangPdfIndicator pdfIndicator;

  @NonNull
  public final KeTangPdfView pdfView;

  @NonNull
  public final View slideBar;

  public KetangNoteViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull KeTangPdfIndicator pdfIndicator, @NonNull KeTangPdfView pdfView, @NonNull View slideBar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.pdfIndicator = pdfIndicator;
    this.pdfView = pdfView;
    this.slideBar = slideBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KetangNoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw, so callers that attach must pass
    // a parent.
    View root = inflater.inflate(R.layout.ketang_note_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KetangNoteViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run close_button, pdf_indicator, pdf_view, slide_bar; if pdf_view is the first
    // missing one, id still equals R.id.pdf_view at the break and the message names it, while
    // slide_bar is never looked up.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pdf_indicator;
      // findViewById's result is cast to the declared type on assignment, so a view with this id
      // but another class throws ClassCastException here rather than reaching the null check.
      KeTangPdfIndicator pdfIndicator = rootView.findViewById(id);
      if (pdfIndicator == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      KeTangPdfView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.slide_bar;
      View slideBar = rootView.findViewById(id);
      if (slideBar == null) {
        break missingId;
      }

      return new KetangNoteViewBinding((ConstraintLayout) rootView, closeButton, pdfIndicator, pdfView, slideBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
