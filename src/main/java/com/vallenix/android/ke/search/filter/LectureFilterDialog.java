/*
 * Shows a drop-down filter panel under a host page's tab bar where the user picks options in three
 * tabs: course (target exams plus lecture types), teaching channel and price. A tap on a host tab
 * stores the chosen tab and shows the dialog; show() then pads the panel below the host divider
 * and rebuilds a flat list of header strings and FilterItem options for that tab. The list goes to
 * a three-column grid. Selections are kept by flipping flags on the FilterItem objects inside
 * filterData, so they last across tab switches and reopenings until reset or new data. Confirm
 * closes the dialog and passes the comma-joined selected ids of each of the four lists to the
 * listener.
 */
package com.vallenix.android.ke.search.filter;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.databinding.KeLectureFilterDialogBinding;
import com.vallenix.android.ui.guide.GuideUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.FilterListAdapter;
import unnamed.ResourceLoader;
import unnamed.StringUtils;
import unnamed.StringUtils3;
import unnamed.DensityUtils2;

public class LectureFilterDialog extends BaseDialog implements FilterListAdapter.FilterClickListener {
    /**
     * Receives the four id strings on confirm; it is not called when filterData is null.
     */
    public final OnConfirmListener listener;
    /**
     * These three tabs are looked up in the host view passed to the constructor, not in the
     * dialog's own layout; their icons and colours show each tab's open and selected state.
     */
    public final TextView courseTab;
    public final TextView teachingTypeTab;
    public final TextView priceTab;
    /**
     * The tab whose options are listed; toggleFilter compares against it to decide between closing
     * and switching.
     */
    public FilterType filterType;
    /**
     * Holds the shared selection state; every method here reads or flips the select flags of its
     * items in place.
     */
    public FilterData filterData;

    /**
     * Mixes String headers with FilterItem options in display order; onFilterClick indexes it by
     * adapter position, so it must match what the adapter was given.
     */
    public final List<Object> items = new ArrayList<>();

    /**
     * Null until onCreate builds it.
     */
    public FilterListAdapter adapter;

    public enum FilterType {
        COURSE, TEACHING_TYPE, PRICE
    }

    /**
     * Wires the host page's tabs; each one hides the soft keyboard before opening the panel on its
     * tab.
     */
    public LectureFilterDialog(@NonNull Activity activity, DialogManager dialogManager, @NonNull View googIndexView, OnConfirmListener listener) {
        super(activity, dialogManager, null, R.style.Dialog_Transparent);
        this.listener = listener;
        tabDivider = googIndexView.findViewById(R.id.tab_divider);
        courseTab = googIndexView.findViewById(R.id.cat_course);
        teachingTypeTab = googIndexView.findViewById(R.id.cat_teaching);
        priceTab = googIndexView.findViewById(R.id.cat_price);
        courseTab.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(activity);
            showFilter(FilterType.COURSE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        teachingTypeTab.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(activity);
            showFilter(FilterType.TEACHING_TYPE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        priceTab.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(activity);
            showFilter(FilterType.PRICE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Puts the fold icon back on all three tabs. setCompoundDrawables uses the drawable's existing
     * bounds, so they are set first; the same Drawable instance is shared by the three tabs.
     */
    public final void updateTabDrawables() {
        Drawable fold = ResourceLoader.getDrawable(getContext().getResources(), R.drawable.ke_cat_fold, null);
        fold.setBounds(0, 0, fold.getMinimumWidth(), fold.getMinimumHeight());

        courseTab.setCompoundDrawables(null, null, fold, null);
        teachingTypeTab.setCompoundDrawables(null, null, fold, null);
        priceTab.setCompoundDrawables(null, null, fold, null);
    }

    /**
     * Items with id 0 become selected and all others are cleared. Because hasSelectedItem ignores
     * id 0, a reset turns every tab grey. The adapter is only built in onCreate after binding, so
     * the adapter refresh is skipped until then.
     */
    public final void resetSelection() {
        if (filterData == null) {
            return;
        }
        if (filterData.getTargetExamTypes() != null) {
            for (FilterData.FilterItem item : filterData.getTargetExamTypes()) {
                item.setSelect(item.getId() == 0);
            }
        }
        if (filterData.getLectureTypes() != null) {
            for (FilterData.FilterItem item : filterData.getLectureTypes()) {
                item.setSelect(item.getId() == 0);
            }
        }
        if (filterData.getTeachChannelTypes() != null) {
            for (FilterData.FilterItem item : filterData.getTeachChannelTypes()) {
                item.setSelect(item.getId() == 0);
            }
        }
        if (filterData.getPriceTypes() != null) {
            for (FilterData.FilterItem item : filterData.getPriceTypes()) {
                item.setSelect(item.getId() == 0);
            }
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        updateTabColors();
    }


    /**
     * 设置过滤数据
     */
    public void setFilterData(FilterData filterData) {
        // The new data's selection is overwritten at once, so every list starts on its id 0
        // entries.
        this.filterData = filterData;
        resetSelection();
    }

    /**
     * The list itself is built later, when the show override calls layoutGuidePadding, which reads
     * this field.
     */
    public final void showFilter(FilterType filterType) {
        this.filterType = filterType;
        show();
    }

    /**
     * Without data it only shows a toast and leaves the tabs and list as they were.
     */
    public void applyFilterType(FilterType filterType) {
        if (filterData == null) {
            ToastUtils.showShort("没有可筛选的选项");
            return;
        }
        this.filterType = filterType;
        Drawable expand = ResourceLoader.getDrawable(getContext().getResources(), R.drawable.ke_cat_expand, null);
        expand.setBounds(0, 0, expand.getMinimumWidth(), expand.getMinimumHeight());
        // All tabs first get the fold icon and their selection colour; the switch below then gives
        // only the open tab the expand icon and a dark text colour.
        updateTabDrawables();
        updateTabColors();
        items.clear();
        switch (filterType) {
            case COURSE:
                // Example: with 2 exam types and 3 lecture types the list becomes [exam header,
                // e1, e2, lecture header, l1, l2, l3], 7 entries. The lecture header is added only
                // when both lists are non-empty, so a single list appears under at most one
                // header.
                if (StringUtils.isNotEmpty(filterData.getTargetExamTypes())) {
                    items.add("目标考试");
                    items.addAll(filterData.getTargetExamTypes());
                }
                if (StringUtils.isNotEmpty(filterData.getTargetExamTypes()) && StringUtils.isNotEmpty(filterData.getLectureTypes())) {
                    items.add("课程类型");
                }
                if (StringUtils.isNotEmpty(filterData.getLectureTypes())) {
                    items.addAll(filterData.getLectureTypes());
                }
                courseTab.setCompoundDrawables(null, null, expand, null);
                courseTab.setTextColor(0xFF3C464F);
                break;
            case TEACHING_TYPE:
                if (StringUtils.isNotEmpty(filterData.getTeachChannelTypes())) {
                    items.addAll(filterData.getTeachChannelTypes());
                }
                teachingTypeTab.setCompoundDrawables(null, null, expand, null);
                teachingTypeTab.setTextColor(0xFF3C464F);
                break;
            case PRICE:
                if (StringUtils.isNotEmpty(filterData.getPriceTypes())) {
                    items.addAll(filterData.getPriceTypes());
                }
                priceTab.setCompoundDrawables(null, null, expand, null);
                priceTab.setTextColor(0xFF3C464F);
                break;
        }
        adapter.setItems(items);
    }

    /**
     * A tap on the tab that is already open closes the panel; any other tab swaps the list without
     * showing the dialog again.
     */
    public final void toggleFilter(FilterType filterType) {
        if (this.filterType == filterType) {
            dismiss();
        } else {
            applyFilterType(filterType);
        }
    }

    @Override
    public void onFilterClick(FilterData.FilterItem filterItem, int position) {
        // Finds the option group around the tapped row by scanning both ways until a header row
        // (view type 1) or a list end. In the 7-entry course list, tapping l2 at index 5 stops
        // backward at the header at 3 and forward at the end, so the group is 4..6.
        int group_start = position;
        int group_end = position;
        // 视图类型 1 为分组标题
        for (int i = position - 1; i >= 0; i--) {
            boolean isHeader = adapter.getItemViewType(i) == 1;
            if (isHeader) {
                break;
            } else {
                group_start = i;
            }
        }
        for (int i = position + 1; i < adapter.getItemCount(); i++) {
            boolean isHeader = adapter.getItemViewType(i) == 1;
            if (isHeader) {
                break;
            } else {
                group_end = i;
            }
        }
        // An "all" option is always set rather than toggled, and every other selected option in
        // its group is cleared, so the group holds only that one choice.
        if (filterItem.isAll()) {
            filterItem.setSelect(true);
            adapter.notifyItemChanged(position);
            for (int i = group_start; i <= group_end; i++) {
                if (items.get(i) instanceof FilterData.FilterItem) {
                    FilterData.FilterItem tempItem = (FilterData.FilterItem) items.get(i);
                    if (tempItem != filterItem && tempItem.isSelect()) {
                        tempItem.setSelect(false);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        } else {
            // Plain options toggle and can be multi-selected. Only the group's first entry is
            // checked as an "all" option to clear.
            filterItem.setSelect(!filterItem.isSelect());
            adapter.notifyItemChanged(position);
            //在选择新标签时，如果前面那个标签是all,且得是选中的则取消
            if (filterItem.isSelect() && items.get(group_start) instanceof FilterData.FilterItem) {
                FilterData.FilterItem tempItem = (FilterData.FilterItem) items.get(group_start);
                if (tempItem.isAll() && tempItem.isSelect()) {
                    tempItem.setSelect(false);
                    adapter.notifyItemChanged(group_start);
                }
            }
        }
    }

    /**
     * Moves the panel's content down to the bottom edge of the host divider, then rebuilds the
     * list for the current filterType.
     */
    public final void layoutGuidePadding() {
        RectF rectF = GuideUtils.getViewRect(tabDivider, 0);
        binding.getRoot().setPadding(0, (int) rectF.bottom, 0, 0);
        applyFilterType(filterType);
    }

    /**
     * Spaces the grid cells. Header rows, which span all 3 columns, get largeOffset on both sides
     * and double it on top. Option cells are padded by column: column 0 gets 15dp left and 5dp
     * right (10dp >> 1), column 1 gets 10dp on each side, column 2 gets 5dp left and 15dp right,
     * with 15dp on top.
     */
    public final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        public final int largeOffset = DensityUtils2.dpToPx(15.0F);
        public final int smallOffset = DensityUtils2.dpToPx(10.0F);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                int spanCount = gridLayoutManager.getSpanCount();
                GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                // The row group of the adapter's last item marks the bottom row, which gets extra
                // bottom space; row group 0 gets double top space instead.
                int lastGroup = spanSizeLookup.getSpanGroupIndex(parent.getAdapter().getItemCount() - 1, spanCount);
                int currentGroup = spanSizeLookup.getSpanGroupIndex(position, spanCount);
                // The column index within the row; since headers fill whole rows, every option row
                // restarts at column 0.
                int pos = spanSizeLookup.getSpanIndex(position, spanCount);

                int type = gridLayoutManager.getItemViewType(view);
                if (type == 1) {
                    outRect.right = largeOffset;
                    outRect.left = largeOffset;
                    outRect.top = largeOffset * 2;
                } else {
                    if (pos % 3 == 0) {
                        outRect.left = largeOffset;
                        outRect.right = smallOffset >> 1;
                    } else if (pos % 3 == 1) {
                        outRect.left = smallOffset;
                        outRect.right = smallOffset;
                    } else {
                        outRect.left = smallOffset >> 1;
                        outRect.right = largeOffset;
                    }
                    outRect.top =largeOffset;
                }
                //最后一组加bottom
                if (currentGroup == lastGroup) {
                    outRect.bottom = largeOffset * 2;
                }
                if (currentGroup == 0) {
                    outRect.top = largeOffset * 2;
                }

            }
        }
    };

    public final View tabDivider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = KeLectureFilterDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                return viewType == 1 ? 3 : 1;
            }
        });
        binding.filterList.setLayoutManager(gridLayoutManager);
        binding.filterList.addItemDecoration(itemDecoration);
        adapter = new FilterListAdapter(this);
        binding.filterList.setAdapter(adapter);
        // A tap on the root outside the list restores every tab's icon and colour and closes the
        // panel without calling the listener.
        binding.getRoot().setOnClickListener(v -> {
            updateTabDrawables();
            updateTabColors();
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The dialog's own copy of the tab bar switches tabs in place or closes the panel through
        // toggleFilter.
        binding.tabBar.catCourse.setOnClickListener(v -> {
            toggleFilter(FilterType.COURSE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tabBar.catTeaching.setOnClickListener(v -> {
            toggleFilter(FilterType.TEACHING_TYPE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tabBar.catPrice.setOnClickListener(v -> {
            toggleFilter(FilterType.PRICE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Reset clears the selection but keeps the panel open and does not call the listener.
        binding.reset.setOnClickListener(v -> {
            resetSelection();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The dialog is dismissed before the callback, so the listener runs with the panel already
        // closed.
        binding.confirm.setOnClickListener(v -> {
            dismiss();
            if (filterData == null) {
                //没有数据时只关闭
            } else {
                updateTabDrawables();
                updateTabColors();
                listener.onConfirm(
                        joinSelectedIds(filterData.getTargetExamTypes()),
                        joinSelectedIds(filterData.getLectureTypes()),
                        joinSelectedIds(filterData.getTeachChannelTypes()),
                        joinSelectedIds(filterData.getPriceTypes())
                );
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //拦截事件
        binding.tabBar.getRoot().setOnClickListener(v -> {

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Alpha 0 hides the dialog's tab bar, but it still takes taps.
        binding.tabBar.getRoot().setAlpha(0f);
        layoutGuidePadding();
    }

    @Override
    public void show() {
        // Padding and list are redone on every show, using the filterType set by showFilter.
        super.show();
        layoutGuidePadding();
    }

    /**
     * A tab turns blue when any of its lists has a selected option with a non-zero id, and grey
     * otherwise; the course tab checks both of its lists.
     */
    public void updateTabColors() {
        if (filterData == null) {
            return;
        }
        boolean course = hasSelectedItem(filterData.getTargetExamTypes()) || hasSelectedItem(filterData.getLectureTypes());
        courseTab.setTextColor(course ? 0xFF3C7CFC : 0xFFAEB6C2);
        boolean teachingType = hasSelectedItem(filterData.getTeachChannelTypes());
        teachingTypeTab.setTextColor(teachingType ? 0xFF3C7CFC : 0xFFAEB6C2);
        boolean price = hasSelectedItem(filterData.getPriceTypes());
        priceTab.setTextColor(price ? 0xFF3C7CFC : 0xFFAEB6C2);
    }

    /**
     * Returns false for null or empty lists; id 0 entries never count, even when selected.
     */
    public final boolean hasSelectedItem(List<FilterData.FilterItem> items) {
        if (items == null) {
            return false;
        }
        boolean has = false;
        for (FilterData.FilterItem filterItem : items) {
            if (filterItem.getId() != 0 && filterItem.isSelect()) {
                has = true;
                break;
            }
        }
        return has;
    }

    /**
     * Null until onCreate inflates the layout.
     */
    public KeLectureFilterDialogBinding binding;

    /**
     * Skips items flagged as "all", not items with id 0. Example: options with ids 3 and 7
     * selected give "3,7"; no selection or a null list gives "".
     */
    public final String joinSelectedIds(List<FilterData.FilterItem> items) {
        if (items == null) {
            return "";
        }
        List<Integer> selectedIds = new ArrayList<>();
        for (FilterData.FilterItem item : items) {
            if (item.isSelect() && !item.isAll()) {
                selectedIds.add(item.getId());
            }
        }
        if (!selectedIds.isEmpty()) {
            return StringUtils3.join(selectedIds, ",");
        }
        return "";
    }

    /**
     * Each argument is a comma-separated id list, or an empty string when nothing in that list is
     * chosen.
     */
    public interface OnConfirmListener {
        void onConfirm(String targetExam, String lectureType, String teachChannel, String price);
    }
}
