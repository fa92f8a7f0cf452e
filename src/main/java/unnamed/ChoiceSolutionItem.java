/*
 * Builds a read-only view of a choice question's options with the correct and chosen marks,
 * optionally followed by the solution text. When OptionPanelFactory has no panel for this
 * solution, createView returns null and the caller gets no view. The option texts come from
 * parsing the solution's accessories.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.OptionPanel;

/**
 * A choice question's options in a solution (the English panels of OptionPanelFactory), the correct
 * choice and the user's marked, not choosable; its solution text under them.
 */
public class ChoiceSolutionItem extends ViewHolderItem {
    public final BaseActivity activity;
    public final Solution solution;
    public final Answer userAnswer;

    public ChoiceSolutionItem(BaseActivity activity, Solution solution, Answer userAnswer) {
        this.activity = activity;
        this.solution = solution;
        this.userAnswer = userAnswer;
    }

    @Override
    public View createView() {
        OptionPanel optionPanel = OptionPanelFactory.create(activity, solution);
        if (optionPanel == null) {
            return null;
        }
        String[] options = AccessoryUtils.parseAccessories(solution.accessories);
        // A user answer of any other Answer type is treated as no choice, so only the correct
        // marks can show.
        ChoiceAnswer chosen = userAnswer instanceof ChoiceAnswer ? (ChoiceAnswer) userAnswer : null;
        // Without a choice-type correct answer, the options render plain, with no correct or
        // chosen marks.
        if (solution.correctAnswer instanceof ChoiceAnswer) {
            optionPanel.renderSolution(solution.type, options, chosen, (ChoiceAnswer) solution.correctAnswer);
        } else {
            optionPanel.renderOptions(solution.type, options, null);
        }
        // The panel is disabled so taps cannot alter the displayed choice.
        optionPanel.setEnabled(false);
        // With no solution text, the bare panel is returned without the wrapping layout.
        if (Solution.isEmptyUbb(solution.solution)) {
            return optionPanel;
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        ViewUtils.addView(layout, optionPanel);
        ViewUtils.addView(layout, SolutionViewFactory.solutionSection(activity, solution).getView());
        return layout;
    }
}
