/*
 * RecyclerView holder that inflates the exam lecture layout without attaching it to the parent and
 * hands each lecture to its LectureContentView.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Lecture;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.lecture.LectureContentView;

public class ExamLectureViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.lecture_view)
    public LectureContentView lectureView;

    public ExamLectureViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_exam_lecture, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Unlike the article holder, there is no null check here; the lecture goes straight to
     * bindLecture.
     */
    public void bind(final Lecture lecture) {
        lectureView.bindLecture(lecture);
    }
}
