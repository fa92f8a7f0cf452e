package unnamed;

import java.util.List;

/** Question ids travel in routes and queries as one comma-separated text, e.g. "1001,1002": IdUtils' join and parseIds. */
public class IdJoiner extends IdUtils {

    public static List<Long> parse(String ids) {
        return parseIds(ids);
    }
}
