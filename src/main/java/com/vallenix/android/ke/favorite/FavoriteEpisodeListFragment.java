/*
 * Shows one course's favorite episodes in a paged list and lets the user select several of them
 * and remove them from favorites. onCreateView wires everything: a FavoriteEpisodeListVM loads
 * pages, and a PagingController binds it to the RecyclerView with a header adapter, which shows
 * the total count and a batch-download action, and a FavoriteEpisodeAdapter. The hosting
 * FavoriteEpisodeListActivity switches edit mode through setEditMode. In edit mode, item checks
 * update selectedCount, which the bottom-bar buttons read to select all, clear the selection or
 * cancel favorites. After a successful cancel request, the count resets and the paging
 * controller's clearLoading is called.
 */
package com.vallenix.android.ke.favorite;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ke.data.SelectableEpisode;
import com.vallenix.android.ke.databinding.FavoriteEpisodeListFragmentBinding;
import com.vallenix.android.module.video.VideoRouterUtil;
import com.vallenix.android.paging2.PagingFooterAdapter;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ClickLogger;
import unnamed.CommentService;
import unnamed.CourseEventLogger;
import unnamed.DensityUtils2;
import unnamed.EpisodeWatchCache;
import unnamed.FavoriteEpisodeAdapter;
import unnamed.FavoriteEpisodeViewHolder;
import unnamed.MapUtils;
import unnamed.PagingController;
import unnamed.SingleItemAdapter;
import unnamed.StringUtils3;

public class FavoriteEpisodeListFragment
        extends FbFragment {

    public String coursePrefix;
    public String courseShortName;
    public FavoriteEpisodeListFragmentBinding binding;
    public FavoriteEpisodeListVM viewModel;
    public FavoriteEpisodeAdapter adapter;
    /**
     * Number of items whose selected flag is set; kept in step by onItemCheck and the select-all
     * button, and reset to 0 after a successful cancel request.
     */
    public int selectedCount;
    public PagingController<SelectableEpisode, Integer, FavoriteEpisodeViewHolder> pagingHelper;

    /**
     * These keys must match restoreArguments and onSaveInstanceState, which read and write the
     * same two entries.
     */
    public static Bundle createArguments(String prefix, String shortName) {
        Bundle bundle = new Bundle();
        bundle.putString("keCourseSetPrefix", prefix);
        bundle.putString("keCourseShotName", shortName);
        return bundle;
    }

    public final void restoreArguments(Bundle bundle) {
        coursePrefix = bundle.getString("keCourseSetPrefix");
        courseShortName = bundle.getString("keCourseShotName");
    }

    public final void updateSelectionUi() {
        // The count must be non-zero, so an empty list keeps the select-all label even though 0
        // equals its item count. Example: with 3 of 5 selected, the left button offers select-all
        // and the right button shows the count 3 in parentheses; with 5 of 5 selected, the left
        // button offers to deselect all.
        if (selectedCount != 0 && selectedCount == adapter.getItemCount()) {
            binding.bottomEditBar.bottomBarLeftBtn.setText("取消全选");
        }
        else {
            binding.bottomEditBar.bottomBarLeftBtn.setText("全选");
        }

        if (selectedCount != 0) {
            binding.bottomEditBar.bottomBarRightBtn.setText(String.format("取消收藏 (%d)", selectedCount));
        }
        else {
            binding.bottomEditBar.bottomBarRightBtn.setText("取消收藏");
        }
    }

    public void setEditMode(boolean editing) {
        // Ignored before the view exists or when the list is empty. It is also a no-op when the
        // adapter is already in the requested mode, so the log events below fire only on a real
        // switch into edit mode.
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        if (adapter.isEditMode() == editing) {
            return;
        }

        adapter.setEditMode(editing);
        // The bottom bar with the select-all and cancel buttons is visible only while editing.
        binding.bottomViewGroup.setVisibility(editing ? View.VISIBLE : View.GONE);

        if (editing) {
            CourseEventLogger.logMyCourseShow(requireContext(), CourseEventLogger.selectAll, coursePrefix);
            CourseEventLogger.logMyCourseShow(requireContext(), CourseEventLogger.cancelFavorite, coursePrefix);
        }

        // Also pushes the flag into every view holder the adapter returns from getViewHolders.
        for (FavoriteEpisodeViewHolder item : adapter.getViewHolders()) {
            item.setEditMode(editing);
            item.setSelectable(editing);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for request code 10 and only when the shared EpisodeWatchCache.watchUpdates
        // map has entries; if viewModel is still null, the map is left untouched.
        if (requestCode == 10 && !MapUtils.isEmpty(EpisodeWatchCache.watchUpdates) && viewModel != null) {
            for (Map.Entry<Long, BaseEpisode.EpisodeWatch> entry : EpisodeWatchCache.watchUpdates.entrySet()) {
                // Entries without a watch value are skipped and stay in the map until the clear
                // below.
                if (entry == null || entry.getValue() == null) {
                    continue;
                }
                viewModel.updateEpisodeWatch(entry.getKey(), entry.getValue());
            }
            // Cleared afterwards so the same updates are not applied again on a later result.
            EpisodeWatchCache.watchUpdates.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments take priority; savedInstanceState is read only when there are none, and it
        // holds the same keys written in onSaveInstanceState.
        if (getArguments() != null) {
            restoreArguments(getArguments());
        } else {
            restoreArguments(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FavoriteEpisodeListFragmentBinding.inflate(inflater, container, false);
        // Header row: its count follows the view model's total, and its action asks the hosting
        // activity to open download selection for the episodes the adapter currently holds.
        SingleItemAdapter headerAdapter = new SingleItemAdapter(coursePrefix,
                () -> {
                    FragmentActivity activity = requireActivity();
                    if (activity instanceof FavoriteEpisodeListActivity) {
                        ((FavoriteEpisodeListActivity) activity).showDownloadSelect(
                                coursePrefix, adapter.getEpisodes());
                    }
                    CourseEventLogger.logMyCourseClick(getContext(), CourseEventLogger.batchDownload);
                });
        // A new view model is created for each view, bound to this fragment's course prefix.
        viewModel = new FavoriteEpisodeListVM(coursePrefix);
        viewModel.getTotalLiveData().observe(getViewLifecycleOwner(), headerAdapter::setCount);
        adapter = new FavoriteEpisodeAdapter(new FavoriteEpisodeAdapter.Callback() {
            @Override
            public void onItemClick(SelectableEpisode item) {
                VideoRouterUtil videoRouter = new VideoRouterUtil(
                        FavoriteEpisodeListFragment.this, coursePrefix,
                        item.getId(), item.getBizId(), item.getBizType());
                videoRouter.setSource(FavoriteEpisodeListFragment.this.getClass().getSimpleName());
                videoRouter.setListener(new VideoRouterUtil.RouteCallback() {
                    @Override
                    public void onSuccess(@NonNull Episode episode) {
                        ClickLogger.getInstance().logClick(FavoriteEpisodeListFragment.this.requireContext(), "replay");
                    }
                });
                videoRouter.loadEpisode();
                ClickLogger.getInstance().logClick(requireContext(), "fb_episode_list_page_open_item");
                CourseEventLogger.logMyCourseClick(requireContext(), CourseEventLogger.favoriteCourseCard);
            }

            @Override
            public void onItemCheck(int position, SelectableEpisode item) {
                // Flips one item and moves selectedCount by one, so the count matches the number
                // of flagged items only as long as every change goes through here or the
                // select-all button.
                item.selected = !item.selected;
                if (item.selected) {
                    selectedCount++;
                }
                else {
                    selectedCount--;
                }
                adapter.notifyItemChanged(position);
                updateSelectionUi();
            }
        });

        // Builds the controller that feeds viewModel pages into adapter, with headerAdapter above
        // the list and a footer showing the empty-list and no-more-data texts given below.
        PagingController.Builder<SelectableEpisode, Integer, FavoriteEpisodeViewHolder> builder =
                new PagingController.Builder<>();
        builder.setLifecycleOwner(this);
        builder.setRecyclerView(binding.recyclerView);
        builder.setPagingViewModel(viewModel);
        builder.addHeaderAdapter(headerAdapter);
        builder.setPagingAdapter(adapter);
        builder.setFooterViewHolderCreator(new PagingFooterAdapter.DefaultViewHolderFactory() {
            @Override
            public String getEmptyText() {
                return "暂无收藏课程";
            }

            @Override
            public String getNoMoreDataText() {
                return "没有更多课程了";
            }
        });
        pagingHelper = builder.build();
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Bottom spacing by adapter position: 5dp under position 0, 15dp under positions
                // below itemCount - 2, and none for the last two. Example: with 6 adapter items,
                // positions 1 to 3 get 15dp, while positions 4 and 5 get 0.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.bottom = DensityUtils2.dp2px(5.0F);
                } else if (parent.getAdapter() != null &&
                        position < parent.getAdapter().getItemCount() - 2) {
                    outRect.bottom = DensityUtils2.dp2px(15.0F);
                } else {
                    outRect.bottom = 0;
                }
            }
        });

        binding.bottomEditBar.bottomBarLeftBtn.setOnClickListener((v) -> {
            // Anything short of a full selection, including none, selects every item; a full
            // selection clears all of them.
            if (selectedCount == 0 || selectedCount != adapter.getItemCount()) {
                selectedCount = adapter.getItemCount();
                adapter.setAllSelected(true);
            }
            else {
                selectedCount = 0;
                adapter.setAllSelected(false);
            }
            updateSelectionUi();
            CourseEventLogger.logMyCourseClick(requireContext(), CourseEventLogger.selectAll);
        });

        binding.bottomEditBar.bottomBarRightBtn.setText("取消收藏");
        binding.bottomEditBar.bottomBarRightBtn.setOnClickListener((v) -> {
            // An empty selection only shows a toast; no request is sent and edit mode stays on.
            if (selectedCount <= 0) {
                ToastUtils.showShort("请先选择课程");
                return;
            }
            // A full selection uses the clear-all request; otherwise only the ids of the checked
            // items are sent.
            if (selectedCount == adapter.getItemCount()) {
                cancelAllFavorites();
            }
            else {
                cancelSelectedFavorites();
            }
            // Edit mode is toggled right away through the activity, without waiting for the
            // request result.
            FragmentActivity activity = requireActivity();
            if (activity instanceof FavoriteEpisodeListActivity) {
                ((FavoriteEpisodeListActivity) activity).toggleEditMode();
            }
            CourseEventLogger.logMyCourseClick(requireContext(), CourseEventLogger.cancelFavorite);
        });
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("keCourseSetPrefix", coursePrefix);
        outState.putString("keCourseShotName", courseShortName);
    }

    public final void cancelAllFavorites() {
        // Asks the server to clear the course's favorites. Only a true result resets the count and
        // calls clearLoading; a false result leaves the item flags and selectedCount as they were.
        CommentService.getApi().clearFavorites(coursePrefix, 1)
                .subscribe(new BaseApiObserver<BaseRsp<Boolean>>(this) {
                    @Override
                    public void onResult(@NonNull BaseRsp<Boolean> rsp) {
                        if (rsp.getData()) {
                            selectedCount = 0;
                            pagingHelper.clearLoading();
                        }
                    }
                });
    }

    public final void cancelSelectedFavorites() {
        // Collects the ids of flagged items over the adapter's item count and sends them
        // comma-joined; for example, ids 12 and 40 become "12,40".
        List<Long> ids = new ArrayList<>();
        for (int index = 0; index < adapter.getItemCount(); ++index) {
            SelectableEpisode item = adapter.getItem(index);
            if (item.selected) {
                ids.add(item.getId());
            }
        }
        CommentService.getApi().cancelFavorites(coursePrefix, StringUtils3.join(ids, ","))
                .subscribe(new BaseApiObserver<BaseRsp<Boolean>>(getViewLifecycleOwner()) {
                    @Override
                    public void onResult(@NonNull BaseRsp<Boolean> rsp) {
                        if (rsp.getData()) {
                            selectedCount = 0;
                            pagingHelper.clearLoading();
                        }
                    }
                });
    }
}
