/*
 * Inflates one search result row and keeps its two text views, so bind only fills them. bind runs
 * for each position a recycled holder shows and sets the title, the teacher line and the click
 * listener anew each time.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.ke.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the my-lecture search results: the lecture's title and its teachers' names; a tap
 * runs the click listener that the adapter hands in.
 */
public class LectureViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView teachersView;

    public LectureViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ke_search_my_lecture_item, parent, false));
        titleView = itemView.findViewById(R.id.lecture_title);
        teachersView = itemView.findViewById(R.id.lecture_teachers);
    }

    public void bind(String kePrefix, Lecture lecture, View.OnClickListener onClickListener) {
        titleView.setText(lecture.getTitle());
        // A lecture with no teacher list gives an empty name list, which hides the teacher line
        // instead of leaving it blank.
        List<String> names = new ArrayList<>();
        if (lecture.getTeachers() != null) {
            for (Teacher teacher : lecture.getTeachers()) {
                names.add(teacher.getName());
            }
        }
        // Names are separated by single spaces, so two teachers appear as two words on one line.
        teachersView.setText(TextUtils.join(" ", names));
        teachersView.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
        // Replacing the listener on every bind keeps a recycled row from running the previous
        // lecture's click.
        itemView.setOnClickListener(onClickListener);
    }
}
