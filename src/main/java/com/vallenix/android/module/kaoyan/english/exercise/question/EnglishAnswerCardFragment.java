package com.vallenix.android.module.kaoyan.english.exercise.question;

import android.os.Bundle;
import android.view.ViewGroup;

import com.vallenix.android.gwy.question.exercise.question.AnswerCardFragment;
import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.question.common.answercard.QuestionAnswerCardFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ClickLogger;
import unnamed.DensityUtils;

/**
 * Answer card for the English exercise; restyles the inherited submit button and tags its click
 * logs with the course.
 */
public class EnglishAnswerCardFragment extends AnswerCardFragment {

    public static EnglishAnswerCardFragment newInstance(String course, boolean supportCamera) {
        EnglishAnswerCardFragment fragment = new EnglishAnswerCardFragment();
        // Starts from the shared answer-card arguments so the camera flag is stored under the base
        // class's key; the course is added alongside.
        Bundle bundle = QuestionAnswerCardFragment.A(supportCamera);
        bundle.putString("key.ti.course", course);
        fragment.setArguments(bundle);
        return fragment;
    }

    public String course;

    public final void logAnswerCardClick() {
        // Logs nothing when there is no exercise or no sheet, so a click before the exercise loads
        // goes unrecorded.
        if (h.f() != null && h.f().getSheet() != null) {
            // Each known sheet type gets its own event id; any type other than 1, 2 or 3 falls
            // back to the default id.
            switch (h.f().getSheet().getType()) {
                case 1:
                    ClickLogger.h(10017012L, "course", course);
                    break;
                case 2:
                    ClickLogger.h(10017014L, "course", course);
                    break;
                case 3:
                    ClickLogger.h(10017013L, "course", course);
                    break;
                default:
                    ClickLogger.h(10017011L, "course", course);
                    break;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Read here rather than in a constructor because arguments are only guaranteed once the
        // fragment is attached.
        course = getArguments().getString("key.ti.course");

        f.setBackgroundResource(R.drawable.kaoyan_english_exercise_gradient_blue_btn);
        // The cast assumes the button's parent gives it margin layout params; another parent
        // layout would throw here.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) f.getLayoutParams();
        layoutParams.leftMargin = DensityUtils.a(30.0F);
        layoutParams.rightMargin = DensityUtils.a(30.0F);
        layoutParams.bottomMargin = DensityUtils.a(20.0F);
        layoutParams.height = DensityUtils.a(50.0F);

        f.setOnClickListener(view -> {
            // The shared click action runs first, then the course-specific log entry.
            QuestionAnswerCardFragment.F(i(), this.h);
            logAnswerCardClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

}
