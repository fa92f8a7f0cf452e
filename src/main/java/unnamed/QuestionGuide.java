package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.vallenix.android.module.kaoyan.english.exercise.databinding.KaoyanEnglishExerciseGuideCollapseBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * The English exercise's guide to its material panel: a layer over the screen at the panel's drag
 * handle; a tap anywhere takes it away.
 */
public class QuestionGuide {
    public final Activity activity;
    /** Whether the guide is on screen, so that the pages can add their own steps to it. */
    public boolean shown;

    public QuestionGuide(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        shown = true;
        ViewGroup content = activity.findViewById(android.R.id.content);
        KaoyanEnglishExerciseGuideCollapseBinding binding =
                KaoyanEnglishExerciseGuideCollapseBinding.inflate(activity.getLayoutInflater(), content, true);
        binding.getRoot().setOnClickListener(v -> {
            content.removeView(binding.getRoot());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
