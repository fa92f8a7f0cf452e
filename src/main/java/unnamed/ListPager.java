package unnamed;

import com.vallenix.android.paging.LoadState;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a list page by page: the first page from the initial key, each next one from the key the
 * page before gave, until hasMore says the list has ended. Every change of the items goes out
 * through onPageData, every change of state through onLoadState (items first).
 */
public abstract class ListPager<T, Key> {

    public final Key initialKey;
    public final int pageSize;
    public Key nextKey;
    public List<T> items = new ArrayList<>();
    public LoadState loadState;
    /** Counts the first-page loads, so that a page asked for before a refresh is dropped. */
    public int generation;

    public ListPager(Key initialKey, int pageSize) {
        this.initialKey = initialKey;
        this.pageSize = pageSize;
        this.nextKey = initialKey;
    }

    public abstract Key getNextKey(Key currentKey, List<T> newItems);

    public abstract boolean hasMore(List<T> currentItems, List<T> newItems, int pageSize);

    public abstract void loadPage(Key key, int pageSize, PageCallback<T> callback);

    public abstract void onPageData(PageData<T> pageData);

    public void onLoadState(LoadState loadState) {
        this.loadState = loadState;
    }

    public LoadState getLoadState() {
        return loadState;
    }

    public List<T> getItems() {
        return items;
    }

    /** Loads the first page again; the items it brings replace the list. */
    public void refresh() {
        final int loadGeneration = ++generation;
        final Key key = initialKey;
        onLoadState(LoadState.INIT_LOADING);
        loadPage(key, pageSize, new PageCallback<T>() {
            @Override
            public void onSuccess(List<T> page) {
                if (loadGeneration != generation) {
                    return;
                }
                List<T> newItems = page == null ? new ArrayList<>() : page;
                items = new ArrayList<>(newItems);
                nextKey = getNextKey(key, newItems);
                publish();
                if (items.isEmpty()) {
                    onLoadState(LoadState.LOAD_FINISHED_WITHOUT_CONTENT);
                } else {
                    onLoadState(hasMore(items, newItems, pageSize) ? LoadState.INIT_LOAD_SUCCESS : LoadState.LOAD_FINISHED);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (loadGeneration == generation) {
                    onLoadState(LoadState.INIT_LOAD_FAILED);
                }
            }
        });
    }

    /**
     * Asks for the next page. Before any load this is the first load. While a page is loading, or
     * once the list has ended, it does nothing; after a failed load it tries again only on retry.
     */
    public void loadNext(boolean retry) {
        if (loadState == null) {
            refresh();
            return;
        }
        if (loadState.isLoading() || loadState.isFinished()) {
            return;
        }
        if (loadState == LoadState.INIT_LOAD_FAILED) {
            if (retry) {
                refresh();
            }
            return;
        }
        if (loadState == LoadState.LOAD_NEXT_FAILED && !retry) {
            return;
        }
        final int loadGeneration = generation;
        final Key key = nextKey;
        onLoadState(LoadState.LOADING_NEXT);
        loadPage(key, pageSize, new PageCallback<T>() {
            @Override
            public void onSuccess(List<T> page) {
                if (loadGeneration != generation) {
                    return;
                }
                List<T> newItems = page == null ? new ArrayList<>() : page;
                List<T> all = new ArrayList<>(items);
                all.addAll(newItems);
                items = all;
                nextKey = getNextKey(key, newItems);
                publish();
                onLoadState(hasMore(items, newItems, pageSize) ? LoadState.LOAD_NEXT_SUCCESS : LoadState.LOAD_FINISHED);
            }

            @Override
            public void onError(Throwable throwable) {
                if (loadGeneration == generation) {
                    onLoadState(LoadState.LOAD_NEXT_FAILED);
                }
            }
        });
    }

    /** Drops the loaded pages: the list empties, a page still on its way is ignored, and the next load is the first. */
    public void reset() {
        ++generation;
        items = new ArrayList<>();
        nextKey = initialKey;
        loadState = null;
        publish();
    }

    public void updateItem(T item, int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        List<T> all = new ArrayList<>(items);
        all.set(position, item);
        items = all;
        publish();
    }

    public void removeItem(T item) {
        List<T> all = new ArrayList<>(items);
        if (all.remove(item)) {
            items = all;
            publish();
        }
    }

    public void addItems(List<T> newItems, boolean addToTop) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        List<T> all = new ArrayList<>(items);
        all.addAll(addToTop ? 0 : all.size(), newItems);
        items = all;
        publish();
        // A list that was empty has content now, so the empty view gives way to it.
        if (loadState == LoadState.LOAD_FINISHED_WITHOUT_CONTENT) {
            onLoadState(LoadState.LOAD_FINISHED);
        }
    }

    public void publish() {
        onPageData(new PageData<>(new ArrayList<>(items)));
    }
}
