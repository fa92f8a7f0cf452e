/*
 * Builds nothing until get() is called; each get() reads the question id, episode cache, clock,
 * mark renderer and activity from their providers and returns a new YpdtSectionRenderer.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.ke.data.Episode;

import java.util.Map;

/**
 * The audio reading of a question, shown when its episodes hold one.
 */
public final class AnswerLayoutFactory {

    public static DependencyProvider<YpdtSectionRenderer> create(DependencyProvider<Long> questionId, DependencyProvider<Cache2<Long, Map<Integer, Episode>>> episodes, DependencyProvider<ClockSource> clockSource, DependencyProvider<MarkRenderer> markRenderer, DependencyProvider<FragmentActivity> activity) {
        return () -> new YpdtSectionRenderer(questionId.get(), episodes.get(), clockSource.get(), markRenderer.get(), activity.get());
    }
}
