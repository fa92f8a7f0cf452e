/*
 * A SelectTeacher returned by the server after selection, plus a bizContext string.
 */
package com.vallenix.android.business.sales_view.group.subpage.select_teacher;

public class SelectTeacherResult extends SelectTeacher {
    public String bizContext;

    public String getBizContext() {
        return bizContext;
    }
}
