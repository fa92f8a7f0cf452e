/*
 * Builds the tab pages of a lecture sale screen from one shared detail: getCount decides whether
 * the fourth tab exists, getItem makes a new fragment for each position asked, and getPageTitle
 * reads the same position from TITLES. Every fragment gets the same arguments: the prefix and,
 * when the detail has a chosen lecture, that lecture's id. The tabs therefore learn which lecture
 * to show only through the bundle. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab
 * is resumed.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.vallenix.android.ke.detail.contents.LectureDetailFragment;
import com.vallenix.android.ke.detail.contents.LectureEpisodesFragment;
import com.vallenix.android.ke.detail.contents.LectureEvaluationFragment;
import com.vallenix.android.ke.detail.contents.LectureTeachersFragment;

/**
 * The tabs of a lecture sale page, in the order the page logs them: the description, the
 * syllabus (episodes), the teachers, and, for a lecture with comments, its evaluation.
 */
public class LectureDetailPagerAdapter extends FragmentPagerAdapter {
    /**
     * Indexed by tab position; the fourth entry is read only when getCount returns 4.
     */
    public static final String[] TITLES = {"课程介绍", "课程表", "老师介绍", "评价"};

    public final LectureSPUDetail detail;
    public final String kePrefix;

    public LectureDetailPagerAdapter(FragmentManager fm, LectureSPUDetail detail, String kePrefix) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.detail = detail;
        this.kePrefix = kePrefix;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new LectureDetailFragment();
                break;
            case 1:
                fragment = new LectureEpisodesFragment();
                break;
            case 2:
                fragment = new LectureTeachersFragment();
                break;
            // Any position past 2 falls to the evaluation tab, which getCount allows only when the
            // chosen lecture has comments.
            default:
                fragment = new LectureEvaluationFragment();
                break;
        }
        Bundle args = new Bundle();
        args.putString("KE_PREFIX", kePrefix);
        // Without a chosen lecture the bundle has no lecture_id, and getCount returns 3.
        if (detail.getChosenLecture() != null) {
            args.putLong("lecture_id", detail.getChosenLecture().getId());
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return detail.getChosenLecture() != null && detail.getChosenLecture().isHasComments() ? 4 : 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
