/*
 * Inflates or wraps the moment_zhaokao_course_status_content layout, a LinearLayout root holding
 * one CourseStatusFilterGroup with id R.id.filter_group. Both inflate paths go through bind, which
 * performs the single lookup and throws if it finds nothing.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.zhaokao.filter.coursestatus.CourseStatusFilterGroup;

import unnamed.ViewBinding2;

public final class MomentZhaokaoCourseStatusContentBinding implements ViewBinding2 {
    @NonNull
    public final CourseStatusFilterGroup filterGroup;
    @NonNull
    public final LinearLayout root;

    public MomentZhaokaoCourseStatusContentBinding(@NonNull LinearLayout rootView, @NonNull CourseStatusFilterGroup filterGroup) {
        this.root = rootView;
        this.filterGroup = filterGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MomentZhaokaoCourseStatusContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentZhaokaoCourseStatusContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes layout params during inflation. Attaching is done by
        // addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.moment_zhaokao_course_status_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentZhaokaoCourseStatusContentBinding bind(@NonNull View rootView) {
        int id = R.id.filter_group;
        CourseStatusFilterGroup filterGroup = rootView.findViewById(id);
        if (filterGroup != null) {
            // The root is cast to LinearLayout, so any other root type throws ClassCastException
            // here.
            return new MomentZhaokaoCourseStatusContentBinding((LinearLayout) rootView, filterGroup);
        }
        // A missing filter_group ends in a NullPointerException carrying its resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
