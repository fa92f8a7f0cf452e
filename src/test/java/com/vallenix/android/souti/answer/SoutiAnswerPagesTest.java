/*
 * Drives the answer screens through the router as the app would. setUp registers the real detail
 * and list activities plus two paths that end at the empty Target activity, and open() turns a
 * router call into a built activity by replaying the intent the host started. The detail test
 * waits for the directory adapter to fill and reads its header views. The list test lays out the
 * RecyclerView so its rows have view holders, then clicks a row and the search bar and reads the
 * intents they start.
 */
package com.vallenix.android.souti.answer;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.module.souti.answer.R;
import com.vallenix.android.module.souti.answer.detail.onlinelesson.SoutiOnlineLessonDetailActivity;
import com.vallenix.android.module.souti.answer.detail.textbook.SoutiTextbookDetailActivity;
import com.vallenix.android.module.souti.answer.directory.SoutiAnswerDirectoryActivity;
import com.vallenix.android.module.souti.answer.list_old.SoutiAnswerListActivity;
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
import unnamed.AppContext;
import unnamed.Router;

/**
 * The answer detail routes (/answer/detail/text-book, /answer/detail/online-lesson), which open the
 * answer directory of their kind by id alone, and the answer list (/answer/list).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SoutiAnswerPagesTest {

    static {
        // Runs once, when the class loads, before setUp runs for the first test.
        StandInServer.start();
    }

    /**
     * Has no code of its own, so a route to it only records which screen would open and with which
     * extras.
     */
    public static class Target extends Activity {
    }

    /**
     * A plain activity that serves only as the context the router starts from; its shadow records
     * the intent that open() replays.
     */
    private Activity host;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        AppContext.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = new ArrayList<>(AppLauncher.routesOf(SoutiTextbookDetailActivity.class,
                SoutiOnlineLessonDetailActivity.class, SoutiAnswerListActivity.class));
        // The list's row click and its search bar lead to these two paths; pointing them at Target
        // keeps the test on the list screen and leaves the started intent to read.
        routes.add(new RouteMeta("/answer/search", 0, Target.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/answer/directory", 0, Target.class, RouteMeta.Type.ACTIVITY));
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
    }

    @After
    public void tearDown() {
        // Removes the router installed in setUp; each test installs a fresh one there.
        AppLauncher.useRouter(null);
    }

    /**
     * Fails if the router does not handle the url, and otherwise builds whichever class the
     * started intent names, so a detail route can yield SoutiAnswerDirectoryActivity. The cast is
     * unchecked, so a wrong T fails at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(String url) throws Exception {
        assertTrue(Router.getInstance().open(host, url));
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(started.getComponent().getClassName()), started).setup().get();
    }

    @Test
    public void detailRoutesShowTheDirectoryOfTheirKind() throws Exception {
        SoutiAnswerDirectoryActivity textbook = open("/answer/detail/text-book?id=1201");
        await(() -> textbook.adapter.getItemCount() > 0);
        assertEquals("高等数学（第七版）上册", ((TextView) textbook.findViewById(R.id.title)).getText().toString());
        assertEquals("textbook.detail", textbook.getPageName());

        SoutiAnswerDirectoryActivity lesson = open("/answer/detail/online-lesson?id=3301");
        await(() -> lesson.adapter.getItemCount() > 0);
        assertEquals(3, lesson.adapter.getItemCount());
        assertEquals("华中师范大学", ((TextView) lesson.findViewById(R.id.sub_title)).getText().toString());
    }

    @Test
    public void answerListShowsTheOnlineLessonsAndOpensTheSearchAndADirectory() throws Exception {
        SoutiAnswerListActivity activity = open("/answer/list?type=2");
        assertEquals("网课答案", activity.binding.titleBar.getTitleView().getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Plain ints read as UNSPECIFIED measure specs; the layout call that follows gives the
        // list a 1080 by 1920 frame, so findViewHolderForAdapterPosition finds row 1 instead of
        // returning null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Row 1 of the three lessons puts id 3302 in the intent its click starts.
        assertEquals(3302, shadowOf(activity).getNextStartedActivity().getIntExtra("id", 0));

        activity.binding.searchBar.performClick();
        assertEquals(Target.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
