/*
 * Binds the activity's back icon and exercise list from the given root view, failing through
 * findRequiredView if either is missing. unbind clears both fields and the target. A second unbind
 * throws, because target is already null.
 */
package com.vallenix.android.ke.lecture.exercise;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;

import unnamed.ViewBinder;

public class LectureExerciseActivity_ViewBinding implements Unbinder {
  public LectureExerciseActivity target;

  @UiThread
  public LectureExerciseActivity_ViewBinding(LectureExerciseActivity target, View source) {
    this.target = target;

    target.backIcon = ViewBinder.findRequiredView(source, R.id.back_icon, "field 'backIcon'");
    target.lectureExerciseList = ViewBinder.findRequiredViewAsType(source, R.id.list_view, "field 'lectureExerciseList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LectureExerciseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.lectureExerciseList = null;
  }
}
