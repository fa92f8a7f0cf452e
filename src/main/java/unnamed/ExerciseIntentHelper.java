package unnamed;

import android.content.Intent;

import com.vallenix.android.exercise.ExerciseLoaderCreator;

/**
 * Carries the loader creator of an exercise container in its Intent (serialized, so the container
 * can rebuild its loader after the process was recreated).
 */
public class ExerciseIntentHelper {

    public static final String KEY_LOADER_CREATOR = "exercise.loader.creator";

    public static void putLoaderCreator(Intent intent, ExerciseLoaderCreator creator) {
        intent.putExtra(KEY_LOADER_CREATOR, creator);
    }

    public static ExerciseLoaderCreator getLoaderCreator(Intent intent) {
        return (ExerciseLoaderCreator) intent.getSerializableExtra(KEY_LOADER_CREATOR);
    }
}
