package unnamed;

import android.app.Activity;
import android.content.Context;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Goods;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the course part's pages from a tap, with where the tap came from.
 */
public class TeacherClickTracker {

    /** Request code under which the comment editor returns the comment written. */
    public static final int REQUEST_COMMENT = 101;

    /**
     * Opens the comment editor of the episode; it returns the comment written under
     * "episode_comment".
     */
    public static void startComment(Activity activity, Episode episode, String from, Map<String, String> extras) {
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.setPath(String.format("/%s/episode/comment/edit/%s", episode.getKePrefix(), episode.getId()));
        builder.addParam("episode", episode);
        builder.addParam("from", from);
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                builder.addParam(entry.getKey(), entry.getValue());
            }
        }
        builder.setRequestCode(REQUEST_COMMENT);
        Router.getInstance().open(activity, builder.build());
    }

    /** After a live class ends: the page the route named for it, else the episode's comment editor. */
    public static void onClassEnd(Activity activity, Episode episode, String from, String redirectUrl) {
        if (!StringUtils2.isEmpty(redirectUrl)) {
            Router.getInstance().open(activity, redirectUrl);
        } else {
            startComment(activity, episode, from, null);
        }
    }

    /** As startComment, with the score already chosen (the stars of the episode's end dialog) when withScore is set. */
    public static void openComment(Activity activity, Episode episode, String from, Map<String, String> extras,
                                   float score, boolean withScore) {
        Map<String, String> params = extras == null ? new HashMap<>() : new HashMap<>(extras);
        if (withScore) {
            params.put("episode_comment_score", String.valueOf(score));
        }
        startComment(activity, episode, from, params);
    }

    /**
     * Opens the episode's comment list; canComment lets it offer the comment bar. The list has one
     * look, so isDark changes nothing there.
     */
    public static void openCommentList(Context context, Episode episode, boolean isDark, boolean canComment) {
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.setPath(String.format("/%s/episode/comment/list/%s", episode.getKePrefix(), episode.getId()));
        builder.addParam("episode", episode);
        builder.addParam("canComment", canComment);
        Router.getInstance().open(context, builder.build());
    }

    /** Opens the teacher's home page (the teacher tab of a sale page, a course list's avatars). */
    public static void openTeacherHome(Activity activity, int teacherId, String from) {
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.setPath(String.format("/ke/teacher/home/%s", teacherId));
        builder.addParam("from", from);
        Router.getInstance().open(activity, builder.build());
    }

    /**
     * Opens a lecture's sale page on the tab given (initialSelectTab), with the province the list
     * showed; the sale page opens the same whether newTask is set or not.
     */
    public static Boolean openLectureDetailWithTab(Context context, String kePrefix, long lectureId, String from,
                                                   int provinceId, int tab, boolean newTask) {
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.setPath(String.format("/%s/lecture/detail/%s", kePrefix, lectureId));
        builder.addParam("from", from);
        builder.addParam("courseProvinceId", provinceId);
        builder.addParam("initialSelectTab", tab);
        return Router.getInstance().open(context, builder.build());
    }

    /** Opens a lecture SPU's sale page on the tab given, with the province the list showed. */
    public static Boolean openLectureSpuDetail(Context context, String kePrefix, long spuId, String from,
                                               int provinceId, int tab) {
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.setPath(String.format("/%s/lecturespus/detail/%s", kePrefix, spuId));
        builder.addParam("from", from);
        builder.addParam("courseProvinceId", provinceId);
        builder.addParam("initialSelectTab", tab);
        return Router.getInstance().open(context, builder.build());
    }

    /**
     * Opens the page of a goods card by its content type: a lecture's or SPU's sale page, a
     * lecture set's list, or a guide's own jump path. Other types, or a missing summary, open
     * nothing.
     */
    public static Boolean openGoodsAt(Context context, Goods goods, String kePrefix, String from, int provinceId) {
        switch (goods.getContentType()) {
            case 0:
                return goods.getLectureSummary() != null
                        && openLectureDetailWithTab(context, kePrefix, goods.getLectureSummary().getId(), from, provinceId, 0, false);
            case 14:
                return goods.getLectureSPUSummary() != null
                        && openLectureSpuDetail(context, kePrefix, goods.getLectureSPUSummary().getId(), from, provinceId, 0);
            case 3:
                if (goods.getLectureSetSummary() == null) {
                    return false;
                }
                RouteRequest.Builder builder = new RouteRequest.Builder();
                builder.setPath(String.format("/%s/lecture/set/%s/list", kePrefix, goods.getLectureSetSummary().getId()));
                builder.addParam("from", from);
                builder.addParam("courseProvinceId", provinceId);
                return Router.getInstance().open(context, builder.build());
            case 13:
                return goods.getGuideContentSummary() != null
                        && Router.getInstance().open(context, goods.getGuideContentSummary().getJumpPath());
            default:
                return false;
        }
    }
}
