/*
 * Drives the blocked-user list under Robolectric. Each test routes from a bare host activity to
 * BlackListActivity through a Router that knows only that class's routes, and builds the activity
 * from the intent the host recorded. It then forces layout so the RecyclerView binds its rows,
 * acts on a row, and polls StandInServer's request log and store for what was sent. The store
 * entries for the remove and type-update endpoints are cleared before each test, and the server's
 * unblocked set is cleared after it. The first test unblocks a row by its button; the second
 * clears every block type in the dialog.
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
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.post.homepage.blacklist.BlackListActivity;
import com.vallenix.android.moment.post.homepage.blacklist.BlockTypeDialog;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The black list (/moment/black_list), opened through the app's router by the route its class
 * declares, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentBlackListTest {

    static {
        // Runs once when the class loads, so the server is up before any setUp.
        StandInServer.start();
    }

    /**
     * Keys under which the server's store keeps the body of the last request to that endpoint;
     * tests wait on containsKey, then read the body.
     */
    static final String REMOVED = "api.example/moment/android/black/remove";
    static final String TYPES = "api.example/moment/android/black/type/update";

    private Activity host;
    private Router router;

    @Before
    public void setUp() {
        // AppContext is initialised before the router or the activities are built.
        AppContext.init(RuntimeEnvironment.getApplication());
        // A plain activity that only serves as the route's origin; its shadow records the intent
        // the router starts.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(BlackListActivity.class);
        // The router is given only BlackListActivity's routes, so a path it does not declare would
        // make the assertTrue in open fail.
        router = new Router(Collections.singletonList(() -> routes));
        // Clearing earlier bodies makes the later await on containsKey wait for this test's own
        // request instead of passing at once.
        StandInServer.instance.store.remove(REMOVED);
        StandInServer.instance.store.remove(TYPES);
    }

    @After
    public void tearDown() {
        // Forgets the users unblocked here, so the next test sees both blocked users again.
        StandInServer.instance.moments.unblocked.clear();
    }

    /**
     * Robolectric records the started intent without launching it, so the intent is taken from the
     * host's shadow and a BlackListActivity is built and set up with it. Each call consumes one
     * started intent.
     */
    BlackListActivity open() {
        assertTrue(router.open(host, new RouteRequest.RouteBuilder().url("/moment/black_list").build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(BlackListActivity.class, started).setup().get();
    }

    static void layout(Activity activity) {
        // Robolectric does not lay out windows by itself; an exact 1080 by 1920 measure and layout
        // of the decor view makes the RecyclerView bind holders for its visible rows.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static BlackListActivity.ItemHolder row(RecyclerView list, int position) {
        // Null while the position has no bound holder.
        return (BlackListActivity.ItemHolder) list.findViewHolderForAdapterPosition(position);
    }

    BlackListActivity openWithRows(RecyclerView[] listOut) {
        BlackListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.list_view);
        // Layout is repeated on every poll because rows arrive only after the list request
        // returns. Once position 1 has an ItemHolder, rows 0 and 1 are both bound.
        await(() -> {
            layout(activity);
            return list.findViewHolderForAdapterPosition(1) instanceof BlackListActivity.ItemHolder;
        });
        // The list goes back through a one-element array because the method already returns the
        // activity.
        listOut[0] = list;
        return activity;
    }

    @Test
    public void blackListShowsTheBlockedUsersAndUnblocksOne() throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        BlackListActivity activity = openWithRows(list);
        // Log entries read "METHOD url", so startsWith matches the list fetch whatever query
        // follows it.
        assertTrue(StandInServer.instance.getRequests().toString(),
                StandInServer.instance.getRequests().stream().anyMatch(r -> r.startsWith("GET api.example/moment/android/black/list")));
        List<String> texts = AppLauncher.visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("刷屏的小号", "57 动态", "广告达人", "8 动态")));

        // Row 0 is the first blocked user; its unblock button sends the remove request.
        row(list[0], 0).unblock.performClick();
        await(() -> StandInServer.instance.store.containsKey(REMOVED));
        // The remove body must carry 30011, the id of row 0's user.
        assertTrue(StandInServer.instance.store.get(REMOVED), StandInServer.instance.store.get(REMOVED).contains("30011"));
        await(() -> {
            layout(activity);
            return !AppLauncher.visibleTexts(activity).contains("刷屏的小号");
        });
        assertEquals("已移出黑名单", AppLauncher.toastText());
        assertTrue(AppLauncher.visibleTexts(activity).contains("广告达人"));

        // Opened again, the list holds the other user alone.
        BlackListActivity again = open();
        // The new activity fetches its list again; unblocked is cleared only in tearDown, so the
        // removed user is expected to stay out.
        RecyclerView rows = again.findViewById(R.id.list_view);
        await(() -> {
            layout(again);
            return rows.findViewHolderForAdapterPosition(0) instanceof BlackListActivity.ItemHolder;
        });
        // No holder at position 1 means only one row is listed.
        assertFalse(rows.findViewHolderForAdapterPosition(1) instanceof BlackListActivity.ItemHolder);
        assertEquals("广告达人", row(rows, 0).nick.getText().toString());
    }

    @Test
    public void clearingEveryBlockTypeUnblocksTheUser() throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        BlackListActivity activity = openWithRows(list);

        // A long press offers the user's menu; its third entry sets what is blocked.
        row(list[0], 1).itemView.performLongClick();
        // The application shadow keeps the latest popup window, which the long press on row 1 must
        // have shown.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        ((ViewGroup) menu.getContentView()).getChildAt(2).performClick();
        // The dialog shows a progress dialog over itself while it loads the settings.
        BlockTypeDialog blockTypes = null;
        // The progress dialog is among the shown dialogs too, so the loop keeps a BlockTypeDialog
        // rather than just the latest dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof BlockTypeDialog) {
                blockTypes = (BlockTypeDialog) dialog;
            }
        }
        assertNotNull(blockTypes);
        // An effectively final copy for the lambda, since blockTypes is reassigned in the loop.
        BlockTypeDialog shown = blockTypes;
        // The server's settings of this user: content and follow blocked.
        await(() -> shown.adapter.getBlockTypes() != null && shown.adapter.getBlockTypes().size() == 3);
        // The type fetch names userId 30012, the user in row 1.
        assertTrue(StandInServer.instance.getRequests().contains("GET api.example/moment/android/black/type?userId=30012"));
        // Entries 0 and 2 start checked and entry 1 unchecked.
        assertTrue(blockTypes.adapter.getBlockTypes().get(0).isChecked);
        assertFalse(blockTypes.adapter.getBlockTypes().get(1).isChecked);
        assertTrue(blockTypes.adapter.getBlockTypes().get(2).isChecked);

        // The dialog has its own window, so its decor view is laid out apart from the activity's.
        // AT_MOST lets it take its wrapped height, which the layout call then uses.
        View content = blockTypes.getWindow().getDecorView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        // A click on an item view toggles its checkbox. Only checked rows are clicked, here 0 and
        // 2, so all three end unchecked.
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder holder = blockTypes.recyclerView.findViewHolderForAdapterPosition(i);
            CheckBox box = holder.itemView.findViewById(R.id.checkBlock);
            if (box.isChecked()) {
                holder.itemView.performClick();
            }
        }
        blockTypes.confirm.performClick();

        // Nothing checked sends type 0, which unblocks: the row leaves the list.
        await(() -> StandInServer.instance.store.containsKey(TYPES));
        // With nothing checked, the body carries user 30012 and types "0".
        String sent = StandInServer.instance.store.get(TYPES);
        assertTrue(sent, sent.contains("30012") && sent.contains("\"types\":\"0\""));
        await(() -> {
            layout(activity);
            return !AppLauncher.visibleTexts(activity).contains("广告达人");
        });
        assertEquals("已解除", AppLauncher.toastText());
        // The dialog has closed once the change was applied.
        assertFalse(blockTypes.isShowing());
    }
}
