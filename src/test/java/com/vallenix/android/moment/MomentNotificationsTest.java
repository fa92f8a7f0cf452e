/*
 * Tests that the unread notifications list loads and that a reply's notification leads to its
 * comment. The test installs a Router with the notification list and both comment-detail routes,
 * opens the list with unread set, then checks the list request and the visible texts. Tapping the
 * first row starts a lookup page, which fetches the comment list, finishes, and starts
 * CommentDetailActivity. AppLauncher.next yields each of these activities in turn.
 */
package com.vallenix.android.moment;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.comment.detail.CommentDetailActivity;
import com.vallenix.android.moment.comment.detail.NotificationCommentDetailActivity;
import com.vallenix.android.moment.notifications.list.NotificationsActivity;
import com.vallenix.android.moment.notifications.list.NotificationsFragment;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The community's notifications: the unread ones are listed, and a reply's notification opens the
 * comment it is under, through the app's router against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentNotificationsTest {

    static {
        // A static block runs once per class load, so the server is up before the test routes
        // anything.
        StandInServer.start();
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    @Test
    public void aReplyNotificationOpensTheCommentItIsUnder() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        // The provider lambda recomputes the routes on each call; only these three activities are
        // reachable.
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(NotificationsActivity.class,
                NotificationCommentDetailActivity.class, CommentDetailActivity.class))));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The unread parameter appears as unread=true in the list request asserted below, along
        // with score=-1 and num=20.
        Router.getInstance().open(host, new RouteRequest.RouteBuilder().url("/moment/notification/list")
                .addParam("unread", true).build());
        NotificationsActivity activity = (NotificationsActivity) AppLauncher.next();
        // The list fragment is taken as the first fragment in the activity's manager; the cast
        // fails if another comes first.
        NotificationsFragment fragment = (NotificationsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = fragment.recyclerView;
        // Two notifications and the load-state row.
        await(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(StandInServer.instance.getRequests().contains(
                "GET api.example/moment/android/notification/list?unread=true&score=-1&num=20"));
        // Reuses the other test's 1080x1920 layout, so the rows are bound before texts are read
        // and holder 0 is looked up.
        MomentMyPositionsTest.layout(activity);
        assertTrue(AppLauncher.visibleTexts(activity).toString(), AppLauncher.visibleTexts(activity).containsAll(
                java.util.Arrays.asList("老王", "回复了你：同意，真题要反复做", "先把真题做三遍", "小陈")));

        // The reply's notification carries only ids: its comment is looked up among the
        // question's comments, then shown on the comment detail page.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity lookup = AppLauncher.next();
        assertTrue(lookup instanceof NotificationCommentDetailActivity);
        // The lookup page closes itself once it has the comment; its request carries the target
        // 7301, type 5, rows=1 and the comment id 9301.
        await(lookup::isFinishing);
        assertTrue(StandInServer.instance.getRequests().toString(), StandInServer.instance.getRequests().contains(
                "GET api.example/moment/android/comment/list?targetId=7301&targetType=5&score=-1&rows=1&commentId=9301"));
        CommentDetailActivity detail = (CommentDetailActivity) AppLauncher.next();
        // The comment that was found becomes the detail page's primary comment.
        assertEquals(9301, detail.primaryComment.getId());
    }
}
