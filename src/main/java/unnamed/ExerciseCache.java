/*
 * Keeps exercises by their exercise id inside a map for each module, plus one statistics object
 * for each module. Every save uses the fixed module, while clear accepts any module name. All
 * access is synchronized on the class.
 */
package unnamed;

import com.vallenix.android.module.video.ketang.data.KeTangExercise;
import com.vallenix.android.module.video.ketang.statistics.Statistics;

import java.util.HashMap;
import java.util.Map;

/**
 * The live room's classroom exercises and their statistics, kept in memory under the module
 * ("ketang") until the user ends the exercise.
 */
public class ExerciseCache {
    private static final String MODULE = "ketang";
    private static final Map<String, Map<Long, KeTangExercise>> exercises = new HashMap<>();
    private static final Map<String, Statistics> statistics = new HashMap<>();

    public static synchronized void saveExercise(KeTangExercise exercise) {
        // The module's map is created on the first save. Saving an exercise id again replaces the
        // earlier exercise.
        Map<Long, KeTangExercise> module = exercises.get(MODULE);
        if (module == null) {
            module = new HashMap<>();
            exercises.put(MODULE, module);
        }
        module.put(exercise.getTikuExerciseId(), exercise);
    }

    public static synchronized void saveStatistics(Statistics data) {
        statistics.put(MODULE, data);
    }

    /**
     * Clearing a module that holds nothing is a no-op.
     */
    public static synchronized void clear(String module) {
        exercises.remove(module);
        statistics.remove(module);
    }
}
