package unnamed;

/**
 * The control bar of a hand-marked (manual image) subjective exercise.
 */
public final class SubjectiveManualControl {

    private SubjectiveManualControl() {
    }

    /** The answer-photo dialog of the question with this id at this index. */
    public interface DialogProvider {
        InputTask create(long questionId, int index);
    }
}
