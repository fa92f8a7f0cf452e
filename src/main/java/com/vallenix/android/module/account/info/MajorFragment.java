/*
 * Shows major options as a grid of icon cells below a title header. Single selection is handled by
 * the base class through the shared clickListener. loadData requests option type 2, matching
 * getInfoType, and fills the adapter with a header, a 30dp divider, then every item in server
 * order. initViews gives header and divider rows the full width and each item one cell, and
 * MajorItemBinder draws the icon, name and selection check.
 */
package com.vallenix.android.module.account.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.account.TiApi;
import com.vallenix.android.module.account.info.data.InfoItem;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageOptions;
import unnamed.EventLogger;
import unnamed.R;
import unnamed.ItemBinder;
import com.blankj.utilcode.util.SizeUtils;
import unnamed.ImageLoader;

public class MajorFragment extends SingleOptionBaseFragment {

    @Override
    public void initViews() {
        super.initViews();
        // Uses the same span count resource as InterestFragment; header and divider rows fill a
        // row, and items take one cell each.
        final int spanCount = getResources().getInteger(R.integer.account_info_major_span_count);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object item = adapter.getItems().get(position);
                if (item instanceof HeaderView.Data) {
                    return spanCount;
                } else if (item instanceof DividerView.DividerData) {
                    return spanCount;
                } else {
                    return 1;
                }
            }

        });
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter.register(HeaderView.Data.class, new HeaderView());
        adapter.register(DividerView.DividerData.class, new DividerView());
        adapter.register(InfoItem.class, new MajorItemBinder());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        getDialogManager().showProgress(getActivity(), getString(R.string.loading));

        TiApi.getInstance().getInfoOptionList(FbAppConfig.getInstance().getAppKey(), 2)
                .subscribe(new ApiObserverNew<List<InfoItem>>() {
                    @Override
                    public void onSuccess(List<InfoItem> infoItems) {
                        List<Object> dataList = new ArrayList<>();
                        dataList.add(
                                new HeaderView.Data(getResources().getString(R.string.account_info_major_title),
                                        2, 4));
                        dataList.add(new DividerView.DividerData(SizeUtils.dp2px(30.0F)));
                        // Every item gets the shared clickListener before it is shown, so taps
                        // reach the base class.
                        for (InfoItem item : infoItems) {
                            item.clickListener = clickListener;
                        }
                        // items keeps just the options, while dataList puts the header and divider
                        // in front of them for the adapter.
                        items = infoItems;
                        dataList.addAll(infoItems);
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

    @Override
    protected int getInfoType() {
        return 2;
    }

    /**
     * Draws one major cell: an icon with a default circle placeholder, the name, and a check shown
     * only while the item is selected.
     */
    static class MajorItemBinder extends ItemBinder {

        static class MajorItemHolder extends RecyclerView.ViewHolder {

            private ImageView iconView;
            private TextView nameView;
            private ImageView selectedView;

            public MajorItemHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.info_item_icon);
                nameView = itemView.findViewById(R.id.info_item_text);
                selectedView = itemView.findViewById(R.id.info_item_selected);
            }
        }

        protected MajorItemHolder inflateItemView(LayoutInflater inflater, ViewGroup parent) {
            return new MajorItemHolder(inflater.inflate(R.layout.account_info_major_item_view, parent, false));
        }

        protected void bindItem(MajorItemHolder holder, InfoItem item) {
            ImageLoader.fromView(holder.itemView)
                    .load(item.url)
                    .apply(new ImageOptions().placeholder(R.drawable.account_default_circle_icon))
                    .into(holder.iconView);
            holder.nameView.setText(item.name);
            holder.selectedView.setVisibility(item.selected ? View.VISIBLE : View.GONE);
            // Set on each bind so a recycled holder always acts on the item it shows.
            holder.itemView.setOnClickListener(view -> onItemClick(item, view));
        }

        /**
         * Logs the tap with the item name, then calls the item's clickListener if one is set.
         */
        private static void onItemClick(InfoItem item, View view) {
            EventLogger.log(10030006L, new Object[]{"type", item.name});
            if (item.clickListener != null) {
                item.clickListener.apply(item);
            }
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
            bindItem((MajorItemHolder) viewHolder, (InfoItem) item);
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater,
                ViewGroup parent) {
            return inflateItemView(inflater, parent);
        }
    }
}
