/*
 * Fragment that shows one writing question from a loaded suite: its prompt, its source and a
 * status line holding the current written answer or a hint. Tapping the status line opens
 * EnglishInputFragment over the activity's content. When the camera is supported, a camera button
 * routes to "/<prefix>/camera/input" with request code 201, and onActivityResult appends the
 * returned recognition text to the stored answer. Change events from the answer store keep the
 * status line in step.
 */
package com.vallenix.android.module.kaoyan.english.exercise.question;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.module.kaoyan.english.exercise.base.BaseQuestionSuiteFragment;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.EnglishQuestion;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;
import com.vallenix.android.ubb.UbbView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.FragmentResultUtils;
import unnamed.QuestionTypeUtils;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.StringUtils;
import unnamed.ViewHelper;

public class EnglishWritingFragment extends BaseQuestionSuiteFragment {
    public EnglishQuestion question;
    public boolean supportCamera;

    /**
     * The camera flag travels in the fragment arguments under "KEY_SUPPORT_CAMERA" and is read
     * back when the suite loads.
     */
    public static EnglishWritingFragment newInstance(String coursePrefix, int exerciseId, boolean supportCamera) {

        Bundle args = BaseQuestionSuiteFragment.newArguments(coursePrefix, exerciseId);
        args.putBoolean("KEY_SUPPORT_CAMERA", supportCamera);

        EnglishWritingFragment fragment = new EnglishWritingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kaoyan_english_exercise_writing_fragment, container, false);
    }

    @Override
    public void onSuiteLoaded(QuestionSuite suite) {
        supportCamera = getArguments().getBoolean("KEY_SUPPORT_CAMERA");
        // Only the first question of the suite is used.
        question = suite.getQuestions().get(0);
        ((UbbView) getView().findViewById(R.id.desc_ubb)).setUbb(question.getContent());
        ViewHelper helper = new ViewHelper(getView());
        helper.setText(R.id.source, String.format(Locale.getDefault(), "来源：%s", QuestionTypeUtils.getSource(question)));
        helper.setVisibility(R.id.input_camera, supportCamera ? View.VISIBLE : View.GONE);
        helper.setOnClickListener(R.id.input_status, v -> {
            FragmentResultUtils.addFragment(getFragmentManager(), EnglishInputFragment.newInstance(coursePrefix, question.getId(), supportCamera),
                    android.R.id.content, 0, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        helper.setOnClickListener(R.id.input_camera, v -> {
            Router router = Router.getInstance();
            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
            builder.url(String.format(Locale.getDefault(), "/%s/camera/input", coursePrefix));
            builder.addParam("questionId", question.getId());
            builder.requestCode(201);
            router.open(this, builder.build());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Removing earlier observers first keeps a repeated load from registering duplicates. Each
        // change event, whatever its id, refreshes this question's status.
        questionOwner.getAnswerStore().getAnswerChanged().removeObservers(this);
        questionOwner.getAnswerStore().getAnswerChanged().observe(this, id -> updateInputStatus(questionOwner.getAnswerStore().getAnswer(question.getId())));
        // Sets the status line right away, without waiting for a change event.
        updateInputStatus(questionOwner.getAnswerStore().getAnswer(question.getId()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 201 is handled here. A cancelled camera result and
        // every other request go to the superclass.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            String recognition = data.getStringExtra("recognition");
            if (question != null && !StringUtils.isEmpty(recognition)) {
                StringBuilder stringBuilder = new StringBuilder();
                Answer answer = questionOwner.getAnswerStore().getAnswer(question.getId());
                if (answer instanceof WritingAnswer) {
                    stringBuilder.append(((WritingAnswer) answer).getAnswer());
                }
                stringBuilder.append(recognition);
                WritingAnswer writingAnswer = new WritingAnswer(stringBuilder.toString());
                questionOwner.setAnswer(question.getId(), writingAnswer);
                ((TextView) getView().findViewById(R.id.input_status)).setText(writingAnswer.getAnswer());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A non-empty WritingAnswer is shown in black. Anything else, including null, shows the input
     * hint in gray.
     */
    public final void updateInputStatus(Answer answer) {
        TextView inputStatus = getView().findViewById(R.id.input_status);
        if (answer instanceof WritingAnswer && StringUtils.isNotEmpty(((WritingAnswer) answer).getAnswer())) {
            inputStatus.setTextColor(getResources().getColor(R.color.fb_black));
            inputStatus.setText(((WritingAnswer) answer).getAnswer());
        } else {
            inputStatus.setTextColor(getResources().getColor(R.color.fb_gray_enabled));
            inputStatus.setText(R.string.kaoyan_english_exercise_tip_input);
        }
    }

    /**
     * Always 0, because this fragment shows a single question.
     */
    @Override
    public int getCurrentIndex() {
        return 0;
    }

    @Override
    public void onQuestionSelected(int questionId) {

    }
}
