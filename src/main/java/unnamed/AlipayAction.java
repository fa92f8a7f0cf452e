/*
 * Turns an action description held in a JSON object into a list of AlipayAction objects. The
 * "name" field is split on semicolons. Each piece is mapped to a protocol constant by the library
 * lookup, and pieces that map to None are dropped. The arguments between the first '(' and the
 * last ')' of each piece are stored as plain strings. handleTidAction then takes one parsed action
 * and, when its arguments are "tid" followed by two non-empty values, stores those two values
 * through TidHandler.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AlipayAction {
    public String[] args;
    public com.alipay.sdk.protocol.a protocol;

    public AlipayAction(String action, com.alipay.sdk.protocol.a protocol) {
        this.protocol = protocol;
    }

    /**
     * A null json, or a missing or empty "name", gives an empty list rather than null.
     */
    public static List<AlipayAction> parseFromJson(JSONObject json) {
        ArrayList list = new ArrayList();
        if (json == null) {
            return list;
        }
        String[] actions = splitActions(json.optString("name", ""));
        if (actions == null) {
            return list;
        }
        for (int i = 0; i < actions.length; i++) {
            com.alipay.sdk.protocol.a actionProtocol = com.alipay.sdk.protocol.a.a(actions[i]);
            if (actionProtocol != com.alipay.sdk.protocol.a.None) {
                AlipayAction alipayAction = new AlipayAction(actions[i], actionProtocol);
                alipayAction.args = extractArgs(actions[i]);
                list.add(alipayAction);
            }
        }
        return list;
    }

    public static void handleTidAction(AlipayAction alipayAction) {
        String[] args = alipayAction.getArgs();
        // Only a three-part argument list is handled: the "tid" tag and the two values to store.
        if (args.length != 3) {
            return;
        }
        if (TextUtils.equals("tid", args[0])) {
            TidHandler tidHandler = TidHandler.from(SdkHolder.getInstance().getContext());
            if (!TextUtils.isEmpty(args[1]) && !TextUtils.isEmpty(args[2])) {
                tidHandler.store(args[1], args[2]);
            }
        }
    }

    /**
     * Returns null for an empty or null value, which parseFromJson treats as "no actions".
     */
    public static String[] splitActions(String value) {
        if (!TextUtils.isEmpty(value)) {
            return value.split(";");
        }
        return null;
    }

    public static String[] extractArgs(String action) {
        ArrayList list = new ArrayList();
        // 40 and 41 are the character codes of '(' and ')'.
        int start = action.indexOf(40);
        int end = action.lastIndexOf(41);
        // Returns null rather than an empty array when the parentheses are missing or the ')'
        // comes before the '('.
        if (start == -1 || end == -1 || end <= start) {
            return null;
        }
        // Trace for "tid('a', 'b','')": the inner text "'a', 'b',''" splits into "'a", "b" and
        // "'", and stripping the quotes gives "a", "b" and "". The -1 limit keeps that trailing
        // empty value.
        String[] parts = action.substring(start + 1, end).split("' *, *'", -1);
        for (String part : parts) {
            list.add(part.trim().replaceAll("'", "").replaceAll("\"", ""));
        }
        return (String[]) list.toArray(new String[0]);
    }

    public com.alipay.sdk.protocol.a getProtocol() {
        return this.protocol;
    }

    public String[] getArgs() {
        return this.args;
    }
}
