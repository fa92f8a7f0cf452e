/*
 * Sets up shared behaviour for practice screens: status-bar styling, the course code from
 * getTiCourse reported as both course prefix and course info, and a goBack that clears the scratch
 * before finishing. The nested pager adapter shows one PracticeFragment per question id, then a
 * half-width ReturnFragment. That last page's buttons call back into the activity through
 * ReturnCallback. Subclasses create scratch; goBack skips the clear while it is still null.
 */
package com.vallenix.android.gwy.question.practice;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.scratch.Scratch;
import com.vallenix.android.gwy.question.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.EmptyChecks;
import unnamed.WindowUtils;
import unnamed.AppContext;
import unnamed.CourseInfoProvider;

/**
 * Base for practice screens whose pager ends with a return page; goBack and refresh arrive from
 * ReturnFragment through ReturnCallback. The renders on its pages read its course from it.
 */
public abstract class BasePracticeActivity extends BaseActivity implements ReturnFragment.ReturnCallback, CourseInfoProvider {
    /**
     * Holds one scratch for the whole screen. Subclasses assign it, and goBack clears it before
     * the activity finishes.
     */
    public Scratch scratch;

    @Override
    public String getCoursePrefix() {
        return getTiCourse();
    }

    @Override
    public String getCourseInfo() {
        return getTiCourse();
    }

    @Override
    public void setDefaultStatusBar() {
        WindowUtils.setTranslucent(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), 0);
        WindowUtils.setLightStatusBar(getWindow());
    }

    @Override
    public void goBack() {
        if (scratch != null) {
            scratch.clear();
        }
        finish();
    }

    public boolean isActivityTransitionEnabled() {
        return true;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * Builds the practice pager: question pages come first, in the order of questionIds, and the
     * return page is always last.
     */
    public static class PracticePagerAdapter extends FragmentStatePagerAdapter {
        public List<Long> questionIds = new ArrayList<>();
        public String tiCourse;
        public String order;
        public boolean removeCorrect;

        /**
         * When EmptyChecks reports ids as empty, the field keeps its own empty list, so getCount
         * is 1 and only the return page appears.
         */
        public PracticePagerAdapter(FragmentManager fm, String course, List<Long> ids, String order, boolean removeCorrect) {
            super(fm);
            this.tiCourse = course;
            this.order = order;
            this.removeCorrect = removeCorrect;
            if (!EmptyChecks.isEmpty(ids)) {
                this.questionIds = ids;
            }
        }

        // One extra page after the questions for the return page
        @Override
        public int getCount() {
            return questionIds.size() + 1;
        }

        @Override
        public float getPageWidth(int position) {
            if (position >= getCount() - 1) {
                return 0.5f;
            }
            return super.getPageWidth(position);
        }

        @Override
        public Fragment getItem(int position) {
            if (position >= getCount() - 1) {
                return ReturnFragment
                        .newInstance("你已经浏览完当前考点的所有题目", "返回上一级",
                                AppContext.getContext().getString(R.string.browse_again));
            }
            return PracticeFragment
                    .newInstance(tiCourse, questionIds.get(position), order, removeCorrect);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
