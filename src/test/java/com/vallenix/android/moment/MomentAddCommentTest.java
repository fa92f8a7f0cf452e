/*
 * Opens the small and large comment editors through a Router built only from those two screens'
 * routes, passing a CommentParam. The started intent is then built into the activity with
 * Robolectric, and pending work is left to idle. Tests type into contentView, press the send
 * control, and then read three things: the JSON body that StandInServer kept under ADDED, the
 * activity's result code, and the returned Comment. Drafts live in CommentCache keyed by post id,
 * and tests that leave one remove it. Each test uses its own post id, so no draft carries over
 * into another test.
 */
package com.vallenix.android.moment;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.vallenix.android.moment.comment.CommentParam;
import com.vallenix.android.moment.comment.add.AddCommentLargeModeActivity;
import com.vallenix.android.moment.comment.add.AddCommentSmallModeActivity;
import com.vallenix.android.moment.comment.data.Comment;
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
import unnamed.CommentCache;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * Commenting on a post in the full editor (/moment/comment/add/large_mode), through the app's
 * router against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentAddCommentTest {

    static {
        StandInServer.start();
    }

    /**
     * The key in StandInServer.store under which the last body sent to the add-comment endpoint is
     * kept.
     */
    static final String ADDED = "api.example/moment/android/comment/add";

    private Activity host;
    private Router router;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the two editors are routable here, so the router can open nothing else.
        List<RouteMeta> routes = AppLauncher.routesOf(AddCommentLargeModeActivity.class, AddCommentSmallModeActivity.class);
        router = new Router(Collections.singletonList(() -> routes));
        // The stored body is cleared before each test, so a send from an earlier test can neither
        // satisfy a later check nor break anEmptyCommentIsNotSent.
        StandInServer.instance.store.remove(ADDED);
    }

    @After
    public void tearDown() {
        // This resets the app-wide router, which only the draft hand-off test installs.
        AppLauncher.useRouter(null);
    }

    <T extends Activity> T open(String route, Class<T> screen, long postId) throws InterruptedException {
        // The 3 here is what later reaches the server as targetType, and the hint string is what
        // the large editor shows as its hint.
        CommentParam param = new CommentParam(postId, 3, -1, "写下你的评论", "moment.post.detail", false, 0, "动态详情");
        // The router must accept the route; the intent it started from host is then used to build
        // the editor.
        assertTrue(router.open(host, new RouteRequest.RouteBuilder().url(route).param("commentParam", param).build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        // Pending work is left to run before the test touches the editor.
        AppLauncher.idle(200);
        return activity;
    }

    AddCommentLargeModeActivity open(long postId) throws InterruptedException {
        return open("/moment/comment/add/large_mode", AddCommentLargeModeActivity.class, postId);
    }

    @Test
    public void theSmallEditorSendsAtItsSendButton() throws Exception {
        AddCommentSmallModeActivity activity = open("/moment/comment/add/small_mode", AddCommentSmallModeActivity.class, 50004);
        activity.contentView.setText("说得太对了，收藏了");
        activity.submit.performClick();
        // Sending is asynchronous, so the stored body is only read once the editor has finished.
        await(activity::isFinishing);

        String sent = StandInServer.instance.store.get(ADDED);
        assertTrue(sent, sent.contains("\"targetId\":50004") && sent.contains("\"display\":\"说得太对了，收藏了\""));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theSmallEditorHandsItsDraftToTheFullEditor() throws Exception {
        // The full-screen button starts the large editor by route, so this test installs its
        // router as the app's router before opening.
        AppLauncher.useRouter(router);
        AddCommentSmallModeActivity activity = open("/moment/comment/add/small_mode", AddCommentSmallModeActivity.class, 50005);
        activity.contentView.setText("先写一半");
        activity.fullScreen.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddCommentLargeModeActivity.class.getName(), next.getComponent().getClassName());
        AddCommentLargeModeActivity large = Robolectric.buildActivity(AddCommentLargeModeActivity.class, next).setup().get();
        assertEquals("先写一半", large.contentView.getText().toString());
        // The draft saved for 50005 is removed so that it cannot appear in a later editor.
        CommentCache.getInstance().remove(50005);
    }

    @Test
    public void aCommentTypedInTheEditorIsSentAndReturnedToThePost() throws Exception {
        AddCommentLargeModeActivity activity = open(50001);
        assertEquals("写下你的评论", activity.contentView.getHint().toString());
        activity.contentView.setText("说得太对了，收藏了");
        // The editor's engine must give back exactly the typed text as plain text.
        assertEquals("说得太对了，收藏了", activity.getEngine2().toPlainText());

        activity.titleBar.onRight();
        await(activity::isFinishing);

        String sent = StandInServer.instance.store.get(ADDED);
        assertTrue(sent, sent.contains("\"targetId\":50001") && sent.contains("\"targetType\":3")
                && sent.contains("\"display\":\"说得太对了，收藏了\"") && sent.contains("\"needForward\":false"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Comment comment = (Comment) shadowOf(activity).getResultIntent().getSerializableExtra(Comment.class.getName());
        assertEquals("说得太对了，收藏了", comment.getComment());
        // After a successful send, no draft is left for the post.
        assertNull(CommentCache.getInstance().get(50001));
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        AddCommentLargeModeActivity activity = open(50002);
        // With nothing typed, sending shows a toast, stores no body and keeps the editor open.
        activity.titleBar.onRight();

        assertEquals("帖子不能为空", AppLauncher.toastText());
        assertFalse(StandInServer.instance.store.containsKey(ADDED));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void leavingKeepsTheDraftForTheNextEditorOfThatPost() throws Exception {
        AddCommentLargeModeActivity activity = open(50003);
        activity.contentView.setText("先写一半");
        activity.addForwardView.setChecked(true);
        activity.onBackPressed();
        // Leaving with back sets the result code 10001, not RESULT_OK, and keeps both the text and
        // the forward checkbox as a draft.
        assertEquals(10001, shadowOf(activity).getResultCode());

        // A second editor for the same post id restores the text and the checked forward box from
        // that draft.
        AddCommentLargeModeActivity again = open(50003);
        assertEquals("先写一半", again.contentView.getText().toString());
        assertTrue(again.addForwardView.isChecked());
        CommentCache.getInstance().remove(50003);
    }
}
