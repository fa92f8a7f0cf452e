/*
 * Fixed table where UNKNOWN gets 1, COMPLETED gets 2 and every other status stays 0. Each
 * assignment is guarded, so a constant missing at runtime leaves its slot 0 instead of failing
 * class loading.
 */
package unnamed;

import com.vallenix.taskqueue.request.Status;

// Maps Status ordinals to switch case indices
public class StatusSwitchMap {
    public static final int[] $SwitchMap$com$vallenix$taskqueue$request$Status = new int[Status.values().length];

    static {
        try {
            $SwitchMap$com$vallenix$taskqueue$request$Status[Status.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$vallenix$taskqueue$request$Status[Status.COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
