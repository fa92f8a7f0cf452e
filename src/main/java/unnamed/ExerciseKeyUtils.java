/*
 * Builds a string key that scopes a remembered solution-browsing index to the current user, a
 * caller-given prefix, an exercise, and whether it is the solution view.
 */
package unnamed;

public final class ExerciseKeyUtils {

    /**
     * Parts are joined by underscores; for example, user 7, prefix "p", exercise 12 and true give
     * "7_p_browse.solution.index_exercise_12_true".
     */
    public static String browseSolutionKey(String prefix, long exerciseId, boolean isSolution) {
        return String.format(
                "%s_%s_%s_exercise_%s_%s",
                AccountManager.getInstance().getUserId(),
                prefix,
                "browse.solution.index",
                exerciseId,
                isSolution);
    }

    public static void setPosition(SolutionView solutionView, int position) {

    }

    public static int getPosition(SolutionView solutionView) {
        return 0;
    }

}
