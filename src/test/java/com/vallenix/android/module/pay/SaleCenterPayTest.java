/*
 * Reaches SaleCenterPayActivity the way a user does: it routes to an earnest order's detail and
 * taps its pay button. It then checks the pricing, the coupon picker round trip, the unpaid-order
 * prompt, the agreement step and the order and pay requests sent to StandInServer. setUp installs
 * one global router over the order detail, pay, agreement and coupon picker routes, and tearDown
 * removes it. Tests that override a server route put the default response file back in a finally
 * block, so a failed assertion cannot leave the override in place. Prices are read from the texts
 * visible on screen, and what the page sent is read from the request bodies the server keeps by
 * URL.
 */
package com.vallenix.android.module.pay;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.pay.couponlist.PayCouponView;
import com.vallenix.android.module.pay.couponlist.SelectCouponGroupActivity;
import com.vallenix.android.module.pay.huabei.SaleCenterPayActivity;
import com.vallenix.android.module.pay.orderdetail.OrderDetailActivity;
import com.vallenix.android.module.pay.payagreement.PayAgreementActivity;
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
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The sale-centre pay page, opened as the order detail opens it for an earnest order's balance
 * (付尾款), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SaleCenterPayTest {

    static {
        // Runs in a static block, so the server is up before setUp opens any screen.
        StandInServer.start();
    }

    private Activity host;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        if (FbAppConfig.getInstance() == null) {
            // Reuses PayJobsTest's online config, installed only when none exists, so whichever of
            // the two classes runs first sets it.
            FbAppConfig.instance = new PayJobsTest.OnlineConfig();
        }
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // All four screens of the flow get routes, because the flow moves between them through the
        // globally installed router.
        List<RouteMeta> routes = AppLauncher.routesOf(OrderDetailActivity.class, SaleCenterPayActivity.class,
                PayAgreementActivity.class, SelectCouponGroupActivity.class);
        AppLauncher.useRouter(new Router(java.util.Collections.singletonList(() -> routes)));
    }

    @After
    public void tearDown() {
        // Removes the global router so that other test classes do not route through this class's
        // table.
        AppLauncher.useRouter(null);
    }

    /** Opens the balance of the earnest order 20261210 from its order detail (付尾款). */
    SaleCenterPayActivity openBalance() {
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteBuilder().setPath("/pay/orders/detail")
                .putExtra("userOrderId", 20261210L).build()));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits for the order detail to fill its adapter before tapping pay.
        await(() -> detail.adapter != null);
        detail.findViewById(R.id.pay).performClick();
        // The Intent started by the pay tap is used to build the pay page, so the page receives
        // what the order detail put into it.
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertNotNull(started);
        // The same start is kept among those for a result (code 102): take it off there too.
        shadowOf(detail).getNextStartedActivityForResult();
        return Robolectric.buildActivity(SaleCenterPayActivity.class, started).setup().get();
    }

    @Test
    public void theBalanceIsPricedWithTheBestCouponAndPayingAnswersUnpaid() {
        SaleCenterPayActivity pay = openBalance();
        // Waits until the page shows the course, the deposit of ¥100, the balance of ¥899 and ¥799
        // to pay after ¥100 off, with WeChat pay as the method: 899 − 100 = 799.
        await(() -> AppLauncher.visibleTexts(pay).containsAll(java.util.Arrays.asList(
                "申论冲刺班", "定金", "¥100", "尾款", "¥899", "实付：¥799", "已优惠¥100", "微信支付")));

        // The order is placed; the stand-in phone has no WeChat, so the payment ends unpaid.
        int before = StandInServer.instance.getRequests().size();
        // Tapping pay posts the order and then asks for the WeChat payment. The failure text and
        // 重试 then appear, and the page stays open.
        pay.findViewById(R.id.pay_bar_btn).performClick();
        await(() -> AppLauncher.visibleTexts(pay).contains("支付失败"));
        assertTrue(AppLauncher.visibleTexts(pay).contains("重试"));
        // The server lists each request as its method followed by its URL, in the order received.
        List<String> sent = StandInServer.instance.getRequests();
        // A price request of the page's start may still be answered late: only the order and pay count.
        sent = new java.util.ArrayList<>(sent.subList(before, sent.size()));
        // After the pricing requests are dropped, the first request left must be the post to
        // orders/uni and the second the WeChat pay post.
        sent.removeIf(r -> r.contains("/orders/pre"));
        assertTrue(sent.toString(), sent.get(0).startsWith("POST api.example/android/gwy/v3/orders/uni")
                && sent.get(1).startsWith("POST api.example/android/gwy/v3/pay/weixin"));
        assertTrue(!pay.isFinishing());
    }

    /**
     * The coupon row opens the picker on the order; the coupon picked there comes back and prices the order: the
     * balance of ¥899 less its ¥50 is ¥849 to pay.
     */
    @Test
    public void theCouponPickedInThePickerPricesTheOrder() {
        SaleCenterPayActivity pay = openBalance();
        // Waits for the opening price of ¥799, so the picker opens on an order that has already
        // been priced.
        await(() -> AppLauncher.visibleTexts(pay).contains("实付：¥799"));
        pay.findViewById(R.id.lecture_pay_coupon).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(pay).getNextStartedActivityForResult();
        // The picker is started for a result with request code 1450, and its result is handed back
        // below with that same Intent.
        assertEquals(1450, opened.requestCode);
        SelectCouponGroupActivity picker = Robolectric.buildActivity(SelectCouponGroupActivity.class, opened.intent).setup().get();
        await(() -> AppLauncher.visibleTexts(picker).contains("满500减50"));
        // Finds the TextView showing 满500减50 anywhere in the picker's view tree, then walks up its
        // parents to the enclosing PayCouponView, the row that takes the click.
        View row = AppLauncher.views(picker.getWindow().getDecorView()).stream().filter(v -> v instanceof TextView
                && "满500减50".contentEquals(((TextView) v).getText())).findFirst().get();
        while (!(row instanceof PayCouponView)) {
            row = (View) row.getParent();
        }
        row.performClick();

        // Clicking the row ends the picker with RESULT_OK. The chosen Coupon is the serializable
        // extra keyed by the Coupon class name, and its id c-200 is the one clicked.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("c-200", ((Coupon) result.getSerializableExtra(Coupon.class.getName())).getCouponId());
        // Handing the result back makes the page price the order again: the next orders/pre body
        // must name c-200 before the new totals appear.
        shadowOf(pay).receiveResult(opened.intent, Activity.RESULT_OK, result);
        await(() -> String.valueOf(StandInServer.instance.store.get("api.example/android/gwy/v3/orders/pre")).contains("c-200"));
        await(() -> AppLauncher.visibleTexts(pay).containsAll(java.util.Arrays.asList("实付：¥849", "已优惠¥50")));
    }

    /**
     * Tapping the coupon that the order already has in use takes it off: the picker hands back none, and the order
     * is priced again without a coupon, the whole balance of ¥899.
     */
    @Test
    public void theCouponInUseTappedInThePickerIsTakenOffTheOrder() {
        SaleCenterPayActivity pay = openBalance();
        await(() -> AppLauncher.visibleTexts(pay).contains("实付：¥799"));
        pay.findViewById(R.id.lecture_pay_coupon).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(pay).getNextStartedActivityForResult();
        SelectCouponGroupActivity picker = Robolectric.buildActivity(SelectCouponGroupActivity.class, opened.intent).setup().get();
        // 新人现金券 is the coupon in use when the picker opens.
        await(() -> AppLauncher.visibleTexts(picker).contains("新人现金券"));
        View row = AppLauncher.views(picker.getWindow().getDecorView()).stream().filter(v -> v instanceof TextView
                && "新人现金券".contentEquals(((TextView) v).getText())).findFirst().get();
        while (!(row instanceof PayCouponView)) {
            row = (View) row.getParent();
        }
        row.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // Tapping the coupon in use still returns RESULT_OK, but with no Coupon extra at all.
        assertNull(result.getSerializableExtra(Coupon.class.getName()));
        shadowOf(pay).receiveResult(opened.intent, Activity.RESULT_OK, result);
        await(() -> AppLauncher.visibleTexts(pay).contains("实付：¥899"));
        // The pricing body the server stored last must carry no couponId field.
        String priced = StandInServer.instance.store.get("api.example/android/gwy/v3/orders/pre");
        assertTrue(priced, !priced.contains("couponId"));
    }

    @Test
    public void anUnpaidOrderOfTheContentIsShownInsteadOfANewOne() throws Exception {
        // Overrides the unpaid-order answer for every subject path with a body that reports an
        // existing order. The finally block puts back the body that reports none.
        StandInServer.instance.addRoute("POST", "*/android/*/v3/orders/unpaid_order", "pay-unpaid-order-exists.json", 200);
        try {
            SaleCenterPayActivity pay = openBalance();
            await(() -> AppLauncher.visibleTexts(pay).contains("你有未支付的订单"));
            // 查看 is the dialog's button that opens the existing order.
            assertTrue(AppLauncher.clickInDialog("查看"));
            // The earnest order's own id is opened, not the one the server named.
            Intent detail = shadowOf(pay).getNextStartedActivity();
            assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The detail opened carries the earnest order's userOrderId, and the pay page finishes
            // itself.
            assertEquals(20261210L, detail.getLongExtra("userOrderId", 0));
            assertTrue(pay.isFinishing());
        } finally {
            StandInServer.instance.addRoute("POST", "*/android/*/v3/orders/unpaid_order", "pay-unpaid-order-none.json", 200);
        }
    }

    @Test
    public void contentThatNeedsAnAgreementIsOrderedWithTheSignedOne() throws Exception {
        // Overrides pre_info with a body that asks for an agreement, and restores the ordinary
        // pre_info body in finally.
        StandInServer.instance.addRoute("POST", "*/android/*/v3/orders/pre_info", "pay-pre-order-agreement.json", 200);
        try {
            SaleCenterPayActivity pay = openBalance();
            // No unpaid order: the agreement that the server asks for opens first.
            await(() -> shadowOf(pay).peekNextStartedActivityForResult() != null
                    && shadowOf(pay).peekNextStartedActivityForResult().requestCode == 1417);
            ShadowActivity.IntentForResult opened = shadowOf(pay).getNextStartedActivityForResult();
            assertEquals(1417, opened.requestCode);
            PayAgreementActivity agreement = Robolectric.buildActivity(PayAgreementActivity.class, opened.intent).setup().get();
            // The agreement page loads the URL named in the overriding pre_info body.
            assertEquals("http://api.example/agreements/801.html",
                    shadowOf(agreement.binding.agreementWebView).getLastLoadedUrl());
            AppLauncher.clickInDialog("我知道了");
            agreement.binding.agreementCheckbox.setChecked(true);
            agreement.binding.agreementSubmit.performClick();
            // The agreement's result code is handed back with no data. The pay page's view model
            // then reports 9001 as the signed agreement id.
            shadowOf(pay).receiveResult(opened.intent, shadowOf(agreement).getResultCode(), null);
            await(() -> pay.payViewModel.getUserSignedAgreementId() == 9001);

            // The order body posted to orders/uni must include 9001. The payment itself still ends
            // in 支付失败, as in the first test.
            pay.findViewById(R.id.pay_bar_btn).performClick();
            await(() -> AppLauncher.visibleTexts(pay).contains("支付失败"));
            String order = StandInServer.instance.store.get("api.example/android/gwy/v3/orders/uni");
            assertTrue(order, order.contains("9001"));
        } finally {
            StandInServer.instance.addRoute("POST", "*/android/*/v3/orders/pre_info", "pay-pre-order-info.json", 200);
        }
    }
}
