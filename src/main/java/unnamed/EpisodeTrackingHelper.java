/*
 * Builds one fb_enter_lesson analytics event from an episode, its course and business identifiers,
 * the live flag and the launching Intent's extras, then logs it. Teacher fields are added only
 * when the episode has a teacher.
 */
package unnamed;

import android.content.Intent;

import com.vallenix.android.business.ke.data.Episode;

public class EpisodeTrackingHelper {

    public static void trackEnterEpisode(Episode episode, String courseType, int bizType, long bizId, boolean isLive, Intent extras) {

        LogEventBuilder builder = LogEventBuilder.create();
        builder.putString("ke_course", courseType);
        builder.putNumber("biz_type", bizType);
        builder.putNumber("biz_id", bizId);
        builder.putNumber("episode_id", episode.getId());
        builder.putString("episode_title", episode.getTitle());
        builder.putString("is_live", String.valueOf(isLive));

        if (episode.getTeacher() != null) {
            builder.putNumber("teacher_id", episode.getTeacher().getId());
            builder.putString("teacher_name", episode.getTeacher().getName());
        }

        // extras must be non-null. A missing isTrail extra parses to false, and so does any value
        // other than "true" in any letter case.
        builder.putString("is_test_watch", String.valueOf(Boolean.parseBoolean(extras.getStringExtra("isTrail"))));
        builder.logEvent("fb_enter_lesson");
    }
}
