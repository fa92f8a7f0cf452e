/*
 * Remembers the last viewed page of a browsed list in integer preferences, keyed by the current
 * user id, the course, a fixed tag and a type key, so reopening the same list starts there.
 */
package com.vallenix.android.exercise.objective.browsersolution;

import com.vallenix.android.exercise.objective.IndexManager;

import java.util.List;

import unnamed.AccountManager;
import unnamed.BooleanPreferenceStore;
import unnamed.StringUtils;

public class BrowserIndexManager implements IndexManager {

    private final String tiCourse;
    private final String typeKey;

    public BrowserIndexManager(String tiCourse, String typeKey) {
        this.tiCourse = tiCourse;
        this.typeKey = typeKey;
    }

    /**
     * The user id is read on each call, so the key follows the logged-in account; user 7, course
     * abc and type keypoint_3 give 7_abc_browse.solution.index_keypoint_3.
     */
    private String genLastIndexCacheKey() {
        return String.format(
                "%s_%s_%s_%s",
                AccountManager.getInstance().getUserId(),
                tiCourse,
                "browse.solution.index",
                typeKey);
    }

    @Override
    public int getInitIndex(List<Long> idList) {
        int position = 0;
        // An empty type key means no lookup, and the list opens at 0.
        if (!StringUtils.isEmpty(typeKey)) {
            position = BooleanPreferenceStore.getInt(
                    "module_gwy_question",
                    genLastIndexCacheKey(),
                    0
            );
            // A stored index past the end is clamped, so 12 with 10 ids becomes 9.
            if (position >= idList.size()) {
                position = idList.size() - 1;
            }
        }
        return position;
    }

    @Override
    public void saveIndex(int index) {
        BooleanPreferenceStore.putInt(
                "module_gwy_question",
                genLastIndexCacheKey(),
                index
        );
    }

    private static final long serialVersionUID = 8760746812919892637L;
}
