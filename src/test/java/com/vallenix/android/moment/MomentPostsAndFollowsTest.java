/*
 * Drives the moment screens end to end under Robolectric. Each test opens a screen through the
 * app's Router from a bare host activity, lets it talk to the StandInServer started once for the
 * class, and then checks what the screen shows and what the server recorded. The server keeps its
 * state across tests, so setUp clears the recorded upload and any community override, and tearDown
 * drops the follows, interests and pins made here. Tests that count requests compare against a
 * count taken at their start. open turns a route into the running activity it starts; layout,
 * rows, ownPosts, tab and tapSheet size, read or tap what those screens put on the view tree.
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
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.moment.bean.CommunityInfo;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.effect.EffectViewManager;
import com.vallenix.android.moment.effect.fallingview.FallingView;
import com.vallenix.android.moment.post.create.CreatePostActivity;
import com.vallenix.android.moment.post.create.CreatePostQuietActivity;
import com.vallenix.android.moment.post.detail.PostDetailActivity;
import com.vallenix.android.moment.post.homepage.fansfollow.FansFollowActivity;
import com.vallenix.android.moment.post.homepage.fansfollow.fans.UserFansFragment;
import com.vallenix.android.moment.post.homepage.fansfollow.follow.UserFollowsFragment;
import com.vallenix.android.moment.post.homepage.UserHomeActivity;
import com.vallenix.android.moment.post.homepage.fund.FundActivity;
import com.vallenix.android.moment.post.homepage.post.UserPostsFragment;
import com.vallenix.android.moment.search.SearchActivity;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.ActivityManager2;
import unnamed.AppContext;
import unnamed.JsonUtils2;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * Publishing a post with the editor and without it (joining the community first when needed), the
 * post then in its author's home and in search, and a user's fans and follows, through the app's
 * router against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentPostsAndFollowsTest {

    static {
        // Started in the static initialiser, so the server runs before the first test of the class
        // and stays up for all of them; per-test state is reset in setUp and tearDown instead.
        StandInServer.start();
    }

    /**
     * A key into the server's store. Under POSTED the tests read back the body the upload request
     * sent, so null there means nothing was posted since setUp.
     */
    static final String POSTED = "api.example/moment/android/post/upload";
    /**
     * Under COMMUNITY a test puts a value that overrides the community info answer. setUp and the
     * missing-community test remove it again, so other tests get the server's own data.
     */
    static final String COMMUNITY = "api.example/moment/android/community/info";

    /**
     * The plain activity every route is opened from; Robolectric records the intents it starts,
     * and open reads them back.
     */
    private Activity host;
    /**
     * Built from only the seven activity classes listed in setUp, so every route a test opens must
     * belong to one of them.
     */
    private Router router;

    @Before
    public void setUp() {
        // Done for each test, since Robolectric gives each test a fresh application.
        AppContext.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Route metadata comes from the activity classes themselves; the list is built once and
        // handed to the Router through a supplier lambda.
        List<RouteMeta> routes = AppLauncher.routesOf(CreatePostActivity.class, CreatePostQuietActivity.class, FansFollowActivity.class,
                FundActivity.class, UserHomeActivity.class, SearchActivity.class, PostDetailActivity.class);
        router = new Router(Collections.singletonList(() -> routes));
        // Cleared so that a body posted, or an override put, by an earlier test can't decide the
        // asserts on POSTED or on the community call here.
        StandInServer.instance.store.remove(POSTED);
        StandInServer.instance.store.remove(COMMUNITY);
        // Not a member of the community yet.
        StandInServer.instance.moments.joined.clear();
    }

    @After
    public void tearDown() {
        // The follows, columns followed and posts pinned here are forgotten: other tests see the data file's.
        StandInServer.instance.moments.followsKept.clear();
        StandInServer.instance.moments.interests.clear();
        StandInServer.instance.moments.pinned.clear();
    }

    /**
     * Counts how often one exact request line (method plus URL with its query) appears in
     * everything the server has recorded since it started. The record spans all tests, so callers
     * take a count first and compare with it afterwards: a join test expects joins + 1, and a
     * cached fetch expects fetches + 1 after several calls.
     */
    static long count(String request) {
        return Collections.frequency(StandInServer.instance.getRequests(), request);
    }

    /**
     * Opens a route from the host and returns the activity it started, set up by Robolectric.
     * getNextStartedActivity takes the intent off the host's queue, so each call sees only the
     * intent its own route started. The class is loaded by the name in the intent and cast to
     * whatever T the caller assigns it to, so a route that starts a different screen fails with a
     * ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(RouteRequest request) {
        assertTrue(router.open(host, request));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        try {
            Class<T> cls = (Class<T>) Class.forName(started.getComponent().getClassName());
            return Robolectric.buildActivity(cls, started).setup().get();
        } catch (ClassNotFoundException e) {
            // Rethrown as an AssertionError so callers need not declare the checked exception, and
            // the test fails at this point.
            throw new AssertionError(e);
        }
    }

    /**
     * Measures and lays out the whole window at exactly 1080 by 1920. RecyclerView creates and
     * binds row views only during layout, so without this step findViewHolderForAdapterPosition
     * returns null and rows finds nothing.
     */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Opens the post editor with the builder's params and waits for its posting flag before
     * returning it, so the caller's clicks reach a ready editor.
     */
    CreatePostActivity openEditor(RouteRequest.RouteBuilder builder) {
        CreatePostActivity activity = open(builder.url("/moment/post/create").build());
        // The editor starts once the community has loaded.
        await(() -> activity.posting);
        return activity;
    }

    @Test
    public void editorPublishesTheTopicThenTheTextToTheLoadedCommunity() throws Exception {
        // With topicName 申论 and text 今天背完了三篇范文, the editor's content becomes #申论# followed
        // directly by the text, with no space; issueNotes fills the separate notice line.
        CreatePostActivity activity = openEditor(new RouteRequest.RouteBuilder().param("text", "今天背完了三篇范文")
                .param("topicId", 12).param("topicName", "申论").param("issueNotes", "发帖前请阅读第3条"));
        assertEquals(View.VISIBLE, activity.issueText.getVisibility());
        assertEquals("发帖前请阅读第3条", activity.issueText.getText().toString());
        assertEquals("#申论#今天背完了三篇范文", activity.content.getText().toString());

        // Publishing finishes the editor; the body is read only after that, so the upload has been
        // recorded by then.
        AppLauncher.click(activity, "发布");
        await(activity::isFinishing);

        String sent = StandInServer.instance.store.get(POSTED);
        // communityId 3 comes from the community the editor loaded, and topicId 12 from the route
        // param.
        assertTrue(sent, sent.contains("\"communityId\":3") && sent.contains("\"topicId\":12"));
        assertTrue(sent, sent.indexOf("#申论#") < sent.indexOf("今天背完了三篇范文"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void editorSendsNoEmptyPost() throws Exception {
        // There is no text param, so the editor's content is empty when the title bar's right
        // text, the publish action, is tapped.
        CreatePostActivity activity = openEditor(new RouteRequest.RouteBuilder());
        activity.titleBar.rightTextView.performClick();

        assertEquals("帖子不能为空", AppLauncher.toastText());
        // setUp removed POSTED, so null here means no upload reached the server.
        assertNull(StandInServer.instance.store.get(POSTED));
    }

    @Test
    public void quietPostJoinsTheCommunityThenPublishesTopicAndText() throws Exception {
        // Joins are counted first, since the server's record spans all tests.
        long joins = count("POST api.example/moment/android/community/join");
        // There is no communityInfo param, so the quiet activity has to fetch the community
        // itself; it publishes and finishes with no clicks from the test.
        CreatePostQuietActivity activity = open(new RouteRequest.RouteBuilder().url("/moment/post/create/quiet")
                .param("text", "今天背完了三篇范文").param("topic", "申论").build());
        await(activity::isFinishing);

        // Not a member yet: the community is fetched, joined, and the post goes to it.
        assertEquals(joins + 1, count("POST api.example/moment/android/community/join"));
        String sent = StandInServer.instance.store.get(POSTED);
        assertNotNull(sent);
        assertTrue(sent, sent.contains("\"communityId\":3"));
        // The topic comes first, as "#topic# ", then the text; no link: channel 1.
        assertTrue(sent, sent.indexOf("#申论# ") < sent.indexOf("今天背完了三篇范文"));
        assertTrue(sent, sent.contains("\"inputChannel\":1"));
        assertFalse(sent, sent.contains("tailInfo"));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent carries the created post as JSON under Post's class name; it is parsed
        // back to check the id and the text the server returned.
        Post post = JsonUtils2.fromJson(shadowOf(activity).getResultIntent().getStringExtra(Post.class.getName()), Post.class);
        // The post answered is the one the server made of the words sent.
        assertTrue(post.getId() > 0 && post.getContentFrags().stream().anyMatch(f -> f.getDisplay().contains("今天背完了三篇范文")));
    }

    @Test
    public void aPublishedPostShowsInItsAuthorsHomeAndInSearch() throws Exception {
        // Saved as the account's user under a phone number, so the post the editor sends belongs
        // to user 10001 and shows on /moment/home/10001.
        User author = new User();
        author.setId(10001);
        AccountManager.getInstance().saveUser("13800000000", author);
        CreatePostActivity editor = openEditor(new RouteRequest.RouteBuilder().param("text", "晨读打卡第一天：背完五篇范文"));
        AppLauncher.click(editor, "发布");
        await(editor::isFinishing);

        UserHomeActivity home = open("/moment/home/10001");
        // Waiting first and then asserting the same check gives a failure message that lists every
        // visible text on the screen.
        await(() -> MomentUserHomeTest.shows(home, "小宁备考", "晨读打卡第一天：背完五篇范文"));
        assertTrue(AppLauncher.visibleTexts(home).toString(), MomentUserHomeTest.shows(home, "小宁备考", "晨读打卡第一天：背完五篇范文"));

        SearchActivity search = open("/moment/search");
        // The query is typed into the edit field and then submitted from the search bar, as a user
        // pressing search would do.
        search.searchEdit.setText("晨读打卡");
        search.searchBar.submit();
        await(() -> MomentSearchTest.shows(search, "晨读打卡第一天：背完五篇范文"));
        assertTrue(AppLauncher.visibleTexts(search).toString(), MomentSearchTest.shows(search, "晨读打卡第一天：背完五篇范文"));
        // Only the post that holds the words is found.
        assertFalse(MomentSearchTest.shows(search, "申论范文积累：每天一篇"));
    }

    /** The user's own posts on their home, newest first, pinned first. */
    static List<Post> ownPosts(UserHomeActivity home) {
        // The pager adapter and the posts list load asynchronously, so each is awaited in turn;
        // page 0 of the pager is the user's posts tab.
        await(() -> home.pagerAdapter != null);
        UserPostsFragment posts = (UserPostsFragment) home.pagerAdapter.pages.get(0);
        await(() -> posts.adapter != null && !posts.adapter.getItems().isEmpty());
        List<Post> own = new ArrayList<>();
        // Copied into a new list so that later changes in the adapter leave the caller's snapshot
        // as it was. Each item is cast to Post, so any other item type in the list would throw.
        posts.adapter.getItems().forEach(item -> own.add((Post) item));
        return own;
    }

    /** Taps the row of the action sheet that shows text. */
    static void tapSheet(String text) {
        // The latest popup window the application showed is taken as the sheet; if none was shown,
        // sheet is null and the next line throws.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // contentEquals compares against the view's CharSequence whether or not it has spans. The
        // first matching row is clicked, and no match fails the test with an AssertionError.
        AppLauncher.views(sheet.getContentView()).stream().filter(v -> v instanceof TextView
                && text.contentEquals(((TextView) v).getText())).findFirst().orElseThrow(AssertionError::new).performClick();
    }

    @Test
    public void aPinnedPostComesFirstInItsAuthorsHomeAndADeletedOneIsGone() throws Exception {
        User author = new User();
        author.setId(10001);
        AccountManager.getInstance().saveUser("13800000000", author);
        // Two quiet posts are sent in turn, each with community 3 passed as already joined, so no
        // community is fetched or joined; the second post is the newer one.
        for (String text : new String[]{"置顶测试：先发的这条", "置顶测试：后发的这条"}) {
            CommunityInfo community = new CommunityInfo();
            community.id = 3;
            community.hasJoinCommunity = true;
            CreatePostQuietActivity quiet = open(new RouteRequest.RouteBuilder().url("/moment/post/create/quiet")
                    .param("communityInfo", community).param("text", text).build());
            await(quiet::isFinishing);
        }
        UserHomeActivity home = open("/moment/home/10001");
        // Posts are listed newest first, so index 0 is the later post and index 1 the earlier one,
        // which the next line confirms by its text.
        Post first = ownPosts(home).get(1);
        assertTrue(first.getContentFrags().stream().anyMatch(f -> f.getDisplay().contains("先发的这条")));

        // A teacher (user role 3) pins the earlier one: opened again, the home shows it first.
        first.getUserInfo().userRole = 3;
        // The same posts tab whose adapter holds first; the action sheet is shown for that very
        // post object, whose role was just changed.
        UserPostsFragment posts = (UserPostsFragment) home.pagerAdapter.pages.get(0);
        posts.showPostActions(first);
        tapSheet("置顶本帖");
        // Waits for the pin request to reach the server. The pinned order is then read from a home
        // opened afresh, so it comes from the server and not from this home's adapter.
        await(() -> StandInServer.instance.getRequests().contains("POST api.example/moment/android/post/top"));
        Post pinned = ownPosts(open("/moment/home/10001")).get(0);
        assertEquals(first.getId(), pinned.getId());
        assertTrue(pinned.isTop());

        // Deleted from its row's menu, it is gone from the home opened again, and its detail closes.
        layout(home);
        // The row is looked up at first's current position in this home's adapter; its feedback
        // view is the menu, and it must be visible to be tapped.
        View menu = posts.recyclerView.findViewHolderForAdapterPosition(posts.adapter.getItems().indexOf(first))
                .itemView.findViewById(R.id.feedback);
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.performClick();
        tapSheet("删除本条动态");
        await(() -> StandInServer.instance.getRequests().contains("POST api.example/moment/android/post/delete"));
        // A fresh home must show the other post, which proves its list has loaded, before the test
        // asserts that the deleted id is missing.
        UserHomeActivity again = open("/moment/home/10001");
        await(() -> MomentUserHomeTest.shows(again, "置顶测试：后发的这条"));
        assertFalse(ownPosts(again).stream().anyMatch(p -> p.getId() == first.getId()));
        PostDetailActivity detail = open("/moment/post/detail/" + first.getId());
        await(detail::isFinishing);
    }

    @Test
    public void anUnpinnedPostOlderThanTheOthersGoesBackToTheEnd() throws Exception {
        User author = new User();
        // Saved as the account's user, so the home of 30041 is the account's own home.
        author.setId(30041);
        AccountManager.getInstance().saveUser("13800000000", author);
        UserHomeActivity home = open(new RouteRequest.RouteBuilder().url("/moment/home/30041").build());
        List<Post> before = ownPosts(home);
        List<Long> order = new ArrayList<>();
        // Ids are recorded before any change, newest first; this is the order the unpin must
        // restore.
        before.forEach(p -> order.add(p.getId()));
        // The oldest post, a teacher's (user role 3), is pinned on the home, then unpinned there.
        Post oldest = before.get(before.size() - 1);
        oldest.getUserInfo().userRole = 3;
        UserPostsFragment posts = (UserPostsFragment) home.pagerAdapter.pages.get(0);
        posts.showPostActions(oldest);
        tapSheet("置顶本帖");
        // Pinning moves the post to index 0 in this same adapter, without reopening the home.
        await(() -> posts.adapter.getItems().indexOf(oldest) == 0 && oldest.isTop());
        posts.showPostActions(oldest);
        tapSheet("取消置顶");
        await(() -> !oldest.isTop());
        List<Long> after = new ArrayList<>();
        ownPosts(home).forEach(p -> after.add(p.getId()));
        // Equal lists mean the unpinned post went back to its place by time, the last one, and no
        // other post moved.
        assertEquals(order, after);
    }

    @Test
    public void quietPostOfAJoinedCommunityGoesStraightOutWithItsLink() throws Exception {
        // Community loads are counted first, since the record spans all tests; an unchanged count
        // proves the passed community was used as it was.
        long loads = count("GET " + COMMUNITY);
        CommunityInfo community = new CommunityInfo();
        community.id = 7;
        community.hasJoinCommunity = true;
        // inputChannel 5 and the link are passed through; the body checks below find both, along
        // with community 7.
        CreatePostQuietActivity activity = open(new RouteRequest.RouteBuilder().url("/moment/post/create/quiet")
                .param("communityInfo", community).param("text", "打卡第30天").param("inputChannel", 5)
                .param("link", "/moment/signin").build());
        await(activity::isFinishing);

        assertEquals(loads, count("GET " + COMMUNITY));
        String sent = StandInServer.instance.store.get(POSTED);
        assertTrue(sent, sent.contains("\"communityId\":7") && sent.contains("\"inputChannel\":5"));
        // A link without its own words is shown as 查看详情.
        assertTrue(sent, sent.contains("查看详情") && sent.contains("/moment/signin"));
    }

    @Test
    public void quietPostClosesWithoutPublishingWhenTheCommunityIsMissing() throws Exception {
        // The community request now answers the JSON literal null, so the quiet activity has no
        // community to post to.
        StandInServer.instance.store.put(COMMUNITY, "null");
        try {
            CreatePostQuietActivity activity = open(new RouteRequest.RouteBuilder().url("/moment/post/create/quiet")
                    .param("text", "没有圈子").build());
            await(activity::isFinishing);

            assertEquals("获取圈子信息失败", AppLauncher.toastText());
            assertEquals(null, StandInServer.instance.store.get(POSTED));
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        } finally {
            StandInServer.instance.store.remove(COMMUNITY);
        }
    }

    @Test
    public void fansAndFollowsListEachUsersOwnAndTheColumnsTheyFollow() throws Exception {
        // The fans and follows of user 30041; the fans tab comes first.
        FansFollowActivity activity = open("/moment/fansfollow/30041");
        UserFansFragment fans = (UserFansFragment) tab(activity, UserFansFragment.class);
        // Those who follow 申论老周, each with their posts and their relation to the signed-in user (小宁备考).
        await(() -> rows(fans.recyclerView).contains("小林备考"));
        // The first page asks for offset 0 and 20 rows.
        assertTrue(StandInServer.instance.getRequests().contains(
                "GET api.example/moment/android/user/fans?userId=30041&offset=0&rows=20"));
        // Each user row gives three texts: the name, the post count as N · 动态, and the relation
        // button's label. There are four fans, fewer than the 20 rows asked for, and then the
        // 没有更多了 footer.
        assertEquals(Arrays.asList("上岸的阿杰", "12 · 动态", "关注", "备考中的小林", "3 · 动态", "关注",
                "小周", "3 · 动态", "关注", "小林备考", "0 · 动态", "已关注", "没有更多了"), rows(fans.recyclerView));

        // The follows tab: the users 申论老周 follows, the columns at a tap on 专栏.
        activity.viewPager.setCurrentItem(1);
        UserFollowsFragment follows = (UserFollowsFragment) tab(activity, UserFollowsFragment.class);
        await(() -> rows(follows.recyclerView).contains("上岸的阿杰"));
        assertEquals(Arrays.asList("小宁备考", "0 · 动态", "关注", "上岸的阿杰", "12 · 动态", "关注", "没有更多了"),
                rows(follows.recyclerView));

        // The switcher turns the follows list from users to columns; each column row shows its
        // name and its follower count.
        follows.switcher.check(R.id.switcher_column);
        await(() -> rows(follows.recyclerView).contains("申论每日一练"));
        assertTrue(rows(follows.recyclerView).containsAll(Arrays.asList("申论每日一练", "3400人关注", "行测技巧")));

        // Unfollowing a column sends its id and takes one off its count.
        follows.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow_button).performClick();
        await(() -> rows(follows.recyclerView).contains("3399人关注"));
        assertTrue(StandInServer.instance.getRequests().contains(
                "POST api.example/moment/android/column/interest/remove?id=501"));

        // Another user has fans of their own.
        FansFollowActivity other = open("/moment/fansfollow/10001");
        UserFansFragment otherFans = (UserFansFragment) tab(other, UserFansFragment.class);
        await(() -> rows(otherFans.recyclerView).contains("王老师"));
        assertEquals(Arrays.asList("申论老周", "2 · 动态", "关注", "上岸的阿杰", "12 · 动态", "关注",
                "王老师", "41 · 动态", "互相关注", "没有更多了"), rows(otherFans.recyclerView));
    }

    @Test
    public void followingAFanFromTheirRowAddsThemToTheOwnFollowsAndItsCount() throws Exception {
        FansFollowActivity activity = open("/moment/fansfollow/30041");
        UserFansFragment fans = (UserFansFragment) tab(activity, UserFansFragment.class);
        await(() -> rows(fans.recyclerView).contains("上岸的阿杰"));
        // 上岸的阿杰 (the first row) follows the signed-in user: following back makes it mutual.
        fans.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow_button).performClick();
        // Only the first three texts, which make up one row, are checked; its label turns from 关注
        // to 互相关注.
        await(() -> rows(fans.recyclerView).subList(0, 3).equals(Arrays.asList("上岸的阿杰", "12 · 动态", "互相关注")));

        // The own follows list and the own home's count both have the user now.
        FansFollowActivity own = open("/moment/fansfollow/10001");
        // Follows are on page 1 of the pager.
        own.viewPager.setCurrentItem(1);
        UserFollowsFragment follows = (UserFollowsFragment) tab(own, UserFollowsFragment.class);
        await(() -> rows(follows.recyclerView).contains("上岸的阿杰"));
        // There are now four user rows, the newly followed user first, each with a name, a post
        // count and a relation label.
        assertEquals(Arrays.asList("上岸的阿杰", "12 · 动态", "互相关注", "考试资讯官方", "96 · 动态", "已关注",
                "王老师", "41 · 动态", "互相关注", "小林备考", "0 · 动态", "已关注", "没有更多了"), rows(follows.recyclerView));
        UserHomeActivity home = open("/moment/home/10001");
        // With four follows in the list above, the home's follow count reads 4.
        await(() -> "4".contentEquals(((TextView) home.findViewById(R.id.follow_count)).getText()));
    }

    /** The texts of a list's rows, in order (the list laid out first). */
    static List<String> rows(RecyclerView list) {
        // The list's context must be an Activity for this cast; the window is laid out first so
        // that every bound row has views to read.
        layout((Activity) list.getContext());
        List<String> texts = new ArrayList<>();
        for (View view : AppLauncher.views(list)) {
            // Hidden views and empty texts are skipped, so a row's unused labels don't shift the
            // positions that callers compare.
            if (view instanceof TextView && view.isShown() && !((TextView) view).getText().toString().isEmpty()) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    <T extends Activity> T open(String route) {
        // Convenience form for a route that has no params.
        return open(new RouteRequest.RouteBuilder().url(route).build());
    }

    static Fragment tab(FansFollowActivity activity, Class<? extends Fragment> type) {
        // Waits until the manager holds a fragment of the given type, then returns the first one
        // found.
        await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        // Reached only if the fragment left the manager between the wait and the loop.
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void aWordOfTheEffectListLetsItsPicturesFallOverTheTopScreenOneEffectAtATime() throws Exception {
        // ActivityManager2 is initialised with the application before the fund screen opens; that
        // screen is the top activity the effect has to appear over.
        ActivityManager2.getInstance().init(RuntimeEnvironment.getApplication());
        Activity top = open("/moment/fund");
        EffectViewManager effects = new EffectViewManager();
        // Fetches of the word list are counted from this point, since the record spans all tests.
        long fetches = count("GET api.example/moment/android/effect/words");

        // Empty input fetches nothing; a text without a listed word shows nothing.
        effects.checkWordsAndShow("", "编辑");
        assertEquals(fetches, count("GET api.example/moment/android/effect/words"));
        // This text triggers the fetch but holds no listed word; once wordsLoaded is set, no
        // effect view exists.
        effects.checkWordsAndShow("今天复习了三小时", "编辑");
        await(() -> effects.wordsLoaded);
        assertEquals(null, EffectViewManager.getEffectView(effects));

        // 上岸 is effect 18: falling pictures, added over the top screen.
        effects.checkWordsAndShow("终于上岸了", "编辑");
        View shown = EffectViewManager.getEffectView(effects);
        assertTrue(String.valueOf(shown), shown instanceof FallingView);
        // The effect's window token is the top activity's decor token, so the view was added to
        // that activity's window.
        assertEquals(top.getWindow().getDecorView().getWindowToken(),
                ((android.view.WindowManager.LayoutParams) shown.getLayoutParams()).token);
        // While it plays, another word's effect is dropped; the words were fetched once.
        effects.checkWordsAndShow("拿到奖杯", "编辑");
        // The same view object is still shown, so the second word replaced nothing.
        assertEquals(shown, EffectViewManager.getEffectView(effects));
        // fetches + 1 after three calls with text: the list fetched for the first call is reused
        // by the later ones.
        assertEquals(fetches + 1, count("GET api.example/moment/android/effect/words"));
    }
}
