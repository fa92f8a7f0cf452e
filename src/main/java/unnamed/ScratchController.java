/*
 * Decides whether the scratch entry for an exercise is offered and which Scratch it opens, then
 * wires that into a plain view or an ExerciseBar item. A submitted exercise uses the shared
 * ScratchKeys.SUBMITTED key, any other uses its id, and visibility comes from ScratchAvailability.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.scratch.Scratch;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ScratchController {
    public final boolean visible;
    public final Scratch scratch;

    public ScratchController(Exercise exercise, ScratchAvailability sheetDetail) {
        this(sheetDetail.isAvailable(),
                exercise.isSubmitted() ?
                        new Scratch(ScratchKeys.SUBMITTED) : new Scratch(String.valueOf(exercise.getId())));
    }

    public ScratchController(String prefix, Exercise exercise) {
        this(exercise, new ScratchAvailability(prefix, exercise));
    }

    public ScratchController(boolean visible, Scratch scratch) {
        this.visible = visible;
        this.scratch = scratch;
    }

    /**
     * When not visible the view is hidden and no listener is attached; otherwise a click passes
     * this controller's Scratch to callback.
     */
    public void bindToView(View view, final Callback<Scratch> callback) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            view.setOnClickListener(view1 -> {
                callback.accept(scratch);
                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
            });
        }
    }

    public void bindToBar(ExerciseBar bar, final Callback<Scratch> callback) {
        bar.setItemVisible(R.id.question_bar_scratch, visible);
        // Unlike bindToView, the listener is set even when the item is hidden.
        bar.setItemClickListener(R.id.question_bar_scratch, view -> {
            callback.accept(scratch);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
