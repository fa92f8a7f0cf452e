package unnamed;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.gwy.question.exercise.question.QuestionActivity;
import com.vallenix.android.gwy.question.exercise.question.view.SingleQuestionExerciseView;

/**
 * The subjective exercises of the sheet types that the exercise screen (QuestionActivity) runs one
 * question a page with its own timer and solutions: their entry point hands the exercise over to
 * that screen.
 */
public class SpecialExercises {

    public static boolean isSpecial(Exercise exercise) {
        return exercise.getSheet() != null && SingleQuestionExerciseView.isSpecialType(exercise.getSheet().getType());
    }

    public static class EntryPoint implements ExerciseEntryPoint {
        public final BaseActivity activity;
        public final long exerciseId;

        public EntryPoint(BaseActivity activity, long exerciseId) {
            this.activity = activity;
            this.exerciseId = exerciseId;
        }

        @NonNull
        @Override
        public ExercisePage create() {
            return new ExercisePage() {
                @Override
                @Deprecated
                public void attachToActivity(@NonNull BaseActivity activity) {
                    ExercisePageCompat.attachToActivity(this, activity);
                }

                @Override
                public void attach(@NonNull ViewGroup container) {
                    // The request's parameters go along; the id is the loaded exercise's, also
                    // for an exercise that the request created.
                    Intent intent = new Intent(activity, QuestionActivity.class);
                    intent.putExtras(activity.getIntent());
                    intent.removeExtra(ExerciseIntentHelper.KEY_LOADER_CREATOR);
                    intent.removeExtra("createForm");
                    intent.putExtra("exerciseId", exerciseId);
                    activity.startActivity(intent);
                    activity.finish();
                }
            };
        }
    }
}
