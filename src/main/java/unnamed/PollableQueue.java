package unnamed;

public interface PollableQueue<T> extends BasicQueue<T> {
    /**
     * Redeclares poll from BasicQueue with element type T.
     */
    @Override
    T poll();
}
