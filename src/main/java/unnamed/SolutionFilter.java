package unnamed;

/**
 * Chooses which questions of an exercise a solution page shows (for example only the wrong ones);
 * an active filter that keeps none leaves the page as it is.
 */
public interface SolutionFilter {

    boolean accept(long questionId);

    boolean isActive();
}
