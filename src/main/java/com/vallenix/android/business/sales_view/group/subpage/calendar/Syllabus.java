package com.vallenix.android.business.sales_view.group.subpage.calendar;

import com.vallenix.android.common.data.BaseData;

/**
 * The study syllabus of a prime lecture, as its study calendar asks for it: the lecture's whole
 * syllabus, or one of its phases.
 */
public class Syllabus extends BaseData {

    public static class Phase extends BaseData {
    }
}
