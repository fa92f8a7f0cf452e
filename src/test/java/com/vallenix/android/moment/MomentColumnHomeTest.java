/*
 * Opens a column's home through a Router built from ColumnHomeActivity's routes and checks what it
 * shows against StandInServer, polling with a helper that lays the window out and then matches
 * visible texts. One test walks the column's info, its articles including ones further down,
 * following and unfollowing across fresh openings, its fans page and a second column. tearDown
 * clears the server's followed columns so later tests start from the data file's set.
 */
package com.vallenix.android.moment;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.article.homepage.ColumnArticlesFragment;
import com.vallenix.android.moment.article.homepage.ColumnHomeActivity;
import com.vallenix.android.moment.ui.FollowButton;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.Router;

/**
 * A column's home (/{device}/column/article_list/page?sourceId=), opened through the app's router
 * by the route its class declares, against the stand-in server: the column, its articles and its
 * fans, and following it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentColumnHomeTest {

    @After
    public void tearDown() {
        // The columns followed here are forgotten: other tests see the data file's.
        StandInServer.instance.moments.interests.clear();
    }

    static {
        // Starts the server once, when the class loads.
        StandInServer.start();
    }

    /**
     * Exact 1080 by 1920 measure and layout, since Robolectric lays nothing out itself; without it
     * no rows are bound and their texts are not visible.
     */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Lays the window out before each check, so when used inside await each poll sees rows that
     * arrived since the last one.
     */
    static boolean shows(Activity activity, String... texts) {
        layout(activity);
        return AppLauncher.visibleTexts(activity).containsAll(Arrays.asList(texts));
    }

    @Test
    public void columnHomeShowsTheColumnItsArticlesAndFansAndFollowsIt() throws Exception {
        // AppContext is initialised before the router or the activity uses it.
        AppContext.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The supplier asks routesOf each time the router reads its routes, and only
        // ColumnHomeActivity's routes are known.
        Router router = new Router(Collections.singletonList(() -> AppLauncher.routesOf(ColumnHomeActivity.class)));
        ColumnHomeActivity activity = open(host, router, 31);

        // Waits for the column name, its fan count 128 and two articles; the assertTrue repeats
        // the check with the visible texts as its message.
        await(() -> shows(activity, "考试资讯", "128", "2027国考报名时间公布", "省考笔试成绩查询入口"));
        assertTrue(AppLauncher.visibleTexts(activity).toString(),
                shows(activity, "考试资讯", "128", "2027国考报名时间公布", "省考笔试成绩查询入口"));
        // Its audio articles are among its articles, further down.
        RecyclerView articles = ((ColumnArticlesFragment) activity.pagerAdapter.pages.get(0)).recyclerView;
        // At least five articles must be loaded before scrolling to position 4, the fifth, which
        // lies beyond the first screen.
        await(() -> articles.getAdapter().getItemCount() >= 5);
        articles.scrollToPosition(4);
        await(() -> shows(activity, "晨读：申论高频词（二）"));
        // Column 31's info and article list must both have been requested with its id.
        assertTrue(StandInServer.instance.getRequests().contains("GET api.example/moment/android/column/info?id=31"));
        assertTrue(StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.startsWith("GET api.example/moment/android/column/article/list") && r.contains("sourceId=31")));

        // Following the column sends its id and counts the user among its fans.
        activity.findViewById(R.id.follow_button).performClick();
        // Following raises the fan count from 128 to 129 and switches the button's label.
        await(() -> shows(activity, "129", "已关注"));
        assertEquals("129", ((TextView) activity.findViewById(R.id.fan_count)).getText().toString());
        assertTrue(StandInServer.instance.getRequests().toString(), StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.startsWith("POST api.example/moment/android/column/interest/add") && r.contains("id=31")));

        // Opened again, the column is followed, with the user among its fans; unfollowed, it is as it was.
        ColumnHomeActivity again = open(host, router, 31);
        // A fresh activity reads the followed state back from the server; clicking the button then
        // sends the remove request.
        await(() -> shows(again, "已关注", "129"));
        again.findViewById(R.id.follow_button).performClick();
        await(() -> StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.startsWith("POST api.example/moment/android/column/interest/remove") && r.contains("id=31")));
        // After unfollowing, a third opening shows 128 again and the plain follow label.
        ColumnHomeActivity third = open(host, router, 31);
        await(() -> shows(third, "128"));
        assertEquals("关注", ((FollowButton) third.findViewById(R.id.follow_button)).followTextView.getText().toString());

        // Page 1 of the first activity's pager holds the column's fans.
        activity.viewPager.setCurrentItem(1);
        await(() -> shows(activity, "每天一篇申论", "行测刷题人"));
        assertTrue(AppLauncher.visibleTexts(activity).toString(), shows(activity, "每天一篇申论", "行测刷题人"));

        // Another column is its own, with its own articles.
        ColumnHomeActivity other = open(host, router, 501);
        // Column 501 shows its own name, count and article, and none of column 31's.
        await(() -> shows(other, "申论每日一练", "3400", "申论大作文的五种开头"));
        assertFalse(shows(other, "2027国考报名时间公布"));
    }

    /**
     * Opens by a plain path string; the column id goes in the sourceId query. Each call consumes
     * the next intent started on the host.
     */
    static ColumnHomeActivity open(Activity host, Router router, int columnId) {
        assertTrue(router.open(host, "/android/column/article_list/page?sourceId=" + columnId));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(ColumnHomeActivity.class, started).setup().get();
    }
}
