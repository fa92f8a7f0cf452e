/*
 * Builds the vertical view of a pick-argument question in a solution. createView finds the
 * question's pick-argument accessory and, for each step it lists, calls addStep, which adds the
 * step name, its rich-text content and one line setting the user's answer of that step beside the
 * correct one. stepAnswer picks a step's sub-answer by index and yields null when the answer, its
 * list or that index is missing, so a step without an answer reaches the formatter as null instead
 * of indexing out of range.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.accessory.PickArgumentAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ArgumentAnswer;
import com.vallenix.android.ubb.UbbView;

import java.util.List;

/**
 * A pick-argument question in a solution: each step's name and content, with the user's and the
 * correct answer of that step.
 */
public class ArgumentQuestionCard extends ViewHolderItem {
    public final Context context;
    public final Question question;
    public final ArgumentAnswer answer;

    public ArgumentQuestionCard(Context context, Question question, ArgumentAnswer answer) {
        this.context = context;
        this.question = question;
        this.answer = answer;
    }

    public static boolean supports(int type) {
        return type == Question.PICK_ARGUMENT;
    }

    /**
     * Ignores both arguments and hands back a new DefaultMaterialFactory on every call.
     */
    public static QuestionViews.MaterialViewFactory createMaterialFactory(Question question, Answer answer) {
        return new DefaultMaterialFactory();
    }

    @Override
    public View createView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        Accessory accessory = AccessoryUtils.getAccessory(question.accessories, Accessory.PICK_ARGUMENT_TYPE);
        // Because of the instanceof and null checks, a question without this accessory, or one
        // with no step list, gives an empty layout instead of failing.
        if (accessory instanceof PickArgumentAccessory && ((PickArgumentAccessory) accessory).getStepArguments() != null) {
            List<PickArgumentAccessory.Step> steps = ((PickArgumentAccessory) accessory).getStepArguments();
            for (int i = 0; i < steps.size(); i++) {
                addStep(context, layout, question, i, steps.get(i).getStepName(), steps.get(i).getStepContent(), answer);
            }
        }
        return layout;
    }

    /** Adds step i: its name, its content, then the user's and the correct answer of the step. */
    public static void addStep(Context context, LinearLayout layout, Question question, int i, String name, String content,
                               ArgumentAnswer answer) {
        TextView nameView = QuestionViews.createTextView(context);
        nameView.setText(name);
        ViewUtils.addMatchWrapContent(layout, nameView);
        // Only steps after the first get a 15 dp top margin, which parts each step from the
        // previous step's answer line; step 0 sits at the top with no gap.
        ViewUtils.setMargins(nameView, 0, i > 0 ? DensityUtils.dp(15) : 0, 0, 0);
        UbbView contentView = QuestionViews.createStaticUbbView(context);
        contentView.setUbb(content);
        ViewUtils.addMatchWrapContent(layout, contentView);
        // A correct answer that is not an ArgumentAnswer gives null for this step instead of a
        // failed cast.
        Answer correct = question.correctAnswer instanceof ArgumentAnswer ? stepAnswer((ArgumentAnswer) question.correctAnswer, i) : null;
        TextView answerView = QuestionViews.createTextView(context);
        answerView.setText(String.format("我的答案：%s  正确答案：%s",
                QuestionTypeChecker.formatAnswer(question.type, stepAnswer(answer, i), "，"),
                QuestionTypeChecker.formatAnswer(question.type, correct, "，")));
        ViewUtils.addMatchWrapContent(layout, answerView);
    }

    public static Answer stepAnswer(ArgumentAnswer answer, int i) {
        // With two sub-answers, i = 2 returns null, since a size of 2 is not above 2; only indexes
        // 0 and 1 are read.
        if (answer == null || answer.getAnswers() == null || answer.getAnswers().size() <= i) {
            return null;
        }
        return answer.getAnswers().get(i);
    }
}
