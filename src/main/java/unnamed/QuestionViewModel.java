package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One question's page of the subjective exercise: the tracker's sections (the question's text, the
 * user's answer) in a list, shown as a solution page shows its sections.
 */
public class QuestionViewModel {
    public final SelectionTracker tracker;

    public QuestionViewModel(SelectionTracker tracker) {
        this.tracker = tracker;
    }

    public View getView(ViewGroup parent) {
        Context context = parent.getContext();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        return new SolutionViewHolder(tracker, new RecyclerView.RecycledViewPool(), () -> list, (FragmentActivity) context).getView();
    }
}
