package unnamed;

import java.util.Map;

/**
 * What the Alipay SDK hands back from a payment: its result status ("9000" paid, "6001"
 * cancelled, "4000" failed), the result text and a memo.
 */
public class AliPayResult {
    public final String resultStatus;
    public final String result;
    public final String memo;

    public AliPayResult(Map<String, String> raw) {
        this.resultStatus = raw != null ? raw.get("resultStatus") : null;
        this.result = raw != null ? raw.get("result") : null;
        this.memo = raw != null ? raw.get("memo") : null;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
