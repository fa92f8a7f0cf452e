/*
 * Displays a question suite's shared material as rich text, plus an optional extra passage. A
 * second copy of that passage is shown once scrolling passes the first copy's top. Blanks in the
 * text are question elements. bindMaterial sets the text, selection marks and blank-tap callbacks,
 * and fillAllViews writes into each blank the chosen options, the correct options or a
 * not-answered label, colored by the result. The scroll view is exposed as a scratch target keyed
 * by a hash of the material.
 */
package com.vallenix.android.module.kaoyan.english.exercise.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.EncryptUtils;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.EnglishQuestion;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.UbbView;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.AccessoryUtils;
import unnamed.AnswerLookup;
import unnamed.Callback;
import unnamed.ChoiceUtils;
import unnamed.EnglishExerciseHelper;
import unnamed.QuestionElementContent;
import unnamed.QuestionTypeUtils;
import unnamed.ScratchTarget;
import unnamed.ScratchTargetProvider;
import unnamed.StringUtils;
import unnamed.UbbQuestionElement;
import unnamed.ViewScratchTarget;
import unnamed.ViewHelper;
import unnamed.ViewUtils;

public class EnglishMaterialView extends FbFrameLayout implements ScratchTargetProvider {

    public UbbView materialUbb;
    public UbbView extraUbb;
    public UbbView extraStickUbb;
    public NestedScrollView scrollView;
    /**
     * MD5 hex of the material text, set in bindMaterial. It is null before then, and the scratch
     * key falls back to 0.
     */
    public String panelKey;

    public EnglishMaterialView(Context context) {
        this(context, null);
    }

    public EnglishMaterialView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnglishMaterialView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewUtils.inflateAndAttachToParent(this, R.layout.kaoyan_english_exercise_material_view);
        scrollView = findViewById(R.id.material_scroll_view);
        materialUbb = findViewById(R.id.material_ubb);
        extraUbb = findViewById(R.id.material_extra);
        extraStickUbb = findViewById(R.id.material_extra_stick);
    }

    /**
     * True only when both are choice answers and the judge returns 1. Any other judge result or
     * answer type counts as wrong.
     */
    public static boolean isChoiceCorrect(Answer answer, Answer correctAnswer) {
        return answer instanceof ChoiceAnswer && correctAnswer instanceof ChoiceAnswer
                && ChoiceUtils.judge((ChoiceAnswer) answer, (ChoiceAnswer) correctAnswer) == 1;
    }

    /**
     * Empty or null material leaves the view untouched, answers included. Answer filling is
     * skipped when suite is null.
     */
    public void bindMaterial(QuestionSuite suite, boolean showResult, boolean showCorrect, AnswerLookup<Long, Answer> answerSupplier, String title, String material, String extra, @Nullable UbbView.UbbViewDelegate elementDelegate, Callback<Integer> indexClickCallback) {
        if (StringUtils.isEmpty(material)) {
            return;
        }
        // The same material text always gives the same key, so scratch work stays tied to the
        // passage across binds.
        this.panelKey = EncryptUtils.encryptMD5ToString(material);
        ViewHelper vh = new ViewHelper(this);
        vh.setText(R.id.source, String.format(Locale.getDefault(), "来源：%s", title));
        vh.setVisibility(R.id.question_tip, View.GONE);

        materialUbb.setUbb(material);

        // Text is selectable only when a delegate is given. Saved marks are restored only when
        // that delegate is a UbbMarkProcessor whose store is not null.
        materialUbb.setSelectable(elementDelegate != null);
        materialUbb.setDelegate(elementDelegate);
        if (elementDelegate != null && elementDelegate instanceof UbbMarkProcessor) {
            UbbMarkProcessor.MarkStore markList = ((UbbMarkProcessor) elementDelegate).getStore();
            if (markList != null) {
                materialUbb.setMarkList(markList.getMarks());
            }
        }

        bindElementClicks(materialUbb, indexClickCallback);

        if (StringUtils.isEmpty(extra)) {
            extraUbb.setVisibility(GONE);
            extraStickUbb.setVisibility(GONE);
        } else {
            extraUbb.setVisibility(VISIBLE);
            // The sticky copy starts hidden and is shown by the scroll listener below. Both copies
            // get the same text and click handling, so a blank tap works on either.
            extraStickUbb.setVisibility(INVISIBLE);
            extraUbb.setUbb(extra);
            extraStickUbb.setUbb(extra);
            bindElementClicks(extraUbb, indexClickCallback);
            bindElementClicks(extraStickUbb, indexClickCallback);

            NestedScrollView scrollView = findViewById(R.id.material_scroll_view);
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Example: with the extra view's top at 800 px, scrolling to 801 shows the
                    // copy and scrolling back to 800 hides it.
                    if (scrollView.getScrollY() > extraUbb.getTop()) {
                        extraStickUbb.setVisibility(VISIBLE);
                    } else {
                        extraStickUbb.setVisibility(INVISIBLE);
                    }
                }
            });
        }

        if (suite != null) {
            fillAllViews(suite, showResult, showCorrect, answerSupplier);
        }
    }

    @Override
    public @NonNull List<ScratchTarget> getScratchTargets() {
        // Before any bind, the key is "material_panel_0".
        return Collections.singletonList(new ViewScratchTarget(scrollView, "material_panel_" + (panelKey == null ? 0 : panelKey), true));
    }

    /**
     * Skips views that are null or gone, so a hidden extra passage is not processed. Each blank is
     * matched to the question whose show index equals the blank's index, and a blank with no match
     * keeps its content.
     */
    public final void fillChoiceAnswers(UbbView view, AnswerLookup<Long, Answer> answerSupplier, QuestionSuite suite, boolean showResult, boolean showCorrect) {
        if (view == null || view.getVisibility() == GONE) {
            return;
        }

        // Not-answered labels are used only when the first question's kaoyan type is 1. The suite
        // needs at least one question for this lookup.
        boolean hasNotAnswerTip = QuestionTypeUtils.getKaoyanType(suite.getQuestions().get(0)) == 1;
        List<UbbQuestionElement> list = view.getElements(UbbQuestionElement.class);
        for (int index = 0; index < list.size(); index++) {
            QuestionElementContent elementContent = list.get(index).getContent();
            EnglishQuestion question = null;
            for (EnglishQuestion current : suite.getQuestions()) {
                if (current.getShowIndex() == elementContent.getBlankInfo().getIndex()) {
                    question = current;
                    break;
                }
            }

            if (question == null) {
                continue;
            }
            Answer uAnswer = answerSupplier != null ? answerSupplier.apply(question.id) : null;

            String[] options = AccessoryUtils.getOptions(question.accessories);
            // With showCorrect, blanks show the correct options whatever the user answered. The
            // option texts are joined by commas with no spaces, e.g. two choices give
            // "first,second".
            if (showCorrect && question.getCorrectAnswer() instanceof ChoiceAnswer) {
                ChoiceAnswer choiceAnswer = (ChoiceAnswer) question.getCorrectAnswer();
                int[] choices = ChoiceUtils.parseChoices(choiceAnswer.getChoice());
                StringBuilder textBuilder = new StringBuilder();
                for (int choice : choices) {
                    // Each parsed choice is used as an index into options, so it has to fall
                    // within the option count.
                    String choiceText = EnglishExerciseHelper.getChoiceText(suite, choice, options[choice]);
                    if (textBuilder.length() > 0) {
                        choiceText = "," + choiceText;
                    }
                    textBuilder.append(choiceText);
                }
                elementContent.setText(textBuilder.toString());
                elementContent.getBlankInfo().setTextColor(view.getResources().getColor(R.color.fb_black));
                elementContent.getBlankInfo().setBackgroundColor(view.getResources().getColor(R.color.fb_white));
                elementContent.getBlankInfo().setBorderColor(view.getResources().getColor(R.color.fb_blue));
            } else {
                if (uAnswer instanceof ChoiceAnswer) {
                    ChoiceAnswer choiceAnswer = (ChoiceAnswer) uAnswer;
                    int[] choices = ChoiceUtils.parseChoices(choiceAnswer.getChoice());
                    // In result mode, an empty user choice shows the gray not-answered label and
                    // skips the rest of the styling for that blank.
                    if (showResult && hasNotAnswerTip && (choices == null || choices.length == 0)) {
                        elementContent.setText("未作答");
                        elementContent.getBlankInfo().setTextStyle(6);
                        elementContent.getBlankInfo().setTextColor(view.getResources().getColor(R.color.fb_gray));
                        continue;
                    }

                    StringBuilder textBuilder = new StringBuilder();
                    for (int choice : choices) {
                        String choiceText = EnglishExerciseHelper.getChoiceText(suite, choice, options[choice]);
                        if (textBuilder.length() > 0) {
                            choiceText = "," + choiceText;
                        }
                        textBuilder.append(choiceText);
                    }
                    // Result mode colors the text by correctness. Outside result mode, the text
                    // keeps its current color.
                    if (showResult) {
                        boolean isAnswerCorrect = isChoiceCorrect(uAnswer, question.getCorrectAnswer());
                        elementContent.getBlankInfo().setTextColor(view.getResources().getColor(isAnswerCorrect ? R.color.kaoyan_wordbase_option_correct : R.color.kaoyan_wordbase_option_wrong));
                    }
                    elementContent.setText(textBuilder.toString());
                    elementContent.getBlankInfo().setBackgroundColor(view.getResources().getColor(R.color.fb_white));
                    elementContent.getBlankInfo().setBorderColor(view.getResources().getColor(R.color.fb_blue));
                }

                // A blank with no stored answer gets the same label in result mode. This runs
                // after the branch above, which handles only ChoiceAnswer.
                if (showResult && hasNotAnswerTip && uAnswer == null) {
                    elementContent.setText("未作答");
                    elementContent.getBlankInfo().setTextStyle(6);
                    elementContent.getBlankInfo().setTextColor(view.getResources().getColor(R.color.fb_gray));
                }
            }
        }
        // Element content was changed in place, so the view is asked to redraw.
        view.postInvalidate();
    }

    /**
     * Fills all three text views so that the sticky copy matches the extra passage.
     */
    public void fillAllViews(QuestionSuite suite, boolean showResult, boolean showCorrect, AnswerLookup<Long, Answer> answerSupplier) {
        fillChoiceAnswers(materialUbb, answerSupplier, suite, showResult, showCorrect);
        fillChoiceAnswers(extraUbb, answerSupplier, suite, showResult, showCorrect);
        fillChoiceAnswers(extraStickUbb, answerSupplier, suite, showResult, showCorrect);
    }

    /**
     * tip only decides whether the tip view is visible; its text is not put on the view.
     */
    public void showTip(String tip, OnClickListener onClickListener) {
        ViewHelper vh = new ViewHelper(this);
        vh.setVisibility(R.id.question_tip, StringUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        vh.setOnClickListener(R.id.question_tip, onClickListener);
    }

    /**
     * Reports the tapped blank's index and consumes the tap. Taps on other elements return false
     * and are left unhandled here.
     */
    public final void bindElementClicks(UbbView view, Callback<Integer> callback) {
        if (view == null || callback == null) {
            return;
        }
        view.setElementClickListener((element, header, summary) -> {
            if (element instanceof UbbQuestionElement) {
                callback.accept(((UbbQuestionElement) element).getContent().getBlankInfo().getIndex());
                return true;
            }
            return false;
        });
    }

}
