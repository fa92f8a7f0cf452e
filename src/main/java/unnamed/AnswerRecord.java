package unnamed;

import com.vallenix.android.question.common.data.primemanual.PrimeManualUserAnswer;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;

/**
 * The hand-marked answer of the question and its analysis, when it was marked by hand.
 */
public class AnswerRecord extends RenderableItem {
    public AnswerRecord(PrimeManualUserAnswer answer, QuestionAnalysis analysis) {
        super(AnswerRecord.class.hashCode());
        if (answer == null) {
            setVisible(false);
            return;
        }
        viewCreator = group -> ViewHolders.createHolder(new PrimeManualAnswerRender(group.getContext(), answer, analysis, group));
        setVisible(true);
    }
}
