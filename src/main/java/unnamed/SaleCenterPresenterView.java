/*
 * Forwards product-selection events to fields of its ProductLabelsDialog: a close goes to the
 * optional onDismissed consumer, and content and labels go to the dialog's view model.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.business.salecenter.data.SPULabel;
import com.vallenix.android.business.salecenter.data.SaleContent;

import java.util.Collection;

public class SaleCenterPresenterView implements ProductSelectListener {
    public final ProductLabelsDialog host;

    public SaleCenterPresenterView(ProductLabelsDialog dialog) {
        this.host = dialog;
    }

    @Override
    public void onClose() {
        if (this.host.onDismissed != null) {
            this.host.onDismissed.accept(null);
        }
    }

    @Override
    public void onSaleContent(SaleContent content) {
        this.host.viewModel.setContent(content);
    }

    @Override
    public void onLabelsLoaded(Collection<SPULabel> labels, boolean selected) {
        this.host.binding.labels.setVisibility(View.VISIBLE);
        // Before the labels reach the view model, the label view is made visible and rootCopy's
        // click listener is removed.
        this.host.binding.rootCopy.setOnClickListener(null);
        this.host.viewModel.updateLabels(labels, selected);
    }
}
