/*
 * Renders a section titled 我的作答 whose body is one text view listing the user's answer to each part
 * of an argument question, one line per part, or 没有作答 when there is nothing to show.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ArgumentAnswer;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.render.SectionRender;

/**
 * An argument question's (pick or analyse the argument) answers in a solution: the user's answer
 * to each part, one a line.
 */
public class ArgumentSolutionItem extends SectionRender {

    public ArgumentSolutionItem(BaseActivity activity, Solution solution, ArgumentAnswer userAnswer) {
        super(activity, "我的作答", new ViewHolderItem() {
            @Override
            public View createView() {
                StringBuilder text = new StringBuilder();
                if (userAnswer != null && userAnswer.answers != null) {
                    for (Answer answer : userAnswer.answers) {
                        // The newline goes before each answer but the first, so three parts give
                        // "a\nb\nc" with no trailing break.
                        if (text.length() > 0) {
                            text.append("\n");
                        }
                        text.append(QuestionTypeChecker.getAnswerText(solution.type, answer, "、"));
                    }
                }
                TextView textView = new TextView(activity);
                // A null or empty answer list, or parts that all format to empty text, leave the
                // builder empty, so the placeholder shows.
                textView.setText(text.length() == 0 ? "没有作答" : text);
                return textView;
            }
        });
    }

    public static boolean isArgumentType(int type) {
        return type == Question.PICK_ARGUMENT || type == Question.ANALYSIS_ARGUMENT;
    }
}
