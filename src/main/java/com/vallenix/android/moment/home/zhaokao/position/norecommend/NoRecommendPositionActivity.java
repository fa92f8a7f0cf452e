/*
 * Pages through the positions the user marked as not of interest and lets them be restored.
 * Selection is kept as selectAll plus a set of ids whose meaning flips with it. Without selectAll
 * the set holds the picked ids; with it, the ids picked off, so all can be chosen without loading
 * every page. recover sends that pair to the server, then clears the selection, broadcasts
 * update_no_recommend and reloads the list. Pages are keyed by the id of the last position loaded.
 */
package com.vallenix.android.moment.home.zhaokao.position.norecommend;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.PositionInfo;
import com.vallenix.android.moment.databinding.MomentNorecommendPositionActivityBinding;
import com.vallenix.android.moment.databinding.MomentNorecommendPositionItemBinding;
import com.vallenix.android.moment.home.zhaokao.data.DeleteUnInterestPositionRequest;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.BaseItemAdapter;
import unnamed.BasePageViewModel;
import unnamed.BindingViewHolder;
import unnamed.BroadcastHelper;
import unnamed.CalendarApi;
import unnamed.PageCallback;
import unnamed.PageController;

/**
 * The positions that the user marked as not of interest: picked ones (or all, but those picked
 * off again) are recommended again.
 */
@Route("/moment/position/norecommend")
public class NoRecommendPositionActivity extends BaseActivity {

    @ViewBinding
    public MomentNorecommendPositionActivityBinding binding;
    public final PageController<PositionInfo, Long, BindingViewHolder<MomentNorecommendPositionItemBinding>> listHelper = new PageController<>();
    public final NoRecommendViewModel viewModel = new NoRecommendViewModel();
    /**
     * The adapter gets the view model's loadNextPage so it can request further pages.
     */
    public final PositionAdapter adapter = new PositionAdapter(viewModel::loadNextPage);
    /** The positions picked; with selectAll, the ones picked off. */
    public final Set<Long> picked = new HashSet<>();
    /**
     * Toggled by the select-all button; picked is cleared on each toggle so old picks are not read
     * under the new mode.
     */
    public boolean selectAll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listHelper.setRootView(binding.listContent.getRoot());
        listHelper.bind(this, viewModel, adapter);
        binding.selectAll.setOnClickListener(v -> {
            selectAll = !selectAll;
            picked.clear();
            binding.selectAll.setSelected(selectAll);
            // Rebinds every row so each checkbox shows the new mode.
            adapter.notifyDataSetChanged();
        });
        binding.recovery.setOnClickListener(v -> recover());
    }

    public boolean isPicked(PositionInfo info) {
        // A position is picked when exactly one of selectAll and membership holds. Example: with
        // selectAll true and picked {7}, position 7 is not picked and all others are.
        return selectAll != picked.contains(info.positionId);
    }

    public void recover() {
        // With no select-all and no picks there is nothing to restore, so no request is sent;
        // select-all with an empty set still restores everything.
        if (!selectAll && picked.isEmpty()) {
            return;
        }
        DeleteUnInterestPositionRequest request = new DeleteUnInterestPositionRequest();
        request.selectAll = selectAll;
        // In select-all mode the set goes out as the ids to exclude; otherwise it goes out as the
        // ids to restore.
        if (selectAll) {
            request.excludePositionIds = new ArrayList<>(picked);
        } else {
            request.positionId = new ArrayList<>(picked);
        }
        CalendarApi.instance().recoverNoRecommends(request).subscribe(new BaseRspObserver<Boolean>(this) {
            @Override
            public void onValue(@NonNull Boolean success) {
                // Selection is reset before the reload so the refreshed rows show as unpicked.
                selectAll = false;
                picked.clear();
                binding.selectAll.setSelected(false);
                // The position list shows them again.
                BroadcastHelper.getInstance().sendBroadcast("update_no_recommend");
                viewModel.refresh();
            }
        });
    }

    public static class NoRecommendViewModel extends BasePageViewModel<PositionInfo, Long> {

        @Override
        public Long getFirstKey() {
            return 0L;
        }

        // The next page starts after the last position loaded.
        @Override
        public Long getNextKey(Long currentKey, List<PositionInfo> newItems) {
            // Uses the id of the last item as the next cursor; an empty page returns 0, the same
            // as the first key.
            return newItems.isEmpty() ? 0L : newItems.get(newItems.size() - 1).positionId;
        }

        @Override
        public void loadPage(Long cursor, int pageSize, PageCallback<PositionInfo> callback) {
            CalendarApi.instance().listNoRecommends(cursor, pageSize).subscribe(new BaseRspObserver<List<PositionInfo>>() {
                @Override
                public void onValue(@NonNull List<PositionInfo> result) {
                    // The server's list goes to the pager unchanged.
                    callback.onLoaded(result);
                }

                @Override
                public void onFailed(int code, Throwable throwable) {
                    super.onFailed(code, throwable);
                    callback.onError(throwable);
                }
            });
        }
    }

    /**
     * An inner class, so rows can read and change the activity's picked set and selectAll.
     */
    public class PositionAdapter extends BaseItemAdapter<PositionInfo, BindingViewHolder<MomentNorecommendPositionItemBinding>> {

        public PositionAdapter(PageLoader pageLoader) {
            super(pageLoader);
        }

        @Override
        public BindingViewHolder<MomentNorecommendPositionItemBinding> createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BindingViewHolder<>(parent, MomentNorecommendPositionItemBinding.class);
        }

        @Override
        public void bindItemViewHolder(@NonNull BindingViewHolder<MomentNorecommendPositionItemBinding> holder, int position) {
            PositionInfo info = getItem(position);
            holder.binding.itemView.bind(NoRecommendPositionActivity.this, info, null);
            // Already not of interest: the item's own not-of-interest button has nothing to do.
            holder.binding.itemView.setFeedbackVisible(false);
            holder.binding.select.setSelected(isPicked(info));
            holder.binding.select.setOnClickListener(v -> {
                // remove returns false when the id was absent, so one tap toggles membership:
                // removed if present, added if not.
                if (!picked.remove(info.positionId)) {
                    picked.add(info.positionId);
                }
                // Only this row is updated, since no other row's state depends on this id.
                holder.binding.select.setSelected(isPicked(info));
            });
        }
    }
}
