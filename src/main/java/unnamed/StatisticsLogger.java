/*
 * Exposure statistics. logExposure fills a header with event and device fields. reportExposure
 * wraps the request id, exposure list and extras into a message, sends the header and the JSON
 * message to the error reporter under "prism", and then reportStatistics logs the header plus the
 * message as one JSON record under Souti.Statistics.
 */
package unnamed;

import com.blankj.utilcode.util.NetworkUtils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.souti.log.ExposureData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsLogger {

    public static void reportStatistics(Map<String, String> header, Map<String, Object> message) {
        // Copying the header keeps the caller's map free of the added message entry.
        Map params = new HashMap(header);
        params.put("message", message);

        LogUtils2.log("Souti.Statistics", JsonUtils2.toJson(params));
    }

    public static String getNetworkType() {
        // The checks run in order and the first match wins; any connection that is not Wi-Fi, 5G
        // or 4G is reported as "other".
        if (NetworkUtils.isWifiConnected()) {
            return "wifi";
        }

        if (NetworkUtils.is5G()) {
            return "5g";
        }

        if (NetworkUtils.is4G()) {
            return "4g";
        }

        return "other";
    }

    public static void logExposure(PageInfo.TipTarget page, String uri, String reqId, List<ExposureData> data) {
        HashMap header = new HashMap();
        header.put("log_version", "1.0");
        header.put("event_id", "40003");
        // Timestamp in milliseconds, stored as a string.
        header.put("ts", System.currentTimeMillis() + "");
        header.put("app", FbAppConfig.getInstance().getHostUrl());
        header.put("page_id", page.getPageId());
        header.put("nt", getNetworkType());
        header.put("vendor", FbAppConfig.getInstance().getChannelName());
        header.put("device_id", DeviceInfo2.getInstance().getDigestId());
        header.put("url", uri);
        // No extras are sent from this path.
        StatisticsLogger.reportExposure(header, reqId, data, null);
    }

    public static void reportExposure(Map<String, String> header, String reqId, List<ExposureData> exposureList, Map exts) {
        Map<String, Object> message = new HashMap();
        message.put("req_id", reqId);
        if (StringUtils.isNotEmpty(exposureList)) {
            message.put("show_list", exposureList);
        }

        if (StringUtils.isNotEmpty(exts)) {
            message.put("ext", exts);
        }

        ErrorReporter.getInstance().report("prism", header, JsonUtils2.toJson(message));

        reportStatistics(header, message);

    }
}
