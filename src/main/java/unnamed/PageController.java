package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.paging.LoadState;
import com.vallenix.android.paging.R;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Joins a paged view model to its list on screen: the items and the load-state row go to the
 * adapter, the state to the state views (loading, empty, error), pull-to-refresh and a tap on the
 * error hint load the first page again.
 */
public class PageController<T, Key, VH extends RecyclerView.ViewHolder> {

    public View rootView;
    public RecyclerView recyclerView;
    public PtrFrameLayout refreshLayout;
    public StateView stateView;
    public BasePageViewModel<T, Key> viewModel;
    public BaseItemAdapter<T, VH> adapter;

    /** Inflates the standard list layout (pull-to-refresh, list, loading and hint views). */
    public View inflate(LayoutInflater inflater, ViewGroup container) {
        return inflate(inflater, container, R.layout.load_list_view);
    }

    /** Inflates a layout that holds the list views under their standard ids, and attaches to it. */
    public View inflate(LayoutInflater inflater, ViewGroup container, int layoutId) {
        View view = inflater.inflate(layoutId, container, false);
        attach(view);
        return view;
    }

    /** Finds the list views under root by their standard ids. */
    public void attach(View root) {
        rootView = root;
        recyclerView = root.findViewById(R.id.list_view);
        if (recyclerView == null) {
            // a list bound by its screen under its own id (the audio play list's)
            recyclerView = root.findViewById(R.id.recycler_view);
        }
        View refresh = root.findViewById(R.id.pull_refresh_container);
        if (refresh instanceof PtrFrameLayout) {
            refreshLayout = (PtrFrameLayout) refresh;
        }
        if (stateView == null) {
            stateView = new StateView(refreshLayout != null ? refreshLayout : recyclerView,
                    root.findViewById(R.id.loading), root.findViewById(R.id.hint));
        }
    }

    /** The views that show loading, empty and error; set after bind, they take over at once. */
    public void setStateView(StateView stateView) {
        this.stateView = stateView;
        if (viewModel != null) {
            bindRetry();
            onLoadState(viewModel.getLoadState().getValue());
        }
    }

    public void setRefreshLayout(PtrFrameLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /** Binds and loads the first page. */
    public void bind(LifecycleOwner owner, BasePageViewModel<T, Key> viewModel, BaseItemAdapter<T, VH> adapter) {
        bind(owner, viewModel, adapter, true);
    }

    /**
     * Puts the adapter on the list and follows the view model for as long as owner lives;
     * loadNow loads the first page at once, else the screen starts it.
     */
    public void bind(LifecycleOwner owner, BasePageViewModel<T, Key> viewModel, BaseItemAdapter<T, VH> adapter, boolean loadNow) {
        this.viewModel = viewModel;
        this.adapter = adapter;
        if (recyclerView == null) {
            recyclerView = findList();
        }
        if (recyclerView != null) {
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            }
            recyclerView.setAdapter(adapter);
        }
        if (refreshLayout != null) {
            refreshLayout.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    viewModel.refresh();
                }
            });
        }
        bindRetry();
        viewModel.getPagingData().observe(owner, adapter::setPageData);
        viewModel.getLoadState().observe(owner, this::onLoadState);
        if (loadNow) {
            viewModel.refresh();
        }
    }

    /** A tap on the hint after a failed first load loads it again. */
    public void bindRetry() {
        if (stateView != null && stateView.hintView != null) {
            stateView.hintView.setOnClickListener(v -> {
                if (viewModel.getLoadState().getValue() == LoadState.INIT_LOAD_FAILED) {
                    viewModel.refresh();
                }
            });
        }
    }

    public void onLoadState(LoadState state) {
        adapter.setLoadState(state);
        if (stateView != null) {
            stateView.render(state, adapter.getDataCount() > 0);
        }
        if (refreshLayout != null && state != LoadState.INIT_LOADING && refreshLayout.isRefreshing()) {
            refreshLayout.refreshComplete();
        }
    }

    /** Loads the first page again. */
    public void refresh() {
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    /**
     * Loads the first page again; withHeader shows the pull-to-refresh header while it loads (the
     * header's refresh then does the load).
     */
    public void refresh(boolean withHeader) {
        if (withHeader && refreshLayout != null && refreshLayout.isEnabled()) {
            refreshLayout.autoRefresh();
        } else {
            refresh();
        }
    }

    /** Loads the next page, or the first if none has loaded. */
    public void load() {
        if (viewModel != null) {
            viewModel.loadNext();
        }
    }

    public RecyclerView findList() {
        View list = null;
        if (refreshLayout != null) {
            list = refreshLayout.findViewById(R.id.list_view);
        }
        if (list == null && stateView != null && stateView.contentView != null) {
            list = stateView.contentView instanceof RecyclerView ? stateView.contentView
                    : stateView.contentView.findViewById(R.id.list_view);
        }
        return list instanceof RecyclerView ? (RecyclerView) list : null;
    }

    // The same steps under the other names the screens call them by.

    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflate(inflater, container);
    }

    public View createView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        return inflate(inflater, container, layoutId);
    }

    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflate(inflater, container);
    }

    public View inflateView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        return inflate(inflater, container, layoutId);
    }

    public View inflateLayout(LayoutInflater inflater, ViewGroup container, int layoutId) {
        return inflate(inflater, container, layoutId);
    }

    public void attachView(View root) {
        attach(root);
    }

    public void attachContainer(View root) {
        attach(root);
    }

    public void attachRootView(View root) {
        attach(root);
    }

    public void bindView(View root) {
        attach(root);
    }

    public void bindRootView(View root) {
        attach(root);
    }

    public void bindContainer(View root) {
        attach(root);
    }

    public void setRootView(View root) {
        attach(root);
    }

    public void setContainer(View root) {
        attach(root);
    }

    public void setContentView(View root) {
        attach(root);
    }

    public void init(View root) {
        attach(root);
    }

    public void initView(View root) {
        attach(root);
    }

    public void setStateHolder(StateView stateView) {
        setStateView(stateView);
    }

    public void setStateViews(StateView stateView) {
        setStateView(stateView);
    }

    public void setStateCallback(StateView stateView) {
        setStateView(stateView);
    }

    public void setPageViewHelper(StateView stateView) {
        setStateView(stateView);
    }

    public void setRefreshHelper(StateView stateView) {
        setStateView(stateView);
    }

    public void setEmptyView(StateView stateView) {
        setStateView(stateView);
    }

    public void bindEvents(StateView stateView) {
        setStateView(stateView);
    }

    public void attach(LifecycleOwner owner, BasePageViewModel<T, Key> viewModel, BaseItemAdapter<T, VH> adapter) {
        bind(owner, viewModel, adapter);
    }

    public void attach(LifecycleOwner owner, BasePageViewModel<T, Key> viewModel, BaseItemAdapter<T, VH> adapter, boolean loadNow) {
        bind(owner, viewModel, adapter, loadNow);
    }

    public void init(LifecycleOwner owner, BasePageViewModel<T, Key> viewModel, BaseItemAdapter<T, VH> adapter) {
        bind(owner, viewModel, adapter);
    }

    public void init(LifecycleOwner owner, BasePageViewModel<T, Key> viewModel, BaseItemAdapter<T, VH> adapter, boolean loadNow) {
        bind(owner, viewModel, adapter, loadNow);
    }

    public void setup(LifecycleOwner owner, BasePageViewModel<T, Key> viewModel, BaseItemAdapter<T, VH> adapter) {
        bind(owner, viewModel, adapter);
    }

    public void setup(LifecycleOwner owner, BasePageViewModel<T, Key> viewModel, BaseItemAdapter<T, VH> adapter, boolean loadNow) {
        bind(owner, viewModel, adapter, loadNow);
    }

    public void setupInActivity(LifecycleOwner owner, BasePageViewModel<T, Key> viewModel, BaseItemAdapter<T, VH> adapter, boolean loadNow) {
        bind(owner, viewModel, adapter, loadNow);
    }

    public void setupInFragment(LifecycleOwner owner, BasePageViewModel<T, Key> viewModel, BaseItemAdapter<T, VH> adapter) {
        bind(owner, viewModel, adapter);
    }

    public void bindPage(LifecycleOwner owner, BasePageViewModel<T, Key> viewModel, BaseItemAdapter<T, VH> adapter, boolean loadNow) {
        bind(owner, viewModel, adapter, loadNow);
    }

    public void initialize(LifecycleOwner owner, BasePageViewModel<T, Key> viewModel, BaseItemAdapter<T, VH> adapter, boolean loadNow) {
        bind(owner, viewModel, adapter, loadNow);
    }
}
