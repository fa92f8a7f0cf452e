/*
 * Static helpers for the question screens: a one-time page-turning guide, a pause dialog tied to
 * the exercise timer, and binding of the question index view. The guide's shown flag lives in a
 * shared boolean preference. The pause dialog stops the controller's timer before showing and
 * restarts it from the dialog's dismiss callback.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.QuestionIndexView;

public class QuestionDialogs {

    // Shows the page-turning guide; with once set, it is skipped after it has been shown
    public static void showScrollGuide(Context context, DialogManager dialogManager, boolean once) {
        if (BooleanPreferenceStore.get("com.vallenix.android.gwy.question.pref",
                "KEY_MULTIPLE_OPTION_SCROLL_GUIDE", Boolean.FALSE).booleanValue() && once) {
            return;
        }
        // Written every time the guide is shown, so later calls with once set return early; calls
        // without once always show it.
        BooleanPreferenceStore.put("com.vallenix.android.gwy.question.pref",
                "KEY_MULTIPLE_OPTION_SCROLL_GUIDE", Boolean.TRUE);

        new PromptDialog(context, dialogManager, "需手动翻页", R.drawable.question_chapter_sliding, null).show();
    }

    // Pauses the timer while the dialog is shown and resumes it on dismiss
    public static void showPauseDialog(final Context context, final DialogManager dialogManager, final ExerciseController exerciseController) {
        exerciseController.getTimer().pause();
        // With 20 questions and 5 answered, the text reports 20 in total and 15 left.
        int total = exerciseController.getQuestionCount();
        String content = String.format("休息一下\n共%s道题，还剩%s道未做", exerciseController.getQuestionCount(), total - exerciseController.getAnswerState().getAnsweredCount());
        // Because the timer resumes only in onDismiss, it stays stopped for as long as the dialog
        // is on screen.
        final PromptDialog dailog = new PromptDialog(context, dialogManager, content, R.drawable.question_pause_icon, new BaseDialog.DialogListener() {
            @Override
            public void onDismiss() {
                exerciseController.getTimer().resume();
            }
        });
        dailog.show();
    }

    public static void showIndex(QuestionIndexView indexQuestionView,
                                 ExerciseController controller, int exerciseId) {
        showIndexWithMode(indexQuestionView, controller, exerciseId, QuestionIndexView.Mode.QUESTION);
    }
    public static void showIndexWithMode(QuestionIndexView indexQuestionView,
                                         ExerciseController controller, int exerciseId, QuestionIndexView.Mode mode) {
        // Falls back to an empty sheet name when there is no exercise or no sheet.
        String sheetName = controller.getExercise() == null || controller.getExercise().getSheet() == null ? "" : controller.getExercise().sheet.name;
        QuestionIndexView.bindIndex(indexQuestionView, controller.getQuestions(), sheetName, exerciseId, mode);
    }

}
