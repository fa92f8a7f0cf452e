/*
 * Shows a paged list of lectures and finds each lecture's course in a map supplied at
 * construction, keyed by course id, to get the course prefix. Binding hands the holder the prefix,
 * the lecture and a click handler. A click logs analytics events with the lecture title, records a
 * search-result click, and opens the episode list for that lecture in the activity found from the
 * clicked view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.ke.utils.ActivityUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collections;
import java.util.Map;

public class LectureAdapter extends BaseItemAdapter<Lecture, LectureViewHolder> {
  
    /**
     * Keyed by course id and kept by reference; it is read on every bind, so entries added later
     * appear only when rows are bound again.
     */
    public final Map<Integer, LectureCourse> courseMap;

    public LectureAdapter(BaseItemAdapter.PageLoader pageLoader, Map<Integer, LectureCourse> courseMap) {
        super(pageLoader);
        this.courseMap = courseMap;
    }

    @Override
    public LectureViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LectureViewHolder(parent);
    }

    @Override
    public void bindItemViewHolder(@NonNull final LectureViewHolder holder, int position) {
        final Lecture lecture = getItem(position);
        final LectureCourse course = this.courseMap.get(lecture.getCourseId());
        // A lecture whose course is not in the map is hidden, so it shows no content and takes no clicks.
        if (null == course) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        // Restores visibility in case this holder was hidden for an earlier item whose course was
        // missing.
        holder.itemView.setVisibility(View.VISIBLE);
        holder.bind(course.getPrefix(), lecture, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String label = lecture.getTitle();
                // The title is logged under the same label key through both logger entry points:
                // once with the view's context and once with a numeric event id.
                ClickLogger.getInstance().logEvent(v.getContext(), "fb_lecture_mine_item", Collections.singletonMap("课程名称", label));

                ClickLogger.logEvent(40011005L, "课程名称", label);
                CourseEventLogger.logMyCourseSearchClick(holder.itemView.getContext(), CourseEventLogger.clickSearchResult);
                // The lecture and course are captured as final locals at bind time, so the click
                // opens the item that was bound even if the list changes later.
                ActivityUtil.openEpisodeList(ContextUtils2.findActivity(v), course.getPrefix(), lecture);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
