/*
 * Text-input view for a translation answer, inflated from a layout that holds an edit text, a mask
 * over it and a confirm button. bind works out a character limit and attaches a watcher that trims
 * longer input and writes every edit to the ExerciseController as a WritingAnswer. It also
 * attaches focus and click listeners that swap the mask and the confirm button. The saved answer
 * is put in last, after the listeners, so setting it runs through the watcher and is written back
 * to the controller.
 */
package com.vallenix.android.module.kaoyan.english.exercise.question;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.WritingAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ExerciseController;
import unnamed.KeyboardUtils;
import unnamed.ListUtils2;
import unnamed.ViewUtils;

public class EnglishTranslationView extends FrameLayout {
    public View rootView;
    public View confirmButton;
    public View editTextMask;
    public EditText editText;

    public EnglishTranslationView(Context context) {
        this(context, null);
    }

    public EnglishTranslationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnglishTranslationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = ViewUtils.inflateInParent(this, com.vallenix.android.module.kaoyan.english.exercise.R.layout.kaoyan_english_exercise_translation_view, true);
        confirmButton = rootView.findViewById(com.vallenix.android.module.kaoyan.english.exercise.R.id.confirm_btn);
        editTextMask = rootView.findViewById(com.vallenix.android.module.kaoyan.english.exercise.R.id.edit_text_mask);
        editText = (EditText) rootView.findViewById(com.vallenix.android.module.kaoyan.english.exercise.R.id.edit_text);
    }

    /**
     * Static accessors that the anonymous TextWatcher in bind uses to reach the edit text and
     * confirm button.
     */
    public static EditText getEditText(EnglishTranslationView self) {
        return self.editText;
    }

    public static View getConfirmButton(EnglishTranslationView self) {
        return self.confirmButton;
    }

    /**
     * Call once per view. Each call adds another TextWatcher to the same edit text.
     */
    public void bind(Question question, @Nullable Answer answer, @Nullable final ExerciseController stateProvider, final int defaultWordCountLimit) {
        // 182: accessory type of the writing accessory
        WritingAccessory writingAccessory = (WritingAccessory) ListUtils2.findAccessory(question.accessories, 182);

        // The limit is the accessory's wordCount when it is positive, otherwise the default; for
        // example, wordCount 0 with a default of 200 gives 200. It is compared with s.length(), so
        // it counts characters.
        int wordCount = defaultWordCountLimit;
        if (writingAccessory != null) {
            wordCount = writingAccessory.wordCount;
        }
        if (wordCount <= 0) {
            wordCount = defaultWordCountLimit;
        }
        final int limit = wordCount;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With a limit of 5, typing "abcdef" is cut to "abcde" with the cursor at 5.
                // setText re-enters this watcher with exactly 5 characters, so the branch does not
                // run again. A limit of zero or less turns trimming off.
                if (limit > 0 && s.length() > limit) {
                    getEditText(EnglishTranslationView.this).setText(s.subSequence(0, limit));
                    getEditText(EnglishTranslationView.this).setSelection(limit);
                    ToastUtils.showShort(com.vallenix.android.question.common.R.string.input_max_lenght_limit);
                }

                // The confirm button is shown only when the stored answer is a WritingAnswer whose
                // text differs from the edit text.
                final Answer newAnswer = stateProvider != null ? stateProvider.getAnswerStore().getAnswer(question.getId()) : null;
                if (newAnswer instanceof WritingAnswer) {
                    if (!getEditText(EnglishTranslationView.this).getText().toString().equals(((WritingAnswer)newAnswer).getAnswer())) {
                        getConfirmButton(EnglishTranslationView.this).setVisibility(VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change is stored, including the text produced by trimming and by the
                // initial setText at the end of bind.
                if (stateProvider != null && s != null) {
                    stateProvider.setAnswer(question.getId(), new WritingAnswer(getEditText(EnglishTranslationView.this).getText().toString()));
                }
            }
        });
        // While the edit text has focus, the confirm button is shown and the mask hidden. When it
        // loses focus, the mask covers it again.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            confirmButton.setVisibility(hasFocus ? VISIBLE : GONE);
            editTextMask.setVisibility(hasFocus ? GONE : VISIBLE);
        });
        // Tapping the mask focuses the edit text, puts the cursor at the end and opens the
        // keyboard.
        editTextMask.setOnClickListener(v -> {
            editText.requestFocus();
            editText.setSelection(editText.getText().toString().length());
            KeyboardUtils.showSoftInput(v.getContext(), v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Hides the keyboard and asks the root view to take focus. If it does, the edit text's
        // focus listener brings the mask back.
        confirmButton.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v.getContext(), v);
            confirmButton.setVisibility(GONE);
            rootView.requestFocus();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (answer instanceof WritingAnswer) {
            editText.setText(((WritingAnswer) answer).getAnswer());
        }
    }

    /**
     * Each view is null-checked before it is enabled or disabled.
     */
    public void setEditable(boolean editable) {
        if (editText != null) {
            editText.setEnabled(editable);
        }
        if (editTextMask != null) {
            editTextMask.setEnabled(editable);
        }
        if (confirmButton != null) {
            confirmButton.setEnabled(editable);
        }
    }
}
