/*
 * Shows a list of chapters in a RecyclerView. setData replaces the course name and the whole list,
 * then rebinds every row. Each bound row gets a two-digit serial, the chapter's name, and a
 * divider that is hidden on the last row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.souti.answer.constant.AnswerType;
import com.vallenix.android.module.souti.answer.databinding.SoutiAnswerDirectoryChapterItemBinding;
import com.vallenix.android.module.souti.answer.directory.data.DirectoryChapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The chapters of an answer directory, numbered from 01, with no divider under the last one.
 */
public class DirectoryAdapter extends RecyclerView.Adapter<DirectoryAdapter.ChapterViewHolder> {

    public final AnswerType answerType;
    public String courseName;
    /**
     * The adapter's own list: setData copies the caller's items into it, so later changes to the
     * caller's list don't show until the next setData.
     */
    public final List<DirectoryChapter> chapters = new ArrayList<>();

    public DirectoryAdapter(AnswerType answerType) {
        this.answerType = answerType;
    }

    public void setData(String courseName, List<DirectoryChapter> chapters) {
        this.courseName = courseName;
        this.chapters.clear();
        this.chapters.addAll(chapters);
        // Every row is rebound because the whole list was replaced, including which row is now
        // last.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChapterViewHolder(SoutiAnswerDirectoryChapterItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterViewHolder holder, int position) {
        DirectoryChapter chapter = chapters.get(position);
        // Position counts from 0, so the first chapter reads 01 and the twelfth reads 12; from the
        // hundredth on, the serial has three digits.
        holder.binding.serial.setText(String.format(Locale.getDefault(), "%02d", position + 1));
        holder.binding.chapterTitle.setText(chapter.getName());
        // Only the final row hides its divider, and because setData rebinds every row, the divider
        // stays right when a different row becomes last.
        holder.binding.divider.setVisibility(position == chapters.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    public static class ChapterViewHolder extends RecyclerView.ViewHolder {
        public final SoutiAnswerDirectoryChapterItemBinding binding;

        public ChapterViewHolder(SoutiAnswerDirectoryChapterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
