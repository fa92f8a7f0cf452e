package unnamed;

import androidx.lifecycle.LiveData;

import com.vallenix.android.paging.LoadState;

import java.util.List;

/**
 * 基础分页的 ViewModel，主要目的是处理分页相关逻辑。
 */
public abstract class BasePageViewModel<T, Key> extends BaseViewModel {

    public uv<LoadState> loadState = new uv<LoadState>();
    public uv<qc6<T>> pagingData = new uv<qc6<T>>();

    public final tc6<T, Key> pager;

    public BasePageViewModel() {
        // Default page size is 20.
        this(20);
    }

    public BasePageViewModel(int pageSize) {
        // getInitialKey() runs inside the constructor, before any subclass field initializers. An
        // override must not depend on subclass fields.
        pager = new tc6<T, Key>(getInitialKey(), pageSize) {
            @Override
            public Key h(Key currentKey, List<T> newItems) {
                return getNextKey(currentKey, newItems);
            }

            @Override
            public boolean i(List<T> currentItems, List<T> newItems, int localCount) {
                return BasePageViewModel.this.hasMorePages(currentItems, newItems, localCount);
            }

            @Override
            public void k(Key currentKey, int pageSize, PageCallback<T> callback) {
                loadPage(currentKey, pageSize, callback);
            }

            @Override
            public void m(LoadState loadState) {
                super.m(loadState);
                // Every new load state is mirrored into loadState for observers.
                BasePageViewModel.this.loadState.m(loadState);
            }

            @Override
            public void n(qc6<T> pagingData) {
                BasePageViewModel.this.pagingData.m(pagingData);
            }
        };
    }

    public void updateItem(T item, int position) {
        pager.f(item, position);
    }

    public void refresh() {
        pager.g();
    }

    public LiveData<LoadState> getLoadState() {
        return loadState;
    }

    public LiveData<qc6<T>> getPagingData() {
        return pagingData;
    }

    /**
     * 首页要去加载时候的key
     */
    public abstract Key getInitialKey();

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
    public abstract void loadPage(Key nextKey, int localCount, PageCallback<T> callback);

    public void loadNext() {
        pager.j();
    }


    public void setLoadEnabled(boolean enabled) {
        pager.l(enabled);
    }

    public void removeItem(T item) {
        pager.o(item);
    }

    public void addItems(List<T> items, boolean addToTop) {
        pager.p(items, addToTop);
    }
}
