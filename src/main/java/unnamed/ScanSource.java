/*
 * Abstraction for anything that returns a list of T items on each scan call.
 */
package unnamed;

import java.util.List;

public interface ScanSource<T> {
    List<T> scan();
}
