package unnamed;

import com.vallenix.android.business.salecenter.data.SPULabel;
import com.vallenix.android.business.salecenter.data.SaleContent;

import java.util.Collection;

/**
 * What the product panel's label list reports: the panel closing, a content picked, and the
 * labels chosen (selected: whether they are the user's final choice).
 */
public interface ProductSelectListener {
    void onClose();

    void onSaleContent(SaleContent content);

    void onLabelsLoaded(Collection<SPULabel> labels, boolean selected);
}
