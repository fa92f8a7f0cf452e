/*
 * Opens the screen for declining a question through a Router that routes only RejectActivity. It
 * checks the reason and words the screen sends to the StandInServer, what the screen does when the
 * server fails, and the limit on selected items in a SelectableGroup. The question id comes from
 * the route's last path segment and goes into the reject URL, with the chosen reason as the reason
 * query param and the typed words in the body.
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
import android.view.View;

import com.vallenix.android.moment.question.reject.RejectActivity;
import com.vallenix.android.moment.question.reject.RejectReason;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.ui.selectable.SelectableGroup;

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
import unnamed.AppContext;
import unnamed.LayoutItemViewCreator;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * Declining a question asked of the user (/moment/question/reject/{questionId}), through the app's
 * router against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentQuestionRejectTest {

    static {
        // Started when the class loads, before any test; the server's record of requests spans all
        // tests.
        StandInServer.start();
    }

    private Activity host;
    private Router router;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // The bare host activity each route is opened from; open reads back the intents it starts.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(RejectActivity.class);
        router = new Router(Collections.singletonList(() -> routes));
    }

    /**
     * Routes from the host, builds the RejectActivity that was started, and lays its window out at
     * 1080 by 1920, so the reason rows are placed before tests click them by text.
     */
    RejectActivity open(String route) {
        assertTrue(router.open(host, new RouteRequest.RouteBuilder().url(route).build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        RejectActivity activity = Robolectric.buildActivity(RejectActivity.class, started).setup().get();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return activity;
    }

    @Test
    public void rejectSendsTheChosenReasonAndWordsForTheQuestionOfThePath() throws Exception {
        RejectActivity activity = open("/moment/question/reject/77");
        List<String> texts = AppLauncher.visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("问题模糊", "涉及法规", "问题不熟悉", "其他原因")));
        // 问题模糊 starts selected; a tap on it again keeps it (one reason is always chosen).
        AppLauncher.click(activity, "问题模糊");
        // The reason codes checked here: 问题模糊 is 1 and 问题不熟悉 is 3.
        assertEquals(1, activity.selectedReason.getReason());
        AppLauncher.click(activity, "问题不熟悉");
        assertEquals(3, activity.selectedReason.getReason());
        // Choosing 问题不熟悉 deselects the first item, so only one reason is selected at a time.
        assertFalse(activity.rejectReasonGroup.adapter.items.get(0).isSelected());

        activity.editText.setText("不是我的专业方向");
        // The request goes out with reason 3 and the typed words; the activity finishes once it
        // succeeds.
        activity.submitView.performClick();
        await(activity::isFinishing);

        assertTrue(StandInServer.instance.getRequests().contains(
                "POST api.example/moment/android/qa/questions/77/reject?reason=3"));
        // The body is stored under the URL without its query.
        String sent = StandInServer.instance.store.get("api.example/moment/android/qa/questions/77/reject");
        assertTrue(sent, sent.contains("\"content\":\"不是我的专业方向\""));
        assertEquals("提交成功", AppLauncher.toastText());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aFailedRejectKeepsTheScreenOpen() throws Exception {
        // This route answers error-code.json with status 500 for question 78 only; the leading *
        // stands in for the host part of the URL.
        StandInServer.instance.addRoute("POST", "*/moment/android/qa/questions/78/reject", "error-code.json", 500);
        RejectActivity activity = open("/moment/question/reject/78");
        activity.submitView.performClick();
        // Nothing typed: the first reason goes with empty words.
        await(() -> StandInServer.instance.getRequests().contains(
                "POST api.example/moment/android/qa/questions/78/reject?reason=1"));
        // toastText throws the checked InterruptedException, which the lambda can't pass on, so it
        // is rethrown as an AssertionError.
        await(() -> {
            try {
                return "提交失败".equals(AppLauncher.toastText());
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });

        assertFalse(activity.isFinishing());
    }

    @Test
    public void aGroupOfAtMostTwoTakesNoThirdItem() {
        // Built on the host directly, without RejectActivity, to test the group's own limits.
        SelectableGroup<RejectReason> group = new SelectableGroup<>(host);
        group.setup(new LayoutItemViewCreator<>(R.layout.moment_question_reject_item_view), (item, selected) -> {
        }, new SelectableGroup.Config.Builder().setMaxSelected(2).setMinSelected(0).build());
        List<RejectReason> reasons = Arrays.asList(new RejectReason(1, "一"), new RejectReason(2, "二"), new RejectReason(3, "三"));
        group.setData(reasons);

        // All three are clicked in turn: the first two become selected and the third click is
        // refused, which leaves 2 selected and the third item unselected.
        for (RejectReason reason : reasons) {
            group.adapter.onItemClick(reason);
        }
        assertEquals(2, group.adapter.getSelected().size());
        assertFalse(reasons.get(2).isSelected());
    }
}
