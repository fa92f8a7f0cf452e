/*
 * Opens a question's detail screen through the Router from a bare host activity and checks it
 * against the StandInServer. The question and its three comments load, a comment is deleted, an
 * empty answer closes the screen, and a guest is sent to login only on tapping favorite. setUp
 * clears the override under INFO and the recorded body under DELETED, so each test starts from the
 * server's own data. open always routes to question 7301.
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

import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.question.detail.QuestionDetailActivity;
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
import unnamed.AccountManager;
import unnamed.AppContext;
import unnamed.Router;

/**
 * A question's detail (/moment/question/detail/{questionId}): the question and its comments from
 * the stand-in server, through the app's router; deleting a comment; a detail without its question.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentQuestionDetailTest {

    static {
        // Started once when the class loads; the server keeps its state across all tests.
        StandInServer.start();
    }

    /**
     * A value put under INFO overrides the question info answer; under DELETED the test reads back
     * the body of the delete request.
     */
    static final String INFO = "api.example/moment/android/qa/info";
    static final String DELETED = "api.example/moment/android/comment/delete";

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        StandInServer.instance.store.remove(INFO);
        StandInServer.instance.store.remove(DELETED);
    }

    /**
     * Builds a new host and router on each call, routes to question 7301, and returns the activity
     * that route started, taking its intent off the host's queue.
     */
    QuestionDetailActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router router = new Router(Collections.singletonList(() -> AppLauncher.routesOf(QuestionDetailActivity.class)));
        assertTrue(router.open(host, "/moment/question/detail/7301"));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(QuestionDetailActivity.class, started).setup().get();
    }

    @Test
    public void showsTheQuestionThenItsComments() throws Exception {
        QuestionDetailActivity activity = open();
        await(() -> activity.commentAdapter != null && activity.commentAdapter.getDataCount() == 3);
        // Lets queued work run before the visible texts are read.
        AppLauncher.idle(100);
        assertEquals(7301, activity.questionId);
        List<String> texts = AppLauncher.visibleTexts(activity);
        // The question's title comes before the first comment's text among the visible texts.
        assertTrue(texts.toString(), texts.indexOf("二战考研，专业课该怎么复习？") < texts.indexOf("先把真题做三遍"));
        assertTrue(texts.toString(), texts.contains("专业课笔记要自己整理"));
    }

    @Test
    public void deletingACommentTakesItAndItsRepliesOffTheCount() {
        QuestionDetailActivity activity = open();
        await(() -> activity.commentAdapter != null && activity.commentAdapter.getDataCount() == 3);
        // Item 1 is a comment whose id, 9301, shows up in the delete body below. Giving it one
        // reply makes the question's comment count drop by that reply as well.
        Comment comment = (Comment) activity.commentAdapter.getItem(1);
        comment.setChildCommentNum(1);
        activity.deleteComment(comment);
        // The adapter's count goes from 3 to 2 once the delete returns.
        await(() -> activity.commentAdapter.getDataCount() == 2);
        assertEquals(2, activity.commentAdapter.getDataCount());
        String sent = StandInServer.instance.store.get(DELETED);
        assertTrue(sent, sent.contains("\"commentId\":\"9301\""));
        assertEquals(0, activity.questionDetail.getQuestion().getCommentNum());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aDetailWithoutItsQuestionClosesThePage() throws Exception {
        // An empty JSON object as the info answer gives the page no question to show.
        StandInServer.instance.store.put(INFO, "{}");
        try {
            QuestionDetailActivity activity = open();
            await(activity::isFinishing);
            assertTrue(activity.isFinishing());
            assertEquals("加载失败", AppLauncher.toastText());
        } finally {
            StandInServer.instance.store.remove(INFO);
        }
    }

    @Test
    public void aGuestIsSentToLoginOnlyOnTappingFavor() {
        // a user that an earlier test signed in is kept by the app's process
        AccountManager.getInstance().clearData();
        // A tourist token makes the account a guest for this test.
        AccountManager.getInstance().saveTouristToken(20001, "stand-in-tourist-token");
        QuestionDetailActivity activity = open();
        await(() -> activity.commentAdapter != null);
        // Loading the detail starts no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.favorite_btn).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertNotNull(login);
        // The tap started exactly one screen: the queue is empty after the login intent is taken.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
