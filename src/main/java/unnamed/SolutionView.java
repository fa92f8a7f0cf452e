package unnamed;

/**
 * The view of an exercise's solutions that its screen shows (one pager of all questions, or a
 * single question): the page shown, read and set by its index.
 */
public interface SolutionView {

    int getCurrentIndex();

    void setCurrentIndex(int position);
}
