/*
 * Keeps a fixed copy of feature markers and answers lookups by class over it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(21)
public class FeatureRegistry {
    public final @NonNull List<Api21Marker2> features;

    public FeatureRegistry(@NonNull List<Api21Marker2> features) {
        this.features = new ArrayList<>(features);
    }

    /**
     * Matches subclasses too, so a marker of a subtype of clazz counts.
     */
    public boolean containsFeature(@NonNull Class<? extends Api21Marker2> clazz) {
        for (Api21Marker2 marker : features) {
            if (clazz.isAssignableFrom(marker.getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs the exact class, unlike containsFeature: a subtype marker is contained but not found
     * here; the first exact match in list order wins.
     */
    public @Nullable <T extends Api21Marker2> T findFeature(@NonNull Class<T> clazz) {
        for (Api21Marker2 marker : features) {
            if (marker.getClass() == clazz) {
                return (T) marker;
            }
        }
        return null;
    }
}
