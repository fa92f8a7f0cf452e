/*
 * Supports a sale-center purchase flow on top of SaleCentersPayViewModel. It checks the sale mode,
 * turns the user's chosen content into a pre-order request, reports whether a pre-order has come
 * back, and pays. When an agreement must be signed first, it opens the agreement page instead of
 * paying. Before opening that page it registers an activity-result listener, which removes itself
 * once AgreementUtils handles the result.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.vallenix.android.business.salecenter.AgreementUtils;
import com.vallenix.android.business.salecenter.SaleCentersPayViewModel;
import com.vallenix.android.business.salecenter.data.ContentSPUDetail;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.common.activity.FbActivity;

public class SaleCenterPayHelper {

    public final GuideCenter.SaleCenter saleCenter;
    public final SaleCentersPayViewModel viewModel;

    public SaleCenterPayHelper(GuideCenter.SaleCenter saleCenter, SaleCentersPayViewModel viewModel) {
        this.saleCenter = saleCenter;
        this.viewModel = viewModel;
    }

    public SaleCentersPayViewModel getViewModel() {
        return viewModel;
    }

    /**
     * sale center 不为空且 saleMode 为 1 时返回 true
     */
    public boolean hasSaleMode() {
        return saleCenter != null && saleCenter.getSaleMode() == 1;
    }

    /**
     * 需要签署协议且尚未签署时打开协议页，否则直接支付
     */
    public void payWithAgreement(FbActivity activity) {
        if (AgreementUtils.needAgreement(viewModel.getContentLiveData().getValue()) && !viewModel.isSignAgreement()) {
            // Returns true only for results that AgreementUtils consumes, which mark the view
            // model as signed with the agreement id; other results pass through to other
            // listeners.
            activity.addOnActivityResultListener(new FbActivity.OnActivityResultListener() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
                    if (AgreementUtils.handleActivityResult(activity, requestCode, resultCode,
                            "gwy", viewModel.getContentLiveData().getValue(),
                            agreementId -> viewModel.setSignAgreement(true, agreementId))) {
                        activity.removeOnActivityResultListener(this);
                        return true;
                    }
                    return false;
                }
            });
            AgreementUtils.openAgreement(activity, "gwy", viewModel.getContentLiveData().getValue());
        } else {
            viewModel.pay();
        }
    }

    /** Whether an order for the chosen content waits to be paid (its pre-order is back). */
    public boolean hasPendingOrder() {
        PurchaseOrder order = viewModel.getContentLiveData().getValue();
        return order != null && order.getPreOrder() != null;
    }

    public boolean applyChosenContent(ContentSPUDetail contentSPUDetail) {
        // With no user choice or no chosen content, a pre-order request with null is still sent
        // and false is returned.
        if (!contentSPUDetail.isHasUserChosenContent() || contentSPUDetail.getChosenContent() == null) {
            viewModel.requestPreOrder(null);
            return false;
        }
        PurchaseOrder order = new PurchaseOrder(contentSPUDetail.getChosenContent());
        // The order's service options come from merging the customer's options before the
        // pre-order is requested.
        order.setServiceOptions(Customer.mergeServiceOptions(contentSPUDetail.getCustomer()));

        viewModel.requestPreOrder(order);
        return true;
    }
}
