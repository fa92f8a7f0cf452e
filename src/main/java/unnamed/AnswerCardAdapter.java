package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.question.common.databinding.QuestionAnswerCardChapterViewBinding;
import com.vallenix.android.question.common.databinding.QuestionAnswerCardItemViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of an answer card: chapter names over whole rows and a numbered cell per question. A
 * tap on a cell hands its question's position in the sheet to the listener; how a cell looks is
 * up to the card (an exercise's or a solution's).
 */
public abstract class AnswerCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onClick(int questionIndex);
    }

    /** The card's cells in order. */
    public static class Data {
        public final List<AnswerCardItem> items;

        public Data(List<AnswerCardItem> items) {
            this.items = items != null ? items : new ArrayList<>();
        }
    }

    public final Data data;
    public final OnItemClickListener clickListener;

    public AnswerCardAdapter(Data data, OnItemClickListener clickListener) {
        this.data = data;
        this.clickListener = clickListener;
    }

    public AnswerCardItem getItem(int position) {
        return data.items.get(position);
    }

    @Override
    public int getItemCount() {
        return data.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < 0 || position >= getItemCount() ? AnswerCardItem.TYPE_QUESTION : getItem(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = viewType == AnswerCardItem.TYPE_CHAPTER
                ? QuestionAnswerCardChapterViewBinding.inflate(inflater, parent, false).getRoot()
                : QuestionAnswerCardItemViewBinding.inflate(inflater, parent, false).getRoot();
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AnswerCardItem item = getItem(position);
        if (item instanceof AnswerCardItem.ChapterItem) {
            ((TextView) holder.itemView).setText(((AnswerCardItem.ChapterItem) item).chapter.getName());
            return;
        }
        AnswerCardItem.QuestionItem questionItem = (AnswerCardItem.QuestionItem) item;
        QuestionAnswerCardItemViewBinding binding = QuestionAnswerCardItemViewBinding.bind(holder.itemView);
        binding.answerCardItemOption.setText(questionItem.text);
        bindQuestion(binding, questionItem);
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(questionItem.getQuestionIndex());
            }
        });
    }

    /** Styles a question's cell: answered or not, right or wrong, marked. */
    public abstract void bindQuestion(QuestionAnswerCardItemViewBinding binding, AnswerCardItem.QuestionItem item);
}
