/*
 * Turns the shared answer card into the English exercise's submit card. It reads the course from
 * the arguments that newInstance sets, and it restyles the base class's title view with a drawable
 * and fixed margins and height. A tap on that view shows the submit confirmation and logs a click
 * event chosen by the exercise sheet type.
 */
package com.vallenix.android.module.kaoyan.english.exercise.question;

import android.os.Bundle;
import android.view.ViewGroup;

import com.vallenix.android.gwy.question.exercise.question.AnswerCardFragment;
import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.question.common.answercard.QuestionAnswerCardFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ClickLogger;
import unnamed.DensityUtils;

public class EnglishAnswerCardFragment extends AnswerCardFragment {

    public static EnglishAnswerCardFragment newInstance(String course, boolean supportCamera) {
        EnglishAnswerCardFragment fragment = new EnglishAnswerCardFragment();
        // Starts from the shared answer-card arguments, whose one flag is the base class's embedded
        // key (true for the card that stands as the exercise's last page); the course is added
        // alongside.
        Bundle bundle = QuestionAnswerCardFragment.createArguments(supportCamera);
        bundle.putString("key.ti.course", course);
        fragment.setArguments(bundle);
        return fragment;
    }

    public String course;

    /**
     * Picks the event id from the sheet type. Types 1, 2 and 3 each have their own id, and any
     * other type falls back to a fourth. Nothing is logged while the exercise or its sheet is
     * null, and course stays null until onActivityCreated has run.
     */
    public final void logAnswerCardClick() {
        if (exerciseController.getExercise() != null && exerciseController.getExercise().getSheet() != null) {
            switch (exerciseController.getExercise().getSheet().getType()) {
                case 1:
                    ClickLogger.log(10017012L, "course", course);
                    break;
                case 2:
                    ClickLogger.log(10017014L, "course", course);
                    break;
                case 3:
                    ClickLogger.log(10017013L, "course", course);
                    break;
                default:
                    ClickLogger.log(10017011L, "course", course);
                    break;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Fails if the fragment was built without arguments, so instances are expected to come
        // from newInstance.
        course = getArguments().getString("key.ti.course");

        titleView.setBackgroundResource(R.drawable.kaoyan_english_exercise_gradient_blue_btn);
        // The cast needs the title view's parent to give it margin layout params. Sizes go through
        // dp2px so they scale with screen density.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
        layoutParams.leftMargin = DensityUtils.dp2px(30.0F);
        layoutParams.rightMargin = DensityUtils.dp2px(30.0F);
        layoutParams.bottomMargin = DensityUtils.dp2px(20.0F);
        layoutParams.height = DensityUtils.dp2px(50.0F);

        // The confirmation is opened before the click is logged. The last call only reports the
        // view click to analytics.
        titleView.setOnClickListener(view -> {
            QuestionAnswerCardFragment.showSubmitConfirm(getFbActivity(), this.exerciseController);
            logAnswerCardClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

}
