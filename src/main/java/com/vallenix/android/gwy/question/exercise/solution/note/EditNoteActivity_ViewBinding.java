/*
 * Binds EditNoteActivity's eight view fields by id from the given root view, failing with the
 * field's name when a view is missing or of the wrong type, and clears them again on unbind.
 */
package com.vallenix.android.gwy.question.exercise.solution.note;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;

import unnamed.ViewBinder;

public class EditNoteActivity_ViewBinding implements Unbinder {
  public EditNoteActivity target;

  /**
   * close and save need only a View, so they are looked up without a type check; the other six are
   * checked against their declared classes.
   */
  @UiThread
  public EditNoteActivity_ViewBinding(EditNoteActivity target, View source) {
    this.target = target;

    target.close = ViewBinder.findRequiredView(source, R.id.close, "field 'close'");
    target.save = ViewBinder.findRequiredView(source, R.id.save, "field 'save'");
    target.textInput = ViewBinder.findRequiredViewAsType(source, R.id.text_input, "field 'textInput'", EditText.class);
    target.textLength = ViewBinder.findRequiredViewAsType(source, R.id.text_length, "field 'textLength'", TextView.class);
    target.imageList = ViewBinder.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
    target.imageCount = ViewBinder.findRequiredViewAsType(source, R.id.image_count, "field 'imageCount'", TextView.class);
    target.takePhoto = ViewBinder.findRequiredViewAsType(source, R.id.take_photo, "field 'takePhoto'", ImageView.class);
    target.choosePhoto = ViewBinder.findRequiredViewAsType(source, R.id.select_photo, "field 'choosePhoto'", ImageView.class);
  }

  /**
   * Can run only once: target is cleared first, so a second call throws IllegalStateException. All
   * eight fields are then set to null, so the activity no longer holds these views.
   */
  @Override
  public void unbind() {
    EditNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.save = null;
    target.textInput = null;
    target.textLength = null;
    target.imageList = null;
    target.imageCount = null;
    target.takePhoto = null;
    target.choosePhoto = null;
  }
}
