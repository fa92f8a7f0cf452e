/*
 * Shows the signed-in user's lecture courses as tabs, one MyLectureHomeFragment per displayed
 * course, for the route carrying a kePrefix segment. setupViews configures the title bar, whose
 * right icon opens the hidden-lectures screen. It also adds a search icon to the root layout and
 * logs the page show. addSearchEntry adds that icon to the guide highlights, and tab selections
 * are logged through onPageSelected.
 */
package com.vallenix.android.ke.my.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.hidden.HiddenLectureListActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.CourseEventLogger;
import unnamed.ClickLogger;
import unnamed.DensityUtils;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.HighlightItem;
import unnamed.MyLectureGuideHelper;

@Route({"/{kePrefix}/lecture/mine"})
public class MyLectureHomeActivity extends BaseLectureListActivity {

    // Filled from the {kePrefix} segment of the route path.
    @PathVariable
    public String kePrefix;

    // Stays null when the root container is not a RelativeLayout, since the icon is created only
    // in that branch.
    public ImageView searchIcon;

    // Created in setupViews; addSearchEntry uses it, so it must run after setupViews.
    public MyLectureGuideHelper guideHelper;


    @Override
    public void setupViews() {
        super.setupViews();
        binding.titleBar.setTitle(R.string.user_center_lecture_mine);
        binding.titleBar.setRightIcon(R.drawable.lecture_my_hidden);

        binding.titleBar.setListener(new TitleBar.Callback() {
            @Override
            public boolean onLeftClick() {
                CourseEventLogger.logMyCourseClick(MyLectureHomeActivity.this, CourseEventLogger.back);
                // Logs the back click, then keeps the default left-click behaviour.
                return TitleBar.Callback.super.onLeftClick();
            }

            @Override
            public void onRightClick() {
                // Opens the hidden list for the same kePrefix, then logs the click.
                openHiddenLectures(kePrefix,100);

                CourseEventLogger.logMyCourseClick(MyLectureHomeActivity.this, CourseEventLogger.viewHidden);
            }
        });

        guideHelper = new MyLectureGuideHelper(this);

        // Search entry is placed in the title area, left of the right-hand icon
        View rootView = findViewById(R.id.root_container);
        // The search icon is added only for a RelativeLayout root, because its placement relies on
        // RelativeLayout rules.
        if (rootView instanceof RelativeLayout) {
            RelativeLayout rootContainer = (RelativeLayout) rootView;
            searchIcon = new ImageView(this);
            searchIcon.setImageResource(R.drawable.icon_lecture_search_my);
            searchIcon.setScaleType(ImageView.ScaleType.CENTER);
            // A minimum of 44dp on each side keeps the touch area usable whatever the drawable's
            // size.
            searchIcon.setMinimumWidth(DensityUtils.dipToPx(44));
            searchIcon.setMinimumHeight(DensityUtils.dipToPx(44));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Aligned to the top end with a 44dp end margin, so it sits just left of the 44dp-wide
            // right icon area.
            layoutParams.setMarginEnd(DensityUtils.dipToPx(44));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            searchIcon.setLayoutParams(layoutParams);

            rootContainer.addView(searchIcon);

            searchIcon.setOnClickListener(v -> {
                ClickLogger.log(40011001L);
                // Opens the search screen with searchType 2.
                Router.getInstance().open(getSelf(), new RouteRequest.RouteBuilder()
                        .setPath("/lecture/search/mine")
                        .addParam("searchType", 2)
                        .build());
                CourseEventLogger.logMyCourseClick(this, CourseEventLogger.search);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // Logged once per setupViews, together with the kePrefix.
        CourseEventLogger.logMyCourseShow(this, CourseEventLogger.tabSwitch, kePrefix);
    }

    @Override
    public FragmentPagerItems.Creator createPagerItems() {
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);

        // Only courses kept by filterDisplayedCourses get a tab; each fragment receives the course
        // prefix and short name.
        for (LectureCourse lectureCourse : LectureCourse.filterDisplayedCourses(lectureCourses)) {
            creator.add(lectureCourse.getShortName(), MyLectureHomeFragment.class,
                    MyLectureHomeFragment.createArguments(lectureCourse.getPrefix(), lectureCourse.getShortName()));
        }

        return creator;
    }

    @Override
    public void showLoadFailed() {
        // The text is set before the base method makes the view visible.
        binding.empty.setText("我的课程加载失败");
        super.showLoadFailed();
    }

    // The caller's list is changed in place; the search highlight is appended only when
    // createHighlight returns one.
    public synchronized void addSearchEntry(@NonNull List<HighlightItem> items) {
        HighlightItem searchItem = MyLectureGuideHelper.createHighlight(searchIcon);
        if(searchItem != null){
            items.add(searchItem);
        }
        // Guide highlights are set only when the list is non-empty, so an empty list leaves the
        // earlier items in place.
        if(items.isEmpty()){
            return;
        }
        guideHelper.setItems(items);
    }

    // Starts HiddenLectureListActivity for a result with request code 100, passing kePrefix as an
    // extra.
    public void openHiddenLectures(String kePrefix, int requestCode) {
        Intent intent = new Intent(getSelf(), HiddenLectureListActivity.class);
        intent.putExtra("kePrefix", kePrefix);

        startActivityForResult(intent, 100);
    }

    @Override
    public void onPageSelected(int position) {
        // Every page selection is logged as a tab switch; the position is not recorded.
        CourseEventLogger.logMyCourseClick(this, CourseEventLogger.tabSwitch);
    }

    @Override
    public String getPageName() {
        return "mycourse.page";
    }
}
