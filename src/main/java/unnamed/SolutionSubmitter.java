package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.gwy.question.databinding.ExerciseSubjectiveControlViewBinding;
import com.vallenix.android.question.common.dialog.WritingInputDialog;

import java.util.List;

/**
 * The answer control under a subjective exercise's questions: the switch between questions and
 * materials, and the inputs of the written answer of the question shown (keyboard, voice, camera
 * and, where the exercise takes it, the smart pen). A question that takes no written answer shows
 * that it can't be answered here instead.
 */
public class SolutionSubmitter implements PagerBinder {
    public final Exercise exercise;
    public final List<Solution> solutions;
    public final SolutionWritingInput writingInput;
    public final ClickWrapper clickWrapper;

    public SolutionSubmitter(Exercise exercise, List<Solution> solutions, SolutionWritingInput writingInput,
                             ClickWrapper clickWrapper) {
        this.exercise = exercise;
        this.solutions = solutions;
        this.writingInput = writingInput;
        this.clickWrapper = clickWrapper;
    }

    @Override
    public void bindPager(ViewGroup container, ViewPager pager, Runnable showQuestions, Runnable showMaterials) {
        ExerciseSubjectiveControlViewBinding binding = ExerciseSubjectiveControlViewBinding.inflate(
                LayoutInflater.from(container.getContext()), container);
        binding.handover.bindClickListeners(showQuestions, showMaterials);
        // The writing dialog offers the switch to the smart pen only where the exercise takes it.
        boolean smartpen = exercise.isSupportNewSmartpenDesign() || exercise.isSupportOldSmartpenDesign();
        binding.keyboardView.setOnClickListener(clickWrapper.wrap(v -> writingInput.editAnswer(
                pager.getCurrentItem(), WritingInputDialog.InputConfig.INPUT_TYPE_TEXT, smartpen)));
        binding.voiceView.setOnClickListener(clickWrapper.wrap(v -> writingInput.editAnswer(
                pager.getCurrentItem(), WritingInputDialog.InputConfig.INPUT_TYPE_VOICE, smartpen)));
        binding.cameraView.setOnClickListener(clickWrapper.wrap(v -> writingInput.editAnswer(
                pager.getCurrentItem(), WritingInputDialog.InputConfig.INPUT_TYPE_CAMERA_OCR, smartpen)));
        binding.smartpenState.setOnClickListener(clickWrapper.wrap(v -> writingInput.showInputDialog(pager.getCurrentItem())));

        ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                boolean writing = position < solutions.size() && QuestionTypeChecker.isWritingType(
                        QuestionTypeChecker.getAnswerType(solutions.get(position).getType()));
                int inputs = writing ? View.VISIBLE : View.GONE;
                binding.keyboardView.setVisibility(inputs);
                binding.voiceView.setVisibility(inputs);
                binding.cameraView.setVisibility(inputs);
                binding.smartpenState.setVisibility(writing && smartpen ? View.VISIBLE : View.GONE);
                binding.notSupportAnswer.setVisibility(writing ? View.GONE : View.VISIBLE);
            }
        };
        pager.addOnPageChangeListener(pageListener);
        pageListener.onPageSelected(pager.getCurrentItem());
    }
}
