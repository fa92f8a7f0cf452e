/*
 * Opens the course-set screen through the router with course set 31 and its name. It then finds
 * that set's page among the pager's fragments and reads the page's paper and material lists once
 * they have filled. list() measures and lays out a list so its rows have view holders, and row()
 * fetches one position's view. Clicks on a paper row and on the view-all row start Target through
 * the two extra routes. The failure test swaps the materials route to a 500 reply and back, then
 * taps the hint to retry.
 */
package com.vallenix.android.souti.courseset;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.module.souti.courseset.list.CourseSetListActivity;
import com.vallenix.android.module.souti.courseset.list.CourseSetListFragment;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.souti.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The course-set screen (/courseset/list): a tab per course set, the opened one's papers and
 * materials from the stand-in server, and the retry hint when they fail to load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SoutiCoursesetListTest {

    static {
        // StandInServer.instance is static, so a route that one test changes stays in place for
        // later tests unless the test restores it.
        StandInServer.start();
    }

    public static class Target extends Activity {
    }

    private Activity host;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        AppContext.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = new ArrayList<>(AppLauncher.routesOf(CourseSetListActivity.class));
        // A paper row and the view-all row lead to these paths; mapping them to the empty Target
        // keeps the test on this screen and leaves the started intent to read.
        routes.add(new RouteMeta("/souti/paper/solution", 0, Target.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/courseset/paper/list", 0, Target.class, RouteMeta.Type.ACTIVITY));
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
    }

    @After
    public void tearDown() {
        // Removes the router installed in setUp, so it does not reach tests that install none.
        AppLauncher.useRouter(null);
    }

    CourseSetListActivity open() {
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteBuilder()
                .url("/courseset/list").param("coursesetId", 31).param("coursesetName", "考研数学").build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(CourseSetListActivity.class, started).setup().get();
    }

    /** The opened course set's page (the pager keeps its neighbours too). */
    static View page(CourseSetListActivity activity) {
        // Waits until the page for set 31 has a view; the pager also holds fragments for
        // neighbouring sets, so those must not be picked.
        await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f ->
                f instanceof CourseSetListFragment && ((CourseSetListFragment) f).courseSetId == 31 && f.getView() != null));
        return activity.getSupportFragmentManager().getFragments().stream().filter(f ->
                f instanceof CourseSetListFragment && ((CourseSetListFragment) f).courseSetId == 31).findFirst().get().getView();
    }

    static RecyclerView list(CourseSetListActivity activity, int id, int rows) {
        RecyclerView list = page(activity).findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        // The list is EXACTLY 1080 wide and at most 1920 high; the layout then uses the measured
        // height, so the rows inside it get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    static View row(RecyclerView list, int position) {
        // The position must be one of the rows that list() laid out, or
        // findViewHolderForAdapterPosition returns null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTheCourseSetsPapersAndMaterialsAndOpensAPaperAndThePaperList() {
        CourseSetListActivity activity = open();
        RecyclerView papers = list(activity, R.id.paper_recycler_view, 4);

        assertEquals(3, activity.binding.tabLayout.getTabCount());
        // There are three tabs with set 31 at index 1, so the opened set is the second tab and is
        // selected on open.
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        assertEquals("考研数学", activity.binding.tabLayout.getTabAt(1).getText().toString());
        // Three papers and the "view all" row.
        assertEquals(4, papers.getAdapter().getItemCount());
        assertEquals("1520人已学", ((TextView) row(papers, 0).findViewById(R.id.desc)).getText().toString());
        // Row 3 is the extra row after the three papers, and it is the one asserted to show the
        // view-all view.
        assertEquals(View.VISIBLE, row(papers, 3).findViewById(R.id.view_all).getVisibility());
        RecyclerView materials = list(activity, R.id.material_recycler_view, 2);
        assertEquals("高等数学公式手册", ((TextView) row(materials, 0).findViewById(R.id.title)).getText().toString());

        row(papers, 1).performClick();
        Intent paper = shadowOf(activity).getNextStartedActivity();
        // Row 1 is the second paper, id 3102, and the course-set name is passed along with it.
        assertEquals(3102L, paper.getLongExtra("paperId", 0));
        assertEquals("考研数学", paper.getStringExtra("coursesetName"));
        row(papers, 3).performClick();
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals(31, all.getIntExtra("coursesetId", 0));
        assertEquals("考研数学", all.getStringExtra("coursesetName"));
    }

    @Test
    public void aFailedLoadShowsTheRetryHintAndARetryLoadsAgain() {
        StandInServer.instance.addRoute("GET", "*/souti/android/course-material/getMaterialByCourse", "error-code.json", 500);
        CourseSetListActivity activity;
        final TextView hint;
        // hint is final and assigned inside try; the finally block restores the route even when an
        // assertion here fails, so the retry below and later tests can load the materials.
        try {
            activity = open();
            hint = page(activity).findViewById(R.id.hint);
            await(() -> hint.getVisibility() == View.VISIBLE);
            assertEquals("加载失败，点击重试", hint.getText().toString());
        } finally {
            StandInServer.instance.addRoute("GET", "*/souti/android/course-material/getMaterialByCourse", "souti-courseset-materials.json", 200);
        }
        // The retry reads the restored route. Waiting for two material rows shows that a second
        // load succeeded, after which the hint is hidden.
        hint.performClick();
        list(activity, R.id.material_recycler_view, 2);
        assertEquals(View.GONE, hint.getVisibility());
    }
}
