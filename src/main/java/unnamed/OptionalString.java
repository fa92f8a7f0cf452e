package unnamed;

import androidx.annotation.Nullable;

/**
 * Supplies a string that may be null, so callers must handle null.
 */
public interface OptionalString {
    /**
     * returns nullable string value.
     */
    @Nullable
    String get();
}
