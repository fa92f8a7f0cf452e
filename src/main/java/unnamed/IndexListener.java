package unnamed;

/**
 * Ends the exercise screen with a result: (0, 0) leaves with the answers kept, (-1, -1) after
 * the exercise was submitted.
 */
public interface IndexListener extends ExerciseReporter {
}
