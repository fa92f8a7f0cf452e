package com.vallenix.android.moment.home.feed.examexperience;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.lecture.LectureContentView;

import unnamed.ViewBinder;

/**
 * lecture_view must exist in moment_exam_lecture and be a LectureContentView, or binding fails.
 */
public class ExamLectureViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public ExamLectureViewHolder_ViewBinding(ExamLectureViewHolder target, View view) {
        target.lectureView = ViewBinder.findRequiredViewAsType(view, R.id.lecture_view,
                "field 'lectureView'", LectureContentView.class);
    }
}
