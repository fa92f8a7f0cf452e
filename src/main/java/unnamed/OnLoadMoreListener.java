package unnamed;

/**
 * The load-more listener under the name some screens use for it.
 */
public interface OnLoadMoreListener extends LoadMoreListener {
}
