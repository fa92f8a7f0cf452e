package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * The score an answer got out of the question's full mark, as "得分：X/Y分" with one decimal at
 * most.
 */
public class ScoreCard extends ViewHolderItem {
    public final Context context;
    public final double presetScore;
    public final double score;

    public ScoreCard(Context context, double presetScore, double score) {
        this.context = context;
        this.presetScore = presetScore;
        this.score = score;
    }

    @Override
    public View createView() {
        TextView textView = new TextView(context);
        textView.setTextSize(16);
        textView.setText(String.format("得分：%s/%s分", NumberFormatUtils.format(score, 1),
                NumberFormatUtils.format(presetScore, 1)));
        return textView;
    }
}
