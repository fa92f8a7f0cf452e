package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Question ids travel in routes and queries as one comma-separated text, e.g. "1001,1002". */
public class IdJoiner {

    /** The ids in the text, in order; empty parts are skipped, null gives an empty list. */
    public static List<Long> parse(String ids) {
        List<Long> result = new ArrayList<>();
        if (ids == null) {
            return result;
        }
        for (String part : ids.split(",")) {
            String p = part.trim();
            if (!p.isEmpty()) {
                result.add(Long.parseLong(p));
            }
        }
        return result;
    }

    public static String join(List<Long> ids) {
        StringBuilder sb = new StringBuilder();
        if (ids != null) {
            for (Long id : ids) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(id);
            }
        }
        return sb.toString();
    }
}
