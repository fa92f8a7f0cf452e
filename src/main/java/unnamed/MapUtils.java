/*
 * Treats a null map and a map with no entries alike as empty.
 */
package unnamed;

import java.util.Map;

public class MapUtils {
    public static boolean isEmpty(Map map) {
        return map == null || map.size() == 0;
    }
}
