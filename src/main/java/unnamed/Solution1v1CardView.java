/*
 * Card that appears in the answer view only when the question's card data says to show it, and
 * opens the one-to-one booking home when tapped. The card is loaded through an AnswerViewModel:
 * refresh shows a cached card or requests one, and the LiveData observed in createView passes
 * results to showCard. createView must run before results are expected, because it sets up that
 * observer.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.extra_service.QuestionCard;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class Solution1v1CardView extends BaseCardView {

    public LinearLayout container;

    public FragmentActivity activity;
    public String entrySource;

    public AnswerViewModel viewModel;
    public MarkRenderer owner;
    public long questionId;

    public Solution1v1CardView(FragmentActivity activity, MarkRenderer owner, String entrySource, long questionId) {
        this.activity = activity;
        this.owner = owner;
        this.entrySource = entrySource;
        this.questionId = questionId;

        container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);

        // The view model comes from a factory built on the activity, so card data is looked up
        // through the activity's view model rather than this card.
        viewModel = new ViewModelProviderFactory(activity).get(AnswerViewModel.class);
    }

    @Override
    public View createView() {

        // Observe before refresh, so a card that finishes loading after requestCard still reaches
        // showCard.
        viewModel.getCardData(questionId).observe(owner, this::showCard);

        refresh();

        return container;
    }

    @Override
    public void refresh() {
        // Hides and clears the card first, so it stays hidden until showCard decides otherwise.
        setVisibility(View.GONE);

        setContentView(null);

        // A cached card is shown straight away. Otherwise the request's result arrives through the
        // observer registered in createView.
        if (viewModel.getCachedCard(questionId) != null) {
            showCard(viewModel.getCachedCard(questionId));
        } else {
            viewModel.requestCard(questionId);
        }
    }

    public void showCard(QuestionCard card) {
        // Only cards whose display type check passes for 1 are shown; a null card or any other
        // type hides the card.
        if (card == null || !card.isTypeDisplay(1)) {
            setVisibility(View.GONE);
            setContentView(null);
            return;
        }

        // Removes the previous content so that calling showCard more than once does not stack
        // copies.
        container.removeAllViews();
        View contentView = LayoutInflater.from(activity).inflate(R.layout.solution_one2one_card_view, null);

        contentView.findViewById(R.id.one2one_card_reservation).setOnClickListener((view) -> {
            ClickLogger.logClick(20017023L);
            openOne2OneHome();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        ViewUtils.addView(container, contentView);
        setVisibility(View.VISIBLE);
        setContentView(container);
    }

    public final void openOne2OneHome() {
        RouteRequest.RouteBuilder routerBuilder = new RouteRequest.RouteBuilder();
        // entrySource is used both as the first path segment and as a suffix. For example, "abc"
        // opens "/abc/one2one/home" with the entry source "1v1_exercise_report_answer_abc".
        routerBuilder.setPath(String.format("/%s/one2one/home", entrySource));
        routerBuilder.addParam("entrySource", "1v1_exercise_report_answer_" + entrySource);
        Router.getInstance().open(activity, routerBuilder.build());
    }
}
