package com.vallenix.android.business.sales_view;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

/**
 * One block of a sales page as the server describes it (a content or product description is a
 * list of them); the sales layout view renders each.
 */
public class SalesElement extends BaseData {

    /** A teacher to choose from in a sales group, as the teacher list answers it. */
    public static class TeacherWithTag extends Teacher {
    }
}
