/*
 * Shows one RecyclerView row per match material of a MatchAccessory, and each row holds a
 * MatchAnswerPanel with that row's answer items. For each position the adapter collects the item
 * at that position from each of the answer's lists. It then binds them with the current selection
 * in ANSWER mode, or with (-1, -1) in SOLUTION and CORRECT_ANSWER modes. setSelection and
 * setAnswer replace state and rebind every row.
 */
package unnamed;

import android.util.Pair;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.question.data.accessory.kaoyan.MatchAccessory;
import com.vallenix.android.business.question.data.answer.kaoyan.MatchAnswer;
import com.vallenix.android.question.common.databinding.QuestionMatchMaterialItemBinding;
import com.vallenix.android.question.common.view.match.MatchAnswerPanel;
import com.vallenix.android.question.common.view.match.MatchAnswerType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MatchMaterialAdapter extends RecyclerView.Adapter<MatchMaterialAdapter.MatchViewHolder> {
    public final MatchAnswerType answerType;
    public final MatchClickListener itemClickListener;
    public final MatchAccessory accessory;
    /**
     * The first value is the row position drawn as selected. It starts at (0, 0), so row 0 is
     * selected until it is changed.
     */
    public Pair<Integer, Integer> selection = new Pair<>(0, 0);
    public MatchAnswer answer;

    public MatchMaterialAdapter(MatchAnswerType answerType, MatchClickListener itemClickListener, MatchAccessory accessory, MatchAnswer answer) {
        this.answerType = answerType;
        this.itemClickListener = itemClickListener;
        this.accessory = accessory;
        this.answer = answer;
    }

    public void setSelection(Pair<Integer, Integer> selection) {
        // Selection only applies in ANSWER mode; the other modes keep showing no selected row.
        if (answerType != MatchAnswerType.ANSWER) {
            return;
        }
        this.selection = selection;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return accessory.getMatchMaterials().size();
    }

    @Override
    public void onBindViewHolder(@NonNull MatchViewHolder holder, int position) {
        // The answer must hold at least getMatchCount() lists, each with an entry for every
        // material position, or get throws IndexOutOfBoundsException. With 3 matches, row 2
        // collects get(0).get(2), get(1).get(2) and get(2).get(2).
        List<MatchAnswer.MatchItem> matches = new ArrayList<>();
        for (int i = 0; i < accessory.getMatchCount(); i++) {
            matches.add(answer.getAnswers().get(i).get(position));
        }
        // Any answer type other than the three listed skips binding, so the holder keeps what it
        // showed before.
        switch (answerType) {
            case SOLUTION:
            case CORRECT_ANSWER:
                // (-1, -1) equals no position, so no row is drawn as selected.
                holder.bind(position, new Pair<>(-1, -1), matches);
                break;
            case ANSWER:
                holder.bind(position, selection, matches);
                break;
        }
    }

    @NonNull
    @Override
    public MatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchViewHolder(parent);
    }

    public class MatchViewHolder extends BindingViewHolder<QuestionMatchMaterialItemBinding> {
        public MatchAnswerPanel panel;

        public MatchViewHolder(@NonNull ViewGroup parent) {
            super(parent, QuestionMatchMaterialItemBinding.class);
        }

        public void bind(int position, Pair<Integer, Integer> selection, List<MatchAnswer.MatchItem> matches) {
            binding.getRoot().setSelected(position == selection.first);
            binding.tagText.setText(String.format(Locale.getDefault(), "%02d", position + 1));
            binding.materialContentText.setText(accessory.getMatchMaterials().get(position));
            // init panel
            if (panel == null) {
                panel = binding.answerPanel;
                panel.setup(answerType, accessory, itemClickListener);
                if (answerType == MatchAnswerType.ANSWER) {
                    // The position is read at click time, not at bind time, so it follows item
                    // moves. getAdapterPosition gives RecyclerView.NO_POSITION for a holder that
                    // is no longer bound.
                    binding.getRoot().setOnClickListener(v -> {
                        itemClickListener.onRangeRemoved(getAdapterPosition(), 0);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            }
            panel.updateAnswers(position, selection, matches);

        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row so that each row reads from the new answer.
     */
    public void setAnswer(MatchAnswer answer) {

        this.answer = answer;
        notifyDataSetChanged();
    }
}
