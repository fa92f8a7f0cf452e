package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.ubb.UbbView;

/**
 * A reading question with nested questions in a solution: its material, then its stem and the
 * answers as TextCard shows them.
 */
public class ReadingCard extends TextCard {

    public ReadingCard(Context context, Question question, Answer answer) {
        super(context, question, answer);
    }

    public static boolean supports(int type) {
        return type == Question.MULTI_STEP_NEST_QUESTION_READING;
    }

    @Override
    public View createView() {
        LinearLayout layout = (LinearLayout) super.createView();
        if (question.material != null) {
            UbbView materialView = QuestionViews.createStaticUbbView(context);
            materialView.setUbb(question.material.getContent());
            ViewUtils.addFirstView(layout, materialView);
        }
        return layout;
    }
}
