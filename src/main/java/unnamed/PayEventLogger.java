package unnamed;

import com.vallenix.android.module.pay.data.RequestOrder;

import java.util.List;

/**
 * Logs the steps of one purchase (order created, result checked, paid) with the order id and what
 * it buys.
 */
public class PayEventLogger {
    public List<RequestOrder.Item> contents;
    public String orderId;

    public void setContents(List<RequestOrder.Item> contents) {
        this.contents = contents;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void logOrderCreated() {
        ClickLogger.logEvent("pay.order.created " + orderId + " " + contents);
    }

    public void logResultChecked() {
        ClickLogger.logEvent("pay.order.check " + orderId + " " + contents);
    }

    public void logPaySucceeded() {
        ClickLogger.logEvent("pay.order.paid " + orderId + " " + contents);
    }
}
