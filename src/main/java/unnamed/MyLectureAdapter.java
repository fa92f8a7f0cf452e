/*
 * Backs a swipe list with the user's lectures, held in a list that callers fill and change through
 * clear, addAll, remove and insertPinned. generateView inflates a row binding and keeps it in the
 * row's tag. fillValues reads that tag back to fill the row for its position. Taps on a row's
 * content, pin icon and hide icon go to the Callback with that row's lecture.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.daimajia.swipe.util.Attributes;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.databinding.MyLectureAdapterItemBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The rows of my lectures: title, class time and teachers; a row swipes open to pin (or unpin) and
 * hide its lecture. Pinned lectures lead the list.
 */
public class MyLectureAdapter extends BaseSwipeAdapter {

    /**
     * The adapter calls this when the user acts on a lecture, and the host decides what opening,
     * pinning or hiding does.
     */
    public interface Callback {
        void onItemClick(Lecture lecture);

        void onPin(Lecture lecture);

        void onUnpin(Lecture lecture);

        void onMoreClick(Lecture lecture);

        void onHide(Lecture lecture);
    }

    public final Activity activity;
    public final String kePrefix;
    public final Callback callback;
    public final List<Lecture> lectures = new ArrayList<>();
    /** The row that the guide points at, or -1. */
    public int guidePosition = -1;

    public MyLectureAdapter(Activity activity, String kePrefix, Callback callback) {
        this.activity = activity;
        this.kePrefix = kePrefix;
        this.callback = callback;
    }

    public void clear() {
        lectures.clear();
    }

    public void addAll(List<Lecture> items) {
        lectures.addAll(items);
    }

    public void remove(Lecture lecture) {
        lectures.remove(lecture);
    }

    /** Puts a newly pinned lecture first. */
    public void insertPinned(Lecture lecture) {
        lectures.add(0, lecture);
    }

    public void setSwipeMode(Attributes.Mode mode) {
        setMode(mode);
    }

    public void closeAllSwipeItems() {
        closeAllItems();
    }

    public void setGuidePosition(int position) {
        guidePosition = position;
    }

    @Override
    public int getCount() {
        return lectures.size();
    }

    @Override
    public Lecture getItem(int position) {
        return lectures.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its lecture's id rather than its position.
        return lectures.get(position).getId();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row names the same swipe layout id, which the swipe library looks up in the row to
        // open and close it.
        return R.id.swipe_layout;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        MyLectureAdapterItemBinding binding = MyLectureAdapterItemBinding.inflate(
                LayoutInflater.from(activity), parent, false);
        // The binding is kept in the root's tag so fillValues can reach the row's views for any
        // position the row is later reused for.
        binding.getRoot().setTag(binding);
        return binding.getRoot();
    }

    @Override
    public void fillValues(int position, View convertView) {
        MyLectureAdapterItemBinding binding = (MyLectureAdapterItemBinding) convertView.getTag();
        Lecture lecture = getItem(position);
        binding.lectureTitle.setText(lecture.getTitle());
        binding.pinnedSign.setVisibility(lecture.isPinned() ? View.VISIBLE : View.GONE);
        boolean hasStat = lecture.getLectureStat() != null;
        // The date range shows only when the lecture has stats and a start time above zero.
        // Otherwise the line is hidden, so a reused row does not keep another lecture's dates.
        if (hasStat && lecture.getStartTime() > 0) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
            binding.lectureCountDownTime.setText(String.format("%s - %s",
                    format.format(new Date(lecture.getStartTime())),
                    format.format(new Date(lecture.getEndTime()))));
            binding.lectureCountDownTime.setVisibility(View.VISIBLE);
        } else {
            binding.lectureCountDownTime.setVisibility(View.GONE);
        }
        // A null teacher list counts as empty, which hides all three slots.
        List<Teacher> teachers = lecture.getTeachers() == null ? new ArrayList<>() : lecture.getTeachers();
        LinearLayout[] teacherViews = {binding.teacher1, binding.teacher2, binding.teacher3};
        TextView[] names = {binding.teacherName1, binding.teacherName2, binding.teacherName3};
        // Slot i shows only when there are more than i teachers. With two teachers, slots 0 and 1
        // show names and slot 2 is gone. Teachers past the third are not shown.
        for (int i = 0; i < teacherViews.length; i++) {
            teacherViews[i].setVisibility(i < teachers.size() ? View.VISIBLE : View.GONE);
            if (i < teachers.size()) {
                names[i].setText(teachers.get(i).getName());
            }
        }
        // The listeners are set again on every fill, because the row may now show a different
        // lecture.
        binding.contentContainer.setOnClickListener(v -> callback.onItemClick(lecture));
        binding.stickToTopIcon.setOnClickListener(v -> {
            // The pinned state is read at tap time, so the same icon unpins a pinned lecture and
            // pins any other.
            if (lecture.isPinned()) {
                callback.onUnpin(lecture);
            } else {
                callback.onPin(lecture);
            }
        });
        binding.hideLectureIcon.setOnClickListener(v -> callback.onHide(lecture));
    }
}
