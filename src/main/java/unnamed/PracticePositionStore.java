package unnamed;

import java.util.List;

/**
 * Where a practice screen resumes: the question to open next, kept per course, key point, kind of
 * practice and order.
 */
public final class PracticePositionStore {
    public static final String STORE = "question.practice.position";

    private PracticePositionStore() {
    }

    public static String key(String tiCourse, long keypointId, String type, String order) {
        return String.format("%s_%s_%s_%s", tiCourse, keypointId, type, order);
    }

    public static void savePosition(String tiCourse, long keypointId, String type, String order, long questionId) {
        BooleanPreferenceStore.put(STORE, key(tiCourse, keypointId, type, order), questionId);
    }

    /** The index of the saved question in the list; 0 when none is saved or it has left the list. */
    public static int getStartIndex(List<Long> questionIds, String tiCourse, long keypointId, String order, String type) {
        long questionId = BooleanPreferenceStore.get(STORE, key(tiCourse, keypointId, type, order), 0L);
        int index = questionIds.indexOf(questionId);
        return Math.max(index, 0);
    }
}
