/*
 * Links a pull-down refresh layout to a paging controller. Pulling down asks the controller to
 * load, passing the forceReload flag fixed at construction. An INIT load that either finishes or
 * fails ends the layout's refresh. Nothing is wired until bindListeners runs: it creates both
 * listeners, keeps them in fields and registers one with the layout and the other with the
 * controller.
 */
package unnamed;

import com.vallenix.android.paging2.LoadType;
import com.vallenix.android.paging2.pulldownrefresh.PullDownRefreshLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PagingRefreshBinder {
    public final PullDownRefreshLayout pullDownRefreshLayout;
    public final PagingController<?, ?, ?> pagingLoadView;
    public final boolean forceReload;

    /**
     * Both listener fields stay null until bindListeners assigns them.
     */
    public PullDownRefreshLayout.OnRefreshListener refreshListener;
    public PagingController.OnLoadStateChangeListener loadListener;

    public PagingRefreshBinder(PullDownRefreshLayout pullDownRefreshLayout, PagingController<?, ?, ?> pagingLoadView) {
        // Passes mask 4, and because (4 & 4) != 0 the synthetic constructor sets forceReload to
        // false.
        this(pullDownRefreshLayout, pagingLoadView, false, 4, null);
    }

    public PagingRefreshBinder(PullDownRefreshLayout pullDownRefreshLayout, PagingController<?, ?, ?> pagingLoadView, boolean z) {
        Intrinsics.checkNotNullParameter(pullDownRefreshLayout, "pullDownRefreshLayout");
        Intrinsics.checkNotNullParameter(pagingLoadView, "pagingLoadView");
        this.pullDownRefreshLayout = pullDownRefreshLayout;
        this.pagingLoadView = pagingLoadView;
        this.forceReload = z;
    }

    public /* synthetic */ PagingRefreshBinder(PullDownRefreshLayout pullDownRefreshLayout, PagingController pagingController, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 of the mask marks forceReload as omitted: i = 4 gives false, while i = 0 keeps z.
        this(pullDownRefreshLayout, pagingController, (i & 4) != 0 ? false : z);
    }

    /**
     * These static accessors let the anonymous listeners below read the binder's final fields.
     */
    public static final boolean getForceReload(PagingRefreshBinder binder) {
        return binder.forceReload;
    }

    public static final PagingController getPagingLoadView(PagingRefreshBinder binder) {
        return binder.pagingLoadView;
    }

    public static final PullDownRefreshLayout getPullDownRefreshLayout(PagingRefreshBinder binder) {
        return binder.pullDownRefreshLayout;
    }

    public final void bindListeners() {
        this.refreshListener = new PullDownRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Every pull uses the same forceReload value, read from the outer binder through
                // PagingRefreshBinder.this.
                PagingRefreshBinder.getPagingLoadView(PagingRefreshBinder.this).setLoading(PagingRefreshBinder.getForceReload(PagingRefreshBinder.this));
            }
        };
        this.pullDownRefreshLayout.addRefreshListener(this.refreshListener);
        this.loadListener = new PagingController.OnLoadStateChangeListener() {
            @Override
            public void onLoading(LoadState2.LoadStateChange loadState) {
                // Falls back to the interface's default implementation
                PagingController.OnLoadStateChangeListener.DefaultImpls.onLoading(this, loadState);
            }

            @Override
            public void onError(LoadState2.LoadStateInfo loadState) {
                Intrinsics.checkNotNullParameter(loadState, "loadState");

                // Only an INIT load ends the refresh, and failures of other load types leave the
                // layout as it is.
                if (loadState.getLoadType() == LoadType.INIT) {
                    PagingRefreshBinder.getPullDownRefreshLayout(PagingRefreshBinder.this).stopRefreshing();
                }
            }

            @Override
            public void onLoaded(LoadState2.LoadStateResult loadState) {
                Intrinsics.checkNotNullParameter(loadState, "loadState");

                // Uses the same INIT check as onError, so the refresh ends whether the first load
                // succeeds or fails.
                if (loadState.getLoadType() == LoadType.INIT) {
                    PagingRefreshBinder.getPullDownRefreshLayout(PagingRefreshBinder.this).stopRefreshing();
                }
            }
        };
        this.pagingLoadView.addLoadStateListener(this.loadListener);
    }
}
