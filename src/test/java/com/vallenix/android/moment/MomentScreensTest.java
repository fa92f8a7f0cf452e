/*
 * Robolectric tests for the twelve community screens listed in SCREENS, each started by routing a
 * URL through a Router built from those classes' declared routes. setUp builds a fresh host
 * activity and router and resets the server's sign-in state, so every sign-in test starts
 * unsigned, with no task claimed and no reminder set. The generic open pops the Intent the host
 * started, loads its class by name and builds it with Robolectric, so a caller gets back the
 * concrete activity type its variable declares. layout forces a 1080x1920 pass so RecyclerView
 * rows exist before texts are read or rows clicked. Tests wait with await for asynchronous loads,
 * then assert on the requests StandInServer recorded, visible texts, result codes and stored
 * request bodies.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.article.review.ArticleReviewActivity;
import com.vallenix.android.moment.home.feed.ReportActivity;
import com.vallenix.android.moment.post.create.at.AtSearchUserListActivity;
import com.vallenix.android.moment.post.create.at.AtUserListActivity;
import com.vallenix.android.moment.home.feed.signin.SignInActivity;
import com.vallenix.android.moment.home.zhaokao.calendar.CalendarActivity;
import com.vallenix.android.moment.home.zhaokao.position.compare.PositionCompareActivity;
import com.vallenix.android.moment.home.zhaokao.position.detail.PositionDetailActivity;
import com.vallenix.android.moment.home.zhaokao.position.my.MyPositionActivity;
import com.vallenix.android.moment.post.homepage.fund.FundActivity;
import com.vallenix.android.moment.question.replier.data.ReplierTag;
import com.vallenix.android.moment.question.replier.tag.TagReplierListActivity;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.moment.topic.select.SelectTopicActivity;
import com.vallenix.android.paging.LoadState;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import com.vallenix.android.souti.AppLauncher;

import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The community screens, each opened through the app's router by the route its class declares,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentScreensTest {

    static {
        // Runs once when the class loads, so the server answers before setUp or any screen is
        // opened.
        StandInServer.start();
    }

    /**
     * The router is built from these classes only, so a route of any screen not listed here cannot
     * be opened by open.
     */
    public static final Class<?>[] SCREENS = {ReportActivity.class, FundActivity.class, SignInActivity.class,
            PositionCompareActivity.class, PositionDetailActivity.class, MyPositionActivity.class, SelectTopicActivity.class,
            TagReplierListActivity.class, ArticleReviewActivity.class, AtUserListActivity.class,
            AtSearchUserListActivity.class, CalendarActivity.class};

    private Activity host;
    private Router router;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Routes are read once per test and captured by the supplier lambda below.
        List<RouteMeta> routes = AppLauncher.routesOf(SCREENS);
        router = new Router(Collections.singletonList(() -> routes));
        // Not signed in yet, no task claimed.
        StandInServer.instance.signIns.signedOn = null;
        StandInServer.instance.signIns.won = 0;
        StandInServer.instance.signIns.claimed.clear();
        StandInServer.instance.signIns.reminded = null;
    }


    /**
     * Matches a whole recorded entry of the form "METHOD url?query", so the query must be written
     * exactly as sent.
     */
    static boolean requested(String request) {
        return StandInServer.instance.getRequests().contains(request);
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> T open(RouteRequest request) {
        assertTrue(router.open(host, request));
        // Pops the Intent off the host's queue, so opening the same screen twice in one test gives
        // two distinct activities.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        try {
            // The class comes from the Intent's component, so the routed class decides what is
            // built, not the caller.
            Class<T> cls = (Class<T>) Class.forName(started.getComponent().getClassName());
            return Robolectric.buildActivity(cls, started).setup().get();
        } catch (ClassNotFoundException e) {
            // Wraps the checked exception so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    <T extends Activity> T open(String route) {
        // For routes that need no parameters.
        return open(new RouteRequest.RouteBuilder().url(route).build());
    }

    /**
     * Only the id is set; the report screen returns it and sends it as the reported object.
     */
    static Post post(long id) {
        Post post = new Post();
        post.setId(id);
        return post;
    }

    /**
     * Unlike the résumé test's, this pass uses a phone-sized height, so only rows that fit are
     * bound.
     */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void reportSendsTheChosenReasonAndReturnsThePost() throws Exception {
        ReportActivity activity = open(new RouteRequest.RouteBuilder().url("/moment/home/feed/report")
                .param("post", post(77)).build());
        ReportActivity.Adapter adapter = (ReportActivity.Adapter) activity.recyclerView.getAdapter();
        // The reasons come from the server, so the adapter is empty until that answer is bound.
        await(() -> adapter.getItemCount() > 0);
        // The four reasons of the server, between the header and the submit row.
        assertEquals(6, adapter.getItemCount());
        layout(activity);
        List<String> texts = AppLauncher.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("垃圾广告") && texts.contains("人身攻击"));

        AppLauncher.click(activity, "人身攻击");
        // Laid out again so the submit row is bound after the selection changed the list.
        layout(activity);
        // Position 5 is the submit row: 0 is the header and 1 to 4 are the four reasons.
        activity.recyclerView.findViewHolderForAdapterPosition(5).itemView.performClick();
        await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The post id set at open comes back in the result as postId.
        assertEquals(77L, shadowOf(activity).getResultIntent().getLongExtra("postId", 0));
        String sent = StandInServer.instance.store.get("api.example/moment/android/report");
        // Both ids go in the body as strings.
        assertTrue(sent, sent.contains("\"objectId\":\"77\"") && sent.contains("\"reportType\":\"3\""));
    }

    @Test
    public void reportIsNotSentBeforeAReasonIsChosen() throws Exception {
        ReportActivity activity = open(new RouteRequest.RouteBuilder().url("/moment/home/feed/report")
                .param("post", post(78)).build());
        RecyclerView list = activity.recyclerView;
        await(() -> list.getAdapter().getItemCount() > 0);
        layout(activity);
        // Request count before the tap, so any call it caused would raise it.
        int before = StandInServer.instance.getRequests().size();
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        // Time for a call to be sent, had the tap sent one.
        AppLauncher.idle(300);

        assertFalse(activity.isFinishing());
        assertEquals(before, StandInServer.instance.getRequests().size());
    }

    @Test
    public void fundShowsTheSettledAndUnsettledMoney() throws Exception {
        FundActivity activity = open("/moment/fund");
        // Waits on the settled value only; the other fields are assumed filled by the same answer.
        await(() -> activity.settledValue.getText().length() > 0);

        assertTrue(requested("GET api.example/moment/android/qa/fund/stat"));
        // The two totals show without the ￥ sign that the three fund rows below carry.
        assertEquals("12.5", activity.unsettledValue.getText().toString());
        assertEquals("30", activity.settledValue.getText().toString());
        assertEquals("￥20.25", activity.settledAnswerFundValue.getText().toString());
        // Two decimals at most: 3.239 shows as 3.24.
        assertEquals("￥3.24", activity.settledFocusFundValue.getText().toString());
        assertEquals("￥5", activity.settledEssenceFundValue.getText().toString());
    }

    @Test
    public void positionDetailShowsThePositionAndAddsItToMyPositions() throws Exception {
        // Cleared so the server's user positions start from a known state; the page then shows
        // five.
        StandInServer.instance.zhaokao.mine = null;
        PositionDetailActivity activity = open("/moment/position/detail/2002");
        // detail is set once the position's answer has been bound.
        await(() -> activity.detail != null);
        layout(activity);
        assertTrue(requested("GET api.example/moment/android/zhaokao/positions/detail?positionId=2002"));
        List<String> texts = AppLauncher.visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("统计分析岗", "1人", "北京市审计局", "职位信息", "硕士及以上")));
        // The user's five positions.
        assertEquals("5", activity.binding.comparePositionNum.getText().toString());

        activity.binding.addPosition.performClick();
        // The flag flips once the add call has come back.
        await(() -> activity.detail.inMyPositionList);
        // The exam type goes with the id on the add call.
        assertTrue(requested("POST api.example/moment/android/zhaokao/positions/mine/add?positionId=2002&examType=1"));
        assertEquals("已加入我的职位", activity.binding.addPosition.getText().toString());
        // The count rises from 5 to 6 with the added position.
        assertEquals("6", activity.binding.comparePositionNum.getText().toString());
        // 我的职位 lists it under its exam type.
        MyPositionActivity mine = open("/moment/position/my");
        // The fragment holding the list is created after the activity, so it is waited for first.
        await(() -> MomentMyPositionsTest.currentFragment(mine) != null);
        RecyclerView list = MomentMyPositionsTest.currentFragment(mine).binding.listContent.listView;
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        // The added position is the fifth of the six items.
        assertEquals(2002, MomentMyPositionsTest.currentFragment(mine).adapter.getItems().get(4).positionId);

        // A second tap takes it out again, by the position id of the answer.
        activity.binding.addPosition.performClick();
        await(() -> !activity.detail.inMyPositionList);
        // The delete call sends its body, stored by the server under the delete URL.
        String sent = StandInServer.instance.store.get("api.example/moment/android/zhaokao/positions/mine/delete");
        assertTrue(sent, sent.contains("2002"));
        assertEquals("加入我的职位", activity.binding.addPosition.getText().toString());
        assertEquals("5", activity.binding.comparePositionNum.getText().toString());
    }

    @Test
    public void positionCompareListsBothPositionsBySection() throws Exception {
        PositionCompareActivity activity = open(new RouteRequest.RouteBuilder().url("/moment/position/compare")
                .param("positionIds", new ArrayList<>(Arrays.asList(1001L, 1002L))).build());
        await(() -> activity.adapter != null);
        layout(activity);

        // The ids go as one comma-joined parameter.
        assertTrue(requested("GET api.example/moment/android/zhaokao/positions/compare?positionIds=1001%2C1002"));
        // Two sections (2 rows, 1 row) with their titles, then the tip.
        assertEquals(6, activity.adapter.getItemCount());
        // The last of the six rows, index 5, is the tip, with view type 3.
        assertEquals(3, activity.adapter.getItemViewType(5));
        List<String> texts = AppLauncher.visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("综合管理岗", "财务审计岗", "职位信息", "招录人数",
                "报考条件", "硕士及以上")));
    }

    @Test
    public void signInSignsInForTodayAndClaimsATaskAward() throws Exception {
        SignInActivity activity = open("/moment/signin");
        // Opening the page alone sends the sign-in, with no tap.
        await(() -> requested("POST api.example/moment/android/signin/sign"));
        // The coins of today's sign-in are counted; the task awards, with the one to claim.
        await(() -> "125".contentEquals(activity.binding.coinNum.getText()));
        // Laid out on every poll, since the task list binds after the coin count.
        await(() -> {
            layout(activity);
            return AppLauncher.visibleTexts(activity).containsAll(Arrays.asList("+5", "阅读文章", "领取"));
        });

        // The action button of the first task row claims its award.
        activity.binding.taskAwardList.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.action_do).performClick();
        await(() -> requested("POST api.example/moment/android/signin/task/award?taskId=1"));
        // Claimed once: its coins are counted and it is not offered again.
        await(() -> "130".contentEquals(activity.binding.coinNum.getText()));
        layout(activity);
        // No row offers 领取 once the task is claimed.
        assertFalse(AppLauncher.visibleTexts(activity).contains("领取"));
    }

    @Test
    public void signInsReminderStaysAsSetWhenOpenedAgain() throws Exception {
        SignInActivity activity = open("/moment/signin");
        // The check-in adapter being set marks the page as loaded.
        await(() -> activity.checkInAdapter != null);
        assertFalse(activity.binding.signPush.isSelected());
        activity.binding.signPush.performClick();
        // Selected only after the switch has changed, which the second open then reads back.
        await(activity.binding.signPush::isSelected);

        // A new activity, so its switch state comes from the load, not from the first screen.
        SignInActivity again = open("/moment/signin");
        await(() -> again.checkInAdapter != null);
        assertTrue(again.binding.signPush.isSelected());
        // Turned off again, it stays off.
        again.binding.signPush.performClick();
        await(() -> !again.binding.signPush.isSelected());
        SignInActivity third = open("/moment/signin");
        await(() -> third.checkInAdapter != null);
        assertFalse(third.binding.signPush.isSelected());
    }

    @Test
    public void signInIsNotSentTwiceOnADaySignedInAlready() throws Exception {
        SignInActivity first = open("/moment/signin");
        await(() -> requested("POST api.example/moment/android/signin/sign"));
        await(() -> "125".contentEquals(first.binding.coinNum.getText()));
        // Counts every sign call so far, including those an earlier open in this test sent.
        int signIns = java.util.Collections.frequency(StandInServer.instance.getRequests(),
                "POST api.example/moment/android/signin/sign");
        SignInActivity activity = open("/moment/signin");
        await(() -> activity.checkInAdapter != null);
        // Time for a late sign call to be sent, had one been.
        AppLauncher.idle(300);

        assertEquals(signIns, java.util.Collections.frequency(StandInServer.instance.getRequests(),
                "POST api.example/moment/android/signin/sign"));
        // The coin count stays at what the first sign-in gave.
        assertEquals("125", activity.binding.coinNum.getText().toString());
    }

    @Test
    public void todayTappedAfterSigningInDoesNotSignInAgain() throws Exception {
        SignInActivity activity = open("/moment/signin");
        await(() -> requested("POST api.example/moment/android/signin/sign"));
        // The page loaded again after the sign-in shows today signed in.
        await(() -> "125".contentEquals(activity.binding.coinNum.getText()));
        int signIns = Collections.frequency(StandInServer.instance.getRequests(), "POST api.example/moment/android/signin/sign");
        layout(activity);
        // Every day is tapped; a day with no bound holder, being off screen, is skipped.
        for (int i = 0; i < activity.checkInAdapter.getItemCount(); i++) {
            RecyclerView.ViewHolder day = activity.binding.daySignList.findViewHolderForAdapterPosition(i);
            if (day != null) {
                day.itemView.performClick();
            }
        }
        // A call sent after the taps has come back.
        activity.binding.signPush.performClick();
        await(activity.binding.signPush::isSelected);
        AppLauncher.idle(300);

        assertEquals(signIns, Collections.frequency(StandInServer.instance.getRequests(),
                "POST api.example/moment/android/signin/sign"));
    }

    @Test
    public void selectTopicReturnsThePickedTopicButNotOneChosenAlready() throws Exception {
        SelectTopicActivity activity = open(new RouteRequest.RouteBuilder().url("/moment/topic/select")
                .param("selectedIds", new ArrayList<>(Arrays.asList(102))).build());
        RecyclerView list = activity.findViewById(R.id.list_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        layout(activity);
        // The first page: empty keyword, offset 0, 20 rows.
        assertTrue(requested("GET api.example/moment/android/topics?keyword=&offset=0&rows=20"));
        List<String> texts = AppLauncher.visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("#申论备考#", "128 讨论", "#行测速算#")));

        // 行测速算 (102) was chosen before: a tap only tells so.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The screen stays open, so nothing is returned for an already chosen topic.
        assertFalse(activity.isFinishing());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The topic comes back under its class name as the extra key.
        Topic picked = (Topic) shadowOf(activity).getResultIntent().getSerializableExtra(Topic.class.getName());
        // Row 0 holds topic 101.
        assertEquals(101, picked.getId());
    }

    @Test
    public void tagRepliersListTheRepliersOfTheTag() throws Exception {
        ReplierTag tag = new ReplierTag();
        tag.id = 7;
        tag.name = "申论";
        // The tag is passed as an object; its id goes into the request path.
        TagReplierListActivity activity = open(new RouteRequest.RouteBuilder().url("/moment/replier/list/tag")
                .param("replierTag", tag).build());
        RecyclerView list = activity.findViewById(R.id.list_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        layout(activity);

        // score=0.0 asks for the first page, 20 rows.
        assertTrue(requested("GET api.example/moment/android/qa/repliers/tag/7?score=0.0&rows=20"));
        List<String> texts = AppLauncher.visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("申论", "李老师", "12 回答 · 30 获赞", "￥9.9提问",
                "8 回答 · 面试专家", "￥10提问")));
    }

    @Test
    public void tagRepliersCloseWithoutATag() {
        // No replierTag parameter, so the screen finishes while being created.
        TagReplierListActivity activity = open("/moment/replier/list/tag");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void articleReviewListsTheArticlesWaitingForReview() throws Exception {
        ArticleReviewActivity activity = open("/moment/article/review");
        RecyclerView list = activity.findViewById(R.id.list_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        layout(activity);

        // The list is asked for 20 articles.
        assertTrue(requested("GET api.example/moment/android/article/preview/list?num=20"));
        List<String> texts = AppLauncher.visibleTexts(activity);
        // The column's name heads the first card; the second has no column and shows its source.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("考试资讯", "2027国考报名时间公布",
                "报名将于10月中旬开始，注意查看职位表。", "12", "3", "备考干货", "申论大作文的五种开头", "赞", "评论")));
    }

    @Test
    public void atUserListReturnsThePickedUser() throws Exception {
        AtUserListActivity activity = open(new RouteRequest.RouteBuilder().url("/moment/at/user")
                .param("fromAtChar", true).build());
        RecyclerView list = activity.listView;
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 5);
        layout(activity);

        assertTrue(requested("GET api.example/moment/android/at/users?keyword=&offset=0&rows=20"));
        List<String> texts = AppLauncher.visibleTexts(activity);
        // Each part under its title: the one user mentioned lately, then the two followed.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("最近@过", "小周", "0 粉丝 · 3 动态", "我的关注",
                "考试资讯官方", "王老师")));

        // Rows: title, 小周, title, 考试资讯官方, 王老师.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        // Row 4 is 王老师, whose id 30003 is returned.
        assertEquals(30003L, ((com.vallenix.android.business.moment.bean.UserInfo) result.getSerializableExtra(
                com.vallenix.android.business.moment.bean.UserInfo.class.getName())).getUserId());
        assertTrue(result.getBooleanExtra("from_at_char", false));
    }

    @Test
    public void atSearchFindsTheUsersWhoseNameHoldsTheWordsThoseFollowedFirst() throws Exception {
        AtSearchUserListActivity activity = open(new RouteRequest.RouteBuilder().url("/moment/at/search/user")
                .param("keyword", "老").build());
        // The signed-in user follows 王老师, not 申论老周; no other name holds 老.
        await(() -> atUsers(activity).contains("申论老周"));
        // The keyword is sent percent-encoded in UTF-8.
        assertTrue(requested("GET api.example/moment/android/at/users?keyword=%E8%80%81&offset=0&rows=20"));
        // The followed users under their title come before all other users.
        assertEquals(Arrays.asList("我的关注", "王老师", "全部用户", "申论老周"), atUsers(activity));

        activity.searchBar.getEditText().setText("备考");
        // submit starts a new search with the typed text, replacing the earlier list.
        activity.searchBar.submit();
        // The signed-in user (小宁备考) is not offered.
        await(() -> atUsers(activity).contains("备考中的小林"));
        assertEquals(Arrays.asList("我的关注", "小林备考", "全部用户", "备考中的小林"), atUsers(activity));

        // A name that nobody has finds no one.
        activity.searchBar.getEditText().setText("老师们");
        activity.searchBar.submit();
        // The empty state is read from the data source, since an empty list alone would not tell
        // it from still loading.
        await(() -> activity.searchDataSource.getLoadState().getValue() == LoadState.LOAD_FINISHED_WITHOUT_CONTENT);
        // No title shows either when nobody matches.
        assertEquals(Collections.emptyList(), atUsers(activity));
    }

    /** The titles and users' names that the at-user list shows, in order. */
    static List<String> atUsers(AtSearchUserListActivity activity) {
        // Laid out first, so the rows read below are those just bound.
        layout(activity);
        List<String> shown = new ArrayList<>();
        // Only the attached child rows are read, so rows scrolled off are not listed.
        for (int i = 0; i < activity.listView.getChildCount(); i++) {
            View row = activity.listView.getChildAt(i);
            // A title row is itself the TextView; a user row holds its name in R.id.name.
            View text = row instanceof TextView ? row : row.findViewById(R.id.name);
            // isShown drops hidden titles, which is how an empty result gives an empty list.
            if (text instanceof TextView && text.isShown()) {
                shown.add(((TextView) text).getText().toString());
            }
        }
        return shown;
    }

    /** The titles of the calendar's articles, once the list holds count rows (the load-state row among them). */
    static List<String> calendarTitles(CalendarActivity activity, int count) {
        RecyclerView list = activity.binding.listView;
        // The count includes the load-state row, and loading must be over so the paged items are
        // final.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && activity.viewModel.getLoadState().getValue() != null && !activity.viewModel.getLoadState().getValue().isLoading());
        List<String> titles = new ArrayList<>();
        // Titles come from the paged data, not from bound views, so every article counts whether
        // or not it is laid out.
        for (Article article : activity.viewModel.getPagingData().getValue().items) {
            titles.add(article.getTitle());
        }
        return titles;
    }

    @Test
    public void examCalendarListsTheDaysArticlesAndReloadsThemForTheProvinceFilter() throws Exception {
        CalendarActivity activity = open("/moment/zhaokao/calendar");
        // The articles of the day picked, then those of the followed province (北京, the saved filter's).
        activity.binding.calendarView.scrollToCalendar(2026, 12, 2);
        // 3 rows: the two articles and the load-state row.
        assertEquals(Arrays.asList("省考公告：报名今日开始", "事业单位联考报名入口"), calendarTitles(activity, 3));
        assertTrue(StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.startsWith("GET api.example/moment/android/zhaokao/calendar?timestamp=")));
        // Checking the box reloads the list with the province filter.
        activity.binding.onlyFocusProvince.setChecked(true);
        // 2 rows now: the one article of the followed province and the load-state row.
        assertEquals(Arrays.asList("省考公告：报名今日开始"), calendarTitles(activity, 2));
        // A day of the next month.
        activity.binding.calendarView.scrollToCalendar(2027, 1, 1);
        // The month header follows the scrolled date.
        assertEquals("2027.1", activity.binding.curMonth.getText().toString());
        assertEquals(Arrays.asList("2027年国考调剂公告"), calendarTitles(activity, 2));
    }
}
