/*
 * Renders a question whose answer is a choice of blanks inside the stem text. QuestionLayoutHelper
 * builds the description panel and the footer, and BlankSelector turns each fblank element of the
 * panel's UbbView into a toggle. The selector keeps the chosen blank keys in one set and restyles
 * the blanks as FOCUS or IDLE. On every toggle it sends an EnumAnswer holding the whole current
 * selection to answerHelper.saveAnswer for this question. Guides are not supported, so
 * setGuideEnabled does nothing.
 */
package com.vallenix.android.question.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.EnumAnswer;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import unnamed.BaseTagElement;
import unnamed.BlankTagElement;
import unnamed.Callback;
import unnamed.DensityUtils2;
import unnamed.QuestionLayoutHelper;
import unnamed.StringUtils;
import unnamed.ViewUtils;

/**
 * 题干选择题
 */
public class StemChoiceFragment extends BaseQuestionFragment {

    /**
     * There is one selector per fragment; bindBlanks resets its set each time, so rendering again
     * starts from the stored answer.
     */
    public final BlankSelector blankSelector = new BlankSelector();
    public LinearLayout rootLayout;

    public static boolean isStemChoiceQuestion(Question question) {
        return question.getType() == 0x4d;
    }

    public static StemChoiceFragment newInstance(long questionId, String keypoint) {
        StemChoiceFragment fragment = new StemChoiceFragment();
        Bundle args = createArguments(questionId, keypoint);
        fragment.setArguments(args);
        return fragment;
    }

    @Override @Nullable public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootLayout = new LinearLayout(container.getContext());
        return rootLayout;
    }

    @Override @NonNull public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override public void renderQuestion(@NonNull LinearLayout inflatedView, @NonNull Question question, Answer answer) {
        QuestionLayoutHelper pageHelper = new QuestionLayoutHelper(question, answerHelper);

        pageHelper.bindPanel(inflatedView, this, questionDescPanel -> {
            int margin = DensityUtils2.toPx(10);
            ViewUtils.addView(inflatedView, questionDescPanel);
            ViewUtils.setPadding(questionDescPanel, DensityUtils2.toPx(20), DensityUtils2.toPx(15), DensityUtils2.toPx(20), 0);

            // A stored answer of any other type becomes null here, so all blanks start idle.
            blankSelector.bindBlanks(
                    questionDescPanel.getUbbView(),
                    answer instanceof EnumAnswer ? (EnumAnswer) answer : null,
                    ans -> answerHelper.saveAnswer(question.id, ans)
            );
        });

        pageHelper.bindFooter(inflatedView, view -> {
            // A null footer means the helper has nothing to add, so nothing is attached or padded.
            if (view == null) {
                return;
            }
            int margin = DensityUtils2.toPx(10);
            ViewUtils.addView(inflatedView, view);
            ViewUtils.setPadding(view, DensityUtils2.toPx(20), margin, DensityUtils2.toPx(20), 0);
        });
    }

    @Override public void setGuideEnabled(boolean enableOrNot) {
    }

    public static class BlankSelector {
        /**
         * Holds the keys of the selected blanks. It is shared between bindBlanks and its click
         * listener, so it carries the state from one tap to the next.
         */
        public final Set<String> selectedBlanks = new HashSet<>();

        public void bindBlanks(UbbView ubbView, EnumAnswer answer, Callback<Answer> onAnswerCallback) {
            selectedBlanks.clear();
            if (answer != null && StringUtils.isNotEmpty(answer.getBlanks())) {
                selectedBlanks.addAll(Arrays.asList(answer.getBlanks()));
            }
            // Restores the styles: each blank whose key is in the saved answer is focused and
            // every other one is idle. Elements found under fblank that are not BlankTagElement
            // are skipped.
            for (BaseTagElement element : ubbView.findElements("fblank")) {
                if (!(element instanceof BlankTagElement)) {
                    continue;
                }
                BlankTagElement fblankTagElement = (BlankTagElement) element;
                String blankKey = fblankTagElement.getData().getKey();
                fblankTagElement.setStyle(selectedBlanks.contains(blankKey) ? BlankStyle.FOCUS : BlankStyle.IDLE);
            }
            ubbView.setElementClickListener((element, x, y) -> {
                // Deselecting also counts as a change, because toggleBlank returns true either
                // way, so the saved answer can shrink or become empty.
                boolean selected = toggleBlank(selectedBlanks, element.getTarget());
                if (!selected) {
                    return false;
                }
                if (onAnswerCallback != null) {
                    // The answer holds the whole selection, not just the tapped blank. A HashSet
                    // has no fixed order, so selecting "b1" and then "b2" may save ["b2","b1"].
                    String[] selectBlankArr = new String[selectedBlanks.size()];
                    selectedBlanks.toArray(selectBlankArr);
                    BlankFillingAnswer answer1 = new EnumAnswer();
                    answer1.setBlanks(selectBlankArr);
                    onAnswerCallback.accept(answer1);
                }
                // Redraws the view so that the style change from toggleBlank becomes visible.
                ubbView.postInvalidate();
                return true;
            });
        }

        /**
         * Walks up from the tapped element to the nearest BlankTagElement, so a tap on text nested
         * inside a blank toggles that blank. It returns false when there is no such ancestor,
         * leaving the set and the styles unchanged, and true after adding or removing the key.
         */
        public final boolean toggleBlank(Set<String> selectedBlanks, BaseTagElement element) {
            while (element != null && !(element instanceof BlankTagElement)) {
                element = element.getParent();
            }
            if (!(element instanceof BlankTagElement)) {
                return false;
            }
            BlankTagElement blankTagElement = (BlankTagElement) element;
            String blankKey = blankTagElement.getData().getKey();
            if (selectedBlanks.contains(blankKey)) {
                selectedBlanks.remove(blankKey);
                blankTagElement.setStyle(BlankStyle.IDLE);
            } else {
                selectedBlanks.add(blankKey);
                blankTagElement.setStyle(BlankStyle.FOCUS);
            }
            return true;
        }
    }
}
