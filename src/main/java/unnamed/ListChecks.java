package unnamed;

import java.util.List;

/**
 * Emptiness checks of lists that take null as empty.
 */
public class ListChecks {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }
}
