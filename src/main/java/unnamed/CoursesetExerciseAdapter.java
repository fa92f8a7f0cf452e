/*
 * Binds CoursesetExercise items into rows of a paged RecyclerView list. Each row shows the sheet
 * name, the creation date as yyyy.MM.dd and a one-decimal difficulty. Its button shows either a
 * coloured score summary for submitted exercises or a "未完成" label. A row tap goes first to the
 * optional callback and then to the Sensors Data click tracker.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.module.souti.courseset.R;
import com.vallenix.android.module.souti.courseset.data.CoursesetExercise;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CoursesetExerciseAdapter extends BaseItemAdapter<CoursesetExercise, RecyclerView.ViewHolder> {

    /**
     * May be null; the click handler checks it before each call.
     */
    public Callback<CoursesetExercise> itemClickListener;

    public CoursesetExerciseAdapter(BaseItemAdapter.PageLoader pageLoader, int navBarHeight, Callback<CoursesetExercise> itemClickListener) {
        super(pageLoader);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CoursesetExercise exercise = getItem(position);
        // A new formatter is made on every bind, using the device locale; createdTime is read as
        // epoch milliseconds by Date(long).
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        ViewHelper viewHelper = new ViewHelper(holder.itemView);
        viewHelper.setText(R.id.title, exercise.getSheet() == null ? "" : exercise.getSheet().getName());
        viewHelper.setText(R.id.desc, sdf.format(new Date(exercise.getCreatedTime())));
        ViewHelper viewHelper2 = new ViewHelper(holder.itemView);
        viewHelper2.setText(R.id.title, exercise.getSheet() != null ? exercise.getSheet().getName() : "");
        // An exercise without a sheet shows the fallback difficulty, so 5.0 renders as "难度：5.0".
        double difficulty = exercise.getSheet() == null ? 5.0 : exercise.getSheet().getDifficulty();
        viewHelper2.setText(R.id.difficulty, String.format(Locale.getDefault(), "难度：%.1f", difficulty));
        viewHelper2.setText(R.id.desc, sdf.format(new Date(exercise.getCreatedTime())));

        RoundCornerButton button = holder.itemView.findViewById(R.id.btn);
        if (exercise.isSubmitted()) {
            button.setFillColor(0);
            button.setTextColor(0xFFAEB6C2);
            SpanUtils sp = new SpanUtils();
            sp.append("共");
            sp.setForegroundColor(0xFFA4A6AC);
            sp.append(String.valueOf(exercise.getQuestionCount()));
            sp.setForegroundColor(0xFF3C7CFC);
            sp.append("道\u3000做对");
            sp.setForegroundColor(0xFFA4A6AC);
            sp.append(String.valueOf(exercise.getCorrectCount()));
            sp.setForegroundColor(0xFFFF7118);
            sp.append("题");
            button.setText(sp.create());
        } else {
            // The fill is the same blue as the text, with a low alpha byte (0x1A), over a blue
            // label.
            button.setFillColor(0x1A3C7CFC);
            button.setTextColor(0xFF3C7CFC);
            button.setText("未完成");
        }
        // The listener is set again on each bind, so a recycled row reports the exercise at its
        // current position.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.accept(exercise);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract; attachToRoot
        // is false because the RecyclerView adds the view itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.souti_courseset_paper_list_item, parent, false)) {

        };
    }
}
