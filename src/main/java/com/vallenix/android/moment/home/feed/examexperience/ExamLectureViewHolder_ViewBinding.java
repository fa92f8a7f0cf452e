/*
 * Binds the single lectureView field of an ExamLectureViewHolder by layout id and class, and
 * clears it again in unbind.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.lecture.LectureContentView;

import unnamed.ViewBinder;

public class ExamLectureViewHolder_ViewBinding implements Unbinder {
    public ExamLectureViewHolder target;

    @UiThread
    public ExamLectureViewHolder_ViewBinding(ExamLectureViewHolder target, View view) {
        this.target = target;
        target.lectureView = ViewBinder.findRequiredViewAsType(view, R.id.lecture_view,
                "field 'lectureView'", LectureContentView.class);
    }

    @Override
    public void unbind() {
        // Takes the target locally and nulls the field first, so a second call finds null and
        // throws instead of clearing twice.
        ExamLectureViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lectureView = null;
    }
}
