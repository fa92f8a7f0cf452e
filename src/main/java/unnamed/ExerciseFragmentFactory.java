/*
 * Declares a fluent builder whose setters each return the builder, so the inputs for an exercise
 * screen can be chained before build() returns the assembled ExerciseComponent.
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.exercise.timer.TimerParam;

public interface ExerciseFragmentFactory extends ExerciseComponent {
	interface Builder {
		Builder captureSource(UniSolutionsProvider source);

		Builder title(String title);

		Builder pageInfo(ExerciseTimer pageInfo);

		Builder timerParam(TimerParam timerParam);

		Builder exercise(Exercise exercise);

		Builder callback(DialogModule callback);

		ExerciseComponent build();
	}
}
