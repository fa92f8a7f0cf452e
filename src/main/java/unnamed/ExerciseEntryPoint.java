package unnamed;

/**
 * What an exercise container shows once its exercise has loaded: it creates the page that the
 * container attaches to its content.
 */
public interface ExerciseEntryPoint {
    ExercisePage create();

    default PageConfig getPageConfig() {
        return new PageConfig.Default();
    }
}
