/*
 * Builds the manual control bar for subjective questions in a pager. It inflates the layout into
 * the container and wires the handover control to the given start and stop runnables, preselecting
 * option D. It also lets the upload-image button open a dialog for the solution on the current
 * page.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.gwy.question.databinding.ExerciseSubjectiveManualControlViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 主观题手动控制
 */
public class SubjectiveControlBinder implements PagerBinder {

    public final SubjectiveManualControl.DialogProvider listener;
    public final List<Solution> solutions;

    public SubjectiveControlBinder(SubjectiveManualControl.DialogProvider listener, List<Solution> solutions) {
        this.listener = listener;
        this.solutions = solutions;
    }

    @Override
    public void bindPager(ViewGroup container, ViewPager pager, Runnable start, Runnable stop) {
        ExerciseSubjectiveManualControlViewBinding binding = ExerciseSubjectiveManualControlViewBinding.inflate(LayoutInflater.from(container.getContext()), container);
        binding.handover.bindClickListeners(start, stop);
        binding.handover.selectOptionD();

        binding.uploadImage.setOnClickListener(v -> {
            // The solutions list must line up with the pager's pages, because the current item
            // index is used directly. Page 2, for example, opens solutions.get(2).
            long solutionId = solutions.get(pager.getCurrentItem()).getId();
            listener.create(solutionId, pager.getCurrentItem()).show();
            // The click is reported to the analytics helper after the dialog is shown.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
