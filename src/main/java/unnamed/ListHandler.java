/*
 * Holds a static entry point that receives a list callback together with a list.
 */
package unnamed;

import java.util.List;

public final class ListHandler {
    public static void onList(ListSource.ListCallback callback, List list) {
    }
}
