/*
 * Shows the exercises that the base adapter loads, each as a row from one layout. The view type
 * only records whether a row opens a group. Binding reads the same finishStatusTitle to show or
 * hide the group header, so the two types differ in content, not in layout. A tap on the action
 * label or anywhere on the row opens the exercise with the adapter's prefix.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.lecture.exercise.ExerciseUtils;
import com.vallenix.android.ke.lecture.exercise.LectureExercise;

/**
 * A lecture's exercises: each row shows the title, the dates with the time limit or the score,
 * and the action its status allows (start, go on, or see the report).
 */
public class LectureExerciseAdapter extends BaseItemAdapter<LectureExercise, RecyclerView.ViewHolder> {

    /** The first exercise of a group, under the group's title. */
    public static final int VIEW_TYPE_GROUP_FIRST = 10001;
    public static final int VIEW_TYPE_EXERCISE = 10002;

    public final String kePrefix;

    public LectureExerciseAdapter(String kePrefix, PageLoader pageLoader) {
        super(pageLoader);
        this.kePrefix = kePrefix;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions outside the loaded data keep the base adapter's type, so getItem is not called
        // for them here.
        if (position < 0 || position >= getDataCount()) {
            return super.getItemViewType(position);
        }
        return getItem(position).getFinishStatusTitle() != null ? VIEW_TYPE_GROUP_FIRST : VIEW_TYPE_EXERCISE;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types inflate this layout; the group title inside it is hidden or shown when
        // the row is bound.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ke_lecture_exercise_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LectureExercise exercise = getItem(position);
        View itemView = holder.itemView;
        TextView group = itemView.findViewById(R.id.exercise_group_title);
        // A row without a group title must hide the header explicitly, since a recycled holder may
        // still show one from an earlier group row.
        group.setVisibility(exercise.getFinishStatusTitle() != null ? View.VISIBLE : View.GONE);
        group.setText(exercise.getFinishStatusTitle());
        ((TextView) itemView.findViewById(R.id.exercise_title)).setText(exercise.getTitle());
        ((TextView) itemView.findViewById(R.id.exercise_info)).setText(ExerciseUtils.getExerciseInfo(exercise));
        TextView action = itemView.findViewById(R.id.exercise_action);
        // Finished exercises get the report label and unfinished ones the resume label; any other
        // status gets the start label.
        switch (exercise.getStatus()) {
            case LectureExercise.STATUS_FINISHED:
                action.setText("查看报告");
                break;
            case LectureExercise.STATUS_UNFINISHED:
                action.setText("继续练习");
                break;
            default:
                action.setText("开始练习");
                break;
        }
        // The lambda captures this row's exercise, and each bind sets new listeners, so a recycled
        // row opens the exercise it now shows.
        View.OnClickListener open = v -> ExerciseUtils.startExercise(v.getContext(), kePrefix, exercise);
        action.setOnClickListener(open);
        itemView.setOnClickListener(open);
    }
}
