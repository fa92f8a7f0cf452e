/*
 * Shows a grid of selectable interests, grouped under headings, and submits the chosen ones.
 * onCreateView inflates the layout and creates the adapter. initViews then wires the binders, span
 * sizes and commit button. loadData fetches all interest groups and flattens them into a header, a
 * divider, and group-head rows each followed by its InfoItem rows. Tapping an item toggles its
 * selected flag, which refreshes the commit button and the list. Commit joins the selected ids,
 * saves them, then requests gift lectures for the same ids and opens a RegisterGiftDialog for each
 * qualifying gift.
 */
package com.vallenix.android.module.account.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.account.KeApi;
import com.vallenix.android.module.account.TiApi;
import com.vallenix.android.module.account.info.data.InfoItem;
import com.vallenix.android.module.account.info.data.InterestGroup;
import com.vallenix.android.module.account.info.data.RegisterGift;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ui.RoundCornerButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

import unnamed.ImageOptions;
import unnamed.BaseDialog;
import unnamed.EventLogger;
import unnamed.R;
import unnamed.ListUtils;
import unnamed.ApiObservable;
import io.reactivex.ObservableSource;
import unnamed.ItemBinder;
import unnamed.BinderAdapter;
import unnamed.EmptyUtils;
import com.blankj.utilcode.util.SizeUtils;
import unnamed.ImageLoader;

public class InterestFragment extends BaseFragment {

    /**
     * Enabled only while at least one item is selected, as set by updateCommitButton.
     */
    private RoundCornerButton commitButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.account_info_interrest_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        commitButton = rootView.findViewById(R.id.info_interest_commit);
        // The cast assumes the recycler view's parent supplies margin layout params; both side
        // margins become 20dp.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        layoutParams.leftMargin = SizeUtils.dp2px(20.0F);
        layoutParams.rightMargin = SizeUtils.dp2px(20.0F);
        // The adapter is created here so initViews can register binders on it; initViews also
        // reads recyclerView and commitButton, so it depends on this method having run first.
        adapter = new BinderAdapter();
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Header, divider and group-head rows fill the whole row; every other row (the interest
        // items) takes one cell, so with a span count of 3 each grid row holds three items.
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
                } else if (item instanceof GroupHeadView.GroupHeadData) {
                    return spanCount;
                } else {
                    return 1;
                }
            }

        });
        recyclerView.setLayoutManager(gridLayoutManager);
        // Each row class is routed to its own binder; InfoItem rows use InterestItemBinder.
        adapter.register(HeaderView.Data.class, new HeaderView());
        adapter.register(DividerView.DividerData.class, new DividerView());
        adapter.register(GroupHeadView.GroupHeadData.class, new GroupHeadView());
        adapter.register(InfoItem.class, new InterestItemBinder());
        recyclerView.setAdapter(adapter);

        commitButton.setOnClickListener(this::onCommitClicked);

        // Sets the starting enabled state and colours from whatever items currently holds.
        updateCommitButton();
    }

    private void onCommitClicked(View view) {
        // The progress dialog is hidden in onSuccess, in onFailed, or in fetchGiftLectures when
        // the save does not return 200.
        getDialogManager().showProgress(getActivity(), getString(R.string.loading));

        // Collects the ids of selected items in list order.
        List<Integer> selectedIds = new ArrayList<>();
        for (InfoItem item : items) {
            if (item.selected) {
                selectedIds.add(item.id);
            }
        }

        // With nothing selected the request is skipped; updateCommitButton normally keeps the
        // button disabled in that state.
        if (EmptyUtils.isEmpty(selectedIds)) {
            return;
        }

        // Ids become one comma-separated string, e.g. ids 3, 7 and 12 give "3,7,12", and the same
        // string is used for both requests.
        String ids = TextUtils.join(",", selectedIds);
        // Save the interests first, then fetch the gift lectures for them.
        TiApi.getInstance().setInterests(FbAppConfig.getInstance().getAppKey(), ids)
                .flatMap(baseRsp -> fetchGiftLectures(ids, baseRsp))
                .subscribe(new ApiObserverNew<BaseRsp<List<RegisterGift>>>() {
                    @Override
                    public void onSuccess(BaseRsp<List<RegisterGift>> baseRsp) {
                        getDialogManager().dismissProgress();
                        // A null or empty gift list ends here with no dialog.
                        if (ListUtils.isEmpty(baseRsp.getData())) {
                            return;
                        }
                        for (RegisterGift gift : baseRsp.getData()) {
                            // Only gifts of type 1 with content open a dialog, and only the first
                            // content entry is used.
                            if (gift.getType() == 1 && !ListUtils.isEmpty(gift.getContent())) {
                                // Each qualifying gift opens its own dialog, and every dismissal
                                // calls actionListener with null when one is set.
                                new RegisterGiftDialog(getActivity(), getDialogManager(), new BaseDialog.DialogListener() {
                                    @Override
                                    public void onDismiss() {
                                        if (actionListener != null) {
                                            actionListener.apply(null);
                                        }
                                    }
                                }, gift.getContent().get(0)).show();
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Runs the base failure handling before hiding the progress dialog.
                        super.onFailed(e);
                        getDialogManager().dismissProgress();
                    }
                });
    }

    /**
     * Receives the save response as a raw Retrofit Response. HTTP 200 switches the chain to the
     * gift-lecture request for the same ids. Any other code hides the progress dialog and turns
     * the chain into an error carrying that response as an HttpException, which then reaches
     * onFailed.
     */
    private ObservableSource fetchGiftLectures(String ids, Response response) throws Exception {
        if (response.code() == 200) {
            return KeApi.getInstance().getGiftLectures(ids);
        }
        getDialogManager().dismissProgress();
        return ApiObservable.error(new HttpException(response));
    }

    @Override
    protected void loadData() {
        // Progress is hidden in onFinish, whether the request succeeds or fails.
        getDialogManager().showProgress(getActivity(), getString(R.string.loading));
        TiApi.getInstance().getAllInterests(FbAppConfig.getInstance().getAppKey())
                .subscribe(new ApiObserverNew<List<InterestGroup>>() {
                    @Override
                    public void onSuccess(List<InterestGroup> groups) {
                        // items is rebuilt to hold only the selectable InfoItem rows, while
                        // dataList also holds the header, divider and group-head rows for the
                        // adapter.
                        items.clear();
                        int position = 0;
                        List<Object> dataList = new ArrayList<>();
                        dataList.add(
                                new HeaderView.Data(getResources().getString(R.string.account_info_interest_title),
                                        4, 4));
                        dataList.add(new DividerView.DividerData(SizeUtils.dp2px(15.0F)));
                        for (InterestGroup group : groups) {
                            // position++ != 0 is false only for the first group, so every group
                            // head but the first shows its divider; position counts groups, not
                            // rows.
                            dataList.add(new GroupHeadView.GroupHeadData(group.name, group.url, position++ != 0));
                            for (InfoItem item : group.interests) {
                                // The method reference binds to the observer's own onItemSelected
                                // below.
                                item.clickListener = this::onItemSelected;
                                dataList.add(item);
                                items.add(item);
                            }
                        }
                        adapter.setItems(dataList);
                        adapter.notifyDataSetChanged();
                    }

                    // Toggles the item, so a second tap deselects it, then recomputes the commit
                    // button and redraws the whole list.
                    private Void onItemSelected(InfoItem item) {
                        item.selected = !item.selected;
                        updateCommitButton();
                        adapter.notifyDataSetChanged();
                        return null;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }
                });
    }

    /**
     * Builds the selected-id list only to test whether it is empty. Empty disables the button with
     * the disable colours; otherwise the button is enabled in yellow with white text.
     */
    private void updateCommitButton() {
        List<Integer> selectedIds = new ArrayList<>();
        for (InfoItem item : items) {
            if (item.selected) {
                selectedIds.add(item.id);
            }
        }

        if (EmptyUtils.isEmpty(selectedIds)) {
            commitButton.setEnabled(false);
            commitButton.setBgColor(getResources().getColor(R.color.info_interest_commit_bg_disable))
                    .setTextColor(getResources().getColor(R.color.info_interest_commit_text_disable));
        } else {
            commitButton.setEnabled(true);
            commitButton.setBgColor(getResources().getColor(R.color.fb_yellow))
                    .setTextColor(getResources().getColor(R.color.fb_white));
        }
    }

    /**
     * Binds a group heading row: the group icon loaded from its url with a default circle
     * placeholder, the group name, and a divider shown only when showDivider is set.
     */
    static class GroupHeadView extends ItemBinder {

        static class GroupHeadHolder extends RecyclerView.ViewHolder {
            private View dividerView;
            private ImageView iconView;
            private TextView nameView;

            public GroupHeadHolder(View itemView) {
                super(itemView);
                dividerView = itemView.findViewById(R.id.divider);
                iconView = itemView.findViewById(R.id.interest_type_icon);
                nameView = itemView.findViewById(R.id.interest_type_text);
            }
        }

        /**
         * Row data for a group heading; loadData sets showDivider to false for the first group
         * only.
         */
        static class GroupHeadData extends BaseData {
            public String name;
            public String url;
            public boolean showDivider;

            public GroupHeadData(String name, String url, boolean showDivider) {
                this.name = name;
                this.url = url;
                this.showDivider = showDivider;
            }
        }


        protected void bindGroupHead(GroupHeadHolder holder, GroupHeadData item) {
            ImageLoader.fromView(holder.itemView)
                    .load(item.url)
                    .apply(new ImageOptions().placeholder(R.drawable.account_default_circle_icon))
                    .into(holder.iconView);
            holder.nameView.setText(item.name);
            // GONE rather than INVISIBLE, so a heading without a divider takes no space for it.
            holder.dividerView.setVisibility(item.showDivider ? View.VISIBLE : View.GONE);
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
            bindGroupHead((GroupHeadHolder) viewHolder, (GroupHeadData) item);
        }

        protected GroupHeadHolder inflateGroupHeadView(LayoutInflater inflater, ViewGroup parent) {
            return new GroupHeadHolder(inflater.inflate(R.layout.account_info_interest_group_head_view,
                    parent, false));
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return inflateGroupHeadView(inflater, parent);
        }
    }


    /**
     * Binds one selectable interest cell: icon, name, and a check image that is visible only while
     * the item is selected.
     */
    static class InterestItemBinder extends ItemBinder {

        static class InterestItemHolder extends RecyclerView.ViewHolder {

            private ImageView iconView;
            private TextView nameView;
            private ImageView selectedView;

            public InterestItemHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.info_item_icon);
                nameView = itemView.findViewById(R.id.info_item_text);
                selectedView = itemView.findViewById(R.id.info_item_selected);
            }
        }

        protected InterestItemHolder inflateItemView(LayoutInflater inflater, ViewGroup parent) {
            return new InterestItemHolder(inflater.inflate(R.layout.account_info_interest_item_view, parent, false));
        }

        protected void bindItem(InterestItemHolder holder, InfoItem item) {
            ImageLoader.fromView(holder.itemView)
                    .load(item.url)
                    .apply(new ImageOptions().placeholder(R.drawable.account_default_circle_icon))
                    .into(holder.iconView);
            holder.nameView.setText(item.name);
            holder.selectedView.setVisibility(item.selected ? View.VISIBLE : View.GONE);
            // The listener is set again on every bind, so a recycled holder always acts on the
            // item it currently shows.
            holder.itemView.setOnClickListener(view -> onItemClick(item, view));
        }

        /**
         * Logs the tap with the item name under "type", then calls the item's clickListener if
         * loadData set one.
         */
        private static void onItemClick(InfoItem item, View view) {
            EventLogger.log(10030008L, new Object[]{"type", item.name});
            if (item.clickListener != null) {
                item.clickListener.apply(item);
            }
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
            bindItem((InterestItemHolder) viewHolder, (InfoItem) item);
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater,
                ViewGroup parent) {
            return inflateItemView(inflater, parent);
        }
    }
}
