/*
 * Checks a user's home page, always reached at /moment/home/30041, from two sides. Opened by
 * another viewer (10001), it shows the user's counts, posts and a follow button. Opened by 30041,
 * it is the owner's own home, with posting, settings and a browse-history tab. open() saves the
 * viewer as the signed-in account before routing, so its argument alone decides which side is
 * tested. Follows and deleted history entries change shared server state, and tearDown clears them
 * so each test starts from the server's data file.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.post.homepage.UserHomeActivity;
import com.vallenix.android.moment.post.homepage.fansfollow.FansFollowActivity;
import com.vallenix.android.moment.post.homepage.blacklist.BlackListActivity;
import com.vallenix.android.moment.post.homepage.usersetting.UserSettingActivity;
import com.vallenix.android.moment.post.homepage.browsehistory.BrowseHistory;
import com.vallenix.android.moment.post.homepage.browsehistory.BrowseHistoryFragment;
import com.vallenix.android.moment.post.homepage.browsehistory.time.BrowseTime;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AppContext;
import unnamed.PageData;
import unnamed.Router;

/**
 * A user's home (/moment/home/{userId}), opened through the app's router by the route its class
 * declares, against the stand-in server: the user, their counts and question entry, their posts,
 * and following them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentUserHomeTest {

    static {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        // The follows changed and the history deleted here are forgotten: other tests see the data file's.
        StandInServer.instance.moments.followsKept.clear();
        StandInServer.instance.moments.unbrowsed.clear();
    }

    /**
     * Lays the window out at a fixed 1080 by 1920 before reading the visible texts; with no texts
     * given it returns true.
     */
    static boolean shows(Activity activity, String... texts) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return AppLauncher.visibleTexts(activity).containsAll(Arrays.asList(texts));
    }

    static UserHomeActivity open(int viewerId) {
        AppContext.init(RuntimeEnvironment.getApplication());
        User viewer = new User();
        viewer.setId(viewerId);
        // The saved user decides whether the page at 30041 is one's own: a viewerId of 30041 makes
        // it the owner's home.
        AccountManager.getInstance().saveUser("13800000000", viewer);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router router = new Router(Collections.singletonList(() -> AppLauncher.routesOf(UserHomeActivity.class)));
        assertTrue(router.open(host, "/moment/home/30041"));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(UserHomeActivity.class, started).setup().get();
    }

    @Test
    public void userHomeShowsTheUserAndTheirPostsAndFollowsThem() throws Exception {
        // Viewer 10001 sees 30041's page as a visitor.
        UserHomeActivity activity = open(10001);

        // Four users of the stand-in follow 申论老周, who follows two.
        String[] page = {"申论老周", "IP属地：北京", "4", "2", "申论讲师", "￥9.5 提问", "动态",
                "申论大作文先立意再分论点", "今天的归纳概括题答案已更新"};
        // the page, and the count of new fans, which comes by a call of its own
        await(() -> shows(activity, page) && activity.binding.fanNotify.getVisibility() == View.VISIBLE);
        assertTrue(AppLauncher.visibleTexts(activity).toString(), shows(activity, page));
        // The page data comes from the main_page request for the path's user id.
        assertTrue(StandInServer.instance.getRequests().contains("GET api.example/moment/android/user/main_page?userId=30041"));
        // New fans show as a mark beside the count; posting is only on one's own page.
        assertEquals(View.VISIBLE, activity.binding.fanNotify.getVisibility());
        assertEquals(View.GONE, activity.binding.create.getVisibility());
        // Only one's own home has the browse history.
        assertEquals(1, activity.pagerAdapter.getCount());

        // The user follows the viewer, so following them makes it mutual.
        activity.findViewById(R.id.follow_button).performClick();
        await(() -> shows(activity, "互相关注"));
        assertTrue(AppLauncher.visibleTexts(activity).toString(), shows(activity, "互相关注"));
        // The follow request must name the user 30041.
        assertTrue(StandInServer.instance.getRequests().toString(), StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.startsWith("POST api.example/moment/android/user/follow") && r.contains("30041")));
        // The viewer is one of the user's fans now, also when the page is opened again.
        UserHomeActivity again = open(10001);
        await(() -> shows(again, "互相关注"));
        assertEquals("5", ((TextView) again.findViewById(R.id.fans_count)).getText().toString());
    }

    @Test
    public void ownHomeOffersPostingInTheJoinedCommunityAndNoFollowButton() throws Exception {
        UserHomeActivity activity = open(30041);

        // The page names no community, so the user's own page asks for the communities one posts in.
        await(() -> activity.binding.create.getVisibility() == View.VISIBLE && shows(activity, "申论老周"));
        assertEquals(View.VISIBLE, activity.binding.create.getVisibility());
        // The community list must have been requested for the own page.
        assertTrue(StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.startsWith("GET api.example/moment/android/community/list")));
        assertEquals(View.GONE, activity.binding.followButton.getVisibility());
        // One does not ask oneself a question.
        activity.binding.questionPrice.performClick();
        assertEquals("不可以向自己提问哦～", AppLauncher.toastText());
    }

    @Test
    public void ownHomeBrowseHistoryTabListsThePostsReadByDayAndDeletesOne() throws Exception {
        UserHomeActivity activity = open(30041);
        // The pager adapter is set only after the page data arrives, so the test waits for it
        // before reading titles.
        await(() -> activity.pagerAdapter != null);
        assertEquals("浏览记录", activity.pagerAdapter.getPageTitle(1).toString());
        activity.binding.homeViewPager.setCurrentItem(1);
        await(() -> shows(activity, "行测资料分析速算三招", "行测小林"));
        assertTrue(AppLauncher.visibleTexts(activity).toString(), shows(activity, "行测资料分析速算三招", "行测小林"));
        // type=3 lists the posts read, starting at score 0 with 20 entries.
        assertTrue(StandInServer.instance.getRequests().contains(
                "GET api.example/moment/android/browse/history/list?type=3&score=0&len=20"));
        BrowseHistoryFragment page = (BrowseHistoryFragment) activity.pagerAdapter.pages.get(1);
        // Two posts read on one day, one two days before: a day header over each day's first.
        assertEquals("time history divider history time history", rows(page));

        // The row's menu deletes that entry; the same day keeps its header, the divider goes.
        page.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.feedback).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(0).performClick();
        // Deleting position 1 from "time history divider history time history" removes that row
        // and the divider, leaving "time history time history".
        await(() -> rows(page).equals("time history time history"));
        assertEquals("time history time history", rows(page));
        assertTrue(StandInServer.instance.getRequests().toString(), StandInServer.instance.getRequests()
                .contains("POST api.example/moment/android/browse/history/delete?type=3&id=50021"));
        assertTrue(!shows(activity, "行测资料分析速算三招"));

        // Opened again, the history is without it.
        UserHomeActivity again = open(30041);
        await(() -> again.pagerAdapter != null);
        again.binding.homeViewPager.setCurrentItem(1);
        BrowseHistoryFragment pageAgain = (BrowseHistoryFragment) again.pagerAdapter.pages.get(1);
        // Waits on the text and the row shape together, since the list may show before its paging
        // data holds both days.
        await(() -> shows(again, "今天的归纳概括题答案已更新") && "time history time history".equals(rows(pageAgain)));
        assertFalse(shows(again, "行测资料分析速算三招"));
    }

    @Test
    public void browseHistoryArticleSwitchListsTheArticlesReadAndItsMenuDeletesOne() throws Exception {
        UserHomeActivity activity = open(30041);
        await(() -> activity.pagerAdapter != null);
        activity.binding.homeViewPager.setCurrentItem(1);
        await(() -> shows(activity, "行测资料分析速算三招"));
        BrowseHistoryFragment page = (BrowseHistoryFragment) activity.pagerAdapter.pages.get(1);

        // Switching to articles reloads the list with type=1.
        page.switcher.check(R.id.switcher_article);
        await(() -> shows(activity, "2027国考报名时间公布", "申论大作文的五种开头"));
        assertTrue(AppLauncher.visibleTexts(activity).toString(), shows(activity, "2027国考报名时间公布", "申论大作文的五种开头"));
        assertTrue(StandInServer.instance.getRequests().contains(
                "GET api.example/moment/android/browse/history/list?type=1&score=0&len=20"));
        assertEquals("time history time history", rows(page));

        // The article row's menu: 取消 keeps the entry, 删除这条浏览记录 takes it off, also when opened again.
        View feedback = page.recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.feedback);
        assertEquals(View.VISIBLE, feedback.getVisibility());
        feedback.performClick();
        // Cancelling keeps the entry, so the second tap must find the same row and menu.
        MomentPostsAndFollowsTest.tapSheet("取消");
        feedback.performClick();
        MomentPostsAndFollowsTest.tapSheet("删除这条浏览记录");
        // Deleting the second day's only entry also drops that day's header, leaving "time
        // history".
        await(() -> rows(page).equals("time history"));
        assertTrue(StandInServer.instance.getRequests().toString(), StandInServer.instance.getRequests()
                .contains("POST api.example/moment/android/browse/history/delete?type=1&id=5002"));
        UserHomeActivity again = open(30041);
        await(() -> again.pagerAdapter != null);
        again.binding.homeViewPager.setCurrentItem(1);
        BrowseHistoryFragment pageAgain = (BrowseHistoryFragment) again.pagerAdapter.pages.get(1);
        // The posts tab loads first, so the test waits for it before switching the reopened page
        // to articles.
        await(() -> shows(again, "行测资料分析速算三招"));
        pageAgain.switcher.check(R.id.switcher_article);
        await(() -> shows(again, "2027国考报名时间公布"));
        assertFalse(shows(again, "申论大作文的五种开头"));
    }

    @Test
    public void aHomeWithoutItsUserInfoStillOpensTheFansAndFollows() throws Exception {
        String page = "api.example/moment/android/user/main_page";
        // The stored body answers every request to the main_page path until the finally block
        // removes it. It holds relation, counts and region but no user object.
        StandInServer.instance.store.put(page, "{\"userRelationRet\": {\"toUserId\": 30041, \"isFollow\": 0, \"isFan\": 1},"
                + " \"fanNum\": 56, \"userFollowNum\": 12, \"postNum\": 2, \"ipRegion\": \"北京\"}");
        // The app-wide router knows only the fans and follows route, which the container's click
        // must resolve.
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(FansFollowActivity.class))));
        try {
            UserHomeActivity activity = open(10001);
            await(() -> shows(activity, "IP属地：北京", "56", "12"));
            activity.findViewById(R.id.fans_follow_container).performClick();
            Activity fans = AppLauncher.next();
            assertTrue(String.valueOf(fans), fans instanceof FansFollowActivity);
            // The user id 30041 still reaches the fans screen when the page's user object is
            // absent.
            assertEquals(30041, ((FansFollowActivity) fans).userId);
        } finally {
            StandInServer.instance.store.remove(page);
            AppLauncher.useRouter(null);
        }
    }

    static String rows(BrowseHistoryFragment page) {
        // The value is null before the first page arrives, and the helper then returns the empty
        // string.
        PageData<BaseData> data = (PageData<BaseData>) page.viewModel.getPagingData().getValue();
        if (data == null) {
            return "";
        }
        List<BaseData> items = data.items;
        // Each BrowseTime maps to "time", each BrowseHistory to "history" and anything else to
        // "divider". For example, [BrowseTime, BrowseHistory, other] gives "time history divider".
        return items.stream().map(i -> i instanceof BrowseTime ? "time" : i instanceof BrowseHistory ? "history" : "divider")
                .collect(Collectors.joining(" "));
    }

    @Test
    public void ownHomeSettingsOpenTheBlackList() throws Exception {
        UserHomeActivity home = open(30041);
        // Installed after open(), which uses its own router; the title bar's action and the
        // settings row navigate through this app-wide one.
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(UserSettingActivity.class,
                BlackListActivity.class))));
        try {
            // The title bar's right action on one's own home opens the settings screen.
            home.binding.titleBar.onRight();
            UserSettingActivity settings = (UserSettingActivity) AppLauncher.next();
            assertTrue(AppLauncher.visibleTexts(settings).toString(), shows(settings, "设置", "黑名单", "收益管理", "用户协议"));
            settings.binding.blackList.performClick();
            assertTrue(AppLauncher.next() instanceof BlackListActivity);
        } finally {
            AppLauncher.useRouter(null);
        }
    }
}
