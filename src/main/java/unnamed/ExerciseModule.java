package unnamed;

/**
 * The module of a solution screen's component that its answer and sheet filters come from.
 */
public class ExerciseModule {
}
