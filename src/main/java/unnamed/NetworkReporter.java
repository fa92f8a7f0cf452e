/*
 * Builds and sends a client report as JSON, holding basic device and app info plus details about a
 * stored file. reportMessage builds the JSON on the calling thread, which includes a DNS lookup
 * for the file's host, and then hands it to ReportService.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.network.dns.HttpDns;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Dns;

public final class NetworkReporter {
    public static HashMap<String, Object> getBaseParams() {
        HashMap<String, Object> params = new HashMap<>();

        // 1. 基本信息
        params.put("networkType", NetworkUtils2.getNetworkType());
        params.put("deviceType", 2);
        params.put("appVersion", FbAppConfig.getInstance().getVersionName());
        return params;
    }

    /**
     * The result has the shape {"clientMessage": {"messageType": 3, "clientBasicInfo": {...},
     * "clientMessageInfo": {...}}} and is serialised with the shared Gson.
     */
    public static String buildReportJson(int dataType, long roomId, String srsFileName, String fileUrl) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("messageType", 3);
        params.put("clientBasicInfo", getBaseParams());
        params.put("clientMessageInfo", buildMessageParams(dataType, roomId, srsFileName, fileUrl));

        HashMap<String, Object> parent = new HashMap<>();
        parent.put("clientMessage", params);
        return JsonUtils.getGson().toJson(parent);
    }

    /**
     * The host of fileUrl is resolved through HttpDns when UrlUtils says so and through system DNS
     * otherwise; either lookup can block on the network while this runs.
     */
    public static HashMap<String, Object> buildMessageParams(int dataType,
                                                             long roomId, String srsFileName, String fileUrl) {
        HashMap<String, Object> params = new HashMap<>();

        // 2. 消息信息详情
        // roomID
        params.put("roomId", roomId);
        // dataName
        params.put("dataName", srsFileName);
        // dataType
        params.put("dataType", dataType);
        // storageIpAddr，文件地址的主机解析出的 ip
        String ip = "";
        try {
            URL url = new URL(fileUrl);
            String host = url.getHost();
            List<InetAddress> inetAddresses;
            if (UrlUtils.shouldUseHttpDns(fileUrl)) {
                inetAddresses = HttpDns.INSTANCE.lookup(host);
            } else {
                inetAddresses = Dns.SYSTEM.lookup(host);
            }

            // Only the first resolved address is reported; a malformed URL or an unresolvable host
            // is logged and leaves ip at its initial value, and storageIpAddr is still written.
            if (inetAddresses != null && inetAddresses.size() > 0) {
                ip = inetAddresses.get(0).getHostAddress();
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        params.put("storageIpAddr", ip);
        // userID 用户信息
        params.put("userId", AccountManager.getInstance().getUserId());
        // statusCode，默认值 -1
        params.put("statusCode", -1);
        return params;
    }

    /**
     * 上报客户端数据
     *
     * @param dataType     数据类型
     * @param roomId       房间 id
     * @param srsFileName  数据名称
     * @param fileFullPath 文件地址
     */
    public static void reportMessage(int dataType, long roomId, String srsFileName, String fileFullPath) {
        // subscribe() gets no callbacks, so the report is sent and forgotten and its response is
        // not read here.
        ReportService.getInstance().report(buildReportJson(dataType, roomId, srsFileName, fileFullPath))
                .observeOn(AppSchedulers.observeScheduler())
                .subscribe();
    }
}
