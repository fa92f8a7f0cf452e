/*
 * Wraps CommentView's construction in a provider that reads its four inputs only when get() runs,
 * so each call builds a new CommentView.
 */
package unnamed;

import com.vallenix.android.question.common.extra_service.QuestionCard;

/** The 1对1 card section of a question. */
public final class CommentViewFactory {

    public static DependencyProvider<CommentView> create(DependencyProvider<String> tiCourse, DependencyProvider<Long> questionId, DependencyProvider<Cache2<Long, QuestionCard>> cards, DependencyProvider<MarkRenderer> owner) {
        return () -> new CommentView(tiCourse.get(), questionId.get(), cards.get(), owner.get());
    }
}
