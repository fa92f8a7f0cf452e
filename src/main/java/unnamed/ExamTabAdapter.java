/*
 * Shows each exam tab's name in one grid cell, with the colours chosen by the tab's selected flag.
 * A tap hands the tapped tab to the listener. The adapter keeps the list it was constructed with
 * rather than a copy, so moveItem reorders the caller's list too and the caller sees the new
 * order. The RecyclerView calls onCreateViewHolder to inflate one cell binding per holder, and
 * onBindViewHolder to fill that cell from the list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentTabExamSortItemBinding;
import com.vallenix.android.moment.home.examexperience.ExamTabInfo;

import java.util.List;

/**
 * The exam-experience tabs in the sort popup's grid: each tab's name, the selected one marked; a
 * tap picks the tab, and a move reorders the list it was given.
 */
public class ExamTabAdapter extends RecyclerView.Adapter<ExamTabAdapter.TabViewHolder> {

    public interface TabClickListener {
        void onTabClicked(ExamTabInfo item);
    }

    public final List<ExamTabInfo> tabs;
    public final TabClickListener listener;

    public ExamTabAdapter(List<ExamTabInfo> tabs, TabClickListener listener) {
        this.tabs = tabs;
        this.listener = listener;
    }

    /** Moves the tab at from to to, in the given list itself. */
    public void moveItem(int from, int to) {
        // The index to is used after the removal: moving 0 to 2 in [a,b,c,d] gives [b,c,d], then
        // [b,c,a,d], so a ends at index 2 as notifyItemMoved reports. Both indices must be within
        // the list.
        tabs.add(to, tabs.remove(from));
        notifyItemMoved(from, to);
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to the parent here, because the RecyclerView adds the cell itself.
        return new TabViewHolder(MomentTabExamSortItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        ExamTabInfo tab = tabs.get(position);
        holder.binding.textView.setText(tab.name);
        holder.binding.textView.setTextColor(holder.itemView.getResources().getColor(
                tab.selected ? R.color.moment_exam_tab_selected_text : R.color.moment_exam_tab_text));
        holder.binding.textView.setBackgroundResource(
                tab.selected ? R.color.moment_exam_tab_selected_bg : R.color.moment_exam_tab_bg);
        // The click captures the tab object, not the position. After moveItem only a move is
        // notified, so the cell may not be rebound, yet a tap still reports the right tab.
        holder.itemView.setOnClickListener(v -> listener.onTabClicked(tab));
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public static class TabViewHolder extends RecyclerView.ViewHolder {
        public final MomentTabExamSortItemBinding binding;

        public TabViewHolder(MomentTabExamSortItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
