/*
 * Inflates a product-set row and binds one SaleContent to it: title, recommendation text, special
 * hint, and a selected or normal background plus a check mark. A row counts as selected only when
 * its item is the same object as the selected one. Clicking the background reports the item to the
 * listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.salecenter.data.ContentSPUDetail;
import com.vallenix.android.business.salecenter.data.SaleContent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ProductSetViewHolder extends RecyclerView.ViewHolder {

    public ProductSetViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_product_set_item, parent, false));
    }

    public void bind(SaleContent saleContentItem, SaleContent selectedSaleContent, ProductSelectListener productSelectListener) {
        ContentSPUDetail contentSPUDetail = saleContentItem.getContentSPUDetail();
        // A new helper wrapping itemView is created on every bind.
        ViewHelper viewHelper = new ViewHelper(itemView);
        viewHelper.setText(R.id.product_set_name, contentSPUDetail.getTitle());
        viewHelper.setText(R.id.product_set_recommend, contentSPUDetail.getRecommendDesc());
        // The recommendation line shows only when TextChecks.hasText accepts the text, so blank
        // recommendations take no space.
        viewHelper.setVisible(R.id.product_set_recommend, TextChecks.hasText(contentSPUDetail.getRecommendDesc()));
        viewHelper.setText(R.id.product_set_tip, contentSPUDetail.getSpecialHint());

        // Uses reference identity, not equals, so a different instance with the same data renders
        // as unselected.
        int bgResId = (saleContentItem == selectedSaleContent) ? R.drawable.pay_product_set_item_bg_selected : R.drawable.pay_product_set_item_bg_normal;
        viewHelper.setBackgroundRes(R.id.product_set_bg, bgResId);
        // Replaced on every bind, so a recycled row reports its current item. The row does not
        // restyle itself; selection changes appear only when the caller rebinds.
        viewHelper.setOnClickListener(R.id.product_set_bg, v -> {
            productSelectListener.onProductSelected(saleContentItem);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewHelper.setVisible(R.id.product_set_select, saleContentItem == selectedSaleContent);
    }

}
