package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.question.common.extra_service.QuestionCard;

/**
 * The ask-a-teacher guide under a solution: it loads the question's card like the 1v1 card, and
 * shows only when the card allows display type 2.
 */
public class GuideCard extends Solution1v1CardView {

    public GuideCard(FragmentActivity activity, MarkRenderer owner, String entrySource, long questionId) {
        super(activity, owner, entrySource, questionId);
    }

    @Override
    public void showCard(QuestionCard card) {
        if (card == null || !card.isTypeDisplay(2)) {
            setVisibility(View.GONE);
            setContentView(null);
            return;
        }
        container.removeAllViews();
        TextView guideView = QuestionViews.createTextView(activity);
        guideView.setText("对本题有疑问？可以问老师");
        ViewUtils.addMatchWrapContent(container, guideView);
        setVisibility(View.VISIBLE);
        setContentView(container);
    }
}
