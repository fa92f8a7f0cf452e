/*
 * Opens PointsBuyActivity through its route from a plain host activity and checks the product, the
 * price, the address shown and the points order that the page sends to StandInServer, reading the
 * bodies the server keeps by URL. setUp builds a fresh host and a Router that knows only the
 * points-buy routes. open() routes a URL, takes the started Intent off the host's shadow and
 * builds whatever activity class that Intent names. A test that adds a server route counts it in
 * addedRoutes, and tearDown removes that many entries at index 0 of the server's route list, so
 * one test's override does not reach the next. resultDialog finds the pay result dialog among the
 * page's fragments once the order call has answered.
 */
package com.vallenix.android.module.pay;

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

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.address.activity.AddressListActivity;
import com.vallenix.android.module.pay.activity.PointsBuyActivity;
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
import unnamed.RouteRequest;
import unnamed.Router;

/** Pay screens against the stand-in server, each opened by its route. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PayJobsTest {

    static {
        // Runs in a static block, so the server is started when the class loads, before setUp
        // opens any screen, and all tests of the class share it.
        StandInServer.start();
    }

    /** The app's configuration as the application sets it: the online servers. */
    static class OnlineConfig extends FbAppConfig {
        /**
         * Debug mode is off and the server type is ONLINE with host api.example. The order URLs
         * checked below, such as api.example/android/gwy/v3/orders, begin with this host and the
         * platform name.
         */
        public boolean isDebugMode() { return false; }
        public ServerType getServerType() { return ServerType.ONLINE; }
        public String getAppName() { return "souti"; }
        public String getAppKey() { return ""; }
        public String getHostUrl() { return "api.example"; }
        public String getPlatformName() { return "android"; }
        public Class<? extends FbActivity> getMainActivityClass() { return null; }
        public List<Class> getExcludedActivityClasses() { return Collections.emptyList(); }
    }

    private Activity host;
    private Router router;
    /**
     * Number of routes this test added to StandInServer. tearDown removes exactly this many.
     */
    private int addedRoutes;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // The config is set only when none exists yet, so a config already installed by an earlier
        // test class is kept. SaleCenterPayTest installs this same OnlineConfig.
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new OnlineConfig();
        }
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // This router knows only PointsBuyActivity's routes and is used directly, not installed
        // through AppLauncher, so nothing here needs clearing in tearDown.
        List<RouteMeta> routes = AppLauncher.routesOf(PointsBuyActivity.class);
        router = new Router(Collections.singletonList(() -> routes));
    }

    @After
    public void tearDown() {
        for (; addedRoutes > 0; addedRoutes--) {
            // Each pass removes the entry at index 0 and counts addedRoutes down to zero.
            StandInServer.instance.routes.remove(0);
        }
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> T open(String url) {
        // open has to return true, meaning the URL matched a route. The Intent it started carries
        // the path id and the query parameters to the screen.
        assertTrue(router.open(host, new RouteRequest.RouteBuilder().url(url).build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        try {
            // The class is loaded by the name in the Intent's component, so the screen built is
            // the one the router chose, and it gets the same Intent.
            Class<T> cls = (Class<T>) Class.forName(started.getComponent().getClassName());
            return Robolectric.buildActivity(cls, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static PointsBuyActivity.PayResultDialog resultDialog(PointsBuyActivity activity) {
        // Returns the first PayResultDialog among the activity's fragments, or null while none has
        // been added. The tests await on this becoming non-null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PointsBuyActivity.PayResultDialog) {
                return (PointsBuyActivity.PayResultDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void pointsBuyOrdersTheProductToTheDefaultAddress() {
        // The product id 301 comes from the path. The percent-encoded query gives the product name
        // and the dialog text, and needAddress=true makes the page fetch an address.
        PointsBuyActivity activity = open("/gwy/points/pay/301?points=120.0&productName=%E8%A1%8C%E6%B5%8B%E9%A2%98%E6%9C%AC"
                + "&needAddress=true&dialogText=%E8%AF%B7%E7%95%99%E6%84%8F%E7%89%A9%E6%B5%81");
        // addressLoaded becomes true once the address has arrived; the address views checked below
        // are filled only after that.
        await(() -> activity.addressLoaded);
        assertEquals("行测题本", activity.productNameView.getText().toString());
        // points=120.0 is shown as 120, without the decimal part.
        assertEquals("120", activity.totalMoneyView.getText().toString());
        assertEquals(View.VISIBLE, activity.addressDetailArea.getVisibility());
        assertEquals("张三    13800000000", activity.addressNameAndPhoneView.getText().toString());

        // Paying posts the order. The body stored under the orders URL must carry product 301,
        // contentType 9 and userAddressId 1, the address shown on the page.
        activity.btnPay.performClick();
        await(() -> resultDialog(activity) != null);
        String sent = StandInServer.instance.store.get("api.example/android/gwy/v3/orders");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("\"productId\":301") && sent.contains("\"contentType\":9")
                && sent.contains("\"userAddressId\":1"));
        PointsBuyActivity.PayResultDialog dialog = resultDialog(activity);
        // A successful order gives succ true and the 兑换成功 title. The message is the dialogText
        // passed on the route.
        assertTrue(dialog.succ);
        assertEquals("兑换成功", dialog.getTitleText());
        assertEquals("请留意物流", dialog.getMessage());
    }

    @Test
    public void anAddressPickedFromTheListIsTheOneTheExchangeIsSentTo() {
        PointsBuyActivity activity = open("/gwy/points/pay/301?points=120.0&productName=x&needAddress=true&dialogText=ok");
        await(() -> activity.addressLoaded);
        // The address row starts the address list. That list is built from the started Intent, its
        // second row is clicked, and its result is handed back to the points page through
        // receiveResult.
        activity.addressDetailArea.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, picker).setup().get();
        // Waits until the list has at least two rows, so that child 1 exists.
        await(() -> list.listView.getChildCount() > 1);
        list.listView.getChildAt(1).performClick();
        shadowOf(activity).receiveResult(picker, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("李四    13900000000", activity.addressNameAndPhoneView.getText().toString());

        activity.btnPay.performClick();
        await(() -> resultDialog(activity) != null);
        // The exchange is now sent with userAddressId 2, the address picked in the list, instead
        // of 1.
        assertTrue(StandInServer.instance.store.get("api.example/android/gwy/v3/orders").contains("\"userAddressId\":2"));
    }

    @Test
    public void aRefusedExchangeShowsTheServersReason() {
        // Adds a route for the kaoyan orders URL that answers with the refusal body. It is counted
        // so that tearDown takes it off again.
        StandInServer.instance.addRoute("POST", "*/android/kaoyan/v3/orders", "pay-order-refused.json", 200);
        addedRoutes++;
        // needAddress=false hides the whole address area, so this page pays without showing an
        // address.
        PointsBuyActivity activity = open("/kaoyan/points/pay/302?points=50&productName=x&needAddress=false&dialogText=ok");
        assertEquals(View.GONE, activity.addressArea.getVisibility());

        activity.btnPay.performClick();
        await(() -> resultDialog(activity) != null);
        PointsBuyActivity.PayResultDialog dialog = resultDialog(activity);
        // A refused order gives succ false and the 兑换失败 title, and the server's reason text
        // becomes the message.
        assertFalse(dialog.succ);
        assertEquals("兑换失败", dialog.getTitleText());
        assertEquals("积分不足，无法兑换", dialog.getMessage());
    }
}
