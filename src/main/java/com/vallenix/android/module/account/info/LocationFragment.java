/*
 * Shows location options as a grid of buttons split into four alphabetical sections by pinyin.
 * Selection is handled by the single-option base class through the shared clickListener. loadData
 * requests option type 3, which matches getInfoType, and sorts the items in place by pinyin. It
 * then emits a header, a divider, and for each section a String title row followed by its items,
 * ending with a bottom divider. LocationIndexBinder draws the String rows and LocationItemBinder
 * draws the items.
 */
package com.vallenix.android.module.account.info;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.account.TiApi;
import com.vallenix.android.module.account.info.data.InfoItem;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ui.RoundCornerButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.EventLogger;
import unnamed.R;
import unnamed.ItemBinder;
import com.blankj.utilcode.util.SizeUtils;

public class LocationFragment extends SingleOptionBaseFragment {

    /**
     * These are the last initials of the first three sections. INDEX_TITLES needs exactly one more
     * entry than this array, since computeSectionOffsets returns one offset per initial plus a
     * final one.
     */
    private static final char[] PINYIN_INITIALS = {'g', 'l', 's'};
    private static final String[] INDEX_TITLES = {"A - G", "H - L", "M - S", "T - Z"};

    @Override
    public void initViews() {
        super.initViews();
        // Header, divider and String section-title rows fill the whole row; location buttons take
        // one cell each.
        final int spanCount = getResources().getInteger(R.integer.account_info_location_span_count);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object item = adapter.getItems().get(position);
                if (item instanceof HeaderView.Data) {
                    return spanCount;
                } else if (item instanceof DividerView.DividerData) {
                    return spanCount;
                } else if (item instanceof String) {
                    return spanCount;
                } else {
                    return 1;
                }
            }

        });
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter.register(HeaderView.Data.class, new HeaderView());
        adapter.register(DividerView.DividerData.class, new DividerView());
        adapter.register(String.class, new LocationIndexBinder());
        adapter.register(InfoItem.class, new LocationItemBinder());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        getDialogManager().showProgress(getActivity(), getString(R.string.loading));

        TiApi.getInstance().getInfoOptionList(FbAppConfig.getInstance().getAppKey(), 3)
                .subscribe(new ApiObserverNew<List<InfoItem>>() {
                    @Override
                    public void onSuccess(List<InfoItem> infoItems) {
                        // Every item gets the base class's clickListener so taps reach the
                        // single-option handling.
                        for (InfoItem infoItem : infoItems) {
                            infoItem.clickListener = clickListener;
                        }
                        // items and infoItems are the same list, so the sort inside
                        // computeSectionOffsets also reorders items.
                        items = infoItems;
                        List<Object> dataList = new ArrayList<>();
                        dataList.add(
                                new HeaderView.Data(getResources().getString(R.string.account_info_location_title),
                                        3, 4));
                        dataList.add(new DividerView.DividerData(SizeUtils.dp2px(10.0F)));
                        // Must run before the loop below, which reads items by their sorted index.
                        List<Integer> sectionOffsets = computeSectionOffsets(infoItems);
                        int currentTitle = 0;
                        // Each section adds its title even when it has no items, then the items up
                        // to that section's end offset. For example, offsets [2, 3, 4, 5] put
                        // items 0-1 under "A - G", item 2 under "H - L", item 3 under "M - S" and
                        // item 4 under "T - Z".
                        for (int i = 0; i < sectionOffsets.size(); ++i) {
                            dataList.add(INDEX_TITLES[i]);
                            while (currentTitle < sectionOffsets.get(i)) {
                                dataList.add(infoItems.get(currentTitle));
                                currentTitle++;
                            }
                        }
                        dataList.add(new DividerView.DividerData(SizeUtils.dp2px(40.0F)));
                        adapter.setItems(dataList);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }
                });
    }

    // Sorts the items by pinyin and returns the end index of each index section.
    private List<Integer> computeSectionOffsets(List<InfoItem> items) {
        Collections.sort(items, (o1, o2) -> compareByPinyin(o1, o2));

        List<Integer> offsets = new ArrayList<>();
        int offset = 0;
        // For each initial, the loop advances past every item whose pinyin starts with a char not
        // greater than it, by char code. For example, beijing, guangzhou, hangzhou, shanghai and
        // tianjin give 2 at 'g', 3 at 'l' and 4 at 's', then the size 5 is added for the last
        // section.
        for (char c : PINYIN_INITIALS) {
            while (offset < items.size() && items.get(offset).pinyin.charAt(0) <= c) {
                offset++;
            }
            offsets.add(offset);
        }
        offsets.add(items.size());
        return offsets;
    }

    /**
     * Calls setLocationPinyin on both items before reading pinyin, so each comparison uses the
     * values that method sets; this repeats on every comparison.
     */
    private static int compareByPinyin(InfoItem o1, InfoItem o2) {
        o1.setLocationPinyin();
        o2.setLocationPinyin();
        return o1.pinyin.compareTo(o2.pinyin);
    }

    /**
     * The same type value that loadData passes to getInfoOptionList.
     */
    @Override
    protected int getInfoType() {
        return 3;
    }

    /**
     * Binds a section title String to its text row.
     */
    static class LocationIndexBinder extends ItemBinder {

        static class LocationIndexHolder extends RecyclerView.ViewHolder {
            TextView indexTextView;

            public LocationIndexHolder(View itemView) {
                super(itemView);
                indexTextView = itemView.findViewById(R.id.info_location_index_text);
            }
        }

        protected LocationIndexHolder inflateIndexView(LayoutInflater inflater, ViewGroup parent) {
            return new LocationIndexHolder(
                    inflater.inflate(R.layout.account_info_location_index_view, parent, false));
        }

        protected void bindIndex(LocationIndexHolder holder, String index) {
            holder.indexTextView.setText(index);
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder vh, Object index) {
            bindIndex((LocationIndexHolder) vh, (String) index);
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return inflateIndexView(inflater, parent);
        }
    }

    static class LocationItemBinder extends ItemBinder {

        static class LocationItemHolder extends RecyclerView.ViewHolder {

            RoundCornerButton itemButton;

            public LocationItemHolder(View itemView) {
                super(itemView);
                itemButton = itemView.findViewById(R.id.info_location_item);
            }

        }

        protected LocationItemHolder inflateItemView(LayoutInflater inflater, ViewGroup parent) {
            return new LocationItemHolder(
                    inflater.inflate(R.layout.account_info_location_item_view, parent, false));
        }

        /**
         * Selected buttons are blue with no border and white text; unselected ones are white with
         * a 1dp border and gray text.
         */
        protected void bindItem(LocationItemHolder holder, InfoItem item) {
            holder.itemButton.setText(item.name);
            Resources resources = holder.itemView.getResources();
            if (item.selected) {
                holder.itemButton.setBgColor(resources.getColor(R.color.fb_blue)).setBorderWidth(0)
                        .setTextColor(resources.getColor(R.color.fb_white));
                holder.itemButton.invalidate();
            } else {
                holder.itemButton.setBgColor(resources.getColor(R.color.fb_white))
                        .setBorderWidth(SizeUtils.dp2px(1.0F)).setTextColor(resources.getColor(R.color.fb_gray));
            }
            // The listener is reset on each bind so a recycled holder acts on its current item.
            holder.itemView.setOnClickListener(view -> onItemClick(item, view));
        }


        /**
         * Logs the tap with the item name, then passes the item to its clickListener if one is
         * set.
         */
        private static void onItemClick(InfoItem item, View view) {
            EventLogger.log(10030007L, new Object[]{"type", item.name});
            if (item.clickListener != null) {
                item.clickListener.apply(item);
            }
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
            bindItem((LocationItemHolder) viewHolder, (InfoItem) item);
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater,
                ViewGroup parent) {
            return inflateItemView(inflater, parent);
        }
    }

}
