/*
 * These tests open an answer book's directory through a router that AppLauncher.useRouter installs
 * for the directory and collect routes. setUp saves a user with id 10001 under a phone number
 * before any screen opens. tearDown removes the router and clears the collect changes that
 * StandInServer kept, so each test's collect lists start without another test's changes. Screens
 * open through RouteNavigator or Router.getInstance(), and started() builds the directory from the
 * intent the host recorded. collected() then opens the collect screen and reads one tab's names,
 * so a test can check the list after collecting or uncollecting.
 */
package com.vallenix.android.souti.answer;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.module.souti.answer.R;
import com.vallenix.android.module.souti.answer.basedata.OnlineLesson;
import com.vallenix.android.module.souti.answer.basedata.Textbook;
import com.vallenix.android.module.souti.answer.collect.SoutiAnswerCollectActivity;
import com.vallenix.android.module.souti.answer.directory.SoutiAnswerDirectoryActivity;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AppContext;
import unnamed.BaseItemAdapter;
import unnamed.RouteNavigator;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * An answer book's directory (/answer/directory), opened from a textbook or online lesson as the
 * home lists open it: its header and chapters from the stand-in server, and collecting it, which its
 * header then shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SoutiAnswerDirectoryTest {

    static {
        // This runs once when the class loads, before the first setUp starts any screen.
        StandInServer.start();
    }

    private Activity host;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        AppContext.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(SoutiAnswerDirectoryActivity.class, SoutiAnswerCollectActivity.class);
        // The router is installed through AppLauncher, so the static Router.getInstance() calls
        // below reach it, and tearDown puts null back.
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
        com.vallenix.android.business.common.model.User user = new com.vallenix.android.business.common.model.User();
        user.setId(10001);
        // A saved user with id 10001 is in place before any directory or collect screen is built.
        AccountManager.getInstance().saveUser("13800000000", user);
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
        StandInServer.instance.collects.changes.clear();
    }

    SoutiAnswerDirectoryActivity started() {
        // Each call takes the next started intent, so it must follow exactly one open of the
        // directory route.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(SoutiAnswerDirectoryActivity.class, started).setup().get();
    }

    /** The names that a tab of the collect screen (/answer/collect) lists. */
    List<String> collected(int tab) {
        // started() has already taken the directory's intent, so the next intent the host recorded
        // is this collect screen's.
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteBuilder().url("/answer/collect").build()));
        SoutiAnswerCollectActivity collect = Robolectric.buildActivity(SoutiAnswerCollectActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ViewPager pager = collect.findViewById(R.id.container);
        // The tab is selected before its page is read, so that page is the one that shows.
        pager.setCurrentItem(tab);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        // The wait ends only once the tab's adapter has at least one item, because the list loads
        // after the page is created.
        await(() -> page.getView() != null && ((RecyclerView) page.getView().findViewById(R.id.list_view)).getAdapter() != null
                && ((BaseItemAdapter<?, ?>) ((RecyclerView) page.getView().findViewById(R.id.list_view)).getAdapter()).getDataCount() > 0);
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseItemAdapter<?, ?>) ((RecyclerView) page.getView().findViewById(R.id.list_view)).getAdapter()).getItems()) {
            // Items are read as either a Textbook or an OnlineLesson. Any other type would fail
            // the cast.
            names.add(item instanceof Textbook ? ((Textbook) item).getName() : ((OnlineLesson) item).getName());
        }
        return names;
    }

    @Test
    public void textbookDirectoryShowsItsChaptersAndCollectsIt() throws Exception {
        // 1203 is the textbook's id, and the second argument is the source label. The intent is
        // left for started() to take.
        RouteNavigator.openTextbook(host, 1203, "教材列表页");
        SoutiAnswerDirectoryActivity activity = started();
        // The chapters arrive after creation, so this polls until the adapter has items.
        await(() -> activity.adapter.getItemCount() > 0);
        // the book's own chapters
        assertEquals(4, activity.adapter.getItemCount());
        assertEquals("第1章 质点运动学", activity.adapter.chapters.get(0).getName());
        assertEquals("大学物理学（第四版）", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("清华大学出版社(第4版)", ((TextView) activity.findViewById(R.id.sub_title)).getText().toString());
        // chapterCount agrees with the four chapters that the adapter holds.
        assertEquals(4, activity.chapterCount);

        assertEquals("收藏教材", ((TextView) activity.findViewById(R.id.collect)).getText().toString());
        // The toast is read straight after the click, with no wait.
        activity.findViewById(R.id.collect).performClick();
        assertEquals("收藏成功", AppLauncher.toastText());
        assertTrue(StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.startsWith("POST api.example/souti/android/answer/collects/add")));
        // The header read again says it is collected.
        await(() -> "已收藏".contentEquals(((TextView) activity.findViewById(R.id.collect)).getText()));
        // The collect screen lists it after the textbooks collected before.
        assertEquals("[线性代数（第六版）, 概率论与数理统计（第五版）, 大学物理学（第四版）]", collected(0).toString());
    }

    @Test
    public void collectedOnlineLessonIsUncollected() throws Exception {
        // Lesson 3302 starts out collected, as the header checked below shows, so the click below
        // cancels the collect.
        RouteNavigator.openOnlineLesson(host, 3302, "网课列表页");
        SoutiAnswerDirectoryActivity activity = started();
        await(() -> activity.adapter.getItemCount() > 0);
        assertEquals(4, activity.adapter.getItemCount());
        assertEquals("第一章 中国国防", activity.adapter.chapters.get(0).getName());
        assertEquals("已收藏", ((TextView) activity.findViewById(R.id.collect)).getText().toString());

        activity.findViewById(R.id.collect).performClick();
        assertEquals("取消收藏成功", AppLauncher.toastText());
        assertTrue(StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.startsWith("POST api.example/souti/android/answer/collects/cancel")));
        await(() -> "收藏网课".contentEquals(((TextView) activity.findViewById(R.id.collect)).getText()));
        // After the cancel, the online lesson tab lists just one lesson.
        assertEquals("[大学生心理健康教育]", collected(1).toString());
    }

    @Test
    public void unknownTypeLoadsNothing() throws Exception {
        // This uses path() in place of url(), with int params. A type of 9 is neither the textbook
        // nor the lesson that the other tests open.
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteBuilder().path("/answer/directory")
                .param("id", 1201).param("type", 9).build()));
        SoutiAnswerDirectoryActivity activity = started();
        assertEquals("参数错误", AppLauncher.toastText());
        // A wrong type leaves the adapter uncreated, so no chapters are asked for.
        assertNull(activity.adapter);
    }
}
