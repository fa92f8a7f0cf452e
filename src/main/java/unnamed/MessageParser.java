/*
 * Turns a push Intent into push mode objects. It reads the intent's "type" extra as an integer,
 * then offers the context, the type and the intent to each parser in PushRegistry and collects
 * every non-null result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.heytap.msp.push.mode.BaseMode;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageParser implements PushModeParser {

    public static List<BaseMode> getMessageByIntent(Context context, Intent intent) {
        if (intent == null) {
            // A null intent gives null, not an empty list, so callers must check for it.
            return null;
        }

        // Kept when the type extra is missing or is not a number; the parse failure is only
        // logged.
        int type = 4096;
        try {
            String typeStr = StringHelper.convert(intent.getStringExtra("type"));
            type = Integer.parseInt(typeStr);
        } catch (Exception e) {
            McsLogger.logError("MessageParser--getMessageByIntent--Exception:" + e.getMessage());
        }
        McsLogger.logDebug("MessageParser--getMessageByIntent--type:" + type);

        List<BaseMode> res = new ArrayList<>();
        for (PushModeParser item : PushRegistry.getInstance().getParsers()) {
            if(item == null) {
                continue;
            }
            BaseMode mode = item.parse(context, type, intent);
            if (mode != null) {
                res.add(mode);
            }
        }

        // Empty when no parser returns a mode.
        return res;
    }

}
