package com.vallenix.android.gwy.question.scan;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;

import unnamed.ViewBinder;

/**
 * Assigns the activity's list view and submit button from the inflated layout and clears them
 * again on unbind.
 */
public class SubmitExerciseActivity_ViewBinding implements Unbinder {
  public SubmitExerciseActivity target;

  @UiThread
  public SubmitExerciseActivity_ViewBinding(SubmitExerciseActivity target, View source) {
    this.target = target;

    // Both views are required; a missing id fails here instead of leaving a null field.
    target.listView = ViewBinder.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.submitBtn = ViewBinder.findRequiredView(source, R.id.btn_commit, "field 'submitBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitExerciseActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.submitBtn = null;
  }
}
