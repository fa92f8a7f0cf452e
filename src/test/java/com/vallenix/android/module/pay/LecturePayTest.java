package com.vallenix.android.module.pay;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.pay.huabei.PayActivity;
import com.vallenix.android.ke.utils.ActivityUtil;
import com.vallenix.android.module.pay.orderdetail.OrderDetailActivity;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AppContext;
import unnamed.Router;

/**
 * The lecture pay page (ke's PayActivity), opened as a lecture's buy button opens it
 * (ActivityUtil.openLecturePay), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class LecturePayTest {

    static {
        StandInServer.start();
    }

    private Activity host;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // The blankj utilcode Utils needs the application before screens use it.
        Utils.init(RuntimeEnvironment.getApplication());
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new PayJobsTest.OnlineConfig();
        }
        User user = new User();
        user.setId(10001);
        // A user with id 10001 is saved under a phone number before any screen opens.
        AccountManager.getInstance().saveUser("13800000000", user);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route list is built once, outside the lambda, so the supplier hands the router the
        // same list every time.
        List<RouteMeta> routes = AppLauncher.routesOf(PayActivity.class, OrderDetailActivity.class);
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    PayActivity openPay(long lectureId) {
        // Counting first lets the wait below see only requests caused by this page.
        int before = StandInServer.instance.getRequests().size();
        // "gwy" shows up in the request paths (/android/gwy/...) and "lecture.detail" as fb_source
        // in the order request checked later.
        ActivityUtil.openLecturePay(host, "gwy", lectureId, null, 0f, "lecture.detail", 7, 0, 0, 0, false);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, started).setup().get();
        // Confirms the lecture id travelled through the intent to the page.
        assertEquals(lectureId, pay.lectureId);
        await(() -> StandInServer.instance.getRequests().size() > before);
        return pay;
    }

    @Test
    public void theLectureIsPricedWithTheBestCouponAndPayingAnswersUnpaid() {
        PayActivity pay = openPay(3101);
        // The summary shows the price after the best coupon: ¥899 minus ¥100 gives 实付：¥799.
        await(() -> AppLauncher.visibleTexts(pay).containsAll(Arrays.asList(
                "行测系统提升班", "¥899", "-¥100", "实付：¥799", "已优惠¥100", "微信支付")));

        // Only requests made after the pay click are kept. Price checks to /orders/pre are
        // dropped, so the first must create the order and the second ask for the WeChat payment.
        int before = StandInServer.instance.getRequests().size();
        pay.findViewById(R.id.pay_bar_btn).performClick();
        await(() -> AppLauncher.visibleTexts(pay).contains("支付失败"));
        List<String> sent = new ArrayList<>(StandInServer.instance.getRequests());
        sent = sent.subList(before, sent.size());
        sent.removeIf(r -> r.contains("/orders/pre"));
        assertTrue(sent.toString(), sent.get(0).startsWith("POST api.example/android/gwy/v3/orders/uni?fb_source=lecture.detail")
                && sent.get(1).startsWith("POST api.example/android/gwy/v3/pay/weixin"));
        // Looked up by URL without its query: the order body must name lecture 3101 and coupon
        // c-100, the coupon behind the ¥100 discount.
        String order = StandInServer.instance.store.get("api.example/android/gwy/v3/orders/uni");
        assertTrue(order, order.contains("\"productId\":3101") && order.contains("\"couponId\":\"c-100\""));
    }

    @Test
    public void anUnpaidOrderOfTheLectureIsShownInsteadOfANewOne() throws Exception {
        // Makes the unpaid-order query report an existing order. The finally block registers the
        // "none" answer for the same path, so later tests find no unpaid order.
        StandInServer.instance.addRoute("POST", "*/android/*/v3/orders/unpaid_order", "pay-unpaid-order-exists.json", 200);
        try {
            PayActivity pay = openPay(3101);
            await(() -> AppLauncher.visibleTexts(pay).contains("你有未支付的订单"));
            String query = StandInServer.instance.store.get("api.example/android/gwy/v3/orders/unpaid_order");
            assertTrue(query, query.contains("\"productId\":3101"));
            // Choosing 查看 opens the order detail for order 20261201 and the pay page finishes.
            assertTrue(AppLauncher.clickInDialog("查看"));
            Intent detail = shadowOf(pay).getNextStartedActivity();
            assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(20261201L, detail.getLongExtra("userOrderId", 0));
            assertTrue(pay.isFinishing());
        } finally {
            StandInServer.instance.addRoute("POST", "*/android/*/v3/orders/unpaid_order", "pay-unpaid-order-none.json", 200);
        }
    }

    /** A lecture that the server doesn't sell (none: 404) closes the page. */
    @Test
    public void aLectureThatCannotBeLoadedClosesThePage() throws Exception {
        // The server sells no lecture 3999 and answers 404, so the page shows a toast and
        // finishes.
        PayActivity pay = openPay(3999);
        await(pay::isFinishing);
        assertEquals("加载失败", AppLauncher.toastText());
    }
}
