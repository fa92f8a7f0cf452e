/*
 * A single-choice grade page. initViews builds a grid in which the header and divider rows fill a
 * whole row and each grade option takes one cell. It also registers a binder for each row type.
 * loadData fetches the options, then gives the adapter one list: header first, divider next,
 * options last. Each option carries the fragment's click listener, so a tapped grade cell logs an
 * event and passes the item to it.
 */
package com.vallenix.android.module.account.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.account.TiApi;
import com.vallenix.android.module.account.info.data.InfoItem;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayUtils;
import unnamed.ImageLoader;
import unnamed.ItemViewBinder;
import unnamed.R;
import unnamed.EventLogger;

public class GradeFragment extends SingleOptionBaseFragment {

    static class GradeViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView selectedView;

        public GradeViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.info_grade_item_image);
            selectedView = v.findViewById(R.id.info_grade_item_selected);
        }
    }

    static class GradeItemAdapter extends ItemViewBinder {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return createGradeHolder(inflater, parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
            bindGrade((GradeViewHolder) holder, (InfoItem) item);
        }

        protected GradeViewHolder createGradeHolder(LayoutInflater inflater, ViewGroup parent) {
            return new GradeViewHolder(inflater.inflate(R.layout.account_info_grade_item_view, parent, false));
        }

        protected void bindGrade(GradeViewHolder holder, InfoItem item) {
            // The grade image is loaded from the item's URL; a marker shows if the item is
            // selected.
            ImageLoader.with(holder.itemView.getContext()).load(item.url).into(holder.imageView);
            holder.selectedView.setVisibility(item.selected ? View.VISIBLE : View.GONE);
            // The listener is set again on each bind, so a recycled cell always acts for its
            // current item.
            holder.itemView.setOnClickListener((View v) -> onItemClick(item, v));
        }

        private static void onItemClick(InfoItem item, View v) {
            // The click is logged with the item's name under the key "type".
            EventLogger.log(10030005L, new Object[]{ "type", item.name });
            // loadData sets this listener on each item before the item reaches the adapter.
            item.clickListener.apply(item);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The span count comes from resources; with 3, the header and divider each fill a row and
        // grades follow three to a row.
        final int spanCount = getResources().getInteger(R.integer.account_info_grade_span_count);
        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup reads the adapter's live list, so positions match whatever setItems
                // last supplied.
                Object item = adapter.getItems().get(position);
                if (item instanceof HeaderView.Data) {
                    return spanCount;
                }
                if (item instanceof DividerView.DividerData) {
                    return spanCount;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        // Every row type must be registered before the adapter binds rows, or that row type has no
        // binder.
        adapter.register(HeaderView.Data.class, new HeaderView());
        adapter.register(DividerView.DividerData.class, new DividerView());
        adapter.register(InfoItem.class, new GradeItemAdapter());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // The progress dialog opened here is closed in onFinish below.
        getDialogManager().showProgress(getActivity(), getString(R.string.loading));
        // The list type 1 passed here matches the value getInfoType returns.
        TiApi.getInstance().getInfoOptionList(FbAppConfig.getInstance().getAppKey(), 1).subscribe(new ApiObserverNew<List<InfoItem>>() {
            @Override
            public void onSuccess(List<InfoItem> infoItems) {
                List<Object> results = new ArrayList<>();
                // The header marks this page as 1 of 4.
                results.add(new HeaderView.Data(getResources().getString(R.string.account_info_grade_title), 1, 4));
                results.add(new DividerView.DividerData(DisplayUtils.dp2px(35.0f)));
                for (InfoItem infoItem : infoItems) {
                    infoItem.clickListener = clickListener;
                }
                // items keeps only the options, while the adapter gets the header and divider rows
                // as well.
                items = infoItems;
                results.addAll(infoItems);
                adapter.setItems(results);
                // The whole list is replaced, so a full refresh is signalled rather than
                // item-level changes.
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
        return 1;
    }
}
