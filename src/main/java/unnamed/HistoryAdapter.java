/*
 * Shows up to three rows: marks at position 0, then optionally exercises, then optionally a note
 * footer. setData replaces all bound data and refreshes the whole list. addMark and removeMark
 * change the mark list and push the change straight into the last created mark holder instead of
 * rebinding. Holders are remembered in fields as they are created, and each bind passes pageType
 * and dataList to the holder.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.ketang.data.KeTangExercise;
import com.vallenix.android.module.video.play.page.common.mark.data.Mark;
import com.vallenix.android.module.video.play.page.common.mark.data.Note;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public int pageType;
    public List<Mark> marks = new ArrayList<>();
    public List<KeTangExercise> exercises = new ArrayList<>();
    public Note note;
    public Episode episode;
    public String title;
    public SectionData sectionData;
    public xq<HistoryItemAction> dataList;

    /**
     * Last holder of each kind created; addMark and removeMark leave the view alone while
     * markHolder is null.
     */
    public MarkPageHolder markHolder;
    public NoteViewHolder footerHolder;
    public ExerciseViewHolder exerciseHolder;

    public boolean hasSecondItem;
    public boolean hasFooter;

    public void addMark(Mark mark) {
        marks.add(mark);
        if (markHolder != null) {
            markHolder.bindMarks(pageType, sectionData, marks, dataList);
        }
    }

    /**
     * Stores the given lists themselves, so later addMark and removeMark calls change the caller's
     * lists.
     */
    public void setData(int pageType, List<Mark> marks, boolean hasSecondItem,
                        List<KeTangExercise> exercises, boolean hasFooter,
                        Note note, String title, Episode episode, SectionData sectionData, xq<HistoryItemAction> dataList) {
        this.pageType = pageType;
        this.hasSecondItem = hasSecondItem;
        this.hasFooter = hasFooter;
        this.sectionData = sectionData;
        this.marks = marks;
        this.exercises = exercises;
        this.title = title;
        this.episode = episode;
        this.note = note;
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 is the exercise row (type 1) only when hasSecondItem is set; otherwise it is
        // the note row (type 2). Example: hasSecondItem false and hasFooter true give a count of
        // 2, with types 0 and 2.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return hasSecondItem ? 1 : 2;
        } else if (position == 2) {
            return 2;
        }

        // Positions past 2 fall back to the mark type, though getItemCount never exceeds 3.
        return 0;
    }

    public void removeMark(Mark mark) {
        marks.remove(mark);
        if (markHolder != null) {
            markHolder.removeMark(mark);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 0 or 1 becomes a note holder.
        if (viewType == 0) {
            markHolder = new MarkPageHolder(parent);
            return markHolder;
        } else if (viewType == 1) {
            exerciseHolder = new ExerciseViewHolder(parent);
            return exerciseHolder;
        } else {
            return footerHolder = new NoteViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MarkPageHolder) {
            MarkPageHolder markPageHolder = (MarkPageHolder) holder;
            markPageHolder.bindMarks(pageType, sectionData, marks, dataList);
        } else if (holder instanceof ExerciseViewHolder) {
            ExerciseViewHolder exerciseViewHolder = (ExerciseViewHolder) holder;
            exerciseViewHolder.bindExercises(pageType, exercises, dataList);
        } else if (holder instanceof NoteViewHolder) {
            NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
            // Only the note holder receives the adapter position.
            noteViewHolder.bind(position, pageType, title, episode, note, dataList);
        }
    }

    @Override
    public int getItemCount() {
        // One row for marks, plus one for exercises, plus one for the footer.
        int size = hasSecondItem ? 2 : 1;
        if (hasFooter) {
            size++;
        }
        return size;
    }
}
