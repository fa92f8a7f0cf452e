/*
 * Keeps a paged list and its load state as LiveData for the UI. Subclasses fetch pages in loadPage
 * and define keys through createInitialKey and computeNextKey, while nextKey holds where the next
 * page starts. initLoad restarts from the initial key and loadNext appends after the last item.
 * Both set a LoadStateChange before calling loadPage and refuse to start while one is pending.
 * Their callbacks merge the page through insertItems and publish a LoadStateResult or
 * LoadStateInfo.
 */
package unnamed;

import com.blankj.utilcode.util.ObjectUtils;
import androidx.lifecycle.LiveData;

import com.vallenix.android.paging2.LoadType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;


// 分页列表ViewModel
public abstract class PagedListViewModel<T, Key> extends BaseViewModel {

    public interface PagedCallback<T> {
        void onSuccess(List<T> items);

        void onError(Throwable throwable);
    }

    public final MutableLiveData<List<T>> listData = new MutableLiveData<>();
    public final MutableLiveData<LoadState2> loadState = new MutableLiveData<>();
    /**
     * Zero until setPageSize is called; with zero, the default hasMore is true for any non-null
     * page.
     */
    public int pageSize;
    /**
     * createInitialKey runs during the base constructor, before subclass fields are initialized,
     * so implementations must not depend on them.
     */
    public final Key initialKey = this.createInitialKey();
    public Key nextKey = this.initialKey;

    public static final MutableLiveData listDataOf(PagedListViewModel viewModel) {
        return viewModel.listData;
    }

    public static final Object nextKeyOf(PagedListViewModel viewModel) {
        return viewModel.nextKey;
    }

    public static final int pageSizeOf(PagedListViewModel viewModel) {
        return viewModel.pageSize;
    }

    public static final void setLoadStateOf(PagedListViewModel viewModel, LoadState2 loadState) {
        viewModel.setLoadState(loadState);
    }

    public static final void setNextKeyOf(PagedListViewModel viewModel, Object nextKey) {
        viewModel.nextKey = nextKey;
    }

    public final List<T> getItems() {
        return listData.getValue();
    }

    public final LiveData<List<T>> getItemsLiveData() {
        return listData;
    }

    public final LiveData<LoadState2> getLoadStateLiveData() {
        return loadState;
    }

    public final void reload() {
        initLoadWithDefaults(this, false, 1, null);
    }

    public boolean hasMore(List<T> oldItems, List<T> pageItems, int pageSize) {
        // Example: with pageSize 20, a page of 20 items gives true and a page of 19 gives false.
        return pageItems != null && pageItems.size() >= pageSize;
    }

    public final Key getNextKey() {
        return this.nextKey;
    }

    public final void initLoad(boolean clearOld) {
        LoadState2 loadState = getLoadStateLiveData().getValue();

        // A pending load leaves the state as LoadStateChange, so repeated calls are ignored until
        // its callback publishes a result or an error.
        if (loadState instanceof LoadState2.LoadStateChange) {
            return;
        }

        // Saved so InitLoadCallback.onError can restore the key if the first page fails.
        Object cachedNextKey = this.nextKey;

        this.nextKey = this.initialKey;

        this.setLoadState(new LoadState2.LoadStateChange(LoadType.INIT));

        this.loadPage(LoadType.INIT, this.nextKey, this.pageSize, new InitLoadCallback(clearOld, this, cachedNextKey));
    }

    public final void setItems(List<T> items) {
        this.listData.setValue(items);
    }

    public final void setLoadState(LoadState2 loadState) {
        this.loadState.setValue(loadState);
    }

    public final void setResult(List<T> items, Key nextKey, LoadState2 loadState) {
        this.nextKey = nextKey;

        // A null list is stored as an empty list and other lists are copied, so later changes to
        // the caller's list do not reach observers.
        if (items == null) {
            setItems(new ArrayList<>());
        } else if (items == items) {
            setItems(new ArrayList<>(items));
        } else {
            setItems(items);
        }

        setLoadState(loadState);
    }

    public abstract void loadPage(LoadType loadType, Key key, int pageSize, PagedCallback<T> callback);

    public abstract Key createInitialKey();

    public abstract Key computeNextKey(Key currentKey, List<T> pageItems);

    // 带默认参数的 initLoad 调用
    public static void initLoadWithDefaults(PagedListViewModel pagedListViewModel, boolean clearOld, int mask, Object marker) {
        if (marker != null) {
            // Bit 1 of mask means clearOld was omitted and defaults to false; reload passes mask
            // 1, so it calls initLoad(false). A non-null marker is rejected.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initLoad");
        }
        pagedListViewModel.initLoad((mask & 1) != 0 ? false : clearOld);
    }

    public final void loadNext() {
        LoadState2 loadState = getLoadStateLiveData().getValue();

        if (loadState instanceof LoadState2.LoadStateChange) {
            return;
        }

        this.setLoadState(new LoadState2.LoadStateChange(LoadType.NEXT));

        loadPage(LoadType.NEXT, this.nextKey, this.pageSize, new PagedCallback<T>() {

            @Override
            public void onSuccess(List<T> items) {
                // Appends at the end: with 20 items loaded, the page is inserted at index 20, or
                // at 0 when the list is null or empty.
                int pos = ObjectUtils.isEmpty(getItems()) ? 0 : getItems().size();

                List<T> newData = insertItems(pos, items, computeNextKey(nextKey, items));
                boolean hasMore = hasMore(newData, items, pageSize);

                setLoadState(new LoadState2.LoadStateResult(LoadType.NEXT, !ObjectUtils.isEmpty(items), hasMore));
            }

            @Override
            public void onError(Throwable throwable) {
                // This load did not change nextKey, so a retried loadNext requests the same page.
                setLoadState(new LoadState2.LoadStateInfo(LoadType.NEXT, !ObjectUtils.isEmpty(getItems()), throwable));
            }
        });
    }

    public final List<T> insertItems(int position, List<T> insertedItems, Key newNextKey) {
        // The key advances even when the page is empty.
        this.nextKey = newNextKey;

        if (ObjectUtils.isEmpty(insertedItems)) {
            return getItems();
        }

        // A new list is built each time, so observers receive a different instance; position must
        // be between 0 and the current size, or addAll throws.
        List<T> newItems = new ArrayList<>();

        if (!ObjectUtils.isEmpty(getItems())) {
            List<T> old = getItems();

            newItems.addAll(old);
        }

        newItems.addAll(position, insertedItems);

        this.setItems(newItems);

        return newItems;
    }


    public final List<T> removeItems(List<T> removedItems, Key nextKey) {
        this.nextKey = nextKey;

        if (ObjectUtils.isEmpty(getItems()) || ObjectUtils.isEmpty(removedItems)) {
            return getItems();
        }

        List<T> old = getItems();

        List<T> newItems = new ArrayList<>(old);

        // Every element equal to one in removedItems is removed; the HashSet makes membership
        // depend on the elements' hashCode and equals.
        newItems.removeAll(new HashSet<>(removedItems));

        this.setItems(newItems);

        return newItems;
    }

    public final List<T> replaceItem(int index, T newItem) {
        if (newItem == null) {
            return this.getItems();
        }

        List<T> updatedItems = new ArrayList<>();

        if (!ObjectUtils.isEmpty(getItems())) {
            List<T> old = getItems();

            updatedItems.addAll(old);
        }

        // index must already exist in the list; on an empty or null list, this set throws
        // IndexOutOfBoundsException.
        updatedItems.set(index, newItem);

        this.setItems(updatedItems);

        return updatedItems;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
