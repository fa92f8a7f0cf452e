/*
 * Drives answer entry for the writing solutions of one exercise, reading and storing answers in a
 * UserAnswerStore keyed by solution id. showInputDialog picks a solution by index and lets
 * runWithSmartpenCheck choose between two paths. On the text path, pages are picked for OCR and
 * the recognised text is appended to the existing answer. On the smartpen path, pen answers are
 * saved from a DismissibleDialog. The text routes end in showWritingDialog, which saves edits and
 * can switch back to showInputDialog. Each path first passes through checkOverwriteThenRun with
 * the matching edit mode.
 */
package unnamed;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.accessory.WritingAccessory;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.exercise.SubjectExerciseEvents;
import com.vallenix.android.question.common.dialog.WritingInputDialog;
import com.vallenix.android.question.common.fragment.BaseInputFragment;

import java.util.List;

public class SolutionWritingInput {
    public final BaseActivity activity;
    public final Exercise exercise;
    public final List<Solution> solutions;
    public final UserAnswerStore answerStore;
    public final SubjectExerciseEvents events;
    public final String keyPrefix;
    public final ExerciseOcrLauncher inputListener;

    public SolutionWritingInput(String keyPrefix, Exercise exercise, BaseActivity activity,
                                SubjectExerciseEvents events,
                                List<Solution> solutions,
                                UserAnswerStore answerStore,
                                ExerciseOcrLauncher inputListener) {
        this.keyPrefix = keyPrefix;
        this.exercise = exercise;
        this.activity = activity;
        this.events = events;
        this.solutions = solutions;
        this.answerStore = answerStore;
        this.inputListener = inputListener;
    }

    public void showInputDialog(int quiestionIndex) {
        // quiestionIndex must be a valid index into solutions, or get throws.
        final Solution solution = solutions.get(quiestionIndex);
        final long solutionId = solution.getId();

        BaseInputFragment.PenStateButton.runWithSmartpenCheck(
                activity,
                exercise,
                () -> showTextInput(quiestionIndex, solution, solutionId),
                () -> showSmartpenInput(quiestionIndex, solution, solutionId)
        );
    }

    public final void showTextInput(int quiestionIndex, Solution solution, long solutionId) {
        BaseInputFragment.InputController.checkOverwriteThenRun(
                activity,
                answerStore.getAnswer(solutionId),
                BaseInputFragment.EditMode.TEXT,
                () -> {
                    // The save callback is taken before the OCR step and handed to the dialog that
                    // follows.
                    Runnable saveCallback = events.getSaveCallback(solution);
                    BaseInputFragment.InputController.pickPagesForOcr(
                            activity,
                            keyPrefix,
                            solution.id,
                            text -> {
                                // An empty recognition result opens nothing. The stored answer is
                                // read again here, so the text is appended to the latest saved
                                // writing. A null answer string counts as empty, so the result
                                // does not start with "null". Example: saved "abc" plus recognised
                                // "def" opens the dialog with "abcdef", writing type 0 and
                                // switching allowed.
                                if (StringUtils.isNotEmpty(text)) {
                                    UserAnswer answer = answerStore.getAnswer(solutionId);
                                    String userInput = "";
                                    if (answer != null && answer.getAnswer() != null && answer.getAnswer() instanceof WritingAnswer) {
                                        userInput = ((WritingAnswer) answer.getAnswer()).answer;
                                    }
                                    if (userInput == null) {
                                        userInput = "";
                                    }
                                    userInput += text;
                                    showWritingDialog(quiestionIndex, 0, true, solution, userInput, saveCallback);
                                }
                            });
                });
    }

    /**
     * On this path the stored answer and the save callback are read before the overwrite check.
     */
    public final void showSmartpenInput(final int quiestionIndex, final Solution solution, long solutionId) {
        Runnable saveCallback = events.getSaveCallback(solution);
        UserAnswer answer = answerStore.getAnswer(solutionId);
        BaseInputFragment.InputController.checkOverwriteThenRun(
                activity,
                answer,
                BaseInputFragment.EditMode.SMARTPEN,
                () -> BaseInputFragment.InputController.pickSmartpenPages(activity, pair -> {
                    new DismissibleDialog(activity,
                            activity.getDialogManager(),
                            exercise.getId(),
                            solution.id,
                            pair,
                            smartpenAnswer -> {
                                // buildUserAnswer receives the answer stored at save time together
                                // with the pen answer. The store update passes true, the save
                                // callback runs, and the returned observable emits true.
                                UserAnswer userAnswer = AnswerUtils.buildUserAnswer(
                                        solutionId,
                                        quiestionIndex,
                                        keyPrefix,
                                        answerStore.getAnswer(solutionId),
                                        smartpenAnswer
                                );
                                answerStore.updateAnswerAndSync(solutionId, userAnswer, true);
                                saveCallback.run();
                                return ApiObservable.just(true);
                            }).show();
                })
        );
    }

    public void editAnswer(int quiestionIndex, int writingType, boolean hasSwitch) {
        final Solution solution = solutions.get(quiestionIndex);
        long solutionId = solution.getId();
        // The answer is read before the overwrite check, and that snapshot supplies the dialog's
        // starting text. Anything other than a WritingAnswer starts empty.
        UserAnswer answer = answerStore.getAnswer(solutionId);
        BaseInputFragment.InputController.checkOverwriteThenRun(
                activity,
                answer,
                BaseInputFragment.EditMode.TEXT,
                () -> {
                    String input = "";
                    if (answer != null && answer.getAnswer() instanceof WritingAnswer) {
                        WritingAnswer writingAnswer = (WritingAnswer) answer.getAnswer();
                        input = writingAnswer.getAnswer();
                    }
                    showWritingDialog(quiestionIndex, writingType, hasSwitch, solution, input, events.getSaveCallback(solution));
                });
    }

    public final void showWritingDialog(
            int quiestionIndex,
            int writingType,
            boolean hasSwitch,
            Solution solution,
            String input,
            Runnable saveCallback
    ) {
        long solutionId = solution.getId();
        // The accessory of type 182 supplies the word count passed as graphWidth; without it, 0 is
        // used.
        WritingAccessory writingAccessory = (WritingAccessory) ListUtils2.findByType(
                solution.getAccessories(),
                182
        );
        int graphWidth = writingAccessory != null ? writingAccessory.getWordCount() : 0;
        // The title is a fixed prefix followed by the number formatted from quiestionIndex + 1, so
        // index 0 shows 1.
        WritingInputDialog.InputConfig inputConfig = new WritingInputDialog.InputConfig(
                writingType,
                "\u95ee\u9898" + NumberFormatUtils.format(quiestionIndex + 1),
                input,
                graphWidth,
                true,
                true,
                hasSwitch
        );
        WritingInputDialog dialog = new WritingInputDialog(
                activity,
                keyPrefix,
                solutionId,
                inputConfig,
                pair -> {
                    // An existing WritingAnswer object is updated in place when there is one;
                    // otherwise a new one is made. pair.first is the text, and pair.second is
                    // passed to the store and decides whether saveCallback runs.
                    UserAnswer answer = answerStore.getAnswer(solutionId);
                    WritingAnswer writingAnswer = null;
                    if (answer != null && answer.getAnswer() instanceof WritingAnswer) {
                        writingAnswer = (WritingAnswer) answer.getAnswer();
                    } else {
                        writingAnswer = new WritingAnswer();
                    }
                    writingAnswer.setAnswer(pair.first);
                    UserAnswer userAnswer = AnswerUtils.buildUserAnswer(
                            solutionId,
                            quiestionIndex,
                            keyPrefix,
                            answer,
                            writingAnswer
                    );
                    // 更新答案和同步
                    answerStore.updateAnswerAndSync(solutionId, userAnswer, pair.second);

                    // 保存完回调
                    if (pair.second) {
                        saveCallback.run();
                    }
                },
                dialog2 -> {
                    // With switching allowed, this handler closes the writing dialog, reopens the
                    // mode choice for the same question and returns true. Otherwise it returns
                    // false.
                    if (hasSwitch) {
                        dialog2.dismiss();
                        showInputDialog(quiestionIndex);
                        return true;
                    }

                    return false;
                },
                inputListener::launchOcr);

        dialog.show();
    }

}
