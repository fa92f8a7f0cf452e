package com.vallenix.android.exercise;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.gwy.question.R;

import unnamed.LocalBroadcastHelper;

/**
 * What the subjective exercise page tells the user and the app: a question's answer saved, and
 * the exercise handed in (the broadcast the exercise screen sends, with the exercise id).
 */
public class SubjectExerciseEvents {
    public final Exercise exercise;
    public final BaseActivity activity;

    public SubjectExerciseEvents(Exercise exercise, BaseActivity activity) {
        this.exercise = exercise;
        this.activity = activity;
    }

    /** Run once the answer of the solution's question is saved. */
    public Runnable getSaveCallback(Solution solution) {
        return () -> ToastUtils.showShort(R.string.subjective_answer_saved);
    }

    public void onExerciseSubmitted() {
        Intent intent = new Intent("question.submit.succ");
        intent.putExtra("exercise.id.submit", exercise.getId());
        LocalBroadcastHelper.getInstance(activity).sendBroadcast(intent);
    }
}
