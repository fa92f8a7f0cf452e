/*
 * Turns a received push Intent, together with an int value, into a BaseMode message for the given
 * context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.heytap.msp.push.mode.BaseMode;

public interface PushModeParser<T> {
    BaseMode parse(Context context, int i, Intent intent);
}
