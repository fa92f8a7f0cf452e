/*
 * Shows a list of instalment options and reports the chosen one to its listener whenever the
 * dialog is dismissed. onCreate makes sure one option is selected and builds InstalmentAdapter
 * over the same list the dialog holds. It wires taps on the outer dialog view, on the back button
 * and on any item to dismiss. dismiss then reads the adapter's selected item and passes it to
 * InstalmentSelectListener. InstalmentItemViewHolder renders each option and styles it by its
 * selected flag.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class InstalmentSelectDialog extends BaseDialog {
    public List<DiscountInfo.InstalmentInfo> instalments;
    public InstalmentAdapter adapter;

    public InstalmentSelectDialog(Context context, DialogManager dialogManager, List<DiscountInfo.InstalmentInfo> instalments, InstalmentSelectListener listener) {
        super(context, dialogManager, listener);
        this.instalments = instalments;
    }

    @Override
    public void dismiss() {
        // Reporting runs before super.dismiss, so every way of closing, including picking an item,
        // hands the listener the current selection. dismiss relies on adapter, which onCreate
        // sets.
        notifyInstalmentSelected();
        super.dismiss();
    }

    public final void notifyInstalmentSelected() {
        if (callback != null) {
            // The selection is read from the adapter, not from the instalments list.
            DiscountInfo.InstalmentInfo instalmentInfo = (DiscountInfo.InstalmentInfo) adapter.getSelectedItem();
            ((InstalmentSelectListener) callback).onInstalmentSelected(instalmentInfo);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_instalment_select_dialog);
        findViewById(R.id.dialog).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A click listener on the content panel consumes taps inside it, so only taps on the
        // surrounding dialog view close the dialog.
        findViewById(R.id.dialog_content).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.back).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final int margin = DensityUtils.dip2px(15);
        DensityUtils.dip2px(20);
        // Gives every row except the first a top offset of 15dp, spacing the rows without a gap
        // above the list.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = margin;
                }
            }
        });

        // If no option arrives selected, the first one is marked selected so the list always shows
        // one. The list therefore must not be empty.
        DiscountInfo.InstalmentInfo selected = null;
        for (DiscountInfo.InstalmentInfo instalment : instalments) {
            if (instalment.isSelected()) {
                selected = instalment;
                break;
            }
        }
        if (selected == null) {
            instalments.get(0).selected = true;
        }
        adapter = new InstalmentAdapter(instalments);
        // Picking an item closes the dialog, and dismiss then reports the pick.
        adapter.setOnSelectListener(item -> dismiss());
        recyclerView.setAdapter(adapter);
    }

    public interface InstalmentSelectListener extends BaseDialog.Callback {
        void onInstalmentSelected(DiscountInfo.InstalmentInfo instalmentInfo);
    }

    /**
     * Rows come straight from the dialog's list. getItems exposes the same instalments to
     * ProductListAdapter as Selectable2 items.
     */
    public static class InstalmentAdapter extends ProductListAdapter {
        public List<DiscountInfo.InstalmentInfo> instalments;

        public InstalmentAdapter(List<DiscountInfo.InstalmentInfo> instalments) {
            this.instalments = instalments;
        }

        @Override
        public List<Selectable2> getItems() {
            return createSelectables(instalments);
        }

        @Override
        public int getItemCount() {
            return instalments.size();
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new InstalmentItemViewHolder(parent);
        }

        /**
         * The cast holds because createItemViewHolder always returns an InstalmentItemViewHolder.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((InstalmentItemViewHolder) holder).bindInstalment(instalments.get(position));
        }
    }

    public static class InstalmentItemViewHolder extends InstalmentViewHolder {
        public DiscountInfo.InstalmentInfo instalment;

        public InstalmentItemViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_instalment_select_dialog_item, parent, false));
        }

        /**
         * Returns the instalment last bound, or null before the first bind.
         */
        @Override
        public Selectable2 getSelectable() {
            return instalment;
        }

        /**
         * Re-renders from scratch on each bind. The price line joins the per-period total and the
         * period count, and the fee line shows the per-period service fee. Text colours and the
         * background switch on the selected flag, so a recycled row carries no stale styling.
         */
        public void bindInstalment(DiscountInfo.InstalmentInfo instalment) {
            this.instalment = instalment;
            Resources res = itemView.getContext().getResources();
            ViewHelper viewHelper = new ViewHelper(itemView);
            viewHelper.setText(R.id.instalment_item_price, String.format("¥%s*%s期",
                    NumberFormatUtils.formatDecimal(instalment.periodTotalPayFee, 2), instalment.period));
            viewHelper.setTextColor(R.id.instalment_item_price,res.getColor(instalment.selected ?
                    R.color.pay_instalment_price_select : R.color.pay_instalment_price_normal));
            viewHelper.setText(R.id.instalment_item_service_charge, String.format("含手续费¥%s/期",
                    NumberFormatUtils.formatDecimal(instalment.periodServiceFee, 2)));
            viewHelper.setTextColor(R.id.instalment_item_service_charge, res.getColor(instalment.selected ?
                    R.color.pay_instalment_service_select : R.color.pay_instalment_service_normal));
            itemView.setBackgroundResource(instalment.selected ?
                    R.drawable.pay_product_item_bg_selected : R.drawable.pay_product_item_bg_normal);
        }
    }
}
