/*
 * Opens a comment's detail through a Router that knows only CommentDetailActivity's routes,
 * passing a Comment parsed from JSON as the route parameter, and waits until the list holds the
 * comment and its replies from StandInServer. The tests check the order of what is shown, deleting
 * a reply, and the page closing when no comment is given.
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

import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.comment.detail.CommentDetailActivity;
import com.vallenix.android.souti.AppLauncher;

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
import unnamed.JsonUtils2;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * A comment's detail (/moment/comment/detail): the comment and its replies from the stand-in
 * server, through the app's router; deleting a reply.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentCommentDetailTest {

    static {
        // Starts the server once, when the class loads.
        StandInServer.start();
    }

    /**
     * Store key for the body of the last delete request; cleared in setUp so each test reads only
     * its own.
     */
    static final String DELETED = "api.example/moment/android/comment/delete";

    /**
     * Comment 9101, which counts two child replies; tests compare the page's count against this.
     */
    static final String PRIMARY = "{\"id\": 9101, \"targetType\": 3, \"createTime\": 1765699000000, \"comment\": \"这篇总结很有用\", \"childCommentNum\": 2,"
            + " \"senderUser\": {\"userId\": 2001, \"displayName\": \"大周\"}}";

    CommentDetailActivity activity;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        StandInServer.instance.store.remove(DELETED);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router router = new Router(Collections.singletonList(() -> AppLauncher.routesOf(CommentDetailActivity.class)));
        // The Comment object travels as the primaryComment parameter of the route.
        assertTrue(router.open(host, new RouteRequest.RouteBuilder().url("/moment/comment/detail")
                .param("primaryComment", JsonUtils2.fromJson(PRIMARY, Comment.class)).build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        activity = Robolectric.buildActivity(CommentDetailActivity.class, started).setup().get();
        // Three items are expected: the comment and its two replies.
        await(() -> activity.commentListAdapter.getDataCount() == 3);
    }

    @Test
    public void showsTheCommentThenItsReplies() throws Exception {
        // Lets pending main-thread work run before texts are read.
        AppLauncher.idle(100);
        List<String> texts = AppLauncher.visibleTexts(activity);
        // The comment's text must come before its first reply's text.
        assertTrue(texts.toString(), texts.indexOf("这篇总结很有用") < texts.indexOf("同意，我也是这样复习的"));
        assertTrue(texts.toString(), texts.contains("第二题的解析再看看") && texts.contains("回复 小林"));
        assertEquals("写评论…", activity.inputView.getHint().toString());
    }

    @Test
    public void deletingAReplyRemovesItsRowAndKeepsThePage() {
        // Item 1 is the first reply, whose id the delete body must carry as 9102.
        Comment reply = (Comment) activity.commentListAdapter.getItem(1);
        activity.deleteComment(reply);
        await(() -> activity.commentListAdapter.getDataCount() == 2);
        String sent = StandInServer.instance.store.get(DELETED);
        assertTrue(sent, sent.contains("\"commentId\":\"9102\""));
        // The primary comment's reply count drops from 2 to 1, and the page stays open.
        assertEquals(1, activity.primaryComment.getChildCommentNum());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutTheCommentThePageCloses() throws Exception {
        // Built without an intent, so there is no primaryComment to show.
        CommentDetailActivity empty = Robolectric.buildActivity(CommentDetailActivity.class).setup().get();
        assertTrue(empty.isFinishing());
        assertEquals("加载失败", AppLauncher.toastText());
    }
}
