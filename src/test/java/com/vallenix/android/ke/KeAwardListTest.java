/*
 * Robolectric tests of the lottery awards list, opened through a Router. The router's table holds
 * AwardListActivity's routes plus an express route that resolves to ExpressScreen. The router is
 * also installed app-wide through AppLauncher.useRouter, so links started from inside the screen
 * resolve against this table, and tearDown removes it again. Each test opens /lottery/awards from
 * a plain activity and builds the activity from the started intent. It then awaits rows bound from
 * the StandInServer responses, and the action helper reads a row's action view by the row's title.
 */
package com.vallenix.android.ke;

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

import com.vallenix.android.module.address.dialog.AddressListDialog;
import com.vallenix.android.module.video.awardlist.AwardListActivity;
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
import unnamed.RouteTable;
import unnamed.Router;

/**
 * The lottery awards the user has won (/lottery/awards), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, qualifiers = "w411dp-h891dp")
public class KeAwardListTest {

    static {
        // Starts the server once per class load, before any test.
        StandInServer.start();
    }

    /** Stands for the parcel tracking page, which is not in this code. */
    public static class ExpressScreen extends Activity {
    }

    Router router;
    Activity from;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        List<RouteMeta> routes = AppLauncher.routesOf(AwardListActivity.class);
        // routesOf must return a mutable list, because the express route is added to it here.
        routes.add(new RouteMeta("/order/gift/express", Integer.MAX_VALUE, ExpressScreen.class, RouteMeta.Type.ACTIVITY));
        RouteTable table = () -> routes;
        router = new Router(Collections.singletonList(table));
        // Lets navigation inside the awards screen, such as 查看物流, go through this router; tearDown
        // sets it back to null so later tests do not inherit it.
        AppLauncher.useRouter(router);
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    @Test
    public void theAwardsShowWhatTheirPrizeNeedsAndAnOrderedOneIsFollowed() throws Exception {
        assertTrue(router.open(from, "/lottery/awards"));
        // The started intent is read from the application's shadow, and reading it takes it out of
        // the queue.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity awards = Robolectric.buildActivity(AwardListActivity.class, intent).setup().get();
        RecyclerView list = awards.findViewById(R.id.list_view);
        // Three rows are needed: the assertions use the ordered prize, the one asking for an
        // address and the coupon at child index 2.
        await(() -> list.getChildCount() >= 3);
        // The first page is asked for from 0 with 20 items.
        assertTrue(KeScreensTest.requests("GET api.example/android/v3/lottery/my/awards")
                .contains("GET api.example/android/v3/lottery/my/awards?start=0&len=20"));

        KeExerciseAndCommentsTest.text(awards, "定制笔记本一套");
        // A prize sent by post without an address asks for one; one already ordered is followed.
        KeExerciseAndCommentsTest.text(awards, "填写地址");
        // The ordered prize's action starts the express route with its order id.
        KeExerciseAndCommentsTest.text(awards, "查看物流").performClick();
        Intent express = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExpressScreen.class.getName(), express.getComponent().getClassName());
        // 0 is the default, so the value would read 0 if the extra were missing.
        assertEquals(90021L, express.getLongExtra("userOrderId", 0));
        // A coupon needs no address: no action on its row.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.detail).getVisibility());
    }

    /**
     * A prize's address chosen (填写地址, the default address, 确定) orders it: its row then follows the order (查看物流),
     * also when the list opens again, while the prize whose address nobody chose still asks for one.
     */
    @Test
    public void aPrizeWhoseAddressIsChosenIsOrdered() throws Exception {
        assertTrue(router.open(from, "/lottery/awards"));
        Activity awards = Robolectric.buildActivity(AwardListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Rows bind after the response arrives, so the test waits until this prize's row exists
        // and asks for an address.
        await(() -> action(awards, "考研政治背诵手册") != null && "填写地址".contentEquals(action(awards, "考研政治背诵手册").getText()));
        action(awards, "考研政治背诵手册").performClick();
        // The address dialog must be open with the default address listed before submit is
        // pressed.
        await(() -> ShadowDialog.getLatestDialog() instanceof AddressListDialog
                && AppLauncher.visibleTexts(awards).contains("张三"));
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        await(() -> action(awards, "考研政治背诵手册") != null && "查看物流".contentEquals(action(awards, "考研政治背诵手册").getText()));
        // Finishing the activity means the second opening builds a new instance, which must show
        // the ordered state on its own.
        awards.finish();

        assertTrue(router.open(from, "/lottery/awards"));
        Activity again = Robolectric.buildActivity(AwardListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        await(() -> action(again, "考研政治背诵手册") != null && "查看物流".contentEquals(action(again, "考研政治背诵手册").getText()));
        // Ordering one prize leaves the other prize's action unchanged.
        assertEquals("填写地址", action(again, "定制笔记本一套").getText().toString());
    }

    /** The action of the award's row (its address or its order). */
    private static TextView action(Activity awards, String title) {
        // Only laid-out rows are searched.
        RecyclerView list = awards.findViewById(R.id.list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.title);
            // Rows without a title view are skipped.
            if (name != null && title.contentEquals(name.getText())) {
                return row.findViewById(R.id.detail);
            }
        }
        // null until the row is bound, so callers check for null before reading its text.
        return null;
    }
}
