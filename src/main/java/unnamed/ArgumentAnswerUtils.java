package unnamed;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;

import java.util.ArrayList;
import java.util.List;

/**
 * The option indexes (0 for A) that one step of an argument answer chose; a step that is no
 * choice answer chose none.
 */
public class ArgumentAnswerUtils {

    /** The first chosen index, -1 when none was chosen. */
    public static int getChoiceIndex(Answer answer) {
        List<Integer> indexes = getChoiceIndexes(answer);
        return indexes.isEmpty() ? -1 : indexes.get(0);
    }

    public static List<Integer> getChoiceIndexes(Answer answer) {
        List<Integer> indexes = new ArrayList<>();
        if (answer instanceof ChoiceAnswer) {
            for (int index : ChoiceUtils.parseChoices(((ChoiceAnswer) answer).getChoice())) {
                indexes.add(index);
            }
        }
        return indexes;
    }
}
