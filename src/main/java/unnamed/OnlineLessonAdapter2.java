/*
 * Lists online lessons in a RecyclerView, taking each row's item from ItemListAdapter through
 * getItem. Each row shows the lesson's name, college and cover, with its divider always hidden. A
 * tap opens the lesson through RouteNavigator with the list-page source label, then sends an
 * st_home_material_click event carrying the row position, the lesson id and the lesson name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.souti.answer.R;
import com.vallenix.android.module.souti.answer.basedata.OnlineLesson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class OnlineLessonAdapter2 extends ItemListAdapter<OnlineLesson, OnlineLessonAdapter2.OnlineLessonViewHolder> {

    @NonNull
    @Override
    public OnlineLessonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OnlineLessonViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineLessonViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public static class OnlineLessonViewHolder extends RecyclerView.ViewHolder {

        public OnlineLessonViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.souti_answer_list_online_lesson_item, parent, false));
        }

        public void bind(OnlineLesson onlineLesson) {
            // A new ViewHelper wraps the recycled item view on every bind, and the click lambda
            // captures this bind's lesson.
            ViewHelper adapter = new ViewHelper(itemView);
            adapter.setText(R.id.title, onlineLesson.getName());
            adapter.setText(R.id.sub_title, onlineLesson.getCollege());
            adapter.loadImage(R.id.cover, onlineLesson.getCover());
            adapter.setVisible(R.id.divider, false);
            adapter.setOnClickListener(R.id.root, view -> {
                RouteNavigator.openOnlineLesson(itemView.getContext(), onlineLesson.getId(), "网课列表页");
                EventTracker logEvent = EventTracker.create();
                logEvent.putString("element_content", "网课答案");
                // The position is read at click time, not bind time, so it reflects later moves.
                // It is RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
                logEvent.putNumber("material_number", getBindingAdapterPosition());
                logEvent.putNumber("material_id", onlineLesson.getId());
                logEvent.putString("material_name", onlineLesson.getName());
                logEvent.trackEvent("st_home_material_click");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }
}
