/*
 * Exercises a post's detail page under Robolectric against StandInServer. setUp installs a Router
 * with the detail and comment editor routes and clears the stored comment body; start opens the
 * detail for post 50001 from a host, and open also waits for comments. comment taps the input,
 * builds the editor from its intent, sends the text, and hands the editor's result back to the
 * detail page. Comments, likes and favours persist on the shared server, so each test reopens the
 * post to check what the server kept. Two tests put a post info response under INFO and remove it
 * in a finally block.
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
import android.view.ViewGroup;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.moment.comment.CommentViewHolder;
import com.vallenix.android.moment.comment.add.AddCommentLargeModeActivity;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.post.detail.PostDetailActivity;
import com.vallenix.android.moment.post.detail.PostDetailCommonView;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AppContext;
import unnamed.Router;

/**
 * A post's detail (/moment/post/detail/{postId}): the post and its comments from the stand-in
 * server, through the app's router; a comment written from its input reaches the server and shows
 * first under the post, also when the detail is opened again, and counts; one deleted is gone
 * then; so are a like and a favour of the post, and their taking back; a post that the server
 * doesn't give closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentPostDetailTest {

    static {
        // A static block runs once per class load, before setUp routes anything.
        StandInServer.start();
    }

    /**
     * ADDED is the key of the last comment-add body; INFO, while set, overrides the post info
     * response the server returns.
     */
    static final String ADDED = "api.example/moment/android/comment/add";
    static final String INFO = "api.example/moment/android/post/info";

    Router router;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Computed once; the provider lambda returns this same list, so only the detail page and
        // the large editor can be routed.
        List<RouteMeta> routes = AppLauncher.routesOf(PostDetailActivity.class, AddCommentLargeModeActivity.class);
        router = new Router(Collections.singletonList(() -> routes));
        AppLauncher.useRouter(router);
        // Removed so that a stored body can only come from the current test.
        StandInServer.instance.store.remove(ADDED);
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    PostDetailActivity start() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The path form of open carries the post id 50001 in its last segment, which the detail
        // page reads into postId.
        assertTrue(router.open(host, "/moment/post/detail/50001"));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(PostDetailActivity.class, started).setup().get();
    }

    /** The post 50001 with its comments (two from the data file, and those added before). */
    PostDetailActivity open() {
        PostDetailActivity activity = start();
        // At least three rows: the post plus the two data-file comments; the count can be higher
        // because comments added by earlier tests stay on the server.
        await(() -> activity.commentAdapter != null && activity.commentAdapter.getDataCount() >= 3);
        return activity;
    }

    /** Writes a comment in the post's editor and hands it back to the post, as the app does. */
    static Comment comment(PostDetailActivity activity, String text) throws Exception {
        activity.commentActionsView.inputView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddCommentLargeModeActivity.class.getName(), next.getComponent().getClassName());
        AddCommentLargeModeActivity editor = Robolectric.buildActivity(AddCommentLargeModeActivity.class, next).setup().get();
        editor.contentView.setText(text);
        // onRight sends the comment; the editor finishes only after the send, so by the time the
        // wait returns the body is stored under ADDED.
        editor.titleBar.onRight();
        await(editor::isFinishing);
        // Robolectric doesn't deliver results between activities, so the editor's result code and
        // intent are fed to the detail page by hand.
        shadowOf(activity).receiveResult(next, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The new comment travels back as a Serializable extra keyed by the Comment class name.
        return (Comment) shadowOf(editor).getResultIntent().getSerializableExtra(Comment.class.getName());
    }

    @Test
    public void showsThePostAndItsCommentsAndSendsANewComment() throws Exception {
        PostDetailActivity activity = open();
        // Idling lets the loaded rows bind before their texts are read.
        AppLauncher.idle(100);
        assertEquals(50001, activity.postId);
        List<String> texts = AppLauncher.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("行测资料分析每天练二十题，一个月提速明显"));
        assertTrue(texts.toString(), texts.contains("资料分析先练速算，再练题型"));

        int shown = activity.commentAdapter.getDataCount();
        int count = activity.post.getCommentNum();
        Comment comment = comment(activity, "说得太对了，收藏了");
        String sent = StandInServer.instance.store.get(ADDED);
        // The body targets post 50001 with target type 3.
        assertTrue(sent, sent.contains("\"targetId\":50001") && sent.contains("\"targetType\":3"));
        await(() -> activity.commentAdapter.getDataCount() == shown + 1);
        // Position 0 is the post row, so the new comment shows at position 1, first under the
        // post.
        assertEquals(comment.id, ((Comment) activity.commentAdapter.getItem(1)).id);
        assertEquals(count + 1, activity.post.getCommentNum());
    }

    @Test
    public void aCommentAddedShowsWhenThePostIsOpenedAgain() throws Exception {
        comment(open(), "二刷资料分析，速度又快了");
        // A new page fetches the comments from the server, which now lists the added comment
        // first.
        PostDetailActivity again = open();
        AppLauncher.idle(100);
        assertEquals("二刷资料分析，速度又快了", ((Comment) again.commentAdapter.getItem(1)).getComment());
        assertTrue(AppLauncher.visibleTexts(again).contains("二刷资料分析，速度又快了"));
    }

    @Test
    public void aCommentDeletedStaysDeletedAndTheCountFollows() throws Exception {
        User me = new User();
        me.setId(10001);
        // Saving user 10001 as the signed-in account makes the comment below its own, so its menu
        // offers delete.
        AccountManager.getInstance().saveUser("13800000000", me);
        PostDetailActivity activity = open();
        int count = activity.post.getCommentNum();
        comment(activity, "这条发错了，删掉");
        PostDetailActivity again = open();
        // The reopened page's count comes from the server and includes the new comment.
        assertEquals(count + 1, again.post.getCommentNum());

        // Its sender deletes it from its menu (删除 alone: not the post's author).
        AppLauncher.idle(100);
        ((CommentViewHolder) again.recyclerView.findViewHolderForAdapterPosition(1)).binding.momentFeedback.performClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        // The count drops back as soon as the delete returns, even before the page is reopened.
        await(() -> again.post.getCommentNum() == count);
        PostDetailActivity reopened = open();
        AppLauncher.idle(100);
        assertEquals(count, reopened.post.getCommentNum());
        assertFalse(AppLauncher.visibleTexts(reopened).contains("这条发错了，删掉"));
    }

    @Test
    public void aLikeAndAFavourShowWhenThePostIsOpenedAgainAndGoWhenTakenBack() throws Exception {
        User me = new User();
        me.setId(10001);
        AccountManager.getInstance().saveUser("13800000000", me);
        PostDetailActivity activity = open();
        // The start state is recorded, so the test holds whichever way the post starts out.
        boolean liked = activity.post.getLiked();
        int likes = activity.post.getLikeNum();
        boolean favored = activity.post.getFavored();
        activity.commentActionsView.likeBtn.performClick();
        await(() -> activity.post.getLiked() != liked);
        activity.commentActionsView.favoriteBtn.performClick();
        await(() -> activity.post.getFavored() != favored);

        PostDetailActivity again = open();
        assertEquals(!liked, again.post.getLiked());
        // A post not yet liked with 5 likes reopens liked with 6; one already liked with 5 reopens
        // with 4.
        assertEquals(likes + (liked ? -1 : 1), again.post.getLikeNum());
        assertEquals(!favored, again.post.getFavored());

        // Tapped again, both are taken back: the post is as it was.
        again.commentActionsView.likeBtn.performClick();
        await(() -> again.post.getLiked() == liked);
        again.commentActionsView.favoriteBtn.performClick();
        await(() -> again.post.getFavored() == favored);
        PostDetailActivity reopened = open();
        assertEquals(liked, reopened.post.getLiked());
        // Taking the like back restores the original like count on the server.
        assertEquals(likes, reopened.post.getLikeNum());
        assertEquals(favored, reopened.post.getFavored());
    }

    @Test
    public void aPostRecreatedFromItsSavedStateShowsAgainAndTakesAComment() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(router.open(host, "/moment/post/detail/50001"));
        ActivityController<PostDetailActivity> controller =
                Robolectric.buildActivity(PostDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // The first instance must have loaded before it is recreated, as the process would have
        // been.
        await(() -> controller.get().commentAdapter != null);
        // As after the process was ended while the comment editor was open: a new page from the saved state.
        controller.recreate();
        // After recreate the controller holds a new instance, so it is read again here; the old
        // reference is destroyed.
        PostDetailActivity activity = controller.get();
        await(() -> activity.commentAdapter != null && activity.commentAdapter.getDataCount() >= 3);
        assertTrue(AppLauncher.visibleTexts(activity).contains("行测资料分析每天练二十题，一个月提速明显"));
        int count = activity.post.getCommentNum();
        Comment comment = comment(activity, "重建之后也能评论");
        await(() -> activity.post.getCommentNum() == count + 1);
        // The restored page still takes a result from the editor and puts the new comment at
        // position 1.
        assertEquals(comment.id, ((Comment) activity.commentAdapter.getItem(1)).id);
    }

    @Test
    public void aPostWithAVideoGetsItsPlayer() {
        // The override gives post 50002, with a video and no comments; the finally block removes
        // it even if an assertion fails.
        StandInServer.instance.store.put(INFO, "{\"id\": 50002, \"contentType\": 1, \"content\": \"片段\","
                + " \"video\": {\"sourceURL\": \"https://video.example/v.mp4\"}, \"userInfoRet\": {\"userId\": 30041}}");
        try {
            PostDetailActivity activity = start();
            // The post 50002 has no comments: its list holds the post alone.
            await(() -> activity.commentAdapter != null && activity.commentAdapter.getDataCount() == 1);
            // The cast expects the page's post view to be the common view that holds the player.
            FbVideoPlayerView player = ((PostDetailCommonView) activity.postView).videoPlayer;
            assertNotNull(player);
            // Its play button plays the post's video.
            player.getPlayBigView().performClick();
            // The big play button hides once playback starts.
            await(() -> player.getPlayBigView().getVisibility() == View.GONE);
        } finally {
            StandInServer.instance.store.remove(INFO);
        }
    }

    @Test
    public void aPostThatFailsToLoadClosesThePage() throws Exception {
        // A body of "null" means no post comes back, so the page shows the network error toast and
        // finishes.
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
