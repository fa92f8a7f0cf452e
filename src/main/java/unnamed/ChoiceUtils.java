package unnamed;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;

import java.util.Arrays;

/**
 * A choice answer is kept as text: the chosen option indexes, ascending and comma separated
 * ("0,2" means options A and C). These helpers convert between that text, index arrays, flags
 * and option labels.
 */
public class ChoiceUtils {

    public static int[] parseChoices(String choice) {
        if (choice == null || choice.trim().isEmpty()) {
            return new int[0];
        }
        String[] parts = choice.split(",");
        int[] result = new int[parts.length];
        int n = 0;
        for (String part : parts) {
            String p = part.trim();
            if (!p.isEmpty()) {
                result[n++] = Integer.parseInt(p);
            }
        }
        return Arrays.copyOf(result, n);
    }

    public static int[] parseChoice(String choice) {
        return parseChoices(choice);
    }

    public static int[] toIndexes(String choice) {
        return parseChoices(choice);
    }

    /** The canonical text of a set of chosen indexes: sorted, without repeats. */
    public static String formatChoices(int[] choices) {
        if (choices == null) {
            return "";
        }
        int[] sorted = Arrays.stream(choices).distinct().sorted().toArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < sorted.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(sorted[i]);
        }
        return sb.toString();
    }

    public static String format(int[] choices) {
        return formatChoices(choices);
    }

    public static String joinChoices(int[] choices) {
        return formatChoices(choices);
    }

    public static String toChoiceString(int[] choices) {
        return formatChoices(choices);
    }

    public static String fromIndexes(int[] choices) {
        return formatChoices(choices);
    }

    /** Joins in the given order, for answers whose order counts (sorting questions). */
    public static String join(int[] choices) {
        if (choices == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < choices.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(choices[i]);
        }
        return sb.toString();
    }

    /** One flag per option, set where the choice text holds that option's index. */
    public static boolean[] toChoiceFlags(int optionCount, String choice) {
        boolean[] flags = new boolean[Math.max(0, optionCount)];
        for (int index : parseChoices(choice)) {
            if (index >= 0 && index < flags.length) {
                flags[index] = true;
            }
        }
        return flags;
    }

    /** 0 is "A", 1 is "B", and so on. */
    public static String getOptionLabel(int index) {
        return String.valueOf((char) ('A' + index));
    }

    public static String toChoiceLabel(int index) {
        return getOptionLabel(index);
    }

    /**
     * Judges a choice answer against the correct one: {@link Answer#STATUS_CORRECT} when the sets
     * match, {@link Answer#STATUS_PARTIAL} when some but not all correct options were chosen and
     * no wrong one, {@link Answer#STATUS_NO_ANSWER} when nothing was chosen, else
     * {@link Answer#STATUS_WRONG}.
     */
    public static int judge(ChoiceAnswer answer, ChoiceAnswer correctAnswer) {
        int[] chosen = answer == null ? new int[0] : parseChoices(answer.getChoice());
        if (chosen.length == 0) {
            return Answer.STATUS_NO_ANSWER;
        }
        int[] correct = correctAnswer == null ? new int[0] : parseChoices(correctAnswer.getChoice());
        if (formatChoices(chosen).equals(formatChoices(correct))) {
            return Answer.STATUS_CORRECT;
        }
        for (int c : chosen) {
            if (!CollectionUtils.contains(c, correct)) {
                return Answer.STATUS_WRONG;
            }
        }
        return Answer.STATUS_PARTIAL;
    }
}
