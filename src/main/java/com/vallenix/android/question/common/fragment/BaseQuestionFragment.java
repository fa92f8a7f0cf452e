package com.vallenix.android.question.common.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.common.fragment.FbFragment;

import unnamed.ComponentLookup;
import unnamed.ExerciseContext;
import unnamed.ExerciseController;
import unnamed.ExerciseHost;

/**
 * One question page of an exercise: it reads its question id and sheet name from its arguments and
 * the exercise from the screen that hosts it, then renders the question with the user's answer
 * into its root layout.
 */
public abstract class BaseQuestionFragment extends FbFragment {
    public static final String KEY_QUESTION_ID = "key.question.id";
    public static final String KEY_SHEET_NAME = "key.sheet.name";

    public long questionId;
    public String sheetName;
    /** False once the exercise is submitted: the page shows the answer but takes no new one. */
    public boolean editable = true;
    public ExerciseController exerciseController;

    public static Bundle createArguments(long questionId, String sheetName) {
        Bundle args = new Bundle();
        args.putLong(KEY_QUESTION_ID, questionId);
        args.putString(KEY_SHEET_NAME, sheetName);
        return args;
    }

    /** The exercise of the screen (or parent fragment) that hosts the page; null when detached. */
    public static ExerciseController findExerciseController(Fragment fragment) {
        ExerciseContext context = ComponentLookup.findInFragment(fragment, ExerciseContext.class);
        if (context != null) {
            return context.getController();
        }
        ExerciseHost host = ComponentLookup.findInFragment(fragment, ExerciseHost.class);
        return host == null ? null : host.getExerciseController();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        onEditableChanged(editable);
    }

    /** Told when the page turns read-only or editable, also before its view exists. */
    public void onEditableChanged(boolean editable) {
    }

    /** Shows or hides the answer input bar, on pages that have one. */
    public void setInputBarVisible(boolean visible) {
    }

    public void hideInputBarLayout() {
    }

    /** Whether the page may show its first-use guide. */
    public void setGuideEnabled(boolean enabled) {
    }

    @NonNull
    public abstract LinearLayout getRootLayout();

    public abstract void renderQuestion(@NonNull LinearLayout rootLayout, @NonNull Question question, @Nullable Answer answer);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            questionId = getArguments().getLong(KEY_QUESTION_ID);
            sheetName = getArguments().getString(KEY_SHEET_NAME);
        }
        exerciseController = findExerciseController(this);
        if (exerciseController == null) {
            return;
        }
        refreshContent();
    }

    /** Renders the question with the user's answer again, in place of what the page showed. */
    public void refreshContent() {
        BaseQuestion question = exerciseController.getQuestion(questionId);
        if (question instanceof Question) {
            // The pages add their panels one below the other.
            getRootLayout().removeAllViews();
            getRootLayout().setOrientation(LinearLayout.VERTICAL);
            renderQuestion(getRootLayout(), (Question) question, exerciseController.getAnswerState().getAnswer(questionId));
        }
    }
}
