/*
 * Builds the pieces an exercise activity uses. These are a PDF task for the exercise, a note cache
 * that hands out new empty live data for each question, and a result callback that packs ids into
 * the activity result and finishes the activity. It also chooses between two review presenters
 * based on the exercise's features.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.question.common.data.Note;

public abstract class ExerciseHelper2 {

    public static Cancelable createExerciseDialog(String key, Exercise exercise,
                                                  BaseActivity activity) {
        return new ExercisePdfTask(key, exercise, null, activity);
    }

    public static Cache2<Long, Note> getNoteCache() {
        // Holds no note: each question's note stays unset.
        return questionId -> new MutableLiveData<>();
    }

    public static IndexListener createResultCallback(Exercise exercise, final BaseActivity activity) {
        // resultCode becomes the activity's result code. realResultCode is stored as an extra and
        // sets exercise_submitted, which is true only when it equals -1.
        return (resultCode, realResultCode) -> {
            Intent intent = new Intent();
            intent.putExtra("realResultCode", realResultCode);
            intent.putExtra("exercise_id", exercise.getId());
            String paperId = activity.getIntent().getStringExtra("paperId");
            // An id from the launching intent is added only when it is non-empty and all digits,
            // so values like "" or "12a" are skipped instead of reaching parseLong. A digit string
            // beyond the long range still makes parseLong throw.
            if (!TextUtils.isEmpty(paperId) && TextUtils.isDigitsOnly(paperId)) {
                intent.putExtra("paper_id", Long.parseLong(paperId));
            }
            String questionIdString = activity.getIntent().getStringExtra("questionId");
            if (!TextUtils.isEmpty(questionIdString) && TextUtils.isDigitsOnly(questionIdString)) {
                intent.putExtra("question_id", Long.parseLong(questionIdString));
            }
            // sheet_id is left out when the exercise has no sheet.
            if (exercise.getSheet() != null) {
                intent.putExtra("sheet_id", exercise.getSheet().getId());
            }
            intent.putExtra("exercise_submitted", realResultCode == -1);
            activity.setResult(resultCode, intent);
            activity.finish();
        };
    }

    public static PagerBinder selectReviewPresenter(Exercise exercise, DependencyProvider<SolutionSubmitter> defaultReviewPresenterLazy, DependencyProvider<SubjectiveControlBinder> subjectiveReviewPresenterLazy) {
        // The subjective presenter is chosen only when features exist and flag manual review with
        // image answers. Only the chosen provider's get is called.
        if (exercise.features != null && exercise.features.isManualReviewAndAnswerWithImage()) {
            return subjectiveReviewPresenterLazy.get();
        }
        return defaultReviewPresenterLazy.get();
    }
}
