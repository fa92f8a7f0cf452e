package unnamed;

/**
 * The filter that a solution screen's sheet is shown through: the answer filter.
 */
public final class SheetPageFactory {

    public static DependencyProvider<SolutionFilter> create(ExerciseModule module, DependencyProvider<SolutionFilter> answerFilter) {
        return answerFilter::get;
    }
}
