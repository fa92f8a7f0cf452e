/*
 * Checks the share editors that post a question or an article into a community. Each editor is
 * opened through a router that knows only the share route under test. setUp resets shared server
 * state before every test: it drops the last upload body kept under POSTED and empties the joined
 * communities, so each test starts as a non-member with nothing sent. Tests press the title bar's
 * right action to publish, wait for the activity to finish, and then read the JSON body the server
 * stored for the upload path.
 */
package com.vallenix.android.moment;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.CommunityInfo;
import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.moment.article.share.ShareArticleActivity;
import com.vallenix.android.moment.question.share.ShareQuestionActivity;
import com.vallenix.android.router.model.RouteMeta;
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
 * Sharing a question as a post: the question shows as a card under the editor, and the words
 * written go out to the community with the question's id, through the app's router against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentShareQuestionTest {

    static {
        StandInServer.start();
    }

    /**
     * Key under which StandInServer.store keeps the body of the last post upload. It is removed in
     * setUp so an upload from an earlier test cannot satisfy a later check.
     */
    static final String POSTED = "api.example/moment/android/post/upload";

    private Activity host;
    private Router router;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route list is computed once and captured by the lambda, so every lookup by the
        // router returns the same list.
        List<RouteMeta> routes = AppLauncher.routesOf(ShareQuestionActivity.class);
        router = new Router(Collections.singletonList(() -> routes));
        StandInServer.instance.store.remove(POSTED);
        // Not a member of the community yet.
        StandInServer.instance.moments.joined.clear();
    }

    /**
     * Builds the question (id 7001) from JSON and passes it as a route parameter. When community
     * is null the parameter is left off entirely, so the screen has to find a community by itself.
     */
    ShareQuestionActivity open(CommunityInfo community) {
        Question question = JsonUtils2.fromJson("{\"id\":7001,\"title\":\"申论大作文怎么拿高分？\","
                + "\"content\":\"写了十篇都只有二十分出头\"}", Question.class);
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder().url("/moment/share/question")
                .param("question", question);
        if (community != null) {
            builder.param("communityInfo", community);
        }
        assertTrue(router.open(host, builder.build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(ShareQuestionActivity.class, started).setup().get();
    }

    @Test
    public void sharesTheQuestionWithTheWordsWritten() throws Exception {
        CommunityInfo community = new CommunityInfo();
        community.id = 7;
        community.hasJoinCommunity = true;
        ShareQuestionActivity activity = open(community);
        assertTrue(AppLauncher.visibleTexts(activity).contains("申论大作文怎么拿高分？"));

        // Nothing written: nothing is sent.
        activity.titleBar.onRight();
        assertEquals("帖子不能为空", AppLauncher.toastText());
        assertNull(StandInServer.instance.store.get(POSTED));

        activity.content.setText("先把材料里的对策分类，再写分论点");
        activity.titleBar.onRight();
        // Publishing is asynchronous, and the activity finishes only after the upload succeeds.
        await(activity::isFinishing);
        assertEquals("发布成功", AppLauncher.toastText());
        String sent = StandInServer.instance.store.get(POSTED);
        // The body must carry the passed community id 7, the question id 7001, the typed text and
        // "inputChannel":1.
        assertTrue(sent, sent.contains("\"communityId\":7") && sent.contains("\"questionId\":7001")
                && sent.contains("先把材料里的对策分类，再写分论点") && sent.contains("\"inputChannel\":1"));
    }

    @Test
    public void joinsTheCommunityFirstWhenNotAMember() throws Exception {
        // The request log is shared by every test in the class, so join requests already logged
        // are counted first. The checks below then compare against this base rather than against
        // zero.
        long joins = Collections.frequency(StandInServer.instance.getRequests(), "POST api.example/moment/android/community/join");
        ShareQuestionActivity activity = open(null);
        // Without a community parameter the screen obtains a community and joins it; the wait ends
        // once the stored info says it is joined.
        await(() -> activity.communityInfo != null && activity.communityInfo.isHasJoinCommunity());
        assertEquals(joins + 1, Collections.frequency(StandInServer.instance.getRequests(),
                "POST api.example/moment/android/community/join"));

        activity.content.setText("同问");
        activity.titleBar.onRight();
        await(activity::isFinishing);
        String sent = StandInServer.instance.store.get(POSTED);
        // communityId 3 is the community the server handed back, since the test passed none.
        assertTrue(sent, sent.contains("\"communityId\":3") && sent.contains("\"questionId\":7001"));

        // A member now: shared again, it is not joined again.
        ShareQuestionActivity again = open(null);
        await(() -> again.communityInfo != null);
        assertTrue(again.communityInfo.isHasJoinCommunity());
        assertEquals(joins + 1, Collections.frequency(StandInServer.instance.getRequests(),
                "POST api.example/moment/android/community/join"));
    }

    @Test
    public void sharesAnArticleWithTheArticlesId() throws Exception {
        CommunityInfo community = new CommunityInfo();
        community.id = 7;
        community.hasJoinCommunity = true;
        // This is a separate router because the one from setUp knows only the question share
        // route.
        Router articleRouter = new Router(Collections.singletonList(() -> AppLauncher.routesOf(ShareArticleActivity.class)));
        assertTrue(articleRouter.open(host, new RouteRequest.RouteBuilder().url("/moment/share/article")
                .param("article", JsonUtils2.fromJson("{\"id\":8101,\"title\":\"2026年北京市公务员招考公告\"}", Article.class))
                .param("communityInfo", community).build()));
        ShareArticleActivity activity = Robolectric.buildActivity(ShareArticleActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        activity.content.setText("报名的同学看过来");
        activity.titleBar.onRight();
        await(activity::isFinishing);
        String sent = StandInServer.instance.store.get(POSTED);
        // An article share sends the article id 8101 and "questionId":0.
        assertTrue(sent, sent.contains("\"articleId\":8101") && sent.contains("\"questionId\":0")
                && sent.contains("报名的同学看过来"));
    }
}
