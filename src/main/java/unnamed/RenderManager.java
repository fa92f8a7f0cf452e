/*
 * Looks up renders by the item's exact runtime class, so data of a subclass of a registered class
 * is not matched. Each render call builds a fresh render object for every item by reflection,
 * through its public (Context, MarkRenderer, ViewGroup) constructor, and discards it after taking
 * its view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.gwy.question.exercise.report.AdvertRender;
import com.vallenix.android.gwy.question.exercise.report.AnswerCardRender;
import com.vallenix.android.gwy.question.exercise.report.ExerciseSummaryRender;
import com.vallenix.android.gwy.question.exercise.report.ReportRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreDistributionRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreStatisticsRender;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws a report from a list of data: each item's class picks the render registered for it (the
 * report's common blocks are registered from the start, a screen adds or replaces others), and
 * the render's view is added to the container in list order. Data with no render is skipped.
 */
public class RenderManager {
    /**
     * One render class per data class; registering the same data class again replaces the earlier
     * entry.
     */
    public final Map<Class<?>, Class<? extends ReportRender>> renders = new HashMap<>();

    public RenderManager() {
        register(ScoreRender.Data.class, ScoreRender.class);
        register(ScoreStatisticsRender.Data.class, ScoreStatisticsRender.class);
        register(AnswerCardRender.Data.class, AnswerCardRender.class);
        register(ExerciseSummaryRender.Data.class, ExerciseSummaryRender.class);
        register(ScoreDistributionRender.Data.class, ScoreDistributionRender.class);
        register(AdvertRender.Data.class, AdvertRender.class);
    }

    public void register(Class<?> dataClass, Class<? extends ReportRender> renderClass) {
        renders.put(dataClass, renderClass);
    }

    /**
     * Forwards to register unchanged.
     */
    public void registerRender(Class<?> dataClass, Class<? extends ReportRender> renderClass) {
        register(dataClass, renderClass);
    }

    @SuppressWarnings("unchecked")
    public void render(Context context, MarkRenderer markRenderer, ViewGroup container, List<Object> data) {
        // Views from any earlier call are dropped first, so calling again redraws the report
        // rather than adding to it.
        container.removeAllViews();
        for (Object item : data) {
            // Exact-class lookup: an item whose class extends ScoreRender.Data but is not
            // registered itself gets null here and is skipped.
            Class<? extends ReportRender> renderClass = renders.get(item.getClass());
            if (renderClass == null) {
                continue;
            }
            ReportRender<Object> render;
            try {
                // The render receives the container but does not add itself; its returned view is
                // added below. A missing constructor, or one that throws, ends in
                // IllegalStateException, which stops the rest of the list while views already
                // added stay.
                render = renderClass.getConstructor(Context.class, MarkRenderer.class, ViewGroup.class)
                        .newInstance(context, markRenderer, container);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + renderClass.getName(), e);
            }
            View view = render.render(item);
            // A render may return null to show nothing for its item.
            if (view != null) {
                container.addView(view);
            }
        }
    }
}
