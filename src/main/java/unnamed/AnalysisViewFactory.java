/*
 * Returns a provider that builds a fresh AnalysisView on every get. The course, question id, owner
 * and activity providers are read only at that moment.
 */
package unnamed;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Episode;

import java.util.Map;

/** The lecture section of a question. */
public final class AnalysisViewFactory {

    public static DependencyProvider<AnalysisView> create(DependencyProvider<String> tiCourse, DependencyProvider<Long> questionId, DependencyProvider<QuestionApi> questionApi, DependencyProvider<Cache2<Long, Map<Integer, Episode>>> episodes, DependencyProvider<MarkRenderer> owner, DependencyProvider<BaseActivity> activity) {
        return () -> new AnalysisView(tiCourse.get(), questionId.get(), owner.get(), activity.get());
    }
}
