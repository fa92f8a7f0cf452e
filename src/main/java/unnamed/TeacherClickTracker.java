package unnamed;

import android.app.Activity;
import android.content.Context;

import com.vallenix.android.business.ke.data.Episode;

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
     * "episode_comment" (the editor screen is not part of this code, so the route may find none).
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
}
