/*
 * Builds a tabbed screen of hidden lectures with one tab per course, each tab hosting a
 * HiddenLectureListFragment bound to that course's prefix. It relies on the base activity's
 * lectureCourses and binding fields. onCreate sets the title bar text and logs a course-show event
 * tagged with the intent's kePrefix extra.
 */
package com.vallenix.android.ke.hidden;

import android.os.Bundle;

import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.ke.my.home.BaseLectureListActivity;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.List;

import unnamed.CourseEventLogger;

public class HiddenLectureListActivity extends BaseLectureListActivity {

    @Override
    public FragmentPagerItems.Creator createPagerItems() {
        FragmentPagerItems.Creator pagerItems = FragmentPagerItems.with(this);
        // Only courses returned by filterDisplayedCourses get a tab. The tab label is the short
        // name, and the prefix reaches the fragment through the arguments bundle built by
        // createArguments.
        List<LectureCourse> displayedCourses = LectureCourse.filterDisplayedCourses(lectureCourses);
        for (LectureCourse course : displayedCourses) {
            pagerItems.add(course.getShortName(), HiddenLectureListFragment.class,
                    HiddenLectureListFragment.createArguments(course.getPrefix()));
        }
        return pagerItems;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitle("隐藏课程");

        CourseEventLogger.logMyCourseShow(this, CourseEventLogger.tabSwitch, getIntent().getStringExtra("kePrefix"));
    }

    @Override
    public String getPageId() {
        return "hidencourse";
    }
}
