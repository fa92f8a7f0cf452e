package com.vallenix.android.business.sales_view.group;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.salecenter.data.ProductDescription;
import com.vallenix.android.business.salecenter.data.SalesViewDescription;

import unnamed.ProductViewInitializer;
import unnamed.SalesRecyclerHelper;

import android.app.Activity;

import com.vallenix.android.business.ke.data.Teacher;

import unnamed.Router;

/**
 * The sales group page's links: a teacher's detail opens the teacher's home.
 */
public class SalesGroupView {

    /** Whether the list shows a description of the same kind already (then it keeps its rows). */
    public static boolean isSameDescriptionType(RecyclerView recyclerView, SalesViewDescription description) {
        return description != null && recyclerView.getAdapter() instanceof SalesRecyclerHelper.Adapter
                && ((SalesRecyclerHelper.Adapter) recyclerView.getAdapter()).descriptionType == description.getClass();
    }

    /** Shows a product description in the page's list. */
    public static void setup(Fragment fragment, RecyclerView recyclerView, View navBar,
                             ProductDescription description, ProductViewInitializer initializer) {
        SalesRecyclerHelper.bind(recyclerView, ProductDescription.class, initializer);
    }

    public static void openTeacherDetail(Activity activity, Teacher teacher) {
        Router.getInstance().open(activity, String.format("/ke/teacher/home/%s", teacher.getId()));
    }
}
