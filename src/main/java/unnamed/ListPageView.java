package unnamed;

/**
 * A screen that shows a paged list: it can turn its pull-to-refresh on and off.
 */
public interface ListPageView {
    void setRefreshEnabled(boolean enable);
}
