/*
 * Remembers, per user id, the question last viewed in a keypoint list so that position can be
 * restored. Keys join the user id, keypoint name, a fixed tag, the sort value and the question id,
 * and the newest scheme adds orderBy at the end. findQuestionIndex builds three keys and
 * resolveQuestionIndex reads them in turn: the sort-specific question id, then the older question
 * id key, then a stored index. saveQuestionIndex writes only the newest key and resets the
 * opposite order's entry to 0.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

public class QuestionPositionCache {
    @Deprecated
    public static String indexCacheKey(String keypointName, long questionId, String sort) {
        // Example: user 7, keypoint "a", sort "s" and question 42 give
        // "7_a_browse.solution.index_s_42".
        return String.format("%s_%s_%s_" + sort + "_%s", Integer.valueOf(AccountManager.getInstance().getUserId()), keypointName, "browse.solution.index", Long.valueOf(questionId));
    }

    @Deprecated
    public static String questionCacheKey(String keypointName, long questionId, String sort) {
        return String.format("%s_%s_%s_" + sort + "_%s", Integer.valueOf(AccountManager.getInstance().getUserId()), keypointName, "browse.solution.question", Long.valueOf(questionId));
    }

    public static String questionSortCacheKey(String keypointName, long questionId, String sort, String orderBy) {
        return String.format("%s_%s_%s_" + sort + "_%s_%s", Integer.valueOf(AccountManager.getInstance().getUserId()), keypointName, "browse.solution.question", Long.valueOf(questionId), orderBy);
    }

    public static int findQuestionIndex(List<Long> questionIds, String category, long tiQuestionId, String orderBy, String orderType) {
        // orderType fills the sort slot and orderBy the trailing slot; saveQuestionIndex uses the
        // same mapping, so saved and read keys match.
        String questionSortCacheKey = questionSortCacheKey(category, tiQuestionId, orderType, orderBy);
        String questionCacheKey = questionCacheKey(category, tiQuestionId, orderType);
        return resolveQuestionIndex(questionIds, questionSortCacheKey, questionCacheKey, indexCacheKey(category, tiQuestionId, orderType));
    }

    public static int resolveQuestionIndex(List<Long> questionIds, String questionSortCacheKey, String questionCacheKey, String indexCacheKey) {
        int index;
        if (EmptyUtils.isEmpty(questionIds)) {
            return 0;
        }
        // -1 marks a missing entry; only then is the older key tried.
        long questionId = BooleanPreferenceStore.get("module_gwy_question", questionSortCacheKey, -1L).longValue();
        if (questionId < 0) {
            questionId = BooleanPreferenceStore.get("module_gwy_question", questionCacheKey, -1L).longValue();
        }
        // A stored 0, which saveQuestionIndex writes for the opposite order, is not below 0, so no
        // fallback runs and the index becomes 0.
        if (questionId > 0) {
            index = questionIds.indexOf(Long.valueOf(questionId));
        } else {
            index = 0;
        }
        // The stored id is not in the list, so the raw stored index is used instead.
        if (index < 0) {
            index = BooleanPreferenceStore.get("module_gwy_question", indexCacheKey, 0).intValue();
        }
        // Only the upper end is clamped: with 5 ids a stored index of 9 becomes 4.
        return index >= questionIds.size() ? questionIds.size() - 1 : index;
    }

    public static void saveQuestionIndex(String category, long tiQuestionId, String orderType, String orderBy, long questionId) {
        // Switching order clears the other direction's saved id by writing 0, which
        // resolveQuestionIndex turns into index 0.
        if (TextUtils.equals(orderBy, "desc")) {
            BooleanPreferenceStore.put("module_gwy_question", questionSortCacheKey(category, tiQuestionId, orderType, "asc"), 0L);
        }
        if (TextUtils.equals(orderBy, "asc")) {
            BooleanPreferenceStore.put("module_gwy_question", questionSortCacheKey(category, tiQuestionId, orderType, "desc"), 0L);
        }
        BooleanPreferenceStore.put("module_gwy_question", questionSortCacheKey(category, tiQuestionId, orderType, orderBy), questionId);
    }
}
