/*
 * Binds watched episodes into rows. A section heading is shown on the first row and wherever a
 * recent row is followed by an older one. Each row also gets its course's short name, looked up in
 * an optional course map.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.ContentEpisode;
import com.vallenix.android.business.ke.data.LectureCourse;

import java.util.HashMap;

public class EpisodeListAdapter extends ItemListAdapter<ContentEpisode,EpisodeViewHolder> {
    public HashMap<Integer, LectureCourse> courseMap;

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        ContentEpisode item = getItem(position);
        if (item == null) {
            return;
        }
        boolean isRecent = TimeFormatUtils.isRecent(item.getEpisode().getEpisodeWatch().getLastWatchedTime());
        // The heading text survives only at position 0 or where the previous row is recent and
        // this one is not. Rows recent, recent, old give the within-a-week heading, then a blank,
        // then the earlier heading.
        String desc = "更早观看";
        if (position == 0) {
            if (isRecent) {
                desc = "一周内观看";
            }
        } else {
            ContentEpisode preItem = getItem(position - 1);
            if (!TimeFormatUtils.isRecent(preItem.getEpisode().getEpisodeWatch().getLastWatchedTime()) || isRecent) {
                desc = "";
            }
        }
        // A missing map or a missing course gives an empty short name rather than null.
        LectureCourse lectureCourse = courseMap != null ? courseMap.get(item.getCourseId()) : null;
        holder.bind(isRecent, desc, lectureCourse != null ? lectureCourse.getShortName() : "", item);
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpisodeViewHolder(parent);
    }

    public void setCourseMap(HashMap<Integer, LectureCourse> courseMap) {
        this.courseMap = courseMap;
    }
}
