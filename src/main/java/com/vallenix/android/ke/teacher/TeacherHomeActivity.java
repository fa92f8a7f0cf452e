/*
 * Shows a teacher's home page. onCreate sets the title and a back handler, then requests the
 * teacher. renderTeacher fills the header and sets up the tabbed pager only once the teacher
 * arrives, and an HTTP error closes the page instead. TAB_TITLES is read by tab position both when
 * naming the tabs and when tracking a tab selection, so its order has to match the pager's pages.
 */
package com.vallenix.android.ke.teacher;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.util.MaterialViewUtils;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.ApiServiceProvider;
import unnamed.DensityUtils;
import unnamed.TeacherIntroTracker;
import unnamed.TeacherPagerAdapter;
import unnamed.ViewHelper;

/**
 * 老师详情页: the teacher's avatar, name and brief over the tabs of the description (with the
 * audition video), the teacher's episodes, the comments on them and the teacher's posts. Opened by
 * route with the teacher id and, under "from", the page the tap came from.
 */
@Route("/ke/teacher/home/{teacherId}")
public class TeacherHomeActivity extends BaseActivity {

    /** The tab titles, by the positions of TeacherPagerAdapter's pages. */
    public static final String[] TAB_TITLES = {"简介", "课程", "评价", "动态"};

    @ViewId(R.id.title_bar)
    public TitleBar titleBar;
    @ViewId(R.id.teacher_name)
    public TextView nameView;
    @ViewId(R.id.tab_layout)
    public TabLayout tabLayout;
    @ViewId(R.id.view_pager)
    public ViewPager viewPager;

    @PathVariable
    public long teacherId;
    /**
     * Passed on to the intro-show tracking as the page the visit came from.
     */
    @RequestParam
    public String from;

    @Override
    public int getLayoutId() {
        return R.layout.ke_teacher_home_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitle("老师详情");
        // Back first leaves a fullscreen audition video; only then does it close the page.
        addOnBackPressedListener(() -> {
            // Looks through every attached fragment. The first description fragment that reports
            // it paused a playing video consumes back by returning true; otherwise false lets the
            // page close.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof TeacherDescFragment && ((TeacherDescFragment) fragment).pauseVideoIfPlaying()) {
                    return true;
                }
            }
            return false;
        });
        // The header and tabs stay empty until this response arrives.
        ApiServiceProvider.getService().getTeacher(teacherId)
                .subscribe(new BaseRspObserver<TeacherWithAuditionVideo>(this) {
                    @Override
                    public void onHttpError(int code, Throwable throwable) {
                        // The error is toasted; without the teacher there is nothing to show.
                        super.onHttpError(code, throwable);
                        finish();
                    }

                    @Override
                    public void onValue(@NonNull TeacherWithAuditionVideo teacher) {
                        renderTeacher(teacher);
                    }
                });
    }

    public final void renderTeacher(TeacherWithAuditionVideo teacher) {
        nameView.setText(teacher.getName());
        // Brief and avatar are set through a helper on the decor view. The avatar is asked for at
        // 64 dp converted to pixels, with the default teacher drawable as fallback.
        ViewHelper.from(getWindow().getDecorView())
                .setText(R.id.teacher_brief, teacher.getBrief())
                .loadImage(R.id.teacher_avatar, teacher.getAvatarUrl(DensityUtils.dp2px(64)),
                        R.drawable.icon_teacher_avatar_default, true);

        // The last argument tells the adapter whether the teacher has an audition episode.
        viewPager.setAdapter(new TeacherPagerAdapter(this, teacher, teacher.getAuditionEpisode() != null));
        MaterialViewUtils.setupMaterialTabs(this, tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        // Names each tab from TAB_TITLES by index, so the pager must give no more pages than the
        // four titles.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setText(TAB_TITLES[i]);
        }
        // Tracks the show once per loaded teacher, with the name and the source page.
        TeacherIntroTracker.trackIntroShow(teacher.getName(), from);
        // A selected tab is tracked by its title; reselecting the current tab and leaving a tab
        // are not tracked.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TeacherIntroTracker.trackIntroClick(TAB_TITLES[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
