/*
 * Binds NoteView's two fields to views found under source, and clears them again on unbind.
 */
package com.vallenix.android.question.common.view.solution;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinder;

public class NoteView_ViewBinding implements Unbinder {
  public NoteView target;

  @UiThread
  public NoteView_ViewBinding(NoteView target, View source) {
    this.target = target;

    // Each lookup passes a description naming the field it fills.
    target.contentView = ViewBinder.findRequiredView(source, R.id.question_note_content, "field 'contentView'", TextView.class);
    target.imageContainer = ViewBinder.findRequiredView(source, R.id.question_note_image, "field 'imageContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoteView target = this.target;
    // The first unbind nulls target, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.imageContainer = null;
  }
}
