/*
 * Builds a scrolling view for one English exercise question. render stacks its pieces into a
 * single vertical layout: an optional quoted passage with a divider, the question content, an
 * optional description panel with stored marks, and an option panel for choice questions. Option
 * states come from the StateProvider when it returns some. Otherwise they are built from the saved
 * ChoiceAnswer through createQuestionStates. The question and option panel from the last render
 * stay in fields, and getScratchTargets and setEditable read them afterward.
 */
package com.vallenix.android.module.kaoyan.english.exercise.question;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.StepQuoteAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.question.common.view.OptionButton;
import com.vallenix.android.question.common.view.OptionPanel;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.FbScrollView;

import java.util.Collections;
import java.util.List;

import unnamed.AccessoryUtils;
import unnamed.AnswerLookup;
import unnamed.ChoiceUtils;
import unnamed.ContextUtils2;
import unnamed.DensityUtils2;
import unnamed.EventTracker;
import unnamed.OptionPanelFactory;
import unnamed.QuestionTypeUtils;
import unnamed.QuestionViews;
import unnamed.ScratchTarget;
import unnamed.ScratchTargetProvider;
import unnamed.StateProvider;
import unnamed.StringUtils;
import unnamed.ViewScratchTarget;
import unnamed.ViewUtils;

public class EnglishQuestionView extends FbScrollView implements ScratchTargetProvider {
    /**
     * Every view render creates is added to this vertical layout, which the constructor places
     * inside the scroll view.
     */
    public LinearLayout contentLayout;
    public Question question;
    /**
     * Stays null until render gets a panel from OptionPanelFactory, and is set back to null when
     * the factory returns none.
     */
    public OptionPanel optionPanel;

    public EnglishQuestionView(Context context) {
        this(context, null);
    }

    public EnglishQuestionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnglishQuestionView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        ViewUtils.addView(this, contentLayout);
    }

    /**
     * Returns one state per option, all IDLE except the chosen labels, which become SELECT; for
     * example, four options with chosenLabels {0, 2} give SELECT, IDLE, SELECT, IDLE. True/false
     * questions always get two slots without reading the options. Other questions with no options
     * return null. A label outside 0..length-1 throws ArrayIndexOutOfBoundsException.
     */
    public static OptionButton.QuestionState[] createQuestionStates(Question question, int[] chosenLabels) {
        OptionButton.QuestionState[] questionStates;
        if (QuestionTypeUtils.isTrueOrFalse(question.type)) {
            questionStates = new OptionButton.QuestionState[2];
        } else {
            String[] options = AccessoryUtils.getOptions(question.accessories);
            if (StringUtils.isEmptyArray(options)) {
                return null;
            }
            questionStates = new OptionButton.QuestionState[options.length];

        }
        for (int i = 0; i < questionStates.length; i++) {
            questionStates[i] = OptionButton.QuestionState.IDLE;
        }
        if (chosenLabels != null) {
            for (int label : chosenLabels) {
                questionStates[label] = OptionButton.QuestionState.SELECT;
            }
        }
        return questionStates;
    }

    /**
     * Fills contentLayout from top to bottom in the order below. answerLookup decides whether the
     * description panel is added, and choiceChangedListener is passed on to the option panel.
     */
    public void render(Question question, @Nullable Answer answer, @Nullable StateProvider stateProvider,
                       OptionPanel.OnChoiceChangedListener choiceChangedListener, final AnswerLookup<Question, Boolean> answerLookup) {
        this.question = question;
        int normalPadding = DensityUtils2.dp2px(10.0F);
        int bigPadding = DensityUtils2.dp2px(15.0F);

        // 107: accessory type of the step quote
        StepQuoteAccessory accessory = (StepQuoteAccessory) AccessoryUtils.findAccessory(question.getAccessories(), 107);
        // The quote and its one-pixel divider are added only when the step-quote accessory exists
        // and has non-empty content.
        if (accessory != null && !TextUtils.isEmpty(accessory.content)) {
            UbbView ubbView = QuestionViews.createUbbView(contentLayout.getContext());
            ubbView.setUbb(accessory.content);
            ubbView.setTextColor(0xffa4a8b4);
            ubbView.setTextSize(DensityUtils2.sp2px(15.0F));
            ubbView.setLineSpacing(DensityUtils2.dp2px(6.0F));
            ubbView.setScrollView(QuestionViews.findScrollView(contentLayout));
            ViewUtils.addView(contentLayout, ubbView);
            ViewUtils.setMargins(ubbView,bigPadding,normalPadding,bigPadding,0);
            final View divider = new View(contentLayout.getContext());
            divider.setBackgroundColor(0xffd5d9e0);
            ViewUtils.addView(contentLayout, divider);
            ViewUtils.setHeight(divider, 1);
            ViewUtils.setMargins(divider, 0, normalPadding, 0, 0);
        }

        final Activity activity = ContextUtils2.getActivity(contentLayout);
        // Without an activity, render stops here, so only the quote, if any, has been added and
        // optionPanel keeps its earlier value.
        if (activity == null) {
            return;
        }

        // content
        final View questionContentView = QuestionTypeUtils.createContentView(contentLayout.getContext(), question);
        ViewUtils.addView(contentLayout, questionContentView);
        // The description panel appears only when answerLookup returns true for this question. Its
        // marks are stored under a key built from the question id.
        if (answerLookup != null && answerLookup.apply(question)) {
            final QuestionDescPanel questionDescPanel = new QuestionDescPanel(getContext());
            UbbMarkProcessor ubbMarkProcessor = new UbbMarkProcessor(activity, new UbbMarkProcessor.StoredMarkStore(
                    QuestionDescPanel.getDescKey(question.id)));
            questionDescPanel.setDescTextSize((int) getResources().getDimension(R.dimen.kyyy_exercise_question_text_size));
            questionDescPanel.setDesc(null, question.getContent(), ubbMarkProcessor, QuestionViews.findScrollView(contentLayout));
            ViewUtils.addView(contentLayout, questionDescPanel);
            ViewUtils.setMargins(questionDescPanel, bigPadding, normalPadding, bigPadding, 0);
        }

        // options 选择题
        optionPanel = OptionPanelFactory.create(getContext(), question);
        // A null panel means no options are shown. optionPanel is now null, so setEditable does
        // nothing for this question.
        if (optionPanel == null) {
            return;
        }
        int[] chosenLabels = null;
        if (answer instanceof ChoiceAnswer) {
            chosenLabels = ChoiceUtils.parseChoice(((ChoiceAnswer) answer).getChoice());
        }
        OptionButton.QuestionState[] questionStates = null;
        // States from the provider take precedence over the saved answer; only a null result falls
        // back to createQuestionStates.
        if (stateProvider != null) {
            questionStates = stateProvider.getStates(question.id);
        }
        if (questionStates == null) {
            questionStates = createQuestionStates(question, chosenLabels);
        }
        optionPanel.renderOptions(question.type, AccessoryUtils.getOptions(question.accessories), questionStates);
        // Every state change is logged as a practice answer tagged with the question id; the new
        // states themselves are not used.
        optionPanel.setStateChangeListener(states -> {
            EventTracker.getInstance().put("question_id", question.id).track("practice.answer");
        });
        ViewUtils.addView(contentLayout, optionPanel);
        optionPanel.setChoiceChangedListener(choiceChangedListener);
        ViewUtils.setMargins(optionPanel,bigPadding,bigPadding,bigPadding,0);
    }

    @NonNull
    @Override
    public List<ScratchTarget> getScratchTargets() {
        // The scratch key is "questionId_" plus the question id, or "questionId_0" before any
        // question has been rendered.
        return Collections.singletonList(new ViewScratchTarget(this, "questionId_" + (question != null ? question.getId() : 0L), true));
    }

    public void setEditable(boolean editable) {
        if (optionPanel != null) {
            optionPanel.setEnabled(editable);
        }
    }
}
