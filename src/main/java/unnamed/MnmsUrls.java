package unnamed;

/**
 * Where the mock interview (mnms) service and its pages are.
 */
public class MnmsUrls {

    public static String getApiBaseUrl() {
        return UrlUtils.getBaseUrl();
    }

    /** The page where remark counts are bought. */
    public static String getBuyRemarkUrl() {
        return UrlUtils.getBaseUrl() + "/mnms/student/remark/buy";
    }
}
