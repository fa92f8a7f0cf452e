/*
 * Builds the subjective exercise page into a container: it inflates the layout, hands the
 * materials and questions sub-layouts to their helpers, wires the control bar to switch between
 * the two, gives the action bar both pagers, and then closes the activity's progress dialog. The
 * deprecated activity variant attaches to the activity's content view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.exercise.SubjectExerciseEvents;
import com.vallenix.android.exercise.sujective.SubjectExerciseActionBarUI;
import com.vallenix.android.gwy.question.databinding.ExerciseSubjectiveActivityBinding;

/**
 * The subjective exercise page: the exercise bar (timer, scratch, submit) on top, under it the
 * materials' pager or the questions' pager (the questions first; the control under them switches
 * between the two), and the answer control.
 */
public class SubjectExerciseViewModel implements ExercisePage {
    public final Exercise exercise;
    public final SubjectExerciseActionBarUI actionBarUI;
    public final InputProcessor inputHelper;
    public final MaterialPresenter markHelper;
    public final PagerBinder pagerBinder;
    public final SubjectExerciseEvents events;
    public final BaseActivity activity;

    public SubjectExerciseViewModel(Exercise exercise, SubjectExerciseActionBarUI actionBarUI, InputProcessor inputHelper,
                                    MaterialPresenter markHelper, PagerBinder pagerBinder, SubjectExerciseEvents events,
                                    BaseActivity activity) {
        this.exercise = exercise;
        this.actionBarUI = actionBarUI;
        this.inputHelper = inputHelper;
        this.markHelper = markHelper;
        this.pagerBinder = pagerBinder;
        this.events = events;
        this.activity = activity;
    }

    @Override
    public void attach(@NonNull ViewGroup container) {
        // attachToParent is true, so the inflated layout is already inside the container when the
        // helpers bind it.
        ExerciseSubjectiveActivityBinding binding = ExerciseSubjectiveActivityBinding.inflate(activity.getLayoutInflater(), container, true);
        inputHelper.bind(binding.materials);
        markHelper.bind(binding.questions);
        View materials = binding.materials.getRoot();
        View questions = binding.questions.getRoot();
        // Only the materials are hidden here, so the page opens on the questions until the control
        // bar asks to switch.
        materials.setVisibility(View.GONE);
        // The first callback shows the questions and the second shows the materials; each hides
        // the other, so just one shows at a time.
        pagerBinder.bindPager(binding.controlBar, binding.questions.viewPager, () -> {
            materials.setVisibility(View.GONE);
            questions.setVisibility(View.VISIBLE);
        }, () -> {
            questions.setVisibility(View.GONE);
            materials.setVisibility(View.VISIBLE);
        });
        actionBarUI.bindActionBar(binding.exerciseBar, binding.materials.viewPager, binding.questions.viewPager);
        // The container showed its progress until the page is laid out.
        activity.getDialogManager().dismissProgress();
    }

    @Override
    @Deprecated
    public void attachToActivity(@NonNull BaseActivity activity) {
        attach(activity.findViewById(android.R.id.content));
    }
}
