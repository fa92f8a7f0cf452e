/*
 * Drives the saved-positions screen end to end under Robolectric, against StandInServer. setUp
 * builds a plain host activity and a Router that knows only the my-positions and compare routes,
 * installs that router in AppLauncher, and clears what an earlier test may have left on the shared
 * server. open routes from the host and builds the activity that was started; list waits for the
 * shown tab to fill, and lays the window out. pick and row lay the screen out again before each
 * tap, so that view holders exist at the right positions. Each test then checks the compare button
 * text, toasts, started intents, the server's request log and the stored delete body.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.home.zhaokao.position.compare.PositionCompareActivity;
import com.vallenix.android.moment.home.zhaokao.position.my.MyPositionActivity;
import com.vallenix.android.moment.home.zhaokao.position.my.MyPositionFragment;
import com.vallenix.android.moment.home.zhaokao.position.my.PositionItem;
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

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * My saved positions: one tab per exam type, picking positions to compare (2 to 3), and deleting
 * picked ones in edit mode, through the app's router against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentMyPositionsTest {

    static {
        // A static block runs once, when the class loads and before any setUp, so every request
        // made in these tests reaches the started server.
        StandInServer.start();
    }

    /**
     * Key under which the server stores the body of the last delete request; setUp removes it, so
     * a null here means nothing was sent in the current test.
     */
    static final String DELETED = "api.example/moment/android/zhaokao/positions/mine/delete";

    private Activity host;
    private Router router;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route list is computed once, and the provider lambda returns that same list on every
        // call; only these two activities can be opened through this router.
        List<RouteMeta> routes = AppLauncher.routesOf(MyPositionActivity.class, PositionCompareActivity.class);
        router = new Router(Collections.singletonList(() -> routes));
        // StandInServer.instance is shared by all tests in the run, so the stored delete body and
        // the mine field are reset before each test.
        StandInServer.instance.store.remove(DELETED);
        StandInServer.instance.zhaokao.mine = null;
        AppLauncher.useRouter(router);
    }

    @After
    public void tearDown() {
        // Unsets the router so later tests don't open routes through this test's router.
        AppLauncher.useRouter(null);
    }

    /**
     * The router only starts an intent on the host, and Robolectric doesn't launch it. So the
     * intent is taken from the host's shadow and the activity is built from it through setup
     * (create, start, resume). The test fails if open returns false or no intent was started.
     */
    MyPositionActivity open() {
        assertTrue(router.open(host, new RouteRequest.RouteBuilder().url("/moment/position/my").build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(MyPositionActivity.class, started).setup().get();
    }

    static RecyclerView list(MyPositionActivity activity) {
        // Polls until a tab fragment is both resumed and bound, which means the ViewPager is
        // showing it.
        await(() -> currentFragment(activity) != null);
        MyPositionFragment fragment = currentFragment(activity);
        RecyclerView list = fragment.binding.listContent.listView;
        // The four saved positions and the load-state row.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // Without a measure and layout pass the RecyclerView has no child views, and
        // findViewHolderForAdapterPosition would return null.
        layout(activity);
        return list;
    }

    /**
     * Measures the decor view at exactly 1080x1920 and lays it out at that size, so the
     * RecyclerView binds the rows that fit on screen; row uses the same size.
     */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Returns the first tab fragment that is resumed and has a binding, or null while none is;
     * list polls this until it is non-null.
     */
    static MyPositionFragment currentFragment(MyPositionActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyPositionFragment && f.isResumed() && ((MyPositionFragment) f).binding != null) {
                return (MyPositionFragment) f;
            }
        }
        return null;
    }

    /** The tab of the exam type, once made. */
    static MyPositionFragment tab(MyPositionActivity activity, int examType) {
        // Unlike currentFragment, it doesn't need the fragment to be resumed, only created with a
        // matching examType, so it can find a tab just scrolled to.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyPositionFragment && ((MyPositionFragment) f).examType == examType) {
                return (MyPositionFragment) f;
            }
        }
        return null;
    }

    static void pick(RecyclerView list, int position) throws InterruptedException {
        // Throws a NullPointerException if the row isn't laid out, because row then returns null.
        row(list, position).itemView.findViewById(R.id.select).performClick();
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) throws InterruptedException {
        // An earlier pick changed rows: lay the screen out anew at the test's size (the looper's own
        // layout pass uses the window's), so that each row stands at its position.
        AppLauncher.idle(0);
        list.requestLayout();
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Returns null for a position outside the rows bound by the layout just done.
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void comparesTwoToThreePickedPositions() throws Exception {
        MyPositionActivity activity = open();
        RecyclerView list = list(activity);
        // Opening the page fetches the exam types and the first page of the first tab: examType 1,
        // cursor 0, size 10.
        assertTrue(StandInServer.instance.getRequests().contains("GET api.example/moment/android/zhaokao/positions/exam_types"));
        assertTrue(StandInServer.instance.getRequests().contains(
                "GET api.example/moment/android/zhaokao/positions/mine?examType=1&cursor=0&size=10"));
        List<String> texts = AppLauncher.visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("国考", "省考", "综合管理岗", "财务审计岗", "开始对比")));

        // One picked is not enough to compare.
        pick(list, 0);
        // The button text holds the picked count over the cap of 3, so one pick gives "(1/3)".
        await(() -> "开始对比(1/3)".equals(activity.binding.compare.getText().toString()));
        activity.binding.compare.performClick();
        assertEquals("最少选择2个职位进行对比", AppLauncher.toastText());
        // A null next intent proves that compare started nothing with one pick.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // A fourth can't be picked while three are.
        pick(list, 1);
        pick(list, 2);
        await(() -> "开始对比(3/3)".equals(activity.binding.compare.getText().toString()));
        pick(list, 3);
        assertEquals("最多选择3个职位进行对比", AppLauncher.toastText());
        // After the refusal, row 3's select view stays unselected, so the count stays at 3.
        assertFalse(row(list, 3).itemView.findViewById(R.id.select).isSelected());

        activity.binding.compare.performClick();
        // With three picked, compare starts PositionCompareActivity; the intent is read from the
        // activity's shadow rather than launched.
        Intent compare = shadowOf(activity).getNextStartedActivity();
        assertEquals(PositionCompareActivity.class.getName(), compare.getComponent().getClassName());
    }

    @Test
    public void deletesThePickedPositionsInEditMode() throws Exception {
        MyPositionActivity activity = open();
        RecyclerView list = list(activity);

        // Edit mode shows the delete button and switches the edit button's text, which the next
        // two lines wait for and check.
        activity.binding.edit.performClick();
        await(() -> activity.binding.delete.getVisibility() == View.VISIBLE);
        assertEquals("取消编辑", activity.binding.edit.getText().toString());

        // Nothing picked: delete sends nothing.
        activity.binding.delete.performClick();
        // 200 ms of idling gives any request time to reach the server; the null body then shows
        // that none did.
        AppLauncher.idle(200);
        assertEquals(null, StandInServer.instance.store.get(DELETED));

        // Adapter position 1 is the second saved position; the body asserted below shows its id is
        // 1002.
        pick(list, 1);
        await(() -> activity.selectionViewModel.selectedIds().getValue().size() == 1);
        activity.binding.delete.performClick();
        // Four rows are left: three positions plus the load-state row.
        await(() -> list.getAdapter().getItemCount() == 4);
        String sent = StandInServer.instance.store.get(DELETED);
        assertTrue(sent, sent.contains("\"positionId\":[1002]") && sent.contains("\"examType\":1")
                && sent.contains("\"selectAll\":false"));
        // Only the rows of this tab's exam type go; the other tab keeps its own.
        List<PositionItem> left = currentFragment(activity).adapter.getItems();
        assertEquals(Arrays.asList(1001L, 1003L, 1004L), Arrays.asList(left.get(0).positionId,
                left.get(1).positionId, left.get(2).positionId));
        // After a delete the activity sets result code 101 for its caller.
        assertEquals(101, shadowOf(activity).getResultCode());
        activity.binding.viewPager.setCurrentItem(1);
        // Switching to the second tab creates the examType 2 fragment, and it loads its own single
        // item, 3002, which the delete didn't touch.
        await(() -> tab(activity, 2) != null && tab(activity, 2).adapter != null && tab(activity, 2).adapter.getItems().size() == 1);
        assertEquals(3002, tab(activity, 2).adapter.getItems().get(0).positionId);
    }

    @Test
    public void selectAllDeletesAllButThePositionsLeftOut() throws Exception {
        MyPositionActivity activity = open();
        RecyclerView list = list(activity);
        activity.binding.edit.performClick();
        activity.binding.selectAll.performClick();
        // The selected-all state is read from the selection view model's LiveData, not from the
        // views.
        await(() -> Boolean.TRUE.equals(activity.selectionViewModel.selectAllState().getValue()));
        // row lays the list out anew, which binds the rows to the state.
        assertTrue(row(list, 3).itemView.findViewById(R.id.select).isSelected());

        // A tap under select-all leaves that position out of the delete.
        pick(list, 2);
        await(() -> activity.selectionViewModel.excludedIds().getValue().size() == 1);
        // The count of first-page loads is taken before the delete, so that a rise after it shows
        // the list reloaded; the request log isn't cleared between tests.
        long loads = Collections.frequency(StandInServer.instance.getRequests(),
                "GET api.example/moment/android/zhaokao/positions/mine?examType=1&cursor=0&size=10");
        activity.binding.delete.performClick();
        await(() -> StandInServer.instance.store.get(DELETED) != null);
        String sent = StandInServer.instance.store.get(DELETED);
        // Under select-all the body names only the excluded ids and carries no positionId list.
        assertTrue(sent, sent.contains("\"selectAll\":true") && sent.contains("\"excludePositionIds\":[1003]")
                && !sent.contains("\"positionId\""));
        // Pages not loaded were deleted too, so the list loads again from the first page.
        await(() -> Collections.frequency(StandInServer.instance.getRequests(),
                "GET api.example/moment/android/zhaokao/positions/mine?examType=1&cursor=0&size=10") > loads);
    }
}
