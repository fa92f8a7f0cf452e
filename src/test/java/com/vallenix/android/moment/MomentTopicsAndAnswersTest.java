/*
 * Opens several community screens by route and checks what each one fetches, shows and sends.
 * setUp builds one router over the routes of nine activity classes and installs it as the app-wide
 * router, so navigation started inside a screen can resolve through the same table. tearDown
 * resets the app-wide router to null. open() routes from a bare host activity and builds whichever
 * activity class the started intent names, and the caller's variable type fixes the cast. Requests
 * are checked against StandInServer's log, and upload bodies against its store, keyed by the path
 * after the moment/android prefix.
 */
package com.vallenix.android.moment;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vallenix.android.business.moment.bean.CommunityInfo;
import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.moment.community.camp.CampCommunityActivity;
import com.vallenix.android.moment.post.create.CreatePostActivity;
import com.vallenix.android.moment.post.richpost.CreateRichPostActivity;
import com.vallenix.android.moment.question.answer.AnswerQuestionActivity;
import com.vallenix.android.moment.question.detail.QuestionEvaluateActivity;
import com.vallenix.android.moment.question.replier.all.AllReplierListActivity;
import com.vallenix.android.moment.question.replier.recommend.RecommendRepliersViewHolder;
import com.vallenix.android.moment.topic.TopicActivity;
import com.vallenix.android.moment.topic.examexperience.ExamExperienceActivity;
import com.vallenix.android.moment.topic.rank.HotSearchRankActivity;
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
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The topic pages, the repliers, answering and rating a question, a camp's community and the rich
 * post editor, each opened by its route against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentTopicsAndAnswersTest {

    static {
        StandInServer.start();
    }

    private Activity host;
    private Router router;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(HotSearchRankActivity.class, TopicActivity.class,
                AllReplierListActivity.class, AnswerQuestionActivity.class, QuestionEvaluateActivity.class,
                CampCommunityActivity.class, CreateRichPostActivity.class, CreatePostActivity.class,
                ExamExperienceActivity.class);
        router = new Router(Collections.singletonList(() -> routes));
        // tearDown sets this back to null so other test classes do not inherit these routes.
        AppLauncher.useRouter(router);
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    /**
     * The class to build is read from the started intent's component name, so one helper serves
     * every route. The unchecked cast to T is only checked where the caller assigns the result,
     * and a mismatch throws ClassCastException there. If nothing was started, the null intent
     * throws NullPointerException.
     */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(RouteRequest request) throws Exception {
        assertTrue(router.open(host, request));
        Intent started = shadowOf(host).getNextStartedActivity();
        return (T) Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                .asSubclass(Activity.class), started).setup().get();
    }

    /**
     * An exact match against a whole logged request line, unlike the prefix checks used elsewhere.
     */
    static boolean requested(String request) {
        return StandInServer.instance.getRequests().contains(request);
    }

    /**
     * Returns the last body stored for that upload path, or null when nothing was uploaded there.
     * For example, sent("qa/answers") reads the key api.example/moment/android/qa/answers.
     */
    static String sent(String path) {
        return StandInServer.instance.store.get("api.example/moment/android/" + path);
    }

    @Test
    public void hotSearchRankListsTheHotTopics() throws Exception {
        HotSearchRankActivity activity = open(new RouteRequest.RouteBuilder().url("/moment/search/topic_rank").build());
        // The list is filled asynchronously, and the wait ends only when the adapter holds exactly
        // three rows.
        await(() -> activity.adapter.getItemCount() == 3);
        assertTrue(requested("GET api.example/moment/android/topics/hot?rows=50"));
        List<String> texts = AppLauncher.visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("热搜榜", "申论备考", "5400 浏览", "面试经验")));
    }

    @Test
    public void topicShowsTheTopicOfItsPath() throws Exception {
        // The topic id 102 sits in the path and the source in the query string; the activity has
        // to split the two.
        TopicActivity activity = open(new RouteRequest.RouteBuilder().url("/moment/topic/102?source=搜索推荐").build());
        // A non-empty title means the topic's data has arrived and been bound.
        await(() -> activity.binding.titleBar.getTitleView().getText().length() > 0);
        assertEquals("搜索推荐", activity.source);
        List<String> texts = AppLauncher.visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("#行测速算#", "资料分析的速算技巧", "3100 浏览・76 讨论")));
    }

    @Test
    public void allRepliersListTheRepliersOfEachTag() throws Exception {
        AllReplierListActivity activity = open(new RouteRequest.RouteBuilder().url("/moment/replier/list/all").build());
        // Names appear only after the first page for tag 7 is requested, so the test waits for
        // that request before looking for a replier's name.
        await(() -> requested("GET api.example/moment/android/qa/repliers/tag/7?score=0.0&rows=20"));
        await(() -> AppLauncher.visibleTexts(activity).contains("李老师"));
        // One tab per tag, so two tags give two tabs.
        assertEquals(2, activity.binding.tabLayout.getTabCount());
    }

    @Test
    public void recommendedRepliersShowFourAndOpenAllRepliers() throws Exception {
        // Builds five repliers as JSON; for example, i = 4 appends {"userId": 4, "displayName":
        // "答主4", "replyNum": 40}.
        StringBuilder repliers = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            repliers.append(i > 1 ? "," : "").append("{\"userId\": ").append(i).append(", \"displayName\": \"答主").append(i)
                    .append("\", \"replyNum\": ").append(i * 10).append("}");
        }
        RecommendInfo info = new com.google.gson.Gson().fromJson("{\"type\": 9, \"objectInfo\": {\"repliers\": ["
                + repliers + "]}}", RecommendInfo.class);
        // The holder is built outside any list, with a FrameLayout on the host as its parent, and
        // is fed the parsed repliers directly.
        RecommendRepliersViewHolder holder = new RecommendRepliersViewHolder(new FrameLayout(host));
        holder.showRepliers(info.getRepliers().getRepliers());
        host.setContentView(holder.itemView);
        MomentColumnHomeTest.layout(host);
        List<String> texts = AppLauncher.visibleTexts(host);
        // Five repliers are given but only four show: the fourth's name and its count 40 (4 × 10)
        // appear, while the fifth's name does not.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("答主4", "40 回答")) && !texts.contains("答主5"));
        holder.itemView.findViewById(R.id.all_replier).performClick();
        // The click turned off ButterKnife's clicks app-wide (a static) until the main looper runs its turning on.
        shadowOf(Looper.getMainLooper()).idle();
        // The start lands on host because the holder's views belong to the host activity.
        assertEquals(AllReplierListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void answerShowsTheQuestionAndSendsTheAnswer() throws Exception {
        AnswerQuestionActivity activity = open(new RouteRequest.RouteBuilder().url("/moment/question/answer/7301").build());
        // A non-empty question title means the question at id 7301 has been loaded.
        await(() -> activity.binding.questionPage.binding.questionTitleView.getText().length() > 0);
        assertTrue(AppLauncher.visibleTexts(activity).containsAll(Arrays.asList("小陈", "二战考研，专业课该怎么复习？")));
        // Tapping the input opens the edit page, where the answer text box lives.
        activity.binding.inputView.performClick();
        activity.binding.editPage.binding.answerTextView.setText("先把真题做三遍");
        activity.binding.titleBar.getRightTextView().performClick();
        await(activity::isFinishing);
        // The question id 7301 comes from the route's path; the body is passed as the assert
        // message so a failure shows it.
        assertTrue(sent("qa/answers"), sent("qa/answers").contains("\"questionId\":7301"));
        assertTrue(sent("qa/answers").contains("先把真题做三遍"));
    }

    @Test
    public void answerIsNotSentEmpty() throws Exception {
        AnswerQuestionActivity activity = open(new RouteRequest.RouteBuilder().url("/moment/question/answer/7301").build());
        activity.binding.titleBar.getRightTextView().performClick();
        // Sending with no text keeps the activity open with the edit page still shown.
        assertTrue(!activity.isFinishing() && activity.binding.editPage.isShown());
    }

    @Test
    public void evaluateSendsTheTypedScore() throws Exception {
        Question question = new Question();
        question.id = 7301;
        QuestionEvaluateActivity activity = open(new RouteRequest.RouteBuilder().url("/moment/question/evaluate")
                .param("question", question).build());
        // Typing 4.5 into the score box must move the rating bar to exactly 4.5 (delta 0), and the
        // same value must be sent.
        activity.binding.scoreInput.setText("4.5");
        assertEquals(4.5f, activity.binding.scoreBar.getRating(), 0);
        activity.binding.submitView.performClick();
        await(activity::isFinishing);
        assertTrue(sent("qa/answers/evaluate"), sent("qa/answers/evaluate").contains("\"score\":4.5"));
        // The screen must report RESULT_OK to whoever opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void campCommunityShowsTheCampAndOpensTheEditorForIt() throws Exception {
        // Community id 61 comes from the path, and the camp info is requested with it.
        CampCommunityActivity activity = open(new RouteRequest.RouteBuilder().url("/moment/community/61").build());
        await(() -> activity.communityInfo != null);
        assertTrue(requested("GET api.example/moment/android/community/camp/info?communityId=61"));
        assertTrue(AppLauncher.visibleTexts(activity).contains("国考特训营"));
        activity.binding.createPost.performClick();
        // The editor intent is recorded on the camp activity, not on host, because the camp
        // activity starts it.
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreatePostActivity.class.getName(), editor.getComponent().getClassName());
        // The defaults 0 and false make a missing extra fail the checks.
        assertEquals(61L, editor.getLongExtra("campCommunityId", 0));
        assertTrue(editor.getBooleanExtra("isCampCommunity", false));
    }

    @Test
    public void richPostIsPublishedAsHtmlAndReturned() throws Exception {
        CommunityInfo community = new CommunityInfo();
        community.id = 3;
        CreateRichPostActivity activity = open(new RouteRequest.RouteBuilder().url("/moment/post/rich/create")
                .param("communityInfo", community).param("campCommunityId", 61L).build());
        activity.binding.title.setText("备考心得");
        activity.binding.editor.setText("每天一篇范文");
        activity.binding.titleBar.getRightTextView().performClick();
        await(activity::isFinishing);
        JsonObject post = JsonParser.parseString(sent("post/upload")).getAsJsonObject();
        // The content is HTML, so converting it back to plain text lets the check ignore the tags:
        // the title comes first, then the body.
        String text = Html.fromHtml(post.get("content").getAsString(), Html.FROM_HTML_MODE_LEGACY).toString();
        assertTrue(text, text.startsWith("备考心得") && text.contains("每天一篇范文"));
        // campCommunityId 61, passed as a route parameter, goes out as subCommunityId.
        assertEquals(61, post.get("subCommunityId").getAsLong());
        // The result intent carries the new post as a string extra keyed by the Post class's full
        // name.
        assertNotNull(shadowOf(activity).getResultIntent().getStringExtra("com.vallenix.android.business.moment.bean.Post"));
    }

    @Test
    public void richPostKeepsItsAlignmentInTheHtml() throws Exception {
        CommunityInfo community = new CommunityInfo();
        community.id = 3;
        CreateRichPostActivity activity = open(new RouteRequest.RouteBuilder().url("/moment/post/rich/create")
                .param("communityInfo", community).build());
        activity.binding.title.setText("备考心得");
        activity.binding.editor.setText("每天一篇范文");
        // Full alignment must set inter-word justification on the editor and wrap the paragraph in
        // a div with text-align:justify in the sent HTML.
        activity.binding.alignFull.performClick();
        assertEquals(android.text.Layout.JUSTIFICATION_MODE_INTER_WORD, activity.binding.editor.getJustificationMode());
        activity.binding.titleBar.getRightTextView().performClick();
        await(activity::isFinishing);
        String content = JsonParser.parseString(sent("post/upload")).getAsJsonObject().get("content").getAsString();
        assertTrue(content, content.contains("<div style=\"text-align:justify;\"><p dir=\"ltr\">") && content.endsWith("</div>"));
    }
    @Test
    public void examExperiencesListThePostsAndArticlesWithContent() throws Exception {
        ExamExperienceActivity activity = open(new RouteRequest.RouteBuilder().url("/moment/experience/detail").build());
        await(() -> activity.listHelper.adapter.getDataCount() > 0);
        // The first page is asked for with score=-1 and labelId=0.
        assertTrue(requested("GET api.example/moment/android/recommend/exam/list?rows=20&score=-1&labelId=0"));
        // Each page of the stand-in is the post and the article: the article without content and
        // the unsupported type are left out.
        for (int i = 0; i < activity.listHelper.adapter.getDataCount(); i++) {
            String title = ExamExperienceActivity.ExperienceAdapter.titleOf((RecommendInfo) activity.listHelper.adapter.getItem(i));
            // Even indices must be the post's title and odd ones the article's. A single wrongly
            // kept item would shift every later title onto the wrong parity.
            assertEquals(i % 2 == 0 ? "国考上岸，分享我的行测复习节奏" : "三个月备考面试的经验", title);
        }
    }
}
