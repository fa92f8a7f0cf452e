package unnamed;

import com.xiaomi.push.fi;
import com.xiaomi.push.service.ap;

import java.util.List;

public final class NetworkProbeTask implements Runnable {

    public final List list;
    public final boolean shouldCheckAll;

    public NetworkProbeTask(List list, boolean shouldCheckAll) {

        this.list = list;
        this.shouldCheckAll = shouldCheckAll;
    }
    @Override
    public void run() {
        boolean baidu = ap.a_7("www.baidu.com:80");
        for (Object l : list) {
            // The flag latches: once it is true, the || skips ap.a_7 for every later entry, and
            // the loop ends early unless shouldCheckAll is set. Each element must be a String or
            // the cast throws.
            if (baidu || ap.a_7((String) l)) {
                baidu = true;
            } else  {
                baidu = false;
            }
            if (baidu) {
                if (!shouldCheckAll) {
                    break;
                }
            }
        }

        // Example: the first call is false and the list is [x, y] with x true, giving 1. If every
        // call is false, the result is 2. An empty list keeps the first call's result.
        fi.a(!baidu ? 2 : 1);
    }
}
