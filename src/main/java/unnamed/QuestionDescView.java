/*
 * Builds the view for a question's stem with an optional type label and, for some fill-in types,
 * the user's answers drawn into the blanks. createView fills a description panel and styles its
 * blanks according to the question type code. When the question has a type-107 accessory with
 * text, the result instead stacks that text, a divider and the panel in a vertical layout. The
 * setters for showSubType and descSize return this and only affect views created afterwards.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.StepQuoteAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.FillingCommutativeAnswer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

import java.util.List;

/**
 * 包括解析和题目的view
 */
public class QuestionDescView extends AbstractCategory {

    public Context context;
    public Question question;
    public int questionType;
    public final UbbMarkProcessor markProcessor;
    public String content;
    public Answer answer;
    public ViewGroup parent;
    public boolean showSubType = true;
    /**
     * Description text size; zero or less keeps the panel's own size.
     */
    public int descSize;

    /**
     * The context must be an Activity, since it is cast for the default mark processor, whose
     * stored marks are keyed by the question id.
     */
    public QuestionDescView(Context context, final Question question, Answer answer, ViewGroup parent) {
        this(context, question, answer, parent, new UbbMarkProcessor(
                (Activity) context, new UbbMarkProcessor.StoredMarkStore(QuestionDescPanel.getDescKey(question.getId()))));
    }

    public QuestionDescView(Context context, final Question question, Answer answer,
                            ViewGroup parent, final UbbMarkProcessor markProcessor) {
        this.question = question;
        this.markProcessor = markProcessor;
        this.context = context;
        questionType = question.getType();
        question.getId();


        content = question.content;
        this.answer = answer;
        this.parent = parent;
    }

    @Override
    public View createView() {

        int paddingSize = DensityUtils2.dp(15);
        QuestionDescPanel panel = new QuestionDescPanel(context);
        if (descSize > 0) {
            panel.setDescTextSize(descSize);
        }

        // The label is the option sub-type name when the resource flag allows it and the name is
        // non-empty, otherwise the general type name; showSubType false passes null instead.
        boolean showQuestionTypeName = context.getResources().getBoolean(R.bool.question_config_show_question_sub_type_name);
        String subTypeName = QuestionTypeUtils2.getOptionSubName(question);

        String type = null;
        if (showQuestionTypeName && StringUtils.isNotEmpty(subTypeName)) {
            type = subTypeName;
        } else {
            type = QuestionTypeUtils2.getQuestionTypeName(question.type);
        }

        if (!showSubType) {
            type = null;
        }
        panel.setDesc(type, content, markProcessor, parent);
        switch (questionType) {
            // Type 72: a blank is correct only when the user's text equals the correct text at the
            // same index. A missing answer or an index past either array counts as wrong. Example:
            // correct {"3","5"} and user {"3","4"} mark blank 0 correct and blank 1 wrong.
            case 72: {
                BlankFillingAnswer correctAnswer = (BlankFillingAnswer) question.getCorrectAnswer();
                final BlankFillingAnswer userAnswer = (BlankFillingAnswer) answer;

                BlankStyles.applyBlankStyles(panel.getUbbView(), userAnswer != null ? userAnswer.getBlanks() : null,
                        blankIndex -> {
                            if (correctAnswer != null &&
                                    userAnswer != null &&
                                    correctAnswer.getBlanks() != null &&
                                    userAnswer.getBlanks() != null &&
                                    correctAnswer.getBlanks().length > blankIndex &&
                                    userAnswer.getBlanks().length > blankIndex) {

                                boolean equal = TextUtils.equals(correctAnswer.getBlanks()[blankIndex], userAnswer.getBlanks()[blankIndex]);
                                return equal ? BlankStyle.CORRECT : BlankStyle.WRONG;
                            } else {
                                return BlankStyle.WRONG;
                            }
                        });
                break;
            }
            // Type 81: correctness comes from the answer's own results array, where 1 means
            // correct; missing results or an index beyond them count as wrong.
            case 81:
                FillingCommutativeAnswer userAnswer = (FillingCommutativeAnswer) answer;

                BlankStyles.applyBlankStyles(
                        panel.getUbbView(),
                        userAnswer != null ? userAnswer.getBlanks() : null,
                        blankIndex -> {
                            if (userAnswer != null && !CollectionUtils.isEmpty(userAnswer.getResults())
                                    && blankIndex < userAnswer.getResults().length) {
                                boolean correct = userAnswer.getResults()[blankIndex] == 1;
                                return correct ? BlankStyle.CORRECT : BlankStyle.WRONG;
                            } else {
                                return BlankStyle.WRONG;
                            }
                        });
                break;
            // Types 61, 89 and 1042 are not graded; the user's text is only written into the
            // blanks in the focus style.
            case 61:
            case 89:
            case 1042: {
                final String[] blanks;
                if (answer instanceof BlankFillingAnswer) {
                    blanks = ((BlankFillingAnswer) answer).getBlanks();
                } else if (answer instanceof FillingCommutativeAnswer) {
                    blanks = ((FillingCommutativeAnswer) answer).getBlanks();
                } else {
                    blanks = null;
                }
                // Without user blanks, the panel stays as rendered.
                if (StringUtils.isEmpty(blanks)) {
                    break;
                }

                UbbView ubbView = panel.getUbbView();
                ubbView.getElements(UbbQuestionElement.class);
                List<UbbQuestionElement> elements = ubbView.getElements(UbbQuestionElement.class);
                if (StringUtils.isNotEmpty(blanks) && StringUtils.isNotEmpty(elements)) {
                    // Pairs elements and blanks by index up to the shorter count, so 4 blanks and
                    // 3 elements fill 3. An empty blank leaves its element untouched.
                    int min = Math.min(elements.size(), blanks.length);
                    for (int i = 0; i < min; i++) {
                        if (!StringUtils.isEmpty(blanks[i])) {
                            QuestionElementContent content = elements.get(i).getContent();
                            content.setText(blanks[i]);
                            content.setStyle(BlankStyle.FOCUS);
                        }
                    }
                    // Redraws so the changed text and style appear.
                    ubbView.invalidate();
                }
                break;
            }
        }

        // When the panel is wrapped below, these params are replaced by the ones passed to
        // addView.
        panel.setLayoutParams(createLayoutParams(paddingSize, paddingSize, paddingSize, 0));

        if (context.getResources().getBoolean(R.bool.question_config_show_question_type_desc)) {
            panel.addExtraDesc(question);
        }

        // Looks up the accessory of type 107 and casts it; only non-empty content makes the
        // wrapping layout.
        StepQuoteAccessory explain = (StepQuoteAccessory) AccessoryUtils.findByType(question.getAccessories(), 107);
        if (explain != null && !StringUtils.isEmpty(explain.content)) {
            LinearLayout containerLayout = new LinearLayout(context);
            containerLayout.setOrientation(LinearLayout.VERTICAL);
            UbbView explainView = QuestionViews.createUbbView(context);
            containerLayout.addView(explainView, createLayoutParams(paddingSize, paddingSize, paddingSize, 0));

            View divide = new View(context);
            divide.setBackgroundColor(0xFFD5D9E0);
            LinearLayout.LayoutParams divParams = createLayoutParams(0, paddingSize, 0, paddingSize);
            // One pixel high; its 15dp top and bottom margins space it from the text above and the
            // panel below.
            divParams.height = 1;

            containerLayout.addView(divide, divParams);
            explainView.setVisibility(View.VISIBLE);
            explainView.setUbb(explain.content);

            // Top margin 0, since the divider's bottom margin already separates the panel.
            containerLayout.addView(panel, createLayoutParams(paddingSize, 0, paddingSize, 0));
            return containerLayout;
        } else {
            return panel;
        }
    }

    /**
     * Full-width, content-height params with the given margins in pixels.
     */
    public static LinearLayout.LayoutParams createLayoutParams(int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.leftMargin = left;
        params1.topMargin = top;
        params1.rightMargin = right;
        params1.bottomMargin = bottom;
        return params1;
    }

    public QuestionDescView setShowSubType(boolean showSubType) {
        this.showSubType = showSubType;
        return this;
    }

    public QuestionDescView setDescSize(int descSize) {
        this.descSize = descSize;
        return this;
    }
}
