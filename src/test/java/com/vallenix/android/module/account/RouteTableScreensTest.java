/*
 * Opens three screens of the pay and setting route tables through a Router built only from their
 * own route metadata, and checks what each shows from StandInServer's replies. setUp collects the
 * RouteMeta of the three activity classes with AppLauncher.routesOf and wraps them as the router's
 * single source, so a path can reach only these screens. open routes from a plain host activity,
 * reads back the started intent and builds the target with it. shown lays a list out before
 * searching its rows for a text.
 */
package com.vallenix.android.module.account;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.pay.orderdetail.OrderGiftExpressActivity;
import com.vallenix.android.module.pay.orderlist.FinalOrdersActivity;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.setting.base.welcome.WelcomeAudioSettingActivity;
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
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * Screens of the pay and setting route tables, each opened by its route against the stand-in
 * server: the orders whose final payment is due, the prizes' delivery and the welcome audio choice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RouteTableScreensTest {

    static {
        StandInServer.start();
    }

    private Activity host;
    private Router router;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new AccountScreensTest.OnlineConfig();
        }
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(new Class<?>[]{FinalOrdersActivity.class,
                OrderGiftExpressActivity.class, WelcomeAudioSettingActivity.class});
        // The lambda is the router's only table and returns the same collected list, so routes of
        // other modules are not loaded.
        router = new Router(Collections.singletonList(() -> routes));
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> T open(RouteRequest request) throws Exception {
        assertTrue(router.open(host, request));
        Intent started = shadowOf(host).getNextStartedActivity();
        // The started intent is passed on, so route parameters such as userOrderId reach the
        // screen.
        return Robolectric.buildActivity((Class<T>) Class.forName(started.getComponent().getClassName()), started)
                .setup().get();
    }

    /**
     * Rows exist only after layout, so the list is laid out on each call. The text stays null
     * until the reply has been bound, which is why callers poll with await.
     */
    static View shown(RecyclerView list, String text) {
        AccountPayJobsTest.layout(list);
        return AccountPayJobsTest.findText(list, text);
    }

    @Test
    public void finalOrdersListTheEarnestOrdersDue() throws Exception {
        FinalOrdersActivity activity = open(new RouteRequest.RouteBuilder().url("/pay/finalOrders").build());
        RecyclerView list = activity.findViewById(com.vallenix.android.business.pay.R.id.list_view);
        await(() -> shown(list, "国考全程班（定金）") != null);
        assertNotNull(AccountPayJobsTest.findText(list, "待付尾款"));
    }

    @Test
    public void giftExpressShowsThePrizesPackages() throws Exception {
        OrderGiftExpressActivity activity = open(new RouteRequest.RouteBuilder().url("/order/gift/express")
                .param("userOrderId", 20261201L).build());
        await(() -> shown(activity.binding.list, "直播抽奖礼品：定制笔记本*1") != null);
        // The userOrderId given to the route, 20261201, must appear in the requested path.
        assertTrue(StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.startsWith("GET api.example/android/my/orders/20261201/prize_express")));
    }

    @Test
    public void aTappedWelcomeAudioIsSavedAndShownChosen() throws Exception {
        WelcomeAudioSettingActivity activity = open(new RouteRequest.RouteBuilder().url("/setting/welcomeAudio").build());
        RecyclerView list = activity.binding.audioList;
        await(() -> shown(list, "王老师") != null);

        View name = shown(list, "王老师");
        ((View) name.getParent()).performClick();
        await(() -> activity.selectedAudioId == 102);
        String sent = StandInServer.instance.store.get("api.example/android/welcome_audio/config");
        // Both the tapped audio's id 102 and the activity id 12 must be in the body sent to the
        // config path.
        assertTrue(sent, sent.contains("\"audioId\":102") && sent.contains("\"activityId\":12"));
        // The row is looked up again after a fresh layout, since the view found before the tap may
        // have been rebound.
        await(() -> shown(list, "王老师").isSelected());
    }
}
