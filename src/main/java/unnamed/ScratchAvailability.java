package unnamed;

import com.vallenix.android.business.question.data.Exercise;

/**
 * Whether an exercise's screen offers the scratch pad: every course does but zlsn (the rule the
 * timed exercise screen applies too).
 */
public class ScratchAvailability {
    public final String prefix;
    public final Exercise exercise;

    public ScratchAvailability(String prefix, Exercise exercise) {
        this.prefix = prefix;
        this.exercise = exercise;
    }

    public boolean isAvailable() {
        return SubjectUtils.isNotZlsnSubject(prefix);
    }
}
