package unnamed;

import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.module.pay.data.PreOrderInfoWrapper;

import java.util.List;

/**
 * What a pay page is buying: the product, the service options chosen with it and, once the server
 * has answered the pre-order, what it asks for first (address, user info, agreement).
 */
public class PurchaseOrder {
    public final Product product;
    public List<Customer.CustomerServiceOption> serviceOptions;
    public PreOrderInfoWrapper preOrderInfo;

    public PurchaseOrder(Product product) {
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }

    public List<Customer.CustomerServiceOption> getServiceOptions() {
        return serviceOptions;
    }

    public void setServiceOptions(List<Customer.CustomerServiceOption> serviceOptions) {
        this.serviceOptions = serviceOptions;
    }

    public PreOrderInfoWrapper getPreOrderInfo() {
        return preOrderInfo;
    }

    public PreOrderInfoWrapper getPreOrder() {
        return preOrderInfo;
    }

    public void setPreOrderInfo(PreOrderInfoWrapper preOrderInfo) {
        this.preOrderInfo = preOrderInfo;
    }
}
