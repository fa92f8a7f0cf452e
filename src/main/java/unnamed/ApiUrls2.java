/*
 * Builds URLs for group detail, lecture detail, groupon sponsor, lecture set and user course pages
 * or endpoints. The two detail pages take the scheme-and-host prefix from ApiPrefixProvider and
 * choose between two fixed hosts by the configured server type. The other builders start from the
 * prefix that getApiPrefix or getDefaultApiPrefix returns and append a path and query.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

import java.util.Locale;

public class ApiUrls2 extends AppContexts {

    public static String buildGroupDetailUrl(String host, long id, String token) {
        // Only the ONLINE server type gets the first host; every other type gets the test host.
        String domain = FbAppConfig.ServerType.ONLINE == FbAppConfig.getInstance().getServerType()
                ? "m.app.example"
                : "m.app-test.example";
        // The id goes through %s here, so it prints as Long.toString. With host "h", id 7 and
        // token "t" this yields prefix + domain + "/#/groupDetail/h/7/t".
        return String.format(
                "%s/#/groupDetail/%s/%s/%s",
                ApiPrefixProvider.getPrefix() + domain,
                host,
                id,
                token);
    }

    public static String buildLectureDetailUrl(String host, long id) {
        String domain = FbAppConfig.ServerType.ONLINE == FbAppConfig.getInstance().getServerType()
                ? "m.app.example"
                : "m.app-test.example";
        // %d with Locale.CHINA formats the id. With host "h" and id 7 this gives prefix + domain +
        // "/#/lecturedetail/h/7".
        return String.format(Locale.CHINA, "%s/#/lecturedetail/%s/%d", ApiPrefixProvider.getPrefix() + domain, host, id);
    }

    public static String buildGrouponSponsorUrl(String arg) {
        return String.format(Locale.CHINA, "%s/groupons/sponsor", getApiPrefix(arg));
    }

    public static String buildLectureSetBriefUrl(String host, long setId, int width, int height) {
        return String.format("%s/lecturesets/%s/brief?width=%s&height=%s", getApiPrefix(host), setId, width, height);
    }

    public static String buildLectureSetContentsUrl(String host, long setId, int startIndex, int length) {
        // With setId 12, start 0 and length 20 the result is prefix +
        // "/lecturesets/12/contents?start=0&len=20".
        return String.format("%s/lecturesets/%s/contents?start=%s&len=%s", getApiPrefix(host), setId, startIndex, length);
    }

    public static String buildUserCourseUrl(String courseId) {
        return String.format("%s/users/set/usercourse?customized_courseIds=%s", getDefaultApiPrefix(), courseId);
    }
}
