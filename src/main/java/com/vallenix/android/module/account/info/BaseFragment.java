/*
 * Base for the account-info pages. Each page's content sits in a FrameLayout. Two lifecycle hooks
 * run in order: onViewCreated calls initViews, where subclasses set up recyclerView and adapter,
 * and the later onActivityCreated calls loadData. Subclasses share the recyclerView, adapter,
 * clickListener and items fields. The nested HeaderView and DividerView binders draw a page header
 * showing a position such as "1" over "/4", and a spacer row of a given height.
 */
package com.vallenix.android.module.account.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.account.info.data.InfoItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ItemViewBinder;
import unnamed.MultiTypeAdapter;
import unnamed.R;
import unnamed.ValueFunction;

public abstract class BaseFragment extends FbFragment {
    protected RecyclerView recyclerView;
    protected MultiTypeAdapter adapter;
    /**
     * Subclasses copy this listener into each loaded InfoItem, so item clicks reach whoever set
     * it.
     */
    protected ValueFunction<InfoItem, Void> clickListener;
    public ValueFunction<Void, Void> actionListener;
    /**
     * Holds the option items alone, without header or divider rows.
     */
    protected List<InfoItem> items = new ArrayList<>();

    // The page's content sits in a frame, so that it has the margin params initViews sets.
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.addView(createContentView(inflater, frame, savedInstanceState));
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs once the view exists, so it can reach recyclerView before any data comes
        // in.
        initViews();
    }

    /** Sets up the list and the listeners, before the data loads. */
    public void initViews() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment lifecycle calls onActivityCreated after onViewCreated, so the adapter is
        // registered and attached before loadData fills it.
        loadData();
    }

    protected abstract void loadData();

    static class HeaderView extends ItemViewBinder {
        public static class HeaderViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView indexView;
            public TextView totalView;

            public HeaderViewHolder(View v) {
                super(v);
                titleView = (TextView) v.findViewById(R.id.info_header_title);
                indexView = (TextView) v.findViewById(R.id.info_header_index);
                totalView = (TextView) v.findViewById(R.id.info_header_total);
            }
        }

        public static class Data extends BaseData {
            public String title;
            /**
             * index and total are shown as separate texts; index 1 with total 4 reads "1" and
             * "/4".
             */
            public int index;
            public int total;

            public Data(String title, int index, int total) {
                this.title = title;
                this.index = index;
                this.total = total;
            }
        }

        public HeaderView() {}

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return createHeaderHolder(inflater, parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
            bindHeader((HeaderViewHolder) holder, (Data) item);
        }

        protected HeaderViewHolder createHeaderHolder(LayoutInflater inflater, ViewGroup parent) {
            return new HeaderViewHolder(inflater.inflate(R.layout.account_info_header_view, parent, false));
        }

        protected void bindHeader(HeaderViewHolder holder, Data data) {
            holder.titleView.setText(data.title);
            holder.indexView.setText(String.valueOf(data.index));
            // The default locale decides the digits used for the total; a total of 4 shows as
            // "/4".
            holder.totalView.setText(String.format(Locale.getDefault(), "/%d", data.total));
        }
    }

    static class DividerView extends ItemViewBinder {
        static class DividerViewHolder extends RecyclerView.ViewHolder {
            View dividerView;

            public DividerViewHolder(View v) {
                super(v);

                dividerView = v.findViewById(R.id.info_divider_view);
            }
        }

        static class DividerData extends BaseData {
            /**
             * The divider height written straight into the view's layout params; GradeFragment
             * passes a dp value turned into pixels.
             */
            public int dividerH;

            public DividerData(int dividerH) {
                this.dividerH = dividerH;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return createDividerHolder(inflater, parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
            bindDivider((DividerViewHolder) holder, (DividerData) item);
        }

        protected DividerViewHolder createDividerHolder(LayoutInflater inflater, ViewGroup parent) {
            return new DividerViewHolder(inflater.inflate(R.layout.account_info_divider_view, parent, false));
        }

        protected void bindDivider(DividerViewHolder holder, DividerData data) {
            ViewGroup.LayoutParams layoutParams = holder.dividerView.getLayoutParams();
            // The height is set on the params object the view already has.
            layoutParams.height = data.dividerH;
        }
    }
}
