/*
 * Sorts a list of deferrable camera surfaces in place by a fixed priority. It does so only when
 * ViewModelHolder returned a non-null value for OptionalCodecHolder at construction time.
 */
package unnamed;

import android.media.MediaCodec;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.VideoCapture;
import androidx.camera.core.impl.DeferrableSurface;

import java.util.Collections;
import java.util.List;

@RequiresApi(21)
public class SurfaceSorter {
    /**
     * Evaluated once per instance; when false, sortSurfaces leaves every list untouched.
     */
    public final boolean classAvailable = ViewModelHolder.getViewModel(OptionalCodecHolder.class) != null;

    // Preview surfaces sort first, video surfaces last
    public final int getSurfacePriority(@NonNull DeferrableSurface surface) {
        if (surface.getContainerClass() == MediaCodec.class || surface.getContainerClass() == VideoCapture.class)
            return 2;
        if (surface.getContainerClass() == Preview.class)
            return 0;
        return 1;
    }

    public void sortSurfaces(@NonNull List<DeferrableSurface> surfaceList) {
        if (!classAvailable)
            return;
        // Collections.sort is stable, so surfaces of equal priority keep their relative order;
        // e.g. [video, other, preview] becomes [preview, other, video]. The priorities are 0 to 2,
        // so the subtraction cannot overflow.
        Collections.sort(surfaceList, (surface1, surface2) -> {
            int surface1Priority = getSurfacePriority(surface1);
            int surface2Priority = getSurfacePriority(surface2);
            return surface1Priority - surface2Priority;
        });
    }
}
