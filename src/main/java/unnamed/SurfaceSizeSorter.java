package unnamed;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;
import androidx.camera.core.impl.SurfaceConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Sorts sizes in which resolution for a specific stream must be prioritized before others.
 */
@RequiresApi(21)
public class SurfaceSizeSorter {
    /**
     * Null when the device has no such quirk; in that case every list passes through untouched.
     */
    @Nullable
    public final SizeQuirk resolutionQuirk;

    public SurfaceSizeSorter() {
        // Looks up the device quirk from the registry.
        this(DeviceQuirkRegistry.get(SizeQuirk.class));
    }

    /**
     * Prioritizes sizes based on {@link SizeQuirk}.
     * This method changes the order of sizes by following the priority rules:
     * <ol>
     * <li> If the {@link SizeQuirk} specifies a quirk size for the config type, the
     * quirk size takes the highest priority and is put at the beginning of the prioritized list.
     * <li> Others sizes follows the client's original sorting order.
     * </ol>
     */
    @NonNull
    public List<Size> prioritizeSizes(
        @NonNull SurfaceConfig.ConfigType configType,
        @NonNull List<Size> originalSizeList
    ) {
        Size quirkSize = resolutionQuirk == null ? null : resolutionQuirk.getPreferredSize(configType);

        if (quirkSize == null) {
            // Returns the caller's own list, not a copy, so changes to the result reach the input.
            return originalSizeList;
        }

        List<Size> prioritizedSizeList = new ArrayList<>();
        // The quirk size goes first even if the original list does not contain it.
        prioritizedSizeList.add(quirkSize);

        for (Size size : originalSizeList) {
            // Entries equal to the quirk size are dropped so it appears only once. Example: [A, Q,
            // B] with quirk Q gives [Q, A, B].
            if (!size.equals(quirkSize)) {
                prioritizedSizeList.add(size);
            }
        }

        return prioritizedSizeList;
    }

    @VisibleForTesting
    public SurfaceSizeSorter(
        @Nullable SizeQuirk resolutionQuirk
    ) {
        this.resolutionQuirk = resolutionQuirk;
    }
}
