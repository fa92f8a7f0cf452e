package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The question ids of the exercise just submitted, kept for the report screen that opens next.
 */
public class ReportQuestionIds {
    public static List<Long> questionIds = Collections.emptyList();

    public static void save(List<Long> ids) {
        questionIds = ids == null ? Collections.emptyList() : new ArrayList<>(ids);
    }

}
