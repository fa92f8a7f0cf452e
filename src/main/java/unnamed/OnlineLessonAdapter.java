/*
 * Shows OnlineLesson items in a RecyclerView. onCreateViewHolder inflates one item layout per
 * holder, and onBindViewHolder takes the item at the position through getItem and passes it to
 * bind. bind fills the title, the college subtitle and the cover image, hides the divider, and
 * sets a click handler on the root. When clicked, the handler opens the lesson, records an
 * analytics event and then notifies the Sensors Data click tracker.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.souti.answer.R;
import com.vallenix.android.module.souti.answer.basedata.OnlineLesson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class OnlineLessonAdapter extends ItemListAdapter<OnlineLesson, OnlineLessonAdapter.OnlineLessonViewHolder> {
    public static class OnlineLessonViewHolder extends RecyclerView.ViewHolder {
        public OnlineLessonViewHolder(@NonNull ViewGroup parent) {
            // Inflates against the parent with attachToRoot false, so the item gets the parent's
            // layout params while RecyclerView does the attaching itself.
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.souti_answer_list_online_lesson_item, parent, false));
        }

        public void bind(OnlineLesson lesson) {
            ViewHelper helper = new ViewHelper(itemView);
            helper.setText(R.id.title, lesson.getName());
            helper.setText(R.id.sub_title, lesson.getCollege());
            helper.loadImage(R.id.cover, lesson.getCover());
            helper.setVisible(R.id.divider, false);
            // The handler is set again on every bind, so a recycled holder's click refers to the
            // lesson it currently shows.
            helper.setOnClickListener(R.id.root, v -> {
                RouteNavigator.openOnlineLesson(itemView.getContext(), lesson.getId(), "网课收藏页");
                EventTracker eventTracker = EventTracker.getInstance();
                eventTracker.putString("element_content", "我的收藏网课");
                // The position is read at click time, not at bind time, so it follows later moves
                // of the item, and it is RecyclerView.NO_POSITION (-1) if the holder is no longer
                // bound.
                eventTracker.putInt("material_number", getBindingAdapterPosition());
                eventTracker.putInt("material_id", lesson.getId());
                eventTracker.putString("material_name", lesson.getName());
                eventTracker.track("st_home_material_click");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineLessonViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public OnlineLessonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OnlineLessonViewHolder(parent);
    }
}
