/*
 * Singleton that records, in RenderRegistry, each exercise-report data class paired with the
 * render class that displays it. registerRenders makes eleven such registrations in one pass.
 * Calling it again repeats every registration, and what a repeat does is up to RenderRegistry.
 * getInstance uses double-checked locking so concurrent first calls share one instance.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.gwy.question.exercise.report.AdvertRender;
import com.vallenix.android.gwy.question.exercise.report.AnswerCardRender;
import com.vallenix.android.gwy.question.exercise.report.CapacityChangeRender;
import com.vallenix.android.gwy.question.exercise.report.DividerRender;
import com.vallenix.android.gwy.question.exercise.report.ExerciseSummaryRender;
import com.vallenix.android.gwy.question.exercise.report.PositionStatisticsRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreDistributionRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreStatisticsRender;
import com.vallenix.android.gwy.question.exercise.report.SpaceRender;
import com.vallenix.android.gwy.question.exercise.report.TimeAnalysisRender;

public class ReportRenderRegistrar {
    /**
     * volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * built instance.
     */
    public static volatile ReportRenderRegistrar instance;
    /**
     * Exposed only through getFactory.
     */
    public ReportRenderAdapter.RenderFactory factory;

    public ReportRenderAdapter.RenderFactory getFactory() {
        return this.factory;
    }

    /**
     * Each pair is keyed by the data class. DividerRender is the one keyed by its DividerData type
     * rather than a nested Data class.
     */
    public void registerRenders(Context context) {
        RenderRegistry.register(AdvertRender.Data.class, AdvertRender.class);
        RenderRegistry.register(AnswerCardRender.Data.class, AnswerCardRender.class);
        RenderRegistry.register(ExerciseSummaryRender.Data.class, ExerciseSummaryRender.class);
        RenderRegistry.register(DividerRender.DividerData.class, DividerRender.class);
        RenderRegistry.register(PositionStatisticsRender.Data.class, PositionStatisticsRender.class);
        RenderRegistry.register(ScoreDistributionRender.Data.class, ScoreDistributionRender.class);
        RenderRegistry.register(ScoreRender.Data.class, ScoreRender.class);
        RenderRegistry.register(ScoreStatisticsRender.Data.class, ScoreStatisticsRender.class);
        RenderRegistry.register(SpaceRender.Data.class, SpaceRender.class);
        RenderRegistry.register(CapacityChangeRender.Data.class, CapacityChangeRender.class);
        RenderRegistry.register(TimeAnalysisRender.Data.class, TimeAnalysisRender.class);
    }

    public static ReportRenderRegistrar getInstance() {
        if (instance == null) {
            synchronized (ReportRenderRegistrar.class) {
                if (instance == null) {
                    instance = new ReportRenderRegistrar();
                }
            }
        }
        return instance;
    }
}
