package com.vallenix.android.ke;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.ke.hidden.HiddenLectureListActivity;
import com.vallenix.android.ke.my.home.MyLectureHomeActivity;
import com.vallenix.android.ke.my.home.MyLectureHomeFragment;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.Router;

/**
 * My lectures by its route against the stand-in server: a tab per shown course, the user's
 * lectures with their panel, and the hidden lectures that its title bar opens; a lecture hidden
 * or pinned stays so when the list is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, qualifiers = "w411dp-h891dp")
public class KeMyLecturesTest {

    static {
        StandInServer.start();
    }

    /**
     * A plain activity used only to launch routes; the intents it starts are read back through its
     * shadow.
     */
    private Activity host;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the my-lectures screen is routable here; the hidden-lectures screen is reached from
        // the intent its title bar starts, not through the router.
        List<RouteMeta> routes = AppLauncher.routesOf(MyLectureHomeActivity.class);
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
    }

    @After
    public void tearDown() {
        // Drops the router so this test's route list is not used by a later test.
        AppLauncher.useRouter(null);
    }

    /**
     * Routes to the gwy my-lectures screen and builds the activity from the intent the host
     * started. It returns only once a known lecture title is visible, so callers find the tabs
     * already filled.
     */
    private MyLectureHomeActivity openMine() {
        assertTrue(Router.getInstance().open(host, "/gwy/lecture/mine"));
        Intent started = shadowOf(host).getNextStartedActivity();
        MyLectureHomeActivity page = Robolectric.buildActivity(MyLectureHomeActivity.class, started)
                .setup().get();
        await(() -> AppLauncher.visibleTexts(page).contains("申论写作特训营"));
        return page;
    }

    @Test
    public void aFailedCourseListShowsTheLoadFailure() {
        // A 500 answer for the course list. The finally removes route 0, the one added here, so
        // later tests get the course list from the data file.
        StandInServer.instance.addRoute("GET", "*/android/v3/courses", "none.json", 500);
        try {
            assertTrue(Router.getInstance().open(host, "/gwy/lecture/mine"));
            Intent started = shadowOf(host).getNextStartedActivity();
            MyLectureHomeActivity page = Robolectric.buildActivity(MyLectureHomeActivity.class, started)
                    .setup().get();
            // With the course list failed, the screen shows this load-failure text instead of
            // tabs.
            await(() -> AppLauncher.visibleTexts(page).contains("我的课程加载失败"));
        } finally {
            StandInServer.instance.routes.remove(0);
        }
    }

    @Test
    public void myLecturesListsTheUsersLecturesAndOpensTheHiddenOnes() {
        MyLectureHomeActivity page = openMine();
        // Only the shown courses get a tab; the panel shows today's count and the prime class.
        List<String> shown = List.of("我的课程", "公考", "考研",
                "行测系统精讲班", "王老师", "(今日2节)", "行测冲刺精品班", "面试辅导");
        await(() -> AppLauncher.visibleTexts(page).containsAll(shown)); // the panel comes by calls of its own
        List<String> texts = AppLauncher.visibleTexts(page);
        assertTrue(texts.toString(), texts.containsAll(shown));
        assertFalse(texts.toString(), texts.contains("教资"));
        // The kaoyan tab lists the kaoyan course's own lecture.
        MyLectureHomeFragment kaoyan = tab(page, "kaoyan");
        // Each tab's adapter is filled by its own call, so it is polled until the one kaoyan
        // lecture is there.
        await(() -> kaoyan.adapter != null && kaoyan.adapter.getCount() == 1);
        assertEquals("考研英语阅读精讲", kaoyan.adapter.getItem(0).getTitle());

        // The title bar's right image starts the hidden-lectures screen. Robolectric only records
        // the intent, so the test builds that screen from it.
        page.binding.titleBar.rightImageView.performClick();
        Intent hidden = shadowOf(page).getNextStartedActivity();
        assertEquals(HiddenLectureListActivity.class.getName(), hidden.getComponent().getClassName());
        HiddenLectureListActivity hiddenPage = Robolectric.buildActivity(HiddenLectureListActivity.class, hidden)
                .setup().get();
        await(() -> AppLauncher.visibleTexts(hiddenPage).contains("面试冲刺班（已隐藏）"));
        assertTrue(AppLauncher.visibleTexts(hiddenPage).toString(),
                AppLauncher.visibleTexts(hiddenPage).contains("面试冲刺班（已隐藏）"));
    }

    /** The tab of the course. */
    private static MyLectureHomeFragment tab(MyLectureHomeActivity page, String course) {
        // Looks only at fragments already attached to the support manager. A tab that is not there
        // throws AssertionError, so the test fails instead of getting null.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyLectureHomeFragment && course.equals(((MyLectureHomeFragment) f).coursePrefix)) {
                return (MyLectureHomeFragment) f;
            }
        }
        throw new AssertionError("no tab of " + course);
    }

    @Test
    public void hidingALectureTakesItOffTheListAndTellsWhereHiddenOnesAre() {
        MyLectureHomeActivity page = openMine();
        MyLectureHomeFragment tab = tab(page, "gwy");
        // a frame at a time, until the list has laid out its rows
        await(() -> {
            // Each poll advances the main looper by one 16 ms frame so the list view can lay out
            // its rows between checks.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            return tab.listView.getChildAt(1) != null && tab.listView.getChildAt(1).findViewById(R.id.hide_lecture_icon) != null;
        });
        // The first row (after the panel) swiped open: its hide action.
        tab.listView.getChildAt(1).findViewById(R.id.hide_lecture_icon).performClick();
        // The tab listed two lectures; after one is hidden one remains, and the hint about where
        // hidden lectures are shows.
        await(() -> tab.adapter.getCount() == 1
                && AppLauncher.visibleTexts(page).contains("如需查看隐藏课程，点击右上角“隐藏”图标进行查找"));
        assertEquals("申论写作特训营", tab.adapter.getItem(0).getTitle());
        // Finished so that the next opening is a new screen loading from the server again.
        page.finish();

        // Opened again, the lecture is among the hidden ones, not the shown; taken back (取消隐藏), it is shown again.
        MyLectureHomeActivity again = openMine();
        MyLectureHomeFragment shown = tab(again, "gwy");
        // One lecture on the shown tab confirms that the hide held across the new opening.
        await(() -> shown.adapter.getCount() == 1);
        again.binding.titleBar.rightImageView.performClick();
        HiddenLectureListActivity hiddenPage = Robolectric.buildActivity(HiddenLectureListActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        // The hidden list needs the same frame stepping. It must show both the lecture just hidden
        // and the one hidden in the data.
        await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            return row(hiddenPage, "行测系统精讲班") != null && AppLauncher.visibleTexts(hiddenPage).contains("面试冲刺班（已隐藏）");
        });
        // In the hidden list the same icon undoes the hiding.
        row(hiddenPage, "行测系统精讲班").findViewById(R.id.hide_lecture_icon).performClick();
        await(() -> !AppLauncher.visibleTexts(hiddenPage).contains("行测系统精讲班"));
        hiddenPage.finish();
        again.finish();
        // A third opening: both lectures are shown again, and the one taken back comes first.
        MyLectureHomeFragment back = tab(openMine(), "gwy");
        await(() -> back.adapter.getCount() == 2);
        assertEquals("行测系统精讲班", back.adapter.getItem(0).getTitle());
    }

    /**
     * A lecture pinned (置顶) leads the list, also opened again, above the one pinned before; unpinned, it
     * goes back below it.
     */
    @Test
    public void aPinnedLectureLeadsTheListOpenedAgain() {
        MyLectureHomeFragment tab = tab(openMine(), "gwy");
        await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            return tab.listView.getChildAt(2) != null && tab.listView.getChildAt(2).findViewById(R.id.stick_to_top_icon) != null;
        });
        // Child 2 is the second lecture row after the panel; pinning it should bring 申论写作特训营 to
        // the top of the adapter.
        tab.listView.getChildAt(2).findViewById(R.id.stick_to_top_icon).performClick();
        await(() -> "申论写作特训营".equals(tab.adapter.getItem(0).getTitle()));

        MyLectureHomeFragment again = tab(openMine(), "gwy");
        await(() -> again.adapter.getCount() == 2);
        assertEquals("申论写作特训营", again.adapter.getItem(0).getTitle());
        // Both items are pinned: the new pin leads and the one pinned before follows.
        assertTrue(again.adapter.getItem(0).isPinned() && again.adapter.getItem(1).isPinned());
        await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            return again.listView.getChildAt(1) != null && again.listView.getChildAt(1).findViewById(R.id.stick_to_top_icon) != null;
        });
        // Child 1 is now the leading pinned lecture. Tapping its pin icon again unpins it, and it
        // drops below the other.
        again.listView.getChildAt(1).findViewById(R.id.stick_to_top_icon).performClick();
        await(() -> again.adapter.getCount() == 2 && "行测系统精讲班".equals(again.adapter.getItem(0).getTitle()));

        MyLectureHomeFragment back = tab(openMine(), "gwy");
        await(() -> back.adapter.getCount() == 2);
        assertEquals("行测系统精讲班", back.adapter.getItem(0).getTitle());
        // After reopening, the unpinned lecture comes second and is no longer pinned.
        assertFalse(back.adapter.getItem(1).isPinned());
    }

    /** The row of the list on the screen that shows the words. */
    private static android.view.View row(Activity page, String words) {
        // Walks every view under the decor view and returns the first direct ListView child
        // holding a shown TextView whose text equals the words. It returns null when there is
        // none, and callers poll until it is not null.
        for (android.view.View v : AppLauncher.views(page.getWindow().getDecorView())) {
            if (v.getParent() instanceof android.widget.ListView && AppLauncher.views(v).stream().anyMatch(t ->
                    t instanceof android.widget.TextView && t.isShown() && words.contentEquals(((android.widget.TextView) t).getText()))) {
                return v;
            }
        }
        return null;
    }
}
