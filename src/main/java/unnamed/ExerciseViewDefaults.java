package unnamed;

/**
 * What an {@link ExerciseView} without a pager of its own answers: it stays on its first page.
 */
public final class ExerciseViewDefaults {

    private ExerciseViewDefaults() {
    }

    public static int getCurrentIndex(ExerciseView view) {
        return 0;
    }

    public static void setCurrentIndex(ExerciseView view, int index) {
    }

    public static void scrollPage(ExerciseView view, boolean reverse, long duration) {
    }
}
