package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * List helpers.
 */
public final class Lists {

    /** An empty list that can't be changed. */
    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }
}
