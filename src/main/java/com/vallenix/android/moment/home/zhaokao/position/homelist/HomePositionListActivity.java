/*
 * Hosts the recommended-positions page. HomePositionListViewModel supplies pages, a PageController
 * drives the list, and PositionAdapter binds each position to a PositionViewHolder. The page also
 * lays out a banner header sized to the space under the title bar and shows article counts. An
 * "update_no_recommend" broadcast reloads the list from the first page.
 */
package com.vallenix.android.moment.home.zhaokao.position.homelist;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.PositionInfo;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentPositionListActivityBinding;
import com.vallenix.android.moment.home.zhaokao.data.ArticleNumInfo;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.Collection;

import unnamed.BaseItemAdapter;
import unnamed.CalendarApi;
import unnamed.Callback;
import unnamed.DensityUtils;
import unnamed.EventTracker;
import unnamed.PageController;
import unnamed.BroadcastConfig;
import unnamed.PositionListLoader;
import unnamed.PositionViewHolder;
import unnamed.Router;

@Route("/moment/position/list")
public class HomePositionListActivity extends BaseActivity {
    @ViewBinding
    public MomentPositionListActivityBinding binding;
    public PageController<PositionInfo, Integer, RecyclerView.ViewHolder> adapter = new PageController<>();
    public HomePositionListViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new HomePositionListViewModel();
        // Load-more requests go to the view model, and the item callback removes that position
        // from the loaded data.
        PositionAdapter positionAdapter = new PositionAdapter(viewModel::loadMore, (p -> {
            viewModel.removeItem(p);
        }));
        adapter.setRootView(binding.getRoot());
        // The raw-type cast bridges PositionAdapter's PositionViewHolder type to the
        // RecyclerView.ViewHolder type the controller expects.
        adapter.bind(this, viewModel, (BaseItemAdapter<PositionInfo, RecyclerView.ViewHolder>) (BaseItemAdapter) positionAdapter, false);
        binding.listContent.listView.setBackgroundResource(R.color.page_bg);
        binding.listContent.listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Top, left and right gaps of 10 dp; no bottom offset, so each card's top gap
                // separates it from the one above.
                outRect.top = DensityUtils.dpToPx(10);
                outRect.left = DensityUtils.dpToPx(10);
                outRect.right = DensityUtils.dpToPx(10);
            }
        });
        binding.titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                Router.getInstance().open(HomePositionListActivity.this, "/moment/position/my");
            }
        });
        setupStickyHeader();
        loadArticleNum();
    }

    public final void setupStickyHeader() {
        // Posted so it runs after layout, when the heights are measured. For a 1920 px root and a
        // 144 px title bar, the banner gets 1776 px.
        binding.bannerView.post(() -> {
            int height = binding.getRoot().getHeight();
            int titleBarHeight = binding.titleBar.getHeight();
            int overlayHeight = height - titleBarHeight;
            binding.bannerView.init(this, 3, overlayHeight, new PositionListLoader(this));
        });
    }

    public final void loadArticleNum() {
        CalendarApi.instance().getArticleNum().subscribe(new BaseRspObserver<ArticleNumInfo>(HomePositionListActivity.this) {
            @Override
            public void onData(@NonNull ArticleNumInfo articleNumInfo) {
                binding.zhaokaoNumView.bindNumInfo(articleNumInfo);
            }
        });
    }

    /**
     * Sends one "fb_job_list" event carrying the chosen provinces, employment status and job types
     * plus the common parameters.
     */
    public final void trackJobFilter(Collection<String> locations, String employmentType, Collection<String> workTypes) {
        EventTracker tracker = EventTracker.create();
        tracker.putList("job_province", locations);
        tracker.put("job_status", employmentType);
        tracker.putList("job_type", workTypes);
        tracker.addCommonParams();
        tracker.track("fb_job_list");
    }

    public class PositionAdapter extends BaseItemAdapter<PositionInfo, PositionViewHolder> {
        /**
         * Passed to every holder on bind; here it is the view model's removeItem.
         */
        public Callback<PositionInfo> clickListener;

        public PositionAdapter(BaseItemAdapter.LoadMoreListener delegate, Callback<PositionInfo> clickListener) {
            super(delegate);
            this.clickListener = clickListener;
        }

        @NonNull
        @Override
        public PositionViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PositionViewHolder(parent);
        }

        @Override
        public void bindItemViewHolder(@NonNull PositionViewHolder holder, int position) {
            holder.bind(HomePositionListActivity.this, getItem(position), clickListener);
        }
    }

    @Override
    public void onBroadcast(Intent intent) {
        // Registered in createBroadcastConfig below; a refresh reloads from the first page, so the
        // marked position no longer appears.
        if ("update_no_recommend".equals(intent.getAction())) {
            viewModel.refresh();
        }
        super.onBroadcast(intent);
    }

    @Override
    public BroadcastConfig createBroadcastConfig() {
        BroadcastConfig pageParams = super.createBroadcastConfig();
        pageParams.register("update_no_recommend", this);
        return pageParams;
    }
}
