/*
 * Renders the two verbal question types accepted by isYanyuQuestion. After
 * QuestionLayoutHelper.bindLayout adds the shared layout, renderQuestion switches on the type to a
 * word-classify view or a word-weight view, both fed from the options accessory. Each view reports
 * answers through callbacks that store them with answerHelper.saveAnswer and then notify the
 * CounterHost when there is one. The classify view sets the count when it finishes, and the weight
 * view schedules a move to the next question. Guides are not supported.
 */
package com.vallenix.android.question.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.OptionAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.question.common.view.yanyu.WordClassifyQuestionView;
import com.vallenix.android.question.common.view.yanyu.WordWeightQuestionView;

import java.util.Arrays;

import unnamed.AccessoryUtils;
import unnamed.CounterHost;
import unnamed.QuestionLayoutHelper;
import unnamed.StringUtils;
import unnamed.ViewUtils;

/**
 * 言语类型题目
 */
public class YanyuQuestionFragment extends BaseQuestionFragment {

    public LinearLayout rootLayout;

    public static boolean isYanyuQuestion(Question question) {
        return question.getType() == 0x4e || question.getType() == 0x4f;
    }

    public static YanyuQuestionFragment newInstance(long questionId, String keypoint) {
        YanyuQuestionFragment fragment = new YanyuQuestionFragment();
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

    @Override public void renderQuestion(@NonNull LinearLayout linearLayout, @NonNull Question question, Answer answer) {
        QuestionLayoutHelper.bindLayout(this, linearLayout, question, answerHelper);
        // The values 78 and 79 equal the 0x4e and 0x4f accepted by isYanyuQuestion; any other type
        // gets only the shared layout.
        switch (question.type) {
            case 78:
                renderClassifyQuestion(linearLayout, question, answer);
                break;
            case 79:
                renderWeightQuestion(linearLayout, question, answer);
                break;
        }
    }

    public final void renderClassifyQuestion(@NonNull LinearLayout linearLayout, Question question, Answer answer) {
        WordClassifyQuestionView questionView = new WordClassifyQuestionView(linearLayout.getContext());
        ViewUtils.addView(linearLayout, questionView);
        OptionAccessory cardAccessory = (OptionAccessory) AccessoryUtils.findAccessory(question.getAccessories(), 101);
        // Without options, the view stays added but empty and no callbacks are set, so nothing is
        // ever saved.
        if (cardAccessory == null || StringUtils.isEmpty(cardAccessory.getOptions())) {
            return;
        }
        // The stored answer is cast to BlankFillingAnswer without a check, so the answer passed in
        // must be of that type or null.
        questionView.setOptions(Arrays.asList(cardAccessory.getOptions()), (BlankFillingAnswer) answer, null);
        questionView.setOnAnswerChangeCallback(ans -> answerHelper.saveAnswer(question.id, ans));
        questionView.setOnAnswerFinishCallback(finished -> {
            CounterHost counterHost = getCounterHost();
            if (counterHost != null) {
                // The counter gets the one-based position of this question, so index 2 gives 3.
                counterHost.setCount(answerHelper.indexOf(question.id) + 1);
            }
        });
    }

    public final void renderWeightQuestion(LinearLayout linearLayout, Question question, Answer answer) {
        WordWeightQuestionView questionView = new WordWeightQuestionView(linearLayout.getContext());
        ViewUtils.addView(linearLayout, questionView);
        OptionAccessory cardAccessory = (OptionAccessory) AccessoryUtils.findAccessory(question.getAccessories(), 101);
        if (cardAccessory == null || StringUtils.isEmpty(cardAccessory.getOptions())) {
            return;
        }
        // A weighing needs at least two options; with only one, the view is left empty.
        if (cardAccessory.getOptions().length < 2) {
            return;
        }
        questionView.render(cardAccessory, answer instanceof ChoiceAnswer ? (ChoiceAnswer) answer : null, null);
        questionView.setOnAnswerChangedCallback(data -> {
            ChoiceAnswer choiceAnswer = new ChoiceAnswer();
            // Maps the chosen text back to its option index, so options ["A","B","C"] with "B"
            // give "1". If a text appears twice, the last match wins; if nothing matches, the
            // answer is saved with no choice set.
            for (int i = 0; i < cardAccessory.getOptions().length; i++) {
                if (TextUtils.equals(data, cardAccessory.getOptions()[i])) {
                    choiceAnswer.setChoice(String.valueOf(i));
                }
            }
            answerHelper.saveAnswer(question.id, choiceAnswer);
            CounterHost counterHost = getCounterHost();
            if (counterHost != null) {
                // The answer is saved first, and only then does the host schedule the move on with
                // an 800 delay, so the answer is stored before the page changes.
                counterHost.scheduleNext(true, 800L);
            }
        });
    }

    @Override public void setGuideEnabled(boolean enableOrNot) {
    }
}
