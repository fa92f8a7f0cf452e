package unnamed;

import android.view.View;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.render.SectionRender;

/**
 * A writing question's answer in a solution: what the user wrote, or that nothing was written.
 */
public class WritingSolutionItem extends SectionRender {

    public WritingSolutionItem(BaseActivity activity, Solution solution, Answer userAnswer) {
        super(activity, "我的作答", new ViewHolderItem() {
            @Override
            public View createView() {
                String text = QuestionTypeChecker.getAnswerText(solution.type, userAnswer, "\n");
                TextView textView = new TextView(activity);
                textView.setText(StringUtils.isEmpty(text) ? "没有作答" : text);
                return textView;
            }
        });
    }
}
