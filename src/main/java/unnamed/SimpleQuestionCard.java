package unnamed;

import android.content.Context;
import android.view.View;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.question.common.view.OptionPanel;

/**
 * The options of a choice question as a solution shows them: the correct choices and the user's
 * marked, taps off. No view for a type without an option panel; without a choice correct answer
 * the options show plain.
 */
public class SimpleQuestionCard extends ViewHolderItem {
    public final Context context;
    public final Question question;
    public final Answer answer;

    public SimpleQuestionCard(Context context, Question question, Answer answer) {
        this.context = context;
        this.question = question;
        this.answer = answer;
    }

    @Override
    public View createView() {
        OptionPanel optionPanel = OptionPanel.createPanel(context, question.type);
        if (optionPanel == null) {
            return null;
        }
        String[] options = AccessoryUtils.getOptions(question.accessories);
        if (question.correctAnswer instanceof ChoiceAnswer) {
            ChoiceAnswer chosen = answer instanceof ChoiceAnswer ? (ChoiceAnswer) answer : null;
            optionPanel.renderSolution(question.type, options, chosen, (ChoiceAnswer) question.correctAnswer);
        } else {
            optionPanel.renderOptions(question.type, options, null);
        }
        optionPanel.setEnabled(false);
        return optionPanel;
    }
}
