/*
 * These tests open screens through a Router that knows only the routes AppLauncher.routesOf reads
 * from ComplainActivity and SoutiAnswerCollectActivity. open() has the router start an intent from
 * a bare host activity, takes that intent from Robolectric's shadow and builds the named activity
 * with it. The report tests tap reason cells found by tag() in tagLayout's grid, then check the
 * toast and what StandInServer stored or received. The collect test checks the pager's two tabs
 * and the first tab's list.
 */
package com.vallenix.android.souti.answer;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.module.share.complain.ComplainActivity;
import com.vallenix.android.module.souti.answer.collect.SoutiAnswerCollectActivity;
import com.vallenix.android.module.souti.answer.collect.TextbookCollectFragment;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.R;
import com.vallenix.android.souti.AppLauncher;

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
import unnamed.BaseItemAdapter;
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The answer books' collect screen (/answer/collect) and the share menu's report screen
 * (/complain/{bizType}), opened through the app's router against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SoutiAnswerAndComplainTest {

    static {
        // The static block runs when the class loads, so the server is up before the first setUp.
        StandInServer.start();
    }

    private Activity host;
    private Router router;

    @Before
    public void setUp() {
        // Robolectric gives each test a fresh application, so both inits run again for every test.
        Utils.init(RuntimeEnvironment.getApplication());
        AppContext.init(RuntimeEnvironment.getApplication());
        // setup() drives the plain activity to resumed. It only serves as the context that the
        // router starts screens from.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(ComplainActivity.class, SoutiAnswerCollectActivity.class);
        // The router gets one supplier that returns the two activities' routes. A path outside
        // them would make open() return false.
        router = new Router(Collections.singletonList(() -> routes));
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> T open(RouteRequest request) throws Exception {
        // A false here means the router handled nothing, and the test fails before it looks for an
        // intent.
        assertTrue(router.open(host, request));
        // getNextStartedActivity removes the intent it returns. It gives null when nothing was
        // started, and the next line catches that.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        // The class comes from the intent's component. The cast is unchecked, so a wrong T shows
        // up as a ClassCastException at the caller's assignment.
        Class<T> cls = (Class<T>) Class.forName(started.getComponent().getClassName());
        // The activity is built with the router's intent, so its params are in the intent that
        // onCreate reads.
        return Robolectric.buildActivity(cls, started).setup().get();
    }

    static TextView tag(ComplainActivity activity, int row, int column) {
        // tagLayout holds LinearLayout rows of ItemView cells, two to a row. For example, row 1
        // column 0 is the third reason.
        ComplainActivity.ItemView item = (ComplainActivity.ItemView) ((LinearLayout) activity.tagLayout.getChildAt(row)).getChildAt(column);
        return item.tagTextView;
    }

    @Test
    public void complainSendsThePickedReasonsAndCloses() throws Exception {
        // The 7 in the path is the bizType. bizId and comment travel as params.
        ComplainActivity activity = open(new RouteRequest.RouteBuilder().url("/complain/7")
                .param("bizId", "42").param("comment", "这条解析是抄来的").build());
        // The reasons load after creation, so this waits until at least one row exists.
        await(() -> activity.tagLayout.getChildCount() > 0);

        // Five reasons, two a row: the last row's right cell is hidden.
        assertEquals(3, activity.tagLayout.getChildCount());
        // With five reasons, rows 0 and 1 are full and row 2 holds one. Its second cell is
        // INVISIBLE, not GONE, so it still takes up its space.
        assertEquals(View.INVISIBLE, ((LinearLayout) activity.tagLayout.getChildAt(2)).getChildAt(1).getVisibility());
        // The comment param is shown as quoted text on the screen.
        assertEquals("这条解析是抄来的", ((TextView) activity.findViewById(R.id.comment)).getText().toString());

        // The second reason and then the third are picked. The body is expected to carry both,
        // joined by a comma, as the check on sent shows.
        tag(activity, 0, 1).performClick();
        tag(activity, 1, 0).performClick();
        activity.findViewById(R.id.save).performClick();
        // Sending does not finish at once, so the test waits for the screen to close.
        await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals("举报成功", AppLauncher.toastText());
        // The store is keyed by host and path. The body must hold the picked reasons and the bizId
        // 42.
        String sent = StandInServer.instance.store.get("api.example/android/v3/complain/7");
        assertTrue(sent, sent.contains("色情低俗,答案错误") && sent.contains("42"));
    }

    @Test
    public void complainWithoutAReasonSendsNothing() throws Exception {
        ComplainActivity activity = open(new RouteRequest.RouteBuilder().url("/complain/8").param("bizId", "1").build());
        await(() -> activity.tagLayout.getChildCount() > 0);
        // A reason clicked twice is picked and then dropped again.
        tag(activity, 0, 0).performClick();
        tag(activity, 0, 0).performClick();
        activity.findViewById(R.id.save).performClick();
        // No condition marks "nothing sent", so the main looper is run until idle, letting posted
        // work and the toast happen before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertEquals("请选择举报原因", AppLauncher.toastText());
        // Only a POST to this report's path counts, so requests from other tests do not matter.
        assertFalse(StandInServer.instance.getRequests().stream().anyMatch(r -> r.startsWith("POST api.example/android/v3/complain/8")));
        // Without a comment the quoted part is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.complain_top_group).getVisibility());
    }

    @Test
    public void collectScreenShowsTextbooksAndOnlineLessonsTabs() throws Exception {
        SoutiAnswerCollectActivity activity = open(new RouteRequest.RouteBuilder().url("/answer/collect").build());
        ViewPager pager = activity.findViewById(R.id.container);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("教材答案", pager.getAdapter().getPageTitle(0));
        assertEquals("网课答案", pager.getAdapter().getPageTitle(1));

        // The cast takes for granted that page 0 is a TextbookCollectFragment.
        TextbookCollectFragment textbooks = (TextbookCollectFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // The list fills later. The wait stops only once the view, its adapter and at least one
        // item all exist.
        await(() -> textbooks.getView() != null
                && ((RecyclerView) textbooks.getView().findViewById(R.id.list_view)).getAdapter() != null
                && ((RecyclerView) textbooks.getView().findViewById(R.id.list_view)).getAdapter().getItemCount() > 0);
        RecyclerView list = textbooks.getView().findViewById(R.id.list_view);
        // The collected textbooks, not every textbook (it asked for those).
        assertEquals(2, ((BaseItemAdapter<?, ?>) list.getAdapter()).getDataCount());
        // startId=0 is the first request for the list, and it is matched exactly.
        assertTrue(StandInServer.instance.getRequests().contains("GET api.example/souti/android/answer/collects/textbooks?startId=0"));
    }
}
