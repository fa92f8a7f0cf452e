package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * 用于数据上报
 */
public interface FirstProvider {

    /**
     * 数据上报
     * @param request 数据请求
     * @return 数据响应结果
     * @throws InterruptedException 线程被中断
     */
    DataReportResult report(DataReportRequest request) throws InterruptedException;

    /**
     * Unlike report, this declares no InterruptedException, so implementations must handle
     * interruption themselves.
     */
    boolean logCollect(String content);
}
