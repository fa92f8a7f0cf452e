/*
 * Builds a vertical comparison view for an argument-analysis question. The given answer and the
 * question's correct answer are each parsed by AnswerIndex against the same accessory, then drawn
 * as two sections by fillOptions. For every accessory option, fillOptions writes a heading and one
 * row per step that the drawn index assigned to that option. When a stage step points at the
 * option, it also adds a line with the stage choice. Rows are colored by comparing the drawn index
 * with a second reference index, and padding and dividers are settled at the end of each option.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.AnalysisArgumentAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ArgumentAnswer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;
import com.vallenix.android.ui.RoundCornerButton;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A {@link ViewHolderItem} that generates the view of analysis arguments.
 */
public class AnalysisArgumentView extends ViewHolderItem {
    /**
     * Context used for every view this item creates and for inflating step rows.
     */
    public final Activity activity;
    public final Question question;
    /**
     * Answer drawn in the first section, where it is colored against the question's correct
     * answer.
     */
    public final ArgumentAnswer argumentAnswer;

    public AnalysisArgumentView(Activity activity, Question question, ArgumentAnswer argumentAnswer) {
        this.activity = activity;
        this.question = question;
        this.argumentAnswer = argumentAnswer;
    }

    /**
     * Creates a view for analysis argument.
     */
    @Override
    public View createView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);

        // Both answers are parsed against this one accessory, so step and option indexes in the
        // two AnswerIndex objects refer to the same steps and options.
        AnalysisArgumentAccessory accessory = (AnalysisArgumentAccessory) ListUtils2.findAccessory(question.getAccessories(), 111);
        // The correct answer must be an ArgumentAnswer; otherwise the cast throws
        // ClassCastException.
        ArgumentAnswer standardAnswer = (ArgumentAnswer) question.correctAnswer;
        AnswerIndex standardIndex = new AnswerIndex();
        standardIndex.parseAnswer(standardAnswer, accessory);
        AnswerIndex answerIndex = new AnswerIndex();
        answerIndex.parseAnswer(argumentAnswer, accessory);

        ViewUtils.addMatchWrapContent(layout, createTitleView("你的答案"));
        // The parsed given answer goes in as the index to draw and the parsed correct answer as
        // the reference, so the given answer's rows are colored by how they match the correct one.
        fillOptions(layout, answerIndex, standardIndex, accessory);
        // A 10 dp page-colored block separates the two sections.
        View splitLine = new View(activity);
        splitLine.setBackgroundColor(ColorResources.getColor(R.color.page_bg));
        ViewUtils.addMatchWrapContent(layout, splitLine);
        ViewUtils.setHeight(splitLine, DensityUtils.dpToPx(10));
        ViewUtils.addMatchWrapContent(layout, createTitleView("正确答案"));
        // Here the standard answer is drawn with a null reference, so steps stay IDLE (unstyled)
        // and the "无" heading and stage text stay black.
        fillOptions(layout, standardIndex, null, accessory);

        return layout;
    }

    /**
     * Fill in the content of the option
     */
    public final void fillOptions(ViewGroup layout, AnswerIndex standardIndex,
                             AnswerIndex answerIndex, AnalysisArgumentAccessory accessory) {
        // The first index decides which steps appear and what their flags say; the second, when
        // not null, is only the reference for coloring. Steps are looked up by position, so the
        // accessory's step list must cover every step index stored in either index.
        for (int i = 0; i < accessory.getOptions().size(); i++) {
            final AnalysisArgumentAccessory.Options options = accessory.getOptions().get(i);
            // Steps the drawn index assigned to option i, in answer order; null when it assigned
            // none.
            final List<Integer> optionStrengthIndex = standardIndex.optionToSteps.get(i);

            SpanUtils optionSpanUtils = new SpanUtils();
            optionSpanUtils.append(String.format("%s.具有%s作用的表述及其方法：", i + 1, options.getName()));

            SpanUtils optionSolutionSpanUtils = new SpanUtils();
            optionSolutionSpanUtils.append(String.format("其中%s作用最强的句子：", options.getName()));

            // An option with no drawn steps gets a trailing 无. It is black with no reference, the
            // incorrect color when the reference does list steps for this option, and the correct
            // color when both are empty. Example: the drawn index has nothing for option 0 while
            // the reference maps 0 to [2], so 无 turns the incorrect color.
            if (StringUtils.isEmpty(optionStrengthIndex)) {
                optionSpanUtils.append("无");
                optionSpanUtils.setForegroundColor(answerIndex == null ?
                        ColorResources.getColor(R.color.fb_black) :
                        (StringUtils.isNotEmpty(answerIndex.optionToSteps.get(i))) ?
                                ColorResources.getColor(R.color.option_solution_bg_incorrect)
                                : ColorResources.getColor(R.color.option_solution_bg_correct));
            }
            View optionView = createTextView(optionSpanUtils.create());
            ViewUtils.addMatchWrapContent(layout, optionView);
            // the last view added for this option gets the bottom padding
            View lastView = optionView;

            // Reference steps for this option, replaced by an empty list when absent so the
            // contains check below never sees null.
            List<Integer> selectOptionStrengthIndexes =
                    answerIndex == null ? null
                            : answerIndex.optionToSteps.get(i);
            if (selectOptionStrengthIndexes == null) {
                selectOptionStrengthIndexes = Collections.emptyList();
            }

            if (StringUtils.isNotEmpty(optionStrengthIndex)) {
                for (Integer sindex : optionStrengthIndex) {
                    final int index = sindex;
                    AnalysisArgumentAccessory.Step strength = accessory.getStepStrengths().get(index);
                    BlankStyle flagStyle;
                    BlankStyle stepStyle;
                    if (answerIndex == null) {
                        flagStyle = BlankStyle.IDLE;
                        stepStyle = BlankStyle.IDLE;
                    } else {
                        // A step the reference does not put under this option is wrong in full.
                        // Otherwise the step is right, and its flag is right only if both indexes
                        // give the same sub-option text. Example: drawn step 3 maps to sub-option
                        // 1 while reference step 3 maps to sub-option 0, giving a CORRECT step
                        // with a WRONG flag.
                        if (!selectOptionStrengthIndexes.contains(index)) {
                            flagStyle = BlankStyle.WRONG;
                            stepStyle = BlankStyle.WRONG;
                        } else {
                            stepStyle = BlankStyle.CORRECT;
                            flagStyle = TextUtils.equals(standardIndex.getOptionText(index, options),
                                    answerIndex.getOptionText(index, options)) ? BlankStyle.CORRECT : BlankStyle.WRONG;
                        }
                    }
                    // The flag shows the drawn index's sub-option name, or 未作答 when it recorded
                    // none, and is hidden when the option has no sub-options.
                    View stepView = createStepItem(layout,
                            strength,
                            standardIndex.getOptionText(index, options),
                            stepStyle,
                            flagStyle
                    );

                    ViewUtils.addMatchWrapContent(layout, stepView);
                    // Tracked so the final padding lands on the bottom-most row of this option.
                    lastView = stepView;
                }
            }

            // Effectively final copy of i so the lambda below can capture it.
            final int optionIndex = i;
            // Synchronously checks whether any stage step (type 1006) names this option as its
            // source; only then is the stage line added.
            if (io.reactivex.Observable.fromIterable(accessory.getStepStrengths())
                    .filter(e -> e.getStepType() == 1006)
                    .any(e -> e.getSourceHighMultiStage() == optionIndex)
                    .blockingGet()) {
                String standardMultiStage = standardIndex.getStageAnswerText(i);
                // Stage color is black without a reference. Otherwise it is the correct or
                // incorrect color, depending on whether both indexes yield the same stage text,
                // which also counts as a match when both read 未作答.
                int multiStageBackgroundColor = answerIndex == null ? ColorResources.getColor(R.color.fb_black) :
                        (TextUtils.equals(standardMultiStage, answerIndex.getStageAnswerText(i)) ?
                                ColorResources.getColor(R.color.option_solution_bg_correct) :
                                ColorResources.getColor(R.color.option_solution_bg_incorrect));
                //分步作答
                if (!TextUtils.isEmpty(standardMultiStage)) {
                    optionSolutionSpanUtils.append(standardMultiStage);
                    optionSolutionSpanUtils.setForegroundColor(multiStageBackgroundColor);
                }
                View stageView = createTextView(optionSolutionSpanUtils.create());
                ViewUtils.addMatchWrapContent(layout, stageView);
                // This 20 dp bottom survives only for the last option; for earlier options the
                // padding step below resets it to 0.
                stageView.setPadding(
                        stageView.getPaddingLeft(),
                        DensityUtils.dpToPx(15),
                        stageView.getPaddingRight(),
                        DensityUtils.dpToPx(20)
                );
                lastView = stageView;
            }

            // With a single option, i = 0 is already the last one.
            boolean isLastOne = i >= accessory.getOptions().size() - 1;

            // Only the final option keeps 20 dp below its last row; earlier options end at 0 and
            // rely on the divider's margins instead.
            if (isLastOne) {
                lastView.setPadding(
                        lastView.getPaddingLeft(),
                        lastView.getPaddingTop(),
                        lastView.getPaddingRight(),
                        DensityUtils.dpToPx(20)
                );
            } else {
                lastView.setPadding(
                        lastView.getPaddingLeft(),
                        lastView.getPaddingTop(),
                        lastView.getPaddingRight(),
                        0
                );
            }

            // Divider between options: 1 px high, with 15 dp side margins, 28 dp above and 20 dp
            // below.
            if (!isLastOne) {
                View splitLine = new View(activity);
                splitLine.setBackgroundColor(ColorResources.getColor(R.color.fb_divider_gray));
                ViewUtils.addMatchWrapContent(layout, splitLine);
                ViewUtils.setHeight(splitLine, 1);
                ViewUtils.setMargins(splitLine,
                        DensityUtils.dpToPx(15),
                        DensityUtils.dpToPx(28),
                        DensityUtils.dpToPx(15),
                        DensityUtils.dpToPx(20)
                );
            }
        }
    }

    /**
     * Section title: 18 sp gray text with 15/20/15/15 dp padding.
     */
    public final View createTitleView(String text) {
        TextView titleView = new TextView(activity);
        titleView.setText(text);
        titleView.setTextColor(ColorResources.getColor(R.color.text_gray));
        titleView.setTextSize(18);
        titleView.setPadding(DensityUtils.dpToPx(15),
                DensityUtils.dpToPx(20),
                DensityUtils.dpToPx(15),
                DensityUtils.dpToPx(15)
        );
        return titleView;
    }


    /**
     * Bold 16 sp black text with horizontal padding only; callers adjust vertical padding
     * afterwards.
     */
    public final View createTextView(CharSequence text) {
        TextView textView = new TextView(activity);
        textView.setTextSize(16);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(ColorResources.getColor(R.color.fb_black));
        textView.setText(text);
        textView.setPadding(DensityUtils.dpToPx(15),
                0,
                DensityUtils.dpToPx(15),
                0
        );
        return textView;
    }

    public static boolean isMarkerCode(int action) {
        return action == 83;
    }

    /**
     * Returns a new rectangle with 10 dp corners, filled with the given color, on each call.
     */
    public static Drawable createRoundedBackground(int backgroundColor) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(backgroundColor);
        gd.setCornerRadius(DensityUtils.dpToPx(10));
        return gd;
    }

    public final View createStepItem(ViewGroup layout,
                                AnalysisArgumentAccessory.Step strength,
                                String flag,
                                BlankStyle stepStyle,
                                BlankStyle flagStyle) {
        // Inflated with the parent only for layout params and not attached; the caller adds it.
        View stepView = LayoutInflater.from(activity)
                .inflate(R.layout.question_annaysis_argument_option_step_item, layout, false);
        TextView flagView = stepView.findViewById(R.id.flag);
        // Empty or null flag text hides the flag.
        if (TextUtils.isEmpty(flag)) {
            flagView.setVisibility(View.GONE);
        } else {
            flagView.setVisibility(View.VISIBLE);
            flagView.setText(flag);
            // IDLE matches no case, so the flag keeps the background from the layout.
            switch (flagStyle) {
                case CORRECT:
                    flagView.setBackground(createRoundedBackground(ColorResources.getColor(R.color.option_solution_bg_correct)));
                    break;
                case WRONG:
                    flagView.setBackground(createRoundedBackground(ColorResources.getColor(R.color.option_solution_bg_incorrect)));
                    break;
            }
        }

        RoundCornerButton stepView1 = stepView.findViewById(R.id.option);
        stepView1.setTextSize(14);
        stepView1.setTypeface(Typeface.DEFAULT_BOLD);
        stepView1.setStrokeWidth(0);
        stepView1.setCornerRadius(DensityUtils.dpToPx(8));
        stepView1.setText(strength.getDepict());

        // IDLE falls to default: a page-colored fill, and the text color is left as the layout
        // sets it.
        switch (stepStyle) {
            case CORRECT:
                stepView1.setFillColor(0xfff0faf8);
                stepView1.setTextColor(ColorResources.getColor(R.color.option_solution_bg_correct));
                break;
            case WRONG:
                stepView1.setFillColor(0xfffaf0f0);
                stepView1.setTextColor(ColorResources.getColor(R.color.option_solution_bg_incorrect));
                break;
            default:
                stepView1.setFillColor(ColorResources.getColor(R.color.page_bg));
                break;
        }
        // Small top gap between consecutive step rows and no bottom padding.
        stepView.setPadding(
                DensityUtils.dpToPx(15),
                DensityUtils.dpToPx(4),
                DensityUtils.dpToPx(15),
                0
        );

        return stepView;
    }

    /**
     * Lookup tables built from one answer by parseAnswer; empty maps mean nothing was answered.
     * Keys are option indexes or step positions in the accessory's step list.
     */
    public static class AnswerIndex {
        /**
         * Maps an option index to the step positions whose first choice picked that option, in
         * answer order.
         */
        public final Map<Integer, List<Integer>> optionToSteps = new HashMap<>();
        /**
         * Maps an option index to the position of the stage step that takes it as source; if two
         * stage steps share a source, the later one wins.
         */
        public final Map<Integer, Integer> sourceToStep = new HashMap<>();
        /**
         * Maps a step position to its second choice index, read as the sub-option index.
         */
        public final Map<Integer, Integer> stepToOption = new HashMap<>();
        /**
         * Maps a stage step position to its chosen index, stored only when it is non-negative.
         */
        public final Map<Integer, Integer> stepAnswers = new HashMap<>();

        public AnswerIndex() {
        }

        /**
         * Returns the sub-option name recorded for step index under option. Example: stepToOption
         * {3→1} with sub-options [X, Y] gives Y's name. A step with no entry gives 未作答, and an
         * index outside the list gives null.
         */
        public String getOptionText(int index, AnalysisArgumentAccessory.Options option) {
            if (StringUtils.isEmpty(option.getOptions())) {
                return null;
            }
            if (!stepToOption.containsKey(index)) {
                return "未作答";
            }
            int optionIndex = stepToOption.get(index);
            if (optionIndex < 0 || option == null || StringUtils.isEmpty(option.getOptions()) ||
                    optionIndex >= option.getOptions().size()) {
                return null;
            }

            return option.getOptions().get(optionIndex).getName();
        }

        /**
         * Follows option i to its stage step and then to the stored choice; a missing link at
         * either step gives 未作答. A stored 100 gives a fixed text, and any other value is turned
         * into a label by ChoiceUtils.
         */
        public String getStageAnswerText(int i) {
            if (!sourceToStep.containsKey(i)) {
                return "未作答";
            }
            int stepIndex = sourceToStep.get(i);
            if (!stepAnswers.containsKey(stepIndex)) {
                return "未作答";
            }
            Integer answerIndex = stepAnswers.get(stepIndex);
            if (answerIndex != null && answerIndex == 100) {
                return "无法选择";
            }
            return ChoiceUtils.toChoiceLabel(answerIndex);
        }

        /**
         * A null answer leaves all maps empty, so every lookup reports unanswered. Answer i is
         * paired with step i of the accessory, so the step list must be at least as long as the
         * answer list; steps of other types are ignored.
         */
        public void parseAnswer(ArgumentAnswer answer, AnalysisArgumentAccessory accessory) {
            if (answer == null) {
                return;
            }

            List<Answer> answers = answer.getAnswers();

            for (int i = 0; i < answers.size(); i++) {
                AnalysisArgumentAccessory.Step stepStrength = accessory.getStepStrengths().get(i);
                switch (stepStrength.getStepType()) {
                    case 1006:
                        int sourceIndex = stepStrength.getSourceHighMultiStage();
                        sourceToStep.put(sourceIndex, i);
                        int answerIndex = ArgumentAnswerUtils.getChoiceIndex(answers.get(i));
                        if (answerIndex >= 0) {
                            stepAnswers.put(i, answerIndex);
                        }
                        break;
                    case 1005:
                        // The first choice is the option and the second the sub-option. Example:
                        // step 2 answered [1, 0] adds 2 to option 1's list and maps step 2 to
                        // sub-option 0. An empty choice list records nothing.
                        List<Integer> pos = ArgumentAnswerUtils.getChoiceIndexes(answers.get(i));
                        if (pos.size() > 0) {
                            int optionIndex = pos.get(0);
                            List<Integer> steps = optionToSteps.get(optionIndex);
                            if (steps == null) {
                                steps = new LinkedList<>();
                                optionToSteps.put(optionIndex, steps);
                            }
                            steps.add(i);
                        }
                        if (pos.size() > 1) {
                            int optionIndex = pos.get(1);
                            stepToOption.put(i, optionIndex);
                        }
                        break;
                }
            }
        }
    }
}
