/*
 * Passes an Intent through unchanged as the launch input and wraps the returned result code and
 * data Intent in an ActivityResult.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class IntentActivityResultContract extends ActivityResultContract {
    @NonNull
    public Intent prepareIntent(@NonNull Context context, @NonNull Intent intent) {
        return intent;
    }

    @Override
    @NonNull
    public ActivityResult parseResult(int i, @Nullable Intent intent) {
        return new ActivityResult(i, intent);
    }

    @Override
    @NonNull
    public Intent createIntent(@NonNull Context context, @NonNull Object input) {
        // The untyped input is cast, so a non-Intent input throws ClassCastException. The result
        // of prepareIntent is discarded, so only in-place changes to the intent would take effect.
        Intent intent = (Intent) input;
        prepareIntent(context, intent);
        return intent;
    }
}
