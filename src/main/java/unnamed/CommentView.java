/*
 * Builds the question's 1对1 section lazily. When the item is told to change, it observes the
 * question's extra-service card. Once a card arrives, it sets up the view factory and shows
 * itself.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.question.common.extra_service.QuestionCard;

/**
 * The 1对1 card of the question: the question's extra-service card offers a teacher's answer.
 */
public class CommentView extends RenderableItem {
    public CommentView(String tiCourse, long questionId, Cache2<Long, QuestionCard> cards, MarkRenderer owner) {
        // The id comes from the class's hash, so every CommentView instance gets the same id.
        super(CommentView.class.hashCode());
        changeCallback = item -> cards.get(questionId).observe(owner, card -> {
            // A null card means nothing is offered, so the section hides and any earlier view
            // creator is left as it was.
            if (card == null) {
                setVisible(false);
                return;
            }
            viewCreator = group -> ViewHolders.createHolder(new BaseCardView.TitledCard(group.getContext(), "1对1",
                    new Solution1v1CardView((FragmentActivity) ContextUtils2.getActivity(group.getContext()), owner, tiCourse, questionId)));
            setVisible(true);
        });
    }
}
