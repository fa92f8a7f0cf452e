/*
 * Shows the tabs as a draggable three-column grid in a full-width popup. Long-press drags call
 * adapter.moveItem and set orderChanged, and tapping a tab reports it to the listener and closes
 * the popup. Every dismiss, whether from the close button, the bottom mask or a tab tap, runs
 * submitSortOrder. That method reads the tabs list, the same object given to ExamTabAdapter, and
 * sends its ids only when orderChanged is set, then clears the flag and calls onSortSubmitted once
 * the result arrives.
 */
package com.vallenix.android.moment.home.examexperience;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.databinding.MomentTabExamSortDialogBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.CollectionUtils;
import unnamed.DensityUtils2;
import unnamed.ExamTabAdapter;
import unnamed.PixelUtils;
import unnamed.SortPermissionViewModel;
import unnamed.GridSpacingDecoration;
import unnamed.ViewModelProviderFactory;

/**
 * @Description :tab 排序弹窗
 */
public class SortTagPopupWindow extends PopupWindow {
    public FbActivity activity;
    public ExamTabAdapter adapter;
    public List<ExamTabInfo> tabs;
    public boolean orderChanged = false;
    public SortListener listener;

    public SortTagPopupWindow(final FbActivity activity, List<ExamTabInfo> tabInfos,
                              SortListener listener) {
        this.activity = activity;
        this.tabs = tabInfos;
        this.listener = listener;
        // When CollectionUtils.isEmpty reports the list as empty, the constructor stops before
        // setting any content view or adapter; orderChanged stays false, so a later dismiss sends
        // nothing.
        if (CollectionUtils.isEmpty(tabInfos)) {
            return;
        }

        MomentTabExamSortDialogBinding binding = MomentTabExamSortDialogBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //点击空白退出
        binding.close.setOnClickListener(v -> {
            // Both close and bottomMask go through dismiss, so they also submit any changed order.
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.bottomMask.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //列表
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        binding.recyclerView.addItemDecoration(
                new GridSpacingDecoration(3, PixelUtils.floatToInt(16), PixelUtils.floatToInt(14)));
        binding.recyclerView.setPadding(DensityUtils2.dp2px(15),DensityUtils2.dp2px(4),DensityUtils2.dp2px(15),
                DensityUtils2.dp2px(24));

        adapter = new ExamTabAdapter(tabInfos, new ExamTabAdapter.TabClickListener() {
            @Override
            public void onTabClicked(ExamTabInfo item) {
                // The listener is told first and dismiss runs afterwards, so onTabClicked happens
                // before any order is submitted.
                if (listener != null) {
                    listener.onTabClicked(item);
                }
                dismiss();
            }
        });
        binding.recyclerView.setAdapter(adapter);

        attachDragHelper(binding.recyclerView, adapter);
        SortPermissionViewModel model = new ViewModelProviderFactory(activity).get(SortPermissionViewModel.class);
        // Only the divider depends on the sort permission; the drag helper above is attached
        // either way.
        binding.divider.setVisibility(model.isSortPermitted() ? View.VISIBLE : View.GONE);
    }

    public final void submitSortOrder() {
        List<Integer> tabIds = new ArrayList<>();
        // Ids are read in the current order of tabs; for example, a list now holding ids 7, 3, 9
        // sends [7, 3, 9].
        for (ExamTabInfo tab : tabs) {
            tabIds.add(tab.id);
        }

        // Nothing is sent unless a drag has happened since the last successful submit.
        if (orderChanged) {
            ApiService.getInstance().updateTabOrder(tabIds)
                    .subscribe(new BaseApiObserver<BaseRsp>(activity) {
                        @Override
                        public void onResult(@NonNull BaseRsp ret) {
                            // The flag is cleared only in onResult, so if that is never reached it
                            // stays set and the next dismiss sends the order again.
                            orderChanged = false;
                            if (listener != null) {
                                listener.onSortSubmitted();
                            }
                        }
                    });
        }
    }

    @Override
    public void dismiss() {
        // The popup closes first and the request goes out afterwards; dismiss does not wait for
        // the server.
        super.dismiss();
        submitSortOrder();
    }

    public final void attachDragHelper(RecyclerView recyclerView, ExamTabAdapter adapter) {
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                        @NonNull RecyclerView.ViewHolder viewHolder) {
                // Dragging is allowed in all four directions because items move across both rows
                // and columns of the grid; the 0 grants no swipe direction.
                return makeMovementFlags(
                        ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder viewHolder1) {
                adapter.moveItem(viewHolder.getBindingAdapterPosition(), viewHolder1.getBindingAdapterPosition());
                // Set on every move, so dragging a tab away and back again still counts as a
                // change and triggers a submit.
                orderChanged = true;
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return true;
            }
        };
        new ItemTouchHelper(callback).attachToRecyclerView(recyclerView);
    }

    /**
     * onTabClicked must be implemented, while onSortSubmitted defaults to doing nothing.
     */
    public interface SortListener {
        void onTabClicked(ExamTabInfo item);
        // The order is saved on the server; the host needs nothing more.
        default void onSortSubmitted() {
        }
    }
}
