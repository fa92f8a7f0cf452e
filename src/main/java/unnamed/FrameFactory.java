/*
 * Declares one call that builds a non-null Frame from a width, height, row and column grid, and a
 * duration in microseconds.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

@RequiresApi(21)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface FrameFactory {

    @NonNull
    Frame createFrame(int width, int height, int rowCount, int columnCount, long durationUs);
}
