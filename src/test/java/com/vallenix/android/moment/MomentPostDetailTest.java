package com.vallenix.android.moment;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.vallenix.android.moment.comment.add.AddCommentLargeModeActivity;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.post.detail.PostDetailActivity;
import com.vallenix.android.moment.post.detail.PostDetailCommonView;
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
import unnamed.Router;

/**
 * A post's detail (/moment/post/detail/{postId}): the post and its comments from the stand-in
 * server, through the app's router; a comment written from its input reaches the server and shows
 * first under the post; a post that the server doesn't give closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentPostDetailTest {

    static {
        StandInServer.start();
    }

    static final String ADDED = "api.example/moment/android/comment/add";
    static final String INFO = "api.example/moment/android/post/info";

    Router router;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        List<RouteMeta> routes = AppLauncher.routesOf(PostDetailActivity.class, AddCommentLargeModeActivity.class);
        router = new Router(Collections.singletonList(() -> routes));
        AppLauncher.useRouter(router);
        StandInServer.instance.store.remove(ADDED);
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    PostDetailActivity start() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(router.open(host, "/moment/post/detail/50001"));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(PostDetailActivity.class, started).setup().get();
    }

    PostDetailActivity open() {
        PostDetailActivity activity = start();
        await(() -> activity.commentAdapter != null && activity.commentAdapter.getDataCount() == 3);
        return activity;
    }

    @Test
    public void showsThePostAndItsCommentsAndSendsANewComment() throws Exception {
        PostDetailActivity activity = open();
        AppLauncher.idle(100);
        assertEquals(50001, activity.postId);
        List<String> texts = AppLauncher.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("行测资料分析每天练二十题，一个月提速明显"));
        assertTrue(texts.toString(), texts.contains("先把真题做三遍"));

        activity.commentActionsView.inputView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddCommentLargeModeActivity.class.getName(), next.getComponent().getClassName());
        AddCommentLargeModeActivity editor = Robolectric.buildActivity(AddCommentLargeModeActivity.class, next).setup().get();
        editor.contentView.setText("说得太对了，收藏了");
        editor.titleBar.onRight();
        await(editor::isFinishing);
        String sent = StandInServer.instance.store.get(ADDED);
        assertTrue(sent, sent.contains("\"targetId\":50001") && sent.contains("\"targetType\":3"));

        shadowOf(activity).receiveResult(next, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        await(() -> activity.commentAdapter.getDataCount() == 4);
        assertEquals(70001L, ((Comment) activity.commentAdapter.getItem(1)).id);
        assertEquals(3, activity.post.getCommentNum());
    }

    @Test
    public void aPostWithAVideoGetsItsPlayer() {
        StandInServer.instance.store.put(INFO, "{\"id\": 50002, \"contentType\": 1, \"content\": \"片段\","
                + " \"video\": {\"sourceURL\": \"https://video.example/v.mp4\"}, \"userInfoRet\": {\"userId\": 30041}}");
        try {
            PostDetailActivity activity = open();
            assertNotNull(((PostDetailCommonView) activity.postView).videoPlayer);
        } finally {
            StandInServer.instance.store.remove(INFO);
        }
    }

    @Test
    public void aPostThatFailsToLoadClosesThePage() throws Exception {
        StandInServer.instance.store.put(INFO, "null");
        try {
            PostDetailActivity activity = start();
            await(activity::isFinishing);
            assertEquals(activity.getString(R.string.network_error), AppLauncher.toastText());
        } finally {
            StandInServer.instance.store.remove(INFO);
        }
    }
}
