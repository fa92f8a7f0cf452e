package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.base.activity.BaseActivity;

/**
 * The deprecated form of attaching a page: into the screen's content view.
 */
public class ExercisePageCompat {

    public static void attachToActivity(@NonNull ExercisePage page, @NonNull BaseActivity activity) {
        page.attach(activity.findViewById(android.R.id.content));
    }
}
