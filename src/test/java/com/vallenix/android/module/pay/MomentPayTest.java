package com.vallenix.android.module.pay;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.RadioButton;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.moment.question.create.CreateQuestionActivity;
import com.vallenix.android.moment.question.pay.focus.FocusPayActivity;
import com.vallenix.android.moment.question.pay.question.QuestionPayActivity;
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
import unnamed.AccountManager;
import unnamed.ActivityManager2;
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * Moment's question pay sheet (/moment/question/pay), opened as the question screen opens it once
 * the question is sent, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentPayTest {

    static {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // ActivityManager2 gets the application before any screen is created.
        ActivityManager2.getInstance().init(RuntimeEnvironment.getApplication());
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new PayJobsTest.OnlineConfig();
        }
        User user = new User();
        user.setId(10001);
        AccountManager.getInstance().saveUser("13800000000", user);
        List<RouteMeta> routes = AppLauncher.routesOf(CreateQuestionActivity.class, QuestionPayActivity.class, FocusPayActivity.class);
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    @Test
    public void aSentQuestionOpensItsPaySheetWhosePayEndsUnpaid() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The replier's id 30041 given here must come back as the pay sheet's replierId.
        Router.getInstance().open(host, new RouteRequest.RouteBuilder().url("/moment/question/create")
                .param("targetUserId", 30041).param("targetUserName", "申论老周").build());
        CreateQuestionActivity create = Robolectric.buildActivity(CreateQuestionActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        create.titleView.setText("申论大作文怎么拟标题");
        create.contentView.setText("每次写大作文标题都想很久，有没有好方法");
        // The title bar's right action sends the question. The pay sheet starts only after the
        // server answers, hence the wait.
        create.titleBar.onRight();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        await(() -> shadowOf(create).peekNextStartedActivity() != null);
        Intent started = shadowOf(create).getNextStartedActivity();
        QuestionPayActivity pay = Robolectric.buildActivity(QuestionPayActivity.class, started).setup().get();
        assertEquals(30041, pay.replierId);

        // The recommended product is chosen and priced by the server.
        await(() -> AppLauncher.visibleTexts(pay).containsAll(Arrays.asList("19", "支付提问费用", "提问费用", "加急提问",
                "24小时内回答", "¥19")));
        // The pre-order body must name product 5302 and carry the sheet's bizContext, which ties
        // the price to this question.
        String priced = StandInServer.instance.store.get("api.example/android/gwy/v3/orders/pre");
        assertTrue(priced, priced.contains("\"productId\":5302") && priced.contains(pay.bizContext));

        ((RadioButton) pay.findViewById(R.id.pay_channel_weixin)).setChecked(true);
        pay.findViewById(R.id.pay_btn).performClick();
        await(() -> AppLauncher.visibleTexts(pay).contains("支付失败"));
        String order = StandInServer.instance.store.get("api.example/android/gwy/v3/orders/uni");
        assertTrue(order, order.contains("\"productId\":5302"));
        // A failed payment leaves the sheet open.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void theFollowSheetOffersTheQuestionsProductsAndPricesTheRecommendedOne() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The bizContext "qa-61000" passed here must turn up in the pre-order body below.
        Router.getInstance().open(host, new RouteRequest.RouteBuilder().url("/moment/focus/pay")
                .param("bizContext", "qa-61000").build());
        FocusPayActivity pay = Robolectric.buildActivity(FocusPayActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The server's recommended product is priced at 6.6 and marked 推荐.
        await(() -> AppLauncher.visibleTexts(pay).containsAll(Arrays.asList("6.6", "支付费用", "围观本题", "围观本题并关注答主",
                "¥6.6", "推荐")));
        String priced = StandInServer.instance.store.get("api.example/android/gwy/v3/orders/pre");
        assertTrue(priced, priced.contains("\"productId\":5202") && priced.contains("qa-61000"));
    }
}
