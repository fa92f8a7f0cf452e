/*
 * Describes one quick-ask choice: either a teacher with a prime lecture id and a quickType string,
 * or, when built through ofOffline, an offline-ask entry instead.
 */
package com.vallenix.android.question.common.extra_service.quick_ask;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

public class JpbTeacher extends BaseData {

    /**
     * Values stored in quickType, kept as strings rather than ints.
     */
    public static final String QUICK_ASK_NORMAL_TEACHER = "1";
    public static final String QUICK_ASK_FAMOUS_TEACHER = "2";
    public static final String QUICK_ASK_OFFLINE = "3";

    public Teacher teacher;
    public long userPrimeLectureId;
    public String quickType;
    public QuickAskApi.OfflineAskEntry offlineEntry;

    /**
     * Builds an offline choice: only offlineEntry and quickType are set, so teacher stays null and
     * userPrimeLectureId stays 0.
     */
    public static JpbTeacher ofOffline(QuickAskApi.OfflineAskEntry entry) {
        JpbTeacher res = new JpbTeacher();
        res.offlineEntry = entry;
        res.quickType = QUICK_ASK_OFFLINE;
        return res;
    }

    public QuickAskApi.OfflineAskEntry getOfflineEntry() {
        return offlineEntry;
    }

    public String getQuickType() {
        return quickType;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public long getUserPrimeLectureId() {
        return userPrimeLectureId;
    }
}
