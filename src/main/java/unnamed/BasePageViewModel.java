package unnamed;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.vallenix.android.paging.LoadState;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础分页的 ViewModel，主要目的是处理分页相关逻辑。
 */
public abstract class BasePageViewModel<T, Key> extends BaseViewModel {

    public MutableLiveData<LoadState> loadState = new MutableLiveData<LoadState>();
    public MutableLiveData<PageData<T>> pagingData = new MutableLiveData<PageData<T>>();

    public final ListPager<T, Key> pager;

    public BasePageViewModel() {
        // Default page size is 20.
        this(20);
    }

    public BasePageViewModel(int pageSize) {
        // getInitialKey() runs inside the constructor, before any subclass field initializers. An
        // override must not depend on subclass fields.
        pager = new ListPager<T, Key>(getInitialKey(), pageSize) {
            @Override
            public Key getNextKey(Key currentKey, List<T> newItems) {
                return BasePageViewModel.this.getNextKey(currentKey, newItems);
            }

            @Override
            public boolean hasMore(List<T> currentItems, List<T> newItems, int localCount) {
                return BasePageViewModel.this.hasMorePages(currentItems, newItems, localCount);
            }

            @Override
            public void loadPage(Key currentKey, int pageSize, PageCallback<T> callback) {
                BasePageViewModel.this.loadPage(currentKey, pageSize, callback);
            }

            @Override
            public void onLoadState(LoadState loadState) {
                super.onLoadState(loadState);
                // Every new load state is mirrored into loadState for observers.
                BasePageViewModel.publish(BasePageViewModel.this.loadState, loadState);
            }

            @Override
            public void onPageData(PageData<T> pagingData) {
                BasePageViewModel.publish(BasePageViewModel.this.pagingData, pagingData);
            }
        };
    }

    public void updateItem(T item, int position) {
        pager.updateItem(item, position);
    }

    public void refresh() {
        pager.refresh();
    }

    public LiveData<LoadState> getLoadState() {
        return loadState;
    }

    public LiveData<PageData<T>> getPagingData() {
        return pagingData;
    }

    /**
     * 首页要去加载时候的key
     */
    public Key getInitialKey() {
        return getInitKey();
    }

    // The first key and the page load under the other names the view models give them.

    public Key getInitKey() {
        return getFirstKey();
    }

    public Key getFirstKey() {
        return null;
    }

    /**
     * 下页要去加载时候的key
     */
    public abstract Key getNextKey(Key currentKey, List<T> newItems);

    /**
     * 判断当页是否还有更多页可以加载
     */
    public boolean hasMorePages(List<T> currentItems, List<T> newItems, int localCount) {
        // By default, more pages exist while the last page came back full. With a count of 20, 20
        // items continue and 19 stop.
        return newItems.size() >= localCount;
    }

    /**
     * 各页面的加载方式
     */
    public void loadPage(Key nextKey, int localCount, PageCallback<T> callback) {
        loadData(nextKey, localCount, callback);
    }

    public void loadData(Key nextKey, int localCount, PageCallback<T> callback) {
        // A view model that loads nothing ends its list at once.
        callback.onSuccess(new ArrayList<T>());
    }

    public void loadNext() {
        pager.loadNext(true);
    }

    /** Loads the first page, as refresh does. */
    public void loadInitial() {
        refresh();
    }

    public void loadInit() {
        loadInitial();
    }

    /** The next page, after a failed one only on retry (the adapters' page loader form). */
    public void loadNext(boolean retry) {
        pager.loadNext(retry);
    }

    /** The adapters' page loader under its other name. */
    public void loadMore(boolean retry) {
        loadNextPage(retry);
    }

    /**
     * The adapters' page loader: the next page, after a failed one only on retry.
     */
    public void loadNextPage(boolean retry) {
        pager.loadNext(retry);
    }


    public void setLoadEnabled(boolean enabled) {
        pager.loadNext(enabled);
    }

    /** Empties the list, so the next load starts again from the first page. */
    public void reset() {
        pager.reset();
    }

    /** Loads the next page, the first one after a reset. */
    public void load() {
        pager.loadNext(false);
    }

    public void removeItem(T item) {
        pager.removeItem(item);
    }

    public void addItems(List<T> items, boolean addToTop) {
        pager.addItems(items, addToTop);
    }

    /**
     * Pages come back on the main thread as a rule; one from another thread is posted there.
     */
    public static <V> void publish(MutableLiveData<V> data, V value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
