/*
 * Exposes an item's numeric id together with its exercise feature.
 */
package unnamed;

import com.vallenix.android.question.common.ExerciseFeature;

public interface ExerciseFeatureHolder {
    long getId();

    ExerciseFeature getExerciseFeature();
}
