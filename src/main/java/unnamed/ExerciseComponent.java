package unnamed;

/**
 * The object graph of an exercise page: it creates the page and hands out what checks the
 * exercise before it is handed in.
 */
public interface ExerciseComponent extends ExerciseEntryPoint {
    ExerciseSubmitListener getSubmitListener();
}
