/*
 * Opens the question form through a Router built from CreateQuestionActivity's routes, with the
 * asked user's id and name as route parameters, and submits through the title bar's right action.
 * The tests check the body StandInServer stores, the five-character minimum on title and content,
 * and the pay page opened for a user who charges per question. In that test a second router is
 * installed app-wide, and it is removed again in finally.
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

import android.widget.RadioButton;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.moment.question.pay.question.QuestionPayActivity;
import com.vallenix.android.moment.question.create.CreateQuestionActivity;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.souti.courseset.SoutiCoursesetReportTest;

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
import unnamed.ActivityManager2;
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * Asking a question of a user (/moment/question/create), through the app's router against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentCreateQuestionTest {

    static {
        // Starts the server once, when the class loads.
        StandInServer.start();
    }

    /**
     * Store key for the body of the last create request; cleared in setUp so a containsKey check
     * sees only this test.
     */
    static final String CREATED = "api.example/moment/android/qa/questions";

    private Activity host;
    private Router router;

    @Before
    public void setUp() {
        // AppContext is initialised before the router or the activity uses it.
        AppContext.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(CreateQuestionActivity.class);
        router = new Router(Collections.singletonList(() -> routes));
        StandInServer.instance.store.remove(CREATED);
    }

    /**
     * Robolectric only records the started intent, so it is taken from the host's shadow and the
     * activity is built from it; each call consumes one intent.
     */
    CreateQuestionActivity open(RouteRequest request) {
        assertTrue(router.open(host, request));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(CreateQuestionActivity.class, started).setup().get();
    }

    /**
     * Passes the asked user's id and display name as route parameters.
     */
    CreateQuestionActivity openFor(long userId, String name) {
        return open(new RouteRequest.RouteBuilder().url("/moment/question/create")
                .param("targetUserId", userId).param("targetUserName", name).build());
    }

    @Test
    public void aQuestionWithTitleAndContentIsSentToTheUserAsked() throws Exception {
        CreateQuestionActivity activity = openFor(30001, "上岸的阿杰");
        // The title bar names the asked user, and the counter starts at 0 of 50.
        assertEquals("向上岸的阿杰提问", activity.titleBar.getTitleView().getText().toString());
        assertEquals("（0/50）", activity.titleLimitView.getText().toString());

        activity.titleView.setText("申论大作文怎么拟标题");
        // The ten-character title moves the counter to 10/50.
        assertEquals("（10/50）", activity.titleLimitView.getText().toString());
        activity.contentView.setText("每次写大作文标题都想很久，有没有好方法");
        // The right action of the title bar submits the question.
        activity.titleBar.onRight();
        // The question the server created comes back.
        await(() -> activity.viewModel.getQuestionLiveData().getValue() != null);

        // The body must hold the target id and both texts as sent.
        String sent = StandInServer.instance.store.get(CREATED);
        assertTrue(sent, sent.contains("\"targetUserId\":30001") && sent.contains("\"title\":\"申论大作文怎么拟标题\"")
                && sent.contains("\"content\":\"每次写大作文标题都想很久，有没有好方法\""));
        assertEquals("提交成功", AppLauncher.toastText());
        assertEquals("申论大作文怎么拟标题", activity.viewModel.getQuestionLiveData().getValue().getTitle());
    }

    @Test
    public void aTitleOrContentUnderFiveCharactersIsNotSent() throws Exception {
        CreateQuestionActivity activity = openFor(30001, "上岸的阿杰");
        // A three-character title is refused with a toast before any request is made.
        activity.titleView.setText("怎么办");
        activity.contentView.setText("每次写大作文标题都想很久");
        activity.titleBar.onRight();
        assertEquals("标题不能少于5个字", AppLauncher.toastText());

        activity.titleView.setText("申论大作文怎么拟标题");
        // The title is now long enough, but the three-character content is refused in the same
        // way.
        activity.contentView.setText("求方法");
        activity.titleBar.onRight();
        assertEquals("内容不能少于5个字", AppLauncher.toastText());
        // Gives any request time to arrive, then confirms neither attempt reached the server.
        AppLauncher.idle(300);
        assertFalse(StandInServer.instance.store.containsKey(CREATED));
    }

    @Test
    public void aQuestionToAReplierCostsTheirPriceAndItsAlipayPayEndsUnpaid() throws Exception {
        // The pay page relies on these being initialised; FbAppConfig is set only when no instance
        // exists yet, using the config class of another test.
        Utils.init(RuntimeEnvironment.getApplication());
        ActivityManager2.getInstance().init(RuntimeEnvironment.getApplication());
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new SoutiCoursesetReportTest.Config();
        }
        // Both pages' routes go into a router installed app-wide, so the form's own move to the
        // pay page resolves through it.
        List<RouteMeta> routes = AppLauncher.routesOf(CreateQuestionActivity.class, QuestionPayActivity.class);
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
        try {
            CreateQuestionActivity activity = openFor(30041, "申论老周");
            activity.titleView.setText("申论大作文怎么拟标题");
            activity.contentView.setText("每次写大作文标题都想很久，有没有好方法");
            activity.titleBar.onRight();
            // peek waits without consuming; getNextStartedActivity below then takes the intent.
            await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            QuestionPayActivity pay = Robolectric.buildActivity(QuestionPayActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            // His home asks ￥9.5 a question; the urgent one, picked, is twice that, and so is the sum to pay.
            await(() -> AppLauncher.visibleTexts(pay).containsAll(Arrays.asList("提问费用", "¥9.5", "加急提问", "¥19", "19")));

            ((RadioButton) pay.findViewById(com.vallenix.android.business.pay.R.id.pay_channel_alipay)).setChecked(true);
            // Pays by Alipay; the page is expected to show the failure text and stay open.
            pay.findViewById(com.vallenix.android.business.pay.R.id.pay_btn).performClick();
            await(() -> AppLauncher.visibleTexts(pay).contains("支付失败"));
            assertTrue(StandInServer.instance.getRequests().contains("POST api.example/android/gwy/v3/pay/alipay/mobile_v2"));
            assertFalse(pay.isFinishing());
        } finally {
            // Removes the app-wide router even when an assertion fails, so later tests do not
            // inherit it.
            AppLauncher.useRouter(null);
        }
    }

    @Test
    public void withoutAUserToAskThePageCloses() throws Exception {
        // Without a target user the page finishes as soon as it is set up.
        CreateQuestionActivity activity = open(new RouteRequest.RouteBuilder().url("/moment/question/create").build());
        assertTrue(activity.isFinishing());
    }
}
