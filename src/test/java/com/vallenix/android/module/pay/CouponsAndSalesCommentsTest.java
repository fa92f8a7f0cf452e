package com.vallenix.android.module.pay;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.business.sales_view.SalesCommentsActivity;
import com.vallenix.android.business.sales_view.group.subpage.comment.SalesCommentsActivityNew;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.pay.couponlist.SelectCouponsFragment;
import com.vallenix.android.module.pay.couponlist.UserCouponGroupActivity;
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
import java.util.stream.Collectors;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.Router;

/**
 * The user's coupons (/pay/coupons) and a sales page's comments (/sales/comments/...), opened by
 * their routes against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class CouponsAndSalesCommentsTest {

    static {
        // Runs once, when the class is loaded, so the server is up before the first setUp.
        StandInServer.start();
    }

    Activity from;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // FbAppConfig.instance is static, so a config left by an earlier test class is kept and
        // only a missing one is replaced.
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new PayJobsTest.OnlineConfig();
        }
        // Only routes declared by these three activity classes are registered, so open() can
        // resolve only screens among them.
        AppLauncher.useRouter(new Router(Collections.singletonList(
                () -> AppLauncher.routesOf(UserCouponGroupActivity.class,
                        SalesCommentsActivity.class, SalesCommentsActivityNew.class))));
        // A bare host activity. Robolectric records the intents it starts but launches nothing,
        // which is why open() builds each target itself.
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    Activity open(String route) throws Exception {
        // Asserting the router accepted the route first means the test fails here, not on a
        // missing intent below.
        assertTrue(Router.getInstance().open(from, route));
        // getNextStartedActivity removes the intent from the recorded queue, so each open()
        // consumes exactly one started intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is loaded by name from the intent's component, so one helper works for any
        // routed screen, and passing the intent hands it the route's extras.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** The coupons that the screen's tab of this status lists. */
    static List<String> couponIds(UserCouponGroupActivity screen, int status) {
        // Gathers fragments whose view model has this status and flattens their adapters' items.
        // It returns an empty list while that tab's fragment or its items don't exist yet.
        return screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SelectCouponsFragment && ((SelectCouponsFragment) f).viewModel.status == status)
                .flatMap(f -> ((SelectCouponsFragment) f).listController.adapter.getItems().stream())
                .map(Coupon::getCouponId).collect(Collectors.toList());
    }

    @Test
    public void theUsersCouponsAreTabbedByTheirStatus() throws Exception {
        UserCouponGroupActivity coupons = (UserCouponGroupActivity) open("/pay/coupons");
        // Loading is asynchronous, so the test waits for the coupon's title before checking the
        // tab labels.
        await(() -> AppLauncher.visibleTexts(coupons).contains("新人现金券"));
        assertTrue(AppLauncher.visibleTexts(coupons).containsAll(List.of("我的优惠券", "未使用", "已使用", "已过期")));
        // One answer holds every status: each tab keeps its own.
        assertEquals(List.of("c-100"), couponIds(coupons, Coupon.STATUS_UNUSED));
        // The used tab can fill later than the unused one, so the test waits until it has items
        // before comparing.
        await(() -> !couponIds(coupons, Coupon.STATUS_USED).isEmpty());
        assertEquals(List.of("c-400"), couponIds(coupons, Coupon.STATUS_USED));
    }

    @Test
    public void aContentsCommentsOpenFromTheSalesPagesRoute() throws Exception {
        Activity comments = open("/sales/comments/2/7001");
        await(() -> AppLauncher.visibleTexts(comments).contains("拼团很划算，老师答疑及时。"));
        assertTrue(AppLauncher.visibleTexts(comments).contains("小王"));
        // The route's segments 2 and 7001 become type=2 and target_id=7001, and the first page
        // asks with next_id=0.
        assertTrue(StandInServer.instance.getRequests().stream().anyMatch(r -> r.startsWith(
                "GET api.example/android/v3/content_comments?type=2&target_id=7001&next_id=0")));
    }

    @Test
    public void aRefusedCommentsPageShowsTheRetryHintAndARetryLoadsItAgain() throws Exception {
        Activity comments;
        try {
            // Overrides the comments answer with a refused one. It sits in try so the finally
            // block drops it even if the wait times out, leaving later tests the default answer.
            StandInServer.instance.addRoute("GET", "*/android/v3/content_comments", "ke-sales-comments-refused.json", 200);
            comments = open("/sales/comments/new/2/7001");
            await(() -> AppLauncher.visibleTexts(comments).contains("加载失败，点击重试"));
        } finally {
            // Removes only routes served from the refused file, so other registered routes stay.
            StandInServer.instance.routes.removeIf(r -> "ke-sales-comments-refused.json".equals(r.dataFile));
        }
        ((SalesCommentsActivityNew) comments).pagingHelper.stateView.hintView.performClick();
        await(() -> AppLauncher.visibleTexts(comments).contains("拼团很划算，老师答疑及时。"));
    }
}
