/*
 * Shows one card per shipment in a RecyclerView; each card lists its products, the express type
 * and number, and a nested list of tracking entries drawn as a dotted timeline. onBindViewHolder
 * hands each ProductExpress to the holder's bind, which fills the texts, decides whether the
 * expand toggle shows and feeds the tracks to a LogisticsTrackAdapter. The open or closed state is
 * kept in ProductExpress.expand, so clicks and later rebinds agree. updateExpanded turns that
 * state into a full or fixed-height track list.
 */
package com.vallenix.android.module.address.logistics;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.module.address.R;
import com.vallenix.android.module.address.logistics.data.ProductExpress;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DensityUtils;

public class ProductExpressAdapter extends RecyclerView.Adapter<ProductExpressAdapter.ProductExpressViewHolder> {

    /**
     * Held by reference; a null list counts as empty in getItemCount.
     */
    public List<ProductExpress> products;

    @NonNull
    @Override
    public ProductExpressAdapter.ProductExpressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductExpressAdapter.ProductExpressViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductExpressViewHolder holder, int position) {
        // single is true when there is at most one shipment, which makes bind open the tracks
        // fully and hide the toggle.
        holder.bind(products.get(position), getItemCount() <= 1);
    }

    public void updateProducts(List<ProductExpress> products) {
        this.products = products;
        // Checked after the assignment so a null list counts as zero. A lone shipment starts
        // expanded, which matches what bind does for a single item.
        if (getItemCount() == 1) {
            this.products.get(0).expand = true;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    public static class ProductExpressViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.express)
        public TextView express;
        @BindView(R.id.express_number)
        public TextView expressNumber;
        @BindView(R.id.express_tracker)
        public RecyclerView logisticsTracker;
        @BindView(R.id.expend)
        public TextView toggle;

        public ProductExpress product;
        public LogisticsTrackAdapter trackAdapter;

        public ProductExpressViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.address_product_express_item, parent, false));
            // Must run before the fields are used below, as they stay null until bound.
            ButterKnife.bind(this, itemView);

            logisticsTracker.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
            trackAdapter = new LogisticsTrackAdapter();
            logisticsTracker.setAdapter(trackAdapter);

            // Timeline: a dot per track and a dashed line down to the next one
            logisticsTracker.addItemDecoration(new RecyclerView.ItemDecoration() {

                // Left inset for every track row, leaving room for the timeline.
                public int lineOffset = DensityUtils.dpToPx(27);
                public int dotRadius = DensityUtils.dpToPx(3);
                public Paint paint;

                {
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setStrokeWidth(DensityUtils.dpToPxFloat(1.5f));
                }

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.left = lineOffset;
                }

                @Override
                public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                    paint.setTextSize(DensityUtils.spToPx(parent.getContext(), 12.0f));
                    paint.setPathEffect(new DashPathEffect(new float[]{10.0f, 10.0f}, 0.0f));

                    // The dots and the line sit at a quarter of lineOffset; for example, an offset
                    // of 54 px gives x = 13.
                    int start = lineOffset >> 2;
                    final int startOffset = DensityUtils.dpToPx(26);
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        View child = parent.getChildAt(i);
                        // Set again on each pass because the dash colour below replaces it.
                        paint.setColor(parent.getContext().getResources().getColor(R.color.logistics_address_circle));
                        c.drawCircle(start, startOffset + child.getTop(), dotRadius, paint);
                        // The last visible row gets no line. Each line runs from two radii below
                        // this row's dot to two radii above the point startOffset below the row's
                        // bottom, which is where the next dot lands when rows touch.
                        if (i < parent.getChildCount() - 1) {
                            paint.setColor(parent.getContext().getResources().getColor(R.color.logistics_address_dash));
                            c.drawLine(start, startOffset + child.getTop() + (dotRadius << 1), start, startOffset + child.getBottom() - (dotRadius << 1), paint);
                        }
                    }
                }
            });

            toggle.setOnClickListener(v -> {
                // With no product bound, only the click is tracked.
                if (product == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The flag is written to the model, so rebinding this item after scrolling
                // restores the same state.
                updateExpanded(product.expand = !product.expand);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void bind(ProductExpress product, boolean single) {
            this.product = product;
            if (product == null) {
                return;
            }

            StringBuilder title = new StringBuilder();
            // The title is built from the product sets; without any it is cleared.
            if (CollectionUtils.isNotEmpty(product.getProductSetItems())) {
                for (ProductExpress.ProductSet productSet : product.getProductSetItems()) {
                    // No separator is added: a set A with 2 and a set B with 1 give A*2B*1.
                    title.append(productSet.getProductSetName()).append("*").append(productSet.getQuantity());
                }
            }
            this.title.setText(title.toString());

            this.express.setText("物流配送： " + product.getExpressType());
            this.expressNumber.setText(product.getExpressNo());
            // The toggle shows in a multi-shipment list when the track list is null, empty or
            // longer than one entry; otherwise the tracks are forced open and the toggle is
            // hidden. For example, with two shipments, one with three tracks gets the toggle and
            // one with a single track does not.
            if (!single && (!CollectionUtils.isNotEmpty(product.getLogisticsTracks()) || product.getLogisticsTracks().size() > 1)) {
                toggle.setVisibility(View.VISIBLE);
                if (CollectionUtils.isNotEmpty(product.getLogisticsTracks())) {
                    updateExpanded(product.expand);
                }
            } else {
                updateExpanded(true);
                toggle.setVisibility(View.GONE);
            }

            // Runs for every non-null product and passes the track list even when it is null.
            trackAdapter.setEntities(product.getLogisticsTracks());
            trackAdapter.notifyDataSetChanged();
        }

        /**
         * Calling setLayoutParams is what makes the list apply the new height. Expanded wraps all
         * tracks, collapsed clips them to a fixed height, and the toggle label with its arrow
         * drawable offers the opposite action.
         */
        public final void updateExpanded(boolean expanded) {
            ViewGroup.LayoutParams params = logisticsTracker.getLayoutParams();
            if (expanded) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                logisticsTracker.setLayoutParams(params);
                toggle.setText(SpanUtils.with(toggle)
                        .append("收起 ")
                        .appendImage(R.drawable.address_view_less, 1)
                        .create());
            } else {
                params.height = DensityUtils.dpToPx(70);
                logisticsTracker.setLayoutParams(params);
                toggle.setText(SpanUtils.with(toggle)
                        .append("展开 ")
                        .appendImage(R.drawable.address_view_more, 1)
                        .create());
            }
        }

    }

}
