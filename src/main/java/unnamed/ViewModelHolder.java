/*
 * Holds one FeatureRegistry built when the class loads from ViewModelStoreProvider.load().
 * getViewModel looks up the requested class in it, and the result may be null, as the annotation
 * states.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ViewModelHolder {

    @NonNull
    public static final FeatureRegistry viewModelFactory
            = new FeatureRegistry(ViewModelStoreProvider.load());

    @Nullable
    public static <T extends Api21Marker> T getViewModel(@NonNull Class<T> modelClass) {
        return viewModelFactory.findFeature(modelClass);
    }
}
