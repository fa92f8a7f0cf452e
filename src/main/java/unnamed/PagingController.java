/*
 * Connects a PagedListViewModel to a RecyclerView through one ConcatAdapter holding any header
 * adapters, then the item adapter, then a footer. The footer shows the load state and offers
 * refresh and load-more actions. Item emissions from the view model go into the item adapter, and
 * load states go to the footer and to registered listeners. A scroll listener requests the next
 * page near the end of the list. The Builder checks and completes its inputs and constructs the
 * controller, which may start the first load at once, and only then adds headers and listeners.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import com.blankj.utilcode.util.ObjectUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.paging2.PagingFooterAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class PagingController <T, Key, VH extends RecyclerView.ViewHolder> {

    public final LifecycleOwner lifecycleOwner;

    public final RecyclerView recyclerView;

    public final PagedListViewModel<T, Key> pagingViewModel;

    public final ConcatAdapter concatAdapter;

    public final ItemListAdapter<T, VH> pagingAdapter;

    public final PagingFooterAdapter footerAdapter;

    /**
     * Created lazily by addLoadStateListener and null until the first listener; onLoadStateChanged
     * tolerates that through ObjectUtils.isEmpty.
     */
    public List<OnLoadStateChangeListener> loadStateListeners;

    /**
     * Used only for duplicate checks; the order on screen comes from concatAdapter, not from this
     * list.
     */
    public List<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> headerAdapters;

    public PagingController(LifecycleOwner lifecycleOwner, RecyclerView recyclerView, final PagedListViewModel<T, Key> pagingViewModel, ItemListAdapter<T, VH> pagingAdapter, PagingFooterAdapter.ViewHolderFactory footerViewHolderCreator, int pageSize, final int prefetchDistance, boolean initialLoad) {
        this.lifecycleOwner = lifecycleOwner;
        this.recyclerView = recyclerView;
        this.pagingViewModel = pagingViewModel;
        // The page size reaches the view model before any observer or load is set up, so even the
        // first load started in this constructor uses it.
        pagingViewModel.setPageSize(pageSize);
        this.concatAdapter = new ConcatAdapter();
        this.pagingAdapter = pagingAdapter;
        // The item adapter is added before the footer, giving [items, footer]; addHeaderAdapter
        // later inserts headers ahead of the items.
        concatAdapter.addAdapter(pagingAdapter);
        // The footer's refresh and load-more actions are routed to onFooterRefresh and
        // onFooterLoadMore with this controller.
        PagingFooterAdapter pagingFooterAdapter = new PagingFooterAdapter(footerViewHolderCreator,
                given0 -> onFooterRefresh(this, given0),
                given0 -> onFooterLoadMore(this, given0));
        this.footerAdapter = pagingFooterAdapter;
        concatAdapter.addAdapter(pagingFooterAdapter);
        this.recyclerView.setAdapter(concatAdapter);
        // The prefetch check runs only when the scroll state changes, such as when a drag or fling
        // starts or settles, not for every scrolled pixel.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView2, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView2, "recyclerView");
                super.onScrollStateChanged(recyclerView2, newState);
                // Reads the LiveData value directly; before the first emission it is null, and the
                // instanceof test then skips the request.
                LoadState2 value = (LoadState2) pagingViewModel.getLoadStateLiveData().getValue();
                if (value instanceof LoadState2.LoadStateResult) {
                    LoadState2.LoadStateResult loadStateResult = (LoadState2.LoadStateResult) value;
                    // A next page is requested only when the current state is a LoadStateResult
                    // that has more pages. Any other state skips the request.
                    if (loadStateResult.hasMore()) {
                        RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
                        // Other layout managers never trigger prefetch; GridLayoutManager still
                        // qualifies because it extends LinearLayoutManager.
                        if (layoutManager instanceof LinearLayoutManager) {
                            int findLastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                            // count the header items placed before the paging adapter
                            int i = 0;
                            for (RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter : concatAdapter.getAdapters()) {
                                if (adapter instanceof ItemListAdapter) {
                                    break;
                                }
                                i += adapter.getItemCount();
                            }
                            // Turns the adapter position into an item index and compares it with
                            // the threshold. With 2 header items, 20 list items and
                            // prefetchDistance 5, position 18 gives 16 > 15 and loads; 17 gives 15
                            // and does not. With fewer items than prefetchDistance the threshold
                            // is negative, so even NO_POSITION (-1) passes.
                            if (findLastVisibleItemPosition - i > pagingAdapter.getItemCount() - prefetchDistance) {
                                pagingViewModel.loadNext();
                            }
                        }
                    }
                }
            }
        });
        // Both observers are bound to lifecycleOwner, so updates arrive only while it is active
        // and stop once it is destroyed.
        this.pagingViewModel.getItemsLiveData().observe(this.lifecycleOwner, given0 -> onItemsChanged(this, given0));
        this.pagingViewModel.getLoadStateLiveData().observe(this.lifecycleOwner, given0 -> onLoadStateChanged(this, given0));
        // This first load starts inside the constructor, before Builder.build adds headers and
        // load-state listeners.
        if (initialLoad) {
            this.pagingViewModel.initLoad(false);
        }
    }

    /**
     * Footer refresh action: calls initLoadWithDefaults with mask 1, the same pattern
     * setLoadingWithDefaults$default uses to swap the passed flag for its default.
     */
    public static final void onFooterRefresh(PagingController this$0, Void r2) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PagedListViewModel.initLoadWithDefaults(this$0.pagingViewModel, false, 1, null);
    }

    /**
     * Footer load-more action; unlike the scroll listener, it calls loadNext without checking
     * hasMore or the scroll position.
     */
    public static final void onFooterLoadMore(PagingController this$0, Void r2) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.pagingViewModel.loadNext();
    }

    /**
     * Each items emission replaces the item adapter's list through submitList; the header and
     * footer adapters are left alone.
     */
    public static final void onItemsChanged(PagingController this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.pagingAdapter.submitList(it);
    }

    /**
     * A null load state throws at checkNotNull before anything is updated. The footer receives
     * every state, while listeners are called in registration order for the three handled subtypes
     * only, so any other LoadState2 reaches just the footer.
     */
    public static final void onLoadStateChanged(PagingController this$0, LoadState2 loadState) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNull(loadState);
        this$0.footerAdapter.setLoadState(loadState);
        if (!ObjectUtils.isEmpty(this$0.loadStateListeners)) {
            List<OnLoadStateChangeListener> list = this$0.loadStateListeners;
            Intrinsics.checkNotNull(list);
            for (OnLoadStateChangeListener onLoadStateChangeListener : list) {
                if (loadState instanceof LoadState2.LoadStateChange) {
                    onLoadStateChangeListener.onLoading((LoadState2.LoadStateChange) loadState);
                } else if (loadState instanceof LoadState2.LoadStateResult) {
                    onLoadStateChangeListener.onLoaded((LoadState2.LoadStateResult) loadState);
                } else if (loadState instanceof LoadState2.LoadStateInfo) {
                    onLoadStateChangeListener.onError((LoadState2.LoadStateInfo) loadState);
                }
            }
        }
    }

    /**
     * Bit 1 of i replaces z with false; with i = 1, setLoading(false) runs whatever z held.
     */
    public static void setLoadingWithDefaults$default(PagingController pagingController, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        pagingController.setLoading(z);
    }

    /**
     * Creates the list on first use; a listener already present by equals is not added again, so
     * it receives each state once.
     */
    public final void addLoadStateListener(OnLoadStateChangeListener onLoadStateChangeListener) {
        Intrinsics.checkNotNullParameter(onLoadStateChangeListener, "onLoadStateChangeListener");
        if (this.loadStateListeners == null) {
            this.loadStateListeners = new ArrayList();
        }
        List<OnLoadStateChangeListener> list = this.loadStateListeners;
        Intrinsics.checkNotNull(list);
        if (list.contains(onLoadStateChangeListener)) {
            return;
        }
        List<OnLoadStateChangeListener> list2 = this.loadStateListeners;
        Intrinsics.checkNotNull(list2);
        list2.add(onLoadStateChangeListener);
    }

    /**
     * Records the header without duplicates, then inserts it directly above the first
     * ItemListAdapter in concatAdapter. For example, [A, items, footer] plus B gives [A, B, items,
     * footer], so later headers sit below earlier ones.
     */
    public final void addHeaderAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> pagingHeaderAdapter) {
        Intrinsics.checkNotNullParameter(pagingHeaderAdapter, "pagingHeaderAdapter");
        if (this.headerAdapters == null) {
            this.headerAdapters = new ArrayList();
        }
        List<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> list = this.headerAdapters;
        Intrinsics.checkNotNull(list);
        if (!list.contains(pagingHeaderAdapter)) {
            List<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> list2 = this.headerAdapters;
            Intrinsics.checkNotNull(list2);
            list2.add(pagingHeaderAdapter);
        }
        // insert the header right before the paging adapter
        int size = this.concatAdapter.getAdapters().size();
        for (int i = 0; i < size; i++) {
            if (this.concatAdapter.getAdapters().get(i) instanceof ItemListAdapter) {
                this.concatAdapter.addAdapter(i, pagingHeaderAdapter);
                return;
            }
        }
    }

    /**
     * Same effect as setLoading(false): mask 1 forces the flag to false.
     */
    public final void clearLoading() {
        setLoadingWithDefaults$default(this, false, 1, null);
    }

    /**
     * Passes the flag straight to the view model's initLoad; the constructor, footer refresh path
     * and clearLoading all use false.
     */
    public final void setLoading(boolean initialLoad) {
        this.pagingViewModel.initLoad(initialLoad);
    }

    /**
     * Entry point used by Builder.build; the marker only selects this overload, and all work
     * happens in the main constructor.
     */
    public PagingController(LifecycleOwner lifecycleOwner, RecyclerView recyclerView, PagedListViewModel<T, Key> pagingViewModel, ItemListAdapter<T, VH> pagingAdapter, PagingFooterAdapter.ViewHolderFactory footerViewHolderCreator, int pageSize, int prefetchDistance, boolean initialLoad, DefaultConstructorMarker marker) {
        this(lifecycleOwner, recyclerView, pagingViewModel, pagingAdapter, footerViewHolderCreator, pageSize, prefetchDistance, initialLoad);
    }

    /**
     * Collects the controller's inputs through setters that return this, then build turns them
     * into a PagingController.
     */
    public static final class Builder<T, Key, VH extends RecyclerView.ViewHolder> {

        public LifecycleOwner lifecycleOwner;

        public RecyclerView recyclerView;

        public PagedListViewModel<T, Key> pagingViewModel;

        public ItemListAdapter<T, VH> pagingAdapter;

        public PagingFooterAdapter.ViewHolderFactory footerViewHolderCreator;

        /**
         * Defaults unless overridden: prefetch 5 items before the end, pages of 20 items, and an
         * initial load on construction.
         */
        public int prefetchDistance = 5;

        public int pageSize = 20;

        public boolean initialLoad = true;

        /**
         * Copied into the controller by build; duplicates are dropped here and again by the
         * controller's own add methods.
         */
        public List<OnLoadStateChangeListener> loadStateListeners;

        public List<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> headerAdapters;

        public final Builder<T, Key, VH> addLoadStateListener(OnLoadStateChangeListener onLoadStateChangeListener) {
            Intrinsics.checkNotNullParameter(onLoadStateChangeListener, "onLoadStateChangeListener");
            if (this.loadStateListeners == null) {
                this.loadStateListeners = new ArrayList<>();
            }
            List<OnLoadStateChangeListener> list = this.loadStateListeners;
            Intrinsics.checkNotNull(list);
            if (!list.contains(onLoadStateChangeListener)) {
                List<OnLoadStateChangeListener> list2 = this.loadStateListeners;
                Intrinsics.checkNotNull(list2);
                list2.add(onLoadStateChangeListener);
            }
            return this;
        }

        public final Builder<T, Key, VH> addHeaderAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> pagingHeaderAdapter) {
            Intrinsics.checkNotNullParameter(pagingHeaderAdapter, "pagingHeaderAdapter");
            if (this.headerAdapters == null) {
                this.headerAdapters = new ArrayList<>();
            }
            List<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> list = this.headerAdapters;
            Intrinsics.checkNotNull(list);
            if (!list.contains(pagingHeaderAdapter)) {
                List<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> list2 = this.headerAdapters;
                Intrinsics.checkNotNull(list2);
                list2.add(pagingHeaderAdapter);
            }
            return this;
        }

        /**
         * validate must run first: it throws for missing inputs and fills in the footer factory,
         * so the checkNotNull calls below pass. Headers are inserted in the order added, each
         * above the item adapter. Listeners join only after the constructor may already have
         * started the first load.
         */
        public final PagingController<T, Key, VH> build() {
            validate();
            LifecycleOwner markRenderer = this.lifecycleOwner;
            Intrinsics.checkNotNull(markRenderer);
            RecyclerView recyclerView = this.recyclerView;
            Intrinsics.checkNotNull(recyclerView);
            PagedListViewModel<T, Key> pagedListViewModel = this.pagingViewModel;
            Intrinsics.checkNotNull(pagedListViewModel);
            ItemListAdapter<T, VH> itemListAdapter = this.pagingAdapter;
            Intrinsics.checkNotNull(itemListAdapter);
            PagingFooterAdapter.ViewHolderFactory viewHolderFactory = this.footerViewHolderCreator;
            Intrinsics.checkNotNull(viewHolderFactory);
            PagingController<T, Key, VH> pagingController = new PagingController<>(markRenderer, recyclerView, pagedListViewModel, itemListAdapter, viewHolderFactory, this.pageSize, this.prefetchDistance, this.initialLoad, null);
            if (!ObjectUtils.isEmpty(this.headerAdapters)) {
                List<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> list = this.headerAdapters;
                Intrinsics.checkNotNull(list);
                Iterator<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> it = list.iterator();
                while (it.hasNext()) {
                    pagingController.addHeaderAdapter(it.next());
                }
            }
            if (!ObjectUtils.isEmpty(this.loadStateListeners)) {
                List<OnLoadStateChangeListener> list2 = this.loadStateListeners;
                Intrinsics.checkNotNull(list2);
                Iterator<OnLoadStateChangeListener> it2 = list2.iterator();
                while (it2.hasNext()) {
                    pagingController.addLoadStateListener(it2.next());
                }
            }
            return pagingController;
        }

        /**
         * Throws IllegalArgumentException at the first missing input, checked as recyclerView,
         * lifecycleOwner, pagingViewModel, pagingAdapter, and names that input in the message.
         */
        public final void validate() {
            String simpleName = PagingController.class.getSimpleName();
            if (this.recyclerView == null) {
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                String format = String.format("build %s failed, recyclerView is null!", Arrays.copyOf(new Object[]{simpleName}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                throw new IllegalArgumentException(format.toString());
            }
            if (this.lifecycleOwner == null) {
                StringCompanionObject stringCompanionObject2 = StringCompanionObject.INSTANCE;
                String format2 = String.format("build %s failed, lifecycleOwner is null!", Arrays.copyOf(new Object[]{simpleName}, 1));
                Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                throw new IllegalArgumentException(format2.toString());
            }
            if (this.pagingViewModel == null) {
                StringCompanionObject stringCompanionObject3 = StringCompanionObject.INSTANCE;
                String format3 = String.format("build %s failed, pagingViewModel is null!", Arrays.copyOf(new Object[]{simpleName}, 1));
                Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
                throw new IllegalArgumentException(format3.toString());
            }
            if (this.pagingAdapter == null) {
                StringCompanionObject stringCompanionObject4 = StringCompanionObject.INSTANCE;
                String format4 = String.format("build %s failed, pagingAdapter is null!", Arrays.copyOf(new Object[]{simpleName}, 1));
                Intrinsics.checkNotNullExpressionValue(format4, "format(format, *args)");
                throw new IllegalArgumentException(format4.toString());
            }
            RecyclerView recyclerView = this.recyclerView;
            Intrinsics.checkNotNull(recyclerView);
            // Changes the builder's view: a RecyclerView with no layout manager gets a vertical
            // (orientation 1), non-reversed LinearLayoutManager, which the prefetch check
            // requires.
            if (recyclerView.getLayoutManager() == null) {
                RecyclerView recyclerView2 = this.recyclerView;
                Intrinsics.checkNotNull(recyclerView2);
                ViewGroup viewGroup = this.recyclerView;
                Intrinsics.checkNotNull(viewGroup);
                recyclerView2.setLayoutManager(new LinearLayoutManager(viewGroup.getContext(), 1, false));
            }
            // A missing footer factory becomes PagingFooterAdapter.DefaultViewHolderFactory rather
            // than an error.
            if (this.footerViewHolderCreator == null) {
                this.footerViewHolderCreator = new PagingFooterAdapter.DefaultViewHolderFactory();
            }
        }

        /**
         * With false, the first load is left to the caller, for example through setLoading or
         * clearLoading.
         */
        public final Builder<T, Key, VH> setInitialLoad(boolean initialLoad) {
            this.initialLoad = initialLoad;
            return this;
        }

        public final Builder<T, Key, VH> setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            this.lifecycleOwner = lifecycleOwner;
            return this;
        }

        public final Builder<T, Key, VH> setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public final Builder<T, Key, VH> setPagingAdapter(ItemListAdapter<T, VH> pagingAdapter) {
            Intrinsics.checkNotNullParameter(pagingAdapter, "pagingAdapter");
            this.pagingAdapter = pagingAdapter;
            return this;
        }

        public final Builder<T, Key, VH> setFooterViewHolderCreator(PagingFooterAdapter.ViewHolderFactory pagingFooterViewHolderCreator) {
            Intrinsics.checkNotNullParameter(pagingFooterViewHolderCreator, "pagingFooterViewHolderCreator");
            this.footerViewHolderCreator = pagingFooterViewHolderCreator;
            return this;
        }

        public final Builder<T, Key, VH> setPagingViewModel(PagedListViewModel<T, Key> pagingViewModel) {
            Intrinsics.checkNotNullParameter(pagingViewModel, "pagingViewModel");
            this.pagingViewModel = pagingViewModel;
            return this;
        }

        /**
         * Also removes the view's item animator by setting it to null, at the moment this setter
         * runs rather than in build.
         */
        public final Builder<T, Key, VH> setRecyclerView(RecyclerView recyclerView) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            this.recyclerView = recyclerView;
            Intrinsics.checkNotNull(recyclerView);
            recyclerView.setItemAnimator(null);
            return this;
        }
    }

    public interface OnLoadStateChangeListener {

        /**
         * Default body of onLoading for Java implementers: it only null-checks its arguments. The
         * interface methods stay abstract, so an implementation must still declare onLoading but
         * may delegate here.
         */
        final class DefaultImpls {
            public static void onLoading(OnLoadStateChangeListener onLoadStateChangeListener, LoadState2.LoadStateChange loadState) {
                Intrinsics.checkNotNullParameter(onLoadStateChangeListener, "this");
                Intrinsics.checkNotNullParameter(loadState, "loadState");
            }
        }

        /**
         * Called from onLoadStateChanged for LoadStateInfo states, as onLoaded is for
         * LoadStateResult and onLoading for LoadStateChange.
         */
        void onError(LoadState2.LoadStateInfo loadState);

        void onLoaded(LoadState2.LoadStateResult loadState);

        void onLoading(LoadState2.LoadStateChange loadState);
    }
}
