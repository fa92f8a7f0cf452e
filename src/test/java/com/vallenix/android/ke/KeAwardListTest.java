package com.vallenix.android.ke;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
@Config(sdk = 35, application = Application.class)
public class KeAwardListTest {

    static {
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
        routes.add(new RouteMeta("/order/gift/express", Integer.MAX_VALUE, ExpressScreen.class, RouteMeta.Type.ACTIVITY));
        RouteTable table = () -> routes;
        router = new Router(Collections.singletonList(table));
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
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity awards = Robolectric.buildActivity(AwardListActivity.class, intent).setup().get();
        RecyclerView list = awards.findViewById(R.id.list_view);
        await(() -> list.getChildCount() >= 3);
        assertTrue(KeScreensTest.requests("GET api.example/android/v3/lottery/my/awards")
                .contains("GET api.example/android/v3/lottery/my/awards?start=0&len=20"));

        KeExerciseAndCommentsTest.text(awards, "定制笔记本一套");
        // A prize sent by post without an address asks for one; one already ordered is followed.
        KeExerciseAndCommentsTest.text(awards, "填写地址");
        KeExerciseAndCommentsTest.text(awards, "查看物流").performClick();
        Intent express = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExpressScreen.class.getName(), express.getComponent().getClassName());
        assertEquals(90021L, express.getLongExtra("userOrderId", 0));
        // A coupon needs no address: no action on its row.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.detail).getVisibility());
    }
}
