package com.vallenix.android.business.sales_view.group;

import android.app.Activity;

import com.vallenix.android.business.ke.data.Teacher;

import unnamed.Router;

/**
 * The sales group page's links: a teacher's detail opens the teacher's home.
 */
public class SalesGroupView {

    public static void openTeacherDetail(Activity activity, Teacher teacher) {
        Router.getInstance().open(activity, String.format("/ke/teacher/home/%s", teacher.getId()));
    }
}
