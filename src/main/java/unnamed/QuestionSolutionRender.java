/*
 * Renders the solution view for four question types, codes 77 to 80, as one vertical LinearLayout.
 * createView switches on question.getType() and stacks up to three kinds of view: the question
 * content, a view of the user's answer styled against question.correctAnswer, and a correct-answer
 * row from addCorrectAnswers. The helper methods each build one of those views, matching answer
 * objects by instanceof. Any other type produces an empty layout.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.OptionAccessory;
import com.vallenix.android.business.question.data.accessory.StepQuoteAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.business.question.data.answer.EnumAnswer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.yanyu.WordClassifyQuestionView;
import com.vallenix.android.question.common.view.yanyu.WordWeightQuestionView;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QuestionSolutionRender extends ViewHolderItem {
    public final Context context;
    public final Question question;
    public final Answer answer;

    public QuestionSolutionRender(Context context, Question question, Answer answer) {
        this.context = context;
        this.question = question;
        this.answer = answer;
    }

    /**
     * Lists exactly the types createView handles; any other type makes createView return an empty
     * layout.
     */
    public static boolean isSupportedType(int questionType) {
        switch (questionType) {
            case 79:
            case 78:
            case 80:
            case 77:
                return true;
            default:
                return false;

        }
    }

    @Override
    public View createView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        switch (question.getType()) {
            // Type 79: question content, the word-weight view, then the correct answer text built
            // from the OptionAccessory under key 101 and the correct ChoiceAnswer, or null when
            // the key is another answer type.
            case 79:
                addQuestionContent(layout, question);
                ViewUtils.addMatchWrapContent(layout, createWordWeightView(context, question, answer));
                CharSequence options = WordWeightQuestionView.buildCorrectAnswerText((OptionAccessory) ListUtils2.getAccessory(question.getAccessories(), 101), question.correctAnswer instanceof ChoiceAnswer ? (ChoiceAnswer) question.correctAnswer : null);
                addCorrectAnswers(layout, options);
                break;
            // Type 78 adds content and the classify view but no correct-answer row.
            case 78:
                addQuestionContent(layout, question);
                ViewUtils.addMatchWrapContent(layout, createWordClassifyView(context, question, answer));
                break;
            // Type 80 shows the content inside the blank-filling view, so addQuestionContent is
            // not called; the key row joins the correct blanks with single spaces, e.g. ["a", "b"]
            // gives "a b", and gets null when the key is not a BlankFillingAnswer.
            case 80: {
                View blankFillingView = createBlankFillingView(context, question, answer);
                ViewUtils.addMatchWrapContent(layout, blankFillingView);
                blankFillingView.setPadding(DensityUtils2.dp2px(15), DensityUtils2.dp2px(15), DensityUtils2.dp2px(15), DensityUtils2.dp2px(25));
                if (question.correctAnswer instanceof BlankFillingAnswer) {
                    String correctStr = StringUtils.join(Arrays.asList(((BlankFillingAnswer) question.correctAnswer).getBlanks()), ' ');
                    addCorrectAnswers(layout, correctStr);
                } else {
                    addCorrectAnswers(layout, null);
                }
                break;
            }
            // Type 77 compares blank ids as sets: the first view styles the user's blanks against
            // the key, then an optional quote, then a correct-answer row without text and a second
            // view that marks only the key's blanks.
            case 77: {
                // Sets make each per-blank lookup a contains check and drop duplicate ids; an
                // answer that is not an EnumAnswer, or whose blanks fail isNotEmpty, leaves its
                // set empty.
                final Set<String> answerBlankSturs = new HashSet<>();
                if (answer instanceof EnumAnswer) {
                    if (StringUtils.isNotEmpty(((EnumAnswer) answer).getBlanks())) {
                        answerBlankSturs.addAll(Arrays.asList(((EnumAnswer) answer).getBlanks()));
                    }
                }
                final Set<String> correctBlankStrs = new HashSet<>();
                if (question.correctAnswer instanceof EnumAnswer) {
                    if (StringUtils.isNotEmpty(((EnumAnswer) question.correctAnswer).getBlanks())) {
                        correctBlankStrs.addAll(Arrays.asList(((EnumAnswer) question.correctAnswer).getBlanks()));
                    }
                }
                // E.g. user {a, b} and key {a, c}: a is CORRECT, b is WRONG, and c or any other id
                // is IDLE.
                View blankView = createBlankView(context, question, new AnswerLookup<String, BlankStyle>() {
                    @Override
                    public BlankStyle apply(String id) {
                        BlankStyle style = BlankStyle.IDLE;
                        // Blank in both sets gives CORRECT. Key only gives IDLE, so a missed blank
                        // is not flagged. User only gives WRONG, and neither gives IDLE.
                        if (answerBlankSturs.contains(id) && correctBlankStrs.contains(id)) {
                            style = BlankStyle.CORRECT;
                        } else if (correctBlankStrs.contains(id)) {
                            style = BlankStyle.IDLE;
                        } else if (answerBlankSturs.contains(id)) {
                            style = BlankStyle.WRONG;
                        }
                        return style;
                    }
                });
                ViewUtils.addMatchWrapContent(layout, blankView);
                blankView.setPadding(DensityUtils2.dp2px(15), DensityUtils2.dp2px(15), DensityUtils2.dp2px(15), DensityUtils2.dp2px(25));

                // Uses findAccessory with key 107 rather than getAccessory; a missing accessory or
                // empty content skips the quote block.
                StepQuoteAccessory stepQuoteAccessory = (StepQuoteAccessory) ListUtils2.findAccessory(question.getAccessories(), 107);

                if (stepQuoteAccessory != null && !TextUtils.isEmpty(stepQuoteAccessory.content)) {
                    UbbView contentView = QuestionViews.createUbbView(layout.getContext());
                    contentView.setUbb(stepQuoteAccessory.content);
                    contentView.setTextColor(-5986124);
                    contentView.setTextSize(DensityUtils2.sp2px(15));
                    contentView.setLineSpacing(DensityUtils2.dp2px(6));
                    // No top padding, so the quote sits right under the blank view's 25dp bottom
                    // padding.
                    contentView.setPadding(DensityUtils2.dp2px(15), 0, DensityUtils2.dp2px(15), DensityUtils2.dp2px(25));
                    ViewUtils.addMatchWrapContent(layout, contentView);
                }

                // Called with null, so the row is added without answer text; the key is shown by
                // the view built next.
                addCorrectAnswers(layout, null);
                View correctBlankView = createBlankView(context, question, new AnswerLookup<String, BlankStyle>() {
                    @Override
                    public BlankStyle apply(String id) {
                        // Only the key matters here: every key blank is CORRECT and everything
                        // else IDLE, so no WRONG style appears.
                        return correctBlankStrs.contains(id) ? BlankStyle.CORRECT : BlankStyle.IDLE;
                    }
                });
                ViewUtils.addMatchWrapContent(layout, correctBlankView);
                correctBlankView.setPadding(DensityUtils2.dp2px(15), DensityUtils2.dp2px(8), DensityUtils2.dp2px(15), 0);
                break;
            }
        }
        return layout;
    }

    /**
     * Inflates the answer row without attaching it, shows the text view only when correctAnswer
     * has text, and appends the row to layout.
     */
    public final void addCorrectAnswers(ViewGroup layout, CharSequence correctAnswer) {
        View correctView = LayoutInflater.from(context).inflate(R.layout.solution_yanyu_answer_vew, layout, false);
        ViewHelper helper = new ViewHelper(correctView);
        helper.setVisible(R.id.correct_answers, StringUtils.hasText(correctAnswer));
        helper.setText(R.id.correct_answers, correctAnswer);
        ViewUtils.addMatchWrapContent(layout, correctView);
    }

    /**
     * Skips empty content; the padding leaves the bottom at 0 so the next view follows directly.
     */
    public final void addQuestionContent(ViewGroup layout, Question question) {
        if (!TextUtils.isEmpty(question.getContent())) {
            UbbView ubbView = QuestionViews.createUbbView(layout.getContext());
            ubbView.setUbb(question.getContent());
            ViewUtils.addMatchWrapContent(layout, ubbView);
            ubbView.setPadding(DensityUtils2.dp2px(15), DensityUtils2.dp2px(15), DensityUtils2.dp2px(15), 0);
        }
    }

    /**
     * Styles only input elements that are QuestionElementContent with inputType 2 and a
     * non-negative index, comparing the user's blank at that index with the key's. With no
     * BlankFillingAnswer key, or an empty key, the content is returned unstyled.
     */
    public View createBlankFillingView(Context context, Question question, Answer answer) {
        UbbView ubbView = QuestionViews.createUbbView(context);
        ubbView.setUbb(question.getContent());
        BlankFillingAnswer blankFillingAnswer = answer instanceof BlankFillingAnswer ? (BlankFillingAnswer) answer : null;
        BlankFillingAnswer correctAnswer = question.correctAnswer instanceof BlankFillingAnswer ? (BlankFillingAnswer) question.correctAnswer : null;
        if (correctAnswer != null && !StringUtils.isEmpty(correctAnswer.getBlanks())) {
            List<BaseTagElement> elements = ubbView.findElements("input");
            for (BaseTagElement element : elements) {
                if (!(element instanceof QuestionElementContent))
                    continue;
                final QuestionElementContent input = (QuestionElementContent) element;
                if (input.getBlankInfo() != null && 2 == input.getBlankInfo().getInputType() && input.getBlankInfo().getIndex() >= 0) {
                    int index = input.getBlankInfo().getIndex();
                    String userBlank = null;
                    String correctBlank = null;
                    // A user answer of another type, with no blanks or with fewer blanks than
                    // index leaves userBlank null, e.g. key ["x", "y"] and user ["x"] marks index
                    // 0 CORRECT and index 1 WRONG with no text.
                    if (blankFillingAnswer != null && StringUtils.isNotEmpty(blankFillingAnswer.getBlanks()) && blankFillingAnswer.getBlanks().length > index) {
                        userBlank = blankFillingAnswer.getBlanks()[index];
                    }
                    if (correctAnswer.getBlanks().length > index) {
                        correctBlank = correctAnswer.getBlanks()[index];
                    }
                    // TextUtils.equals accepts nulls; an empty or missing key blank is never
                    // CORRECT, even when the user left it empty too.
                    if (TextUtils.equals(userBlank, correctBlank) && !TextUtils.isEmpty(correctBlank)) {
                        input.setStyle(BlankStyle.CORRECT);
                    } else {
                        input.setStyle(BlankStyle.WRONG);
                    }
                    input.setText(userBlank);
                }
            }
        }
        return ubbView;
    }

    /**
     * Every fblank element is cast to BlankInputElement, so each must be one; it is styled by
     * passing its id attribute to styleLookup.
     */
    public final View createBlankView(Context context, Question question, AnswerLookup<String, BlankStyle> styleLookup) {
        UbbView ubbView = QuestionViews.createUbbView(context);
        ubbView.setUbb(question.getContent());
        List<BaseTagElement> elements = ubbView.findElements("fblank");
        for (BaseTagElement element : elements) {
            BlankInputElement input = (BlankInputElement) element;
            input.setStyle(styleLookup.apply((input.getAttributes().getId())));
        }
        return ubbView;
    }

    /**
     * Returns null when accessory 101 is absent or has no options; answer and the key must be
     * BlankFillingAnswer or null, because both are cast directly.
     */
    public View createWordClassifyView(Context context, Question question, Answer answer) {
        WordClassifyQuestionView classifyQuestionView = new WordClassifyQuestionView(context);
        OptionAccessory optionAccessory = (OptionAccessory) ListUtils2.getAccessory(question.getAccessories(), 101);
        if (optionAccessory == null || StringUtils.isEmpty(optionAccessory.getOptions())) {
            return null;
        }
        classifyQuestionView.bind(Arrays.asList(optionAccessory.getOptions()), (BlankFillingAnswer) answer, (BlankFillingAnswer) question.correctAnswer);
        return classifyQuestionView;
    }

    public View createWordWeightView(Context context, Question question, Answer answer) {
        WordWeightQuestionView classifyQuestionView = new WordWeightQuestionView(context);
        OptionAccessory optionAccessory = (OptionAccessory) ListUtils2.getAccessory(question.getAccessories(), 101);
        // Needs at least two options, otherwise returns null; answers that are not ChoiceAnswer
        // reach bind as null.
        if (optionAccessory == null || StringUtils.isEmpty(optionAccessory.getOptions()) || optionAccessory.getOptions().length < 2) {
            return null;
        }
        classifyQuestionView.bind(optionAccessory, answer instanceof ChoiceAnswer ? (ChoiceAnswer) answer : null, question.correctAnswer instanceof ChoiceAnswer ? (ChoiceAnswer) question.correctAnswer : null);
        return classifyQuestionView;
    }
}
