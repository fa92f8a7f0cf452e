/*
 * Shows one online lesson in the answer-search results. The constructor that takes a parent
 * inflates the item layout and passes the binding to the second constructor, which keeps it. bind
 * then fills in the title, college, cover and divider, and sets a tap that routes to the lesson.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.souti.answer.basedata.OnlineLesson;
import com.vallenix.android.module.souti.answer.databinding.SoutiAnswerSearchOnlineLessonItemBinding;

/**
 * An online lesson found by the answer search; a tap opens its answer directory.
 */
public class OnlineLessonViewHolder extends RecyclerView.ViewHolder {
    public final SoutiAnswerSearchOnlineLessonItemBinding binding;

    public OnlineLessonViewHolder(@NonNull ViewGroup parent) {
        // The layout is inflated without attaching it to the parent, as a RecyclerView requires
        // for item views.
        this(SoutiAnswerSearchOnlineLessonItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public OnlineLessonViewHolder(SoutiAnswerSearchOnlineLessonItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** hideDivider: no line under this row. */
    public void bind(OnlineLesson lesson, boolean hideDivider) {
        binding.title.setText(lesson.getName());
        binding.subTitle.setText(lesson.getCollege());
        // The cover is loaded through ViewHelper, looked up by the cover view's id, using the
        // lesson's cover value as the image source.
        new ViewHelper(itemView).loadImage(binding.cover.getId(), lesson.getCover());
        binding.divider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
        // The listener is replaced on each bind, so a reused row opens the lesson it currently
        // shows, identified by id together with a fixed source label.
        itemView.setOnClickListener(v -> RouteNavigator.openOnlineLesson(v.getContext(), lesson.getId(), "网课搜索页"));
    }
}
