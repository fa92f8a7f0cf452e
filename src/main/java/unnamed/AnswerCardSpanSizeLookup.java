/*
 * Makes grid items of view type 1 fill a whole row of the given GridLayoutManager, while every
 * other item takes a single span.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.vallenix.android.gwy.question.exercise.report.AnswerCardRender;

public class AnswerCardSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final AnswerCardRender.AnswerCardAdapter adapter;
    public final GridLayoutManager layoutManager;

    public AnswerCardSpanSizeLookup(AnswerCardRender render, AnswerCardRender.AnswerCardAdapter adapter,
                                    GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // The span count is read on each call, so a later change to the layout manager's span
        // count takes effect without rebuilding this lookup.
        if (1 == adapter.getItemViewType(position)) {
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
