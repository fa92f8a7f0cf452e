/*
 * Wraps SolutionHeader construction in a provider. Each get() reads all six dependencies again and
 * returns a new header, so nothing is cached between calls.
 */
package unnamed;

import com.vallenix.android.business.question.data.QuestionMeta;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.business.question.data.UserAnswer;

/** The answer summary of a question. */
public final class SolutionHeaderFactory {

    /**
     * The settings provider supplies the accuracy label that the header passes on to its
     * presenter.
     */
    public static DependencyProvider<SolutionHeader> create(DependencyProvider<String> tiCourse, DependencyProvider<Solution> solution, DependencyProvider<UserAnswer> userAnswer, DependencyProvider<Cache2<Long, QuestionMeta>> metas, DependencyProvider<SolutionHeader.Settings> settings, DependencyProvider<MarkRenderer> owner) {
        return () -> new SolutionHeader(tiCourse.get(), solution.get(), userAnswer.get(), metas.get(), settings.get(), owner.get());
    }
}
