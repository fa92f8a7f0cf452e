/*
 * Drives the app's community screens under Robolectric against StandInServer, each test starting
 * the app with AppLauncher.start, opening the 发现 tab through openFeed and reaching the discovery
 * page's tabs by pager index: 0 recommend, 1 follow, 2 zhaokao, 3 experience. setUp clears the
 * server's posts and comments, and tearDown clears its block lists and destroys the screens still
 * alive. Tests that change server routes, follows, favours or label order put them back in a
 * finally block. The helpers types, refreshes and examFirstPages read the feed's row kinds or
 * count the server's requests, so a test can wait for a new request rather than for a state
 * already reached.
 */
package com.vallenix.android.moment;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.home.moment.DiscoveryFragment;
import com.vallenix.android.moment.home.collects.CollectFragment;
import com.vallenix.android.moment.home.examexperience.ExamExperienceFragment;
import com.vallenix.android.moment.home.examexperience.TabExamExperienceFragment;
import com.vallenix.android.moment.home.feed.RecommendFragment;
import com.vallenix.android.moment.home.feed.ReportActivity;
import com.vallenix.android.moment.home.feed.viewholder.PostViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.QuestionViewHolder;
import com.vallenix.android.moment.home.zhaokao.ZhaokaoFragment;
import com.vallenix.android.moment.post.create.CreatePostActivity;
import com.vallenix.android.moment.post.detail.PostDetailActivity;
import com.vallenix.android.moment.post.homepage.blacklist.BlockTypeDialog;
import com.vallenix.android.moment.question.detail.QuestionDetailActivity;
import com.vallenix.android.paging.LoadState;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import io.reactivex.plugins.RxJavaPlugins;

import stubs.server.StandInServer;

/**
 * The community feed from the start: the home's 发现 tab shows the discovery page, its tabs from
 * the stand-in server (one it has no page for left out) and the recommend feed's post, article and
 * question, then the recommended repliers; a post published shows first; a post tapped opens its
 * detail, and its menu's report opens the report screen. The 招考 tab shows the zhaokao feed's
 * entries and notices; the 经验 tab shows its labels' pages under the page's banners; the 关注 tab
 * offers users to follow and, once they are followed, shows their posts.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentFeedTest {

    /**
     * The text openFeed waits for by default: once it shows, the recommend feed's first page has
     * drawn.
     */
    static final String QUESTION = "二战考研，专业课该怎么复习？";

    @After
    public void tearDown() {
        // Blocks and unblocks left here would keep an author's post off the feeds of later tests.
        StandInServer.instance.moments.blocked.clear();
        StandInServer.instance.moments.unblocked.clear();
        // The screens go with the test, so that a feed answer that comes after it draws into none of
        // them in the next test's setup.
        AppLauncher.screens.stream()
                .filter(screen -> screen.get().getApplication() == AppLauncher.app() && !screen.get().isDestroyed())
                .forEach(ActivityController::destroy);
    }

    @Before
    public void setUp() {
        // The feed's rows of its data file alone: no posts or comments created by other tests.
        StandInServer.start().moments.posts.clear();
        // Cleared as well, so the comment count that the first test waits for starts from the data
        // file's count.
        StandInServer.instance.moments.comments.clear();
    }

    /**
     * The default overload, which waits for the feed's question row.
     */
    static RecommendFragment openFeed(Activity home) throws Exception {
        return openFeed(home, QUESTION);
    }

    /** Taps the home's 发现 tab and waits for the text in the recommend feed. */
    static RecommendFragment openFeed(Activity home, String text) throws Exception {
        // The tab bar's item (its icon and title) takes the tap.
        for (View v : AppLauncher.views(home.getWindow().getDecorView())) {
            // Every TextView reading 发现 has its parent clicked; if more than one view reads 发现,
            // each of their parents is clicked.
            if (v instanceof TextView && "发现".contentEquals(((TextView) v).getText())) {
                ((View) v.getParent()).performClick();
            }
        }
        await(() -> AppLauncher.visibleTexts(home).contains(text));
        // The discovery page is found by its fragment tag; the cast fails if another fragment
        // holds that tag.
        DiscoveryFragment discovery = (DiscoveryFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("discovery");
        // Page 0 must be the recommend feed, or this cast throws a ClassCastException.
        return (RecommendFragment) discovery.pagerAdapter.getPage(0);
    }

    /** The kinds of the feed's first rows (article 1, post 3, question 5). */
    static String types(RecommendFragment feed, int rows) {
        // Joins the type codes of rows 0 to rows−1 with single spaces; for example, rows = 4 gives
        // "3 1 5 9". A count above the adapter's items fails inside getItem.
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows; i++) {
            out.append(i == 0 ? "" : " ").append(((RecommendInfo) feed.feedAdapter.getItem(i)).getType());
        }
        return out.toString();
    }

    @Test
    public void discoveryTabShowsTheFeedAndATappedPostOpensItsDetail() throws Exception {
        Activity home = AppLauncher.start();
        RecommendFragment feed = openFeed(home);

        List<String> texts = AppLauncher.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("推荐") && texts.contains("关注") && !texts.contains("直播"));
        assertTrue(texts.toString(), texts.contains("2027国考报名时间公布") && texts.contains("申论老周"));
        // The first four rows are the post, the article, the question and a row of type 9.
        assertEquals("3 1 5 9", types(feed, 4));
        // Row 3 is scrolled into view so that its 李老师 is drawn; scrolling back to row 0 gives the
        // first post a view holder to click.
        feed.recyclerView.scrollToPosition(3);
        await(() -> AppLauncher.visibleTexts(home).contains("李老师"));
        feed.recyclerView.scrollToPosition(0);
        await(() -> feed.recyclerView.findViewHolderForAdapterPosition(0) instanceof PostViewHolder);

        ((PostViewHolder) feed.recyclerView.findViewHolderForAdapterPosition(0)).postContentView.getChildAt(0).performClick();
        // The activity that the tap started, which must be the post's detail.
        Activity detail = AppLauncher.next();
        assertEquals(PostDetailActivity.class, detail.getClass());
        await(() -> AppLauncher.visibleTexts(detail).contains("行测资料分析每天练二十题，一个月提速明显"));
        assertTrue(AppLauncher.visibleTexts(detail).toString(),
                AppLauncher.visibleTexts(detail).contains("行测资料分析每天练二十题，一个月提速明显"));

        // A comment added there counts in the refreshed feed; the next page repeats none of its rows.
        MomentPostDetailTest.comment((PostDetailActivity) detail, "速算口诀记下了");
        // A refresh reloads the first page; the commented post stays at row 0 with its count
        // raised to 3.
        feed.viewModel.refresh();
        await(() -> ((RecommendInfo) feed.feedAdapter.getItem(0)).getPost().getCommentNum() == 3);
        // loadNext appends the next page; once loading has finished, the rows are read again.
        feed.viewModel.loadNext();
        await(() -> feed.viewModel.getLoadState().getValue() == LoadState.LOAD_FINISHED);
        // Reading itemCount − 1 rows leaves out the adapter's last item, so an adapter of 5 items
        // gives these 4 kinds. Any row the next page repeated would lengthen or change this
        // string.
        assertEquals("3 1 5 9", types(feed, feed.feedAdapter.getItemCount() - 1));
    }

    @Test
    public void aQuestionTappedOnAPhoneWithArabicDigitsOpensItsDetail() throws Exception {
        Activity home = AppLauncher.start();
        RecommendFragment feed = openFeed(home);
        // Row 2 is the question; its view holder must exist before the tap.
        feed.recyclerView.scrollToPosition(2);
        await(() -> feed.recyclerView.findViewHolderForAdapterPosition(2) instanceof QuestionViewHolder);

        Locale locale = Locale.getDefault();
        // Under the ar default locale, text formatted with the default locale can carry Arabic
        // digits. The tap must still start the question's detail.
        Locale.setDefault(Locale.forLanguageTag("ar"));
        try {
            feed.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
            Activity detail = AppLauncher.next();
            // The null check turns a tap that started nothing into a failed assertion instead of a
            // NullPointerException.
            assertEquals(QuestionDetailActivity.class, detail == null ? null : detail.getClass());
        } finally {
            // The default locale is put back even on failure, so later tests format with their own
            // locale.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aPostPublishedShowsFirstInTheFeed() throws Exception {
        Activity home = AppLauncher.start();
        // The editor is opened by route with its text already filled in.
        CreatePostActivity editor = (CreatePostActivity) AppLauncher.open(home, "/moment/post/create?text=模考第一次过了七十分");
        await(() -> editor.posting);
        AppLauncher.click(editor, "发布");
        // The editor finishes once the post has been sent.
        await(editor::isFinishing);

        RecommendFragment feed = openFeed(home, "模考第一次过了七十分");
        Post first = ((RecommendInfo) feed.feedAdapter.getItem(0)).getPost();
        assertTrue(first.getContentFrags().stream().anyMatch(f -> f.getDisplay().contains("模考第一次过了七十分")));
        // The new post leads the feed, and the feed's earlier rows follow it, shifted by one.
        assertEquals("3 3 1 5", types(feed, 4));
    }

    @Test
    public void aPostsMenuReportsItAndHidingItTakesItOffTheFeed() throws Exception {
        Activity home = AppLauncher.start();
        RecommendFragment feed = openFeed(home);
        // Row 0 is the feed's first post, with id 50001.
        PostViewHolder post = (PostViewHolder) feed.recyclerView.findViewHolderForAdapterPosition(0);

        // Another user's post: 不看此动态, 不看此人, 举报垃圾内容, 拉黑该用户; the third reports it.
        post.postUserInfoView.feedbackView.performClick();
        // The popup just shown by the tap is the post's menu.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(2).performClick();
        Activity report = AppLauncher.next();
        assertEquals(ReportActivity.class, report.getClass());
        // The report screen carries the post that was tapped.
        assertEquals(50001, ((ReportActivity) report).post.getId());

        // The first hides the post from the feed.
        post.postUserInfoView.feedbackView.performClick();
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(0).performClick();
        // The hide is given time to take effect before the rows are read.
        AppLauncher.idle(300);
        // With the post row gone, the article and the question are now the first two rows.
        assertEquals("1 5", types(feed, 2));

        // Blocking its author (拉黑该用户, with what the dialog checks) keeps his post off the feed
        // refreshed, and puts him on the black list.
        feed.viewModel.refresh();
        await(() -> feed.recyclerView.findViewHolderForAdapterPosition(0) instanceof PostViewHolder);
        ((PostViewHolder) feed.recyclerView.findViewHolderForAdapterPosition(0)).postUserInfoView.feedbackView.performClick();
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(3).performClick();
        BlockTypeDialog block = (BlockTypeDialog) ShadowDialog.getLatestDialog();
        // The dialog's block types load by a call of their own; confirm is tapped only after they
        // have arrived.
        await(() -> block.adapter.getBlockTypes() != null);
        block.confirm.performClick();
        await(() -> !block.isShowing());
        assertEquals("已屏蔽", AppLauncher.toastText());
        // Counting the reset requests first lets the next await wait for this refresh's answer,
        // not for a load state left over from an earlier refresh.
        long refreshes = refreshes();
        feed.viewModel.refresh();
        await(() -> refreshes() > refreshes && !feed.viewModel.getLoadState().getValue().isLoading());
        // The author's post is no longer the first row after the refresh.
        assertEquals("1 5 9", types(feed, 3));
        Activity blackList = AppLauncher.open(home, "/moment/black_list");
        // The black list screen shows the blocked author.
        await(() -> AppLauncher.visibleTexts(blackList).contains("申论老周"));
    }

    static long refreshes() {
        // Counts the recommend list requests that carry reset=1, which are the feed's first-page
        // loads.
        return StandInServer.instance.getRequests().stream().filter(r -> r.contains("/recommend/list?") && r.contains("reset=1")).count();
    }

    @Test
    public void theZhaokaoTabShowsItsEntriesAndNotices() throws Exception {
        Activity home = AppLauncher.start();
        openFeed(home);
        DiscoveryFragment discovery = (DiscoveryFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("discovery");
        // The pager is turned before its page is read, so that the zhaokao page exists.
        discovery.viewPager.setCurrentItem(2);
        ZhaokaoFragment zhaokao = (ZhaokaoFragment) discovery.pagerAdapter.getPage(2);
        // 职位库 and 我的简历 are among the tab's entries.
        await(() -> AppLauncher.visibleTexts(home).contains("职位库"));
        assertTrue(AppLauncher.visibleTexts(home).toString(), AppLauncher.visibleTexts(home).contains("我的简历"));
        // Row 2 of the list is scrolled into view so that the notice is drawn.
        zhaokao.binding.listContent.listView.scrollToPosition(2);
        await(() -> AppLauncher.visibleTexts(home).contains("2026年天津市事业单位招聘公告"));
        assertTrue(AppLauncher.visibleTexts(home).toString(), AppLauncher.visibleTexts(home).contains("2026年天津市事业单位招聘公告"));
    }

    /** The 关注 tab of the discovery page, which the home's 发现 opens. */
    static CollectFragment openFollowTab(Activity home) throws Exception {
        openFeed(home);
        DiscoveryFragment discovery = (DiscoveryFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("discovery");
        // The pager is turned to index 1 before the page is read.
        discovery.viewPager.setCurrentItem(1);
        return (CollectFragment) discovery.pagerAdapter.getPage(1);
    }

    @Test
    public void theFollowTabFollowsTheUsersPickedAndThenShowsTheirPosts() throws Exception {
        try {
            Activity home = AppLauncher.start();
            CollectFragment follow = openFollowTab(home);
            // Nobody followed has posted: the tab offers users and a column to follow, 申论老周 picked.
            await(() -> follow.defaultFollowList.getVisibility() == View.VISIBLE);
            assertTrue(AppLauncher.visibleTexts(home).toString(), AppLauncher.visibleTexts(home)
                    .containsAll(Arrays.asList("申论老周", "行测小林", "公考日报", "（已选 1 ）关注")));

            // Followed, his posts show in the tab, also when the app is started again.
            follow.defaultFollowBottomSubmit.performClick();
            await(() -> AppLauncher.visibleTexts(home).containsAll(Arrays.asList("申论大作文先立意再分论点", "今天的归纳概括题答案已更新")));
            assertEquals(View.GONE, follow.defaultFollowList.getVisibility());
            // A second launch reads the follows from the server again, so the list stays hidden
            // there too.
            Activity again = AppLauncher.start();
            CollectFragment followAgain = openFollowTab(again);
            await(() -> AppLauncher.visibleTexts(again).contains("申论大作文先立意再分论点"));
            assertEquals(View.GONE, followAgain.defaultFollowList.getVisibility());
        } finally {
            // The follows made here are forgotten: other tests see the data file's.
            StandInServer.instance.moments.followsKept.clear();
            StandInServer.instance.moments.interests.clear();
        }
    }

    @Test
    public void aPostUnfavouredInTheFollowTabIsNotToldFavoured() throws Exception {
        try {
            Activity home = AppLauncher.start();
            CollectFragment follow = openFollowTab(home);
            await(() -> follow.defaultFollowList.getVisibility() == View.VISIBLE);
            follow.defaultFollowBottomSubmit.performClick();
            await(() -> AppLauncher.visibleTexts(home).contains("申论大作文先立意再分论点"));
            // The adapter's Post is the object the menu changes, so awaiting its getFavored sees
            // the favour arrive.
            Post post = (Post) follow.feedAdapter.getItem(0);
            PostViewHolder row = (PostViewHolder) follow.recyclerView.findViewHolderForAdapterPosition(0);

            // The row's menu: 收藏本条内容 favours the post.
            row.postUserInfoView.feedbackView.performClick();
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ((ViewGroup) menu.getContentView()).getChildAt(0).performClick();
            await(post::getFavored);
            assertEquals("收藏成功", AppLauncher.toastText());

            // Its 取消收藏 takes the favour back, and no toast tells of a favour.
            ShadowToast.reset();
            row.postUserInfoView.feedbackView.performClick();
            menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Once the post is favoured, the same menu item reads 取消收藏.
            assertEquals("取消收藏", ((TextView) ((ViewGroup) menu.getContentView()).getChildAt(0)).getText().toString());
            ((ViewGroup) menu.getContentView()).getChildAt(0).performClick();
            await(() -> !post.getFavored());
            assertNotEquals("收藏成功", AppLauncher.toastText());
        } finally {
            // The follows and the favour made here are forgotten: other tests see the data file's.
            StandInServer.instance.moments.followsKept.clear();
            StandInServer.instance.moments.interests.clear();
            StandInServer.instance.moments.favors.clear();
        }
    }

    @Test
    public void theExperienceTabShowsItsLabelsPagesAndASortTagTurnsToItsPosts() throws Exception {
        // The experience list route answers from moment-exam-feed.json until the finally block
        // restores moment-exam-experiences.json.
        StandInServer.start().addRoute("GET", "*/moment/android/recommend/exam/list", "moment-exam-feed.json", 200);
        try {
            Activity home = AppLauncher.start();
            openFeed(home);
            DiscoveryFragment discovery = (DiscoveryFragment) ((FragmentActivity) home).getSupportFragmentManager()
                    .findFragmentByTag("discovery");
            // Index 3 of the discovery pager is the experience tab.
            discovery.viewPager.setCurrentItem(3);
            TabExamExperienceFragment exam = (TabExamExperienceFragment) discovery.pagerAdapter.getPage(3);
            // The labels, the page's banners and the first label's posts each come by a call of their own.
            List<String> shown = Arrays.asList("全部", "省考", "考试经验征集：分享你的上岸故事", "去签到", "国考上岸，分享我的行测复习节奏");
            await(() -> AppLauncher.visibleTexts(home).containsAll(shown));

            // The sort button's popup lists the labels; 省考 turns the pages to its posts.
            exam.binding.tabSort.performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // The labels' grid inside the sort popup.
            RecyclerView grid = popup.getContentView().findViewById(R.id.recycler_view);
            // The grid lays out after the popup shows, so the tap waits for its second cell.
            await(() -> grid.findViewHolderForAdapterPosition(1) != null);
            // The popup's second label is 省考.
            grid.findViewHolderForAdapterPosition(1).itemView.performClick();
            // Tapping the popup's second label turns the pager to its third page.
            assertEquals(2, exam.binding.viewPager.getCurrentItem());
            // The request for labelId 12 with score=-1 is the first page of 省考's posts.
            await(() -> StandInServer.instance.getRequests().contains(
                    "GET api.example/moment/android/recommend/exam/list?rows=20&score=-1&labelId=12"));
            ExamExperienceFragment page = exam.pagerAdapter.currentFragment;
            // The page the pager now shows is 省考's, with labelId 12.
            assertEquals(12, page.labelId);
        } finally {
            StandInServer.instance.addRoute("GET", "*/moment/android/recommend/exam/list", "moment-exam-experiences.json", 200);
        }
    }

    @Test
    public void theDiscoveryTabTappedAgainLoadsTheExperiencePageFromItsTop() throws Exception {
        Activity home = AppLauncher.start();
        openFeed(home);
        DiscoveryFragment discovery = (DiscoveryFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("discovery");
        discovery.viewPager.setCurrentItem(3);
        TabExamExperienceFragment exam = (TabExamExperienceFragment) discovery.pagerAdapter.getPage(3);
        await(() -> AppLauncher.visibleTexts(home).contains("国考上岸，分享我的行测复习节奏"));
        ExamExperienceFragment page = exam.pagerAdapter.currentFragment;
        await(() -> !page.viewModel.getLoadState().getValue().isLoading());
        // The first-page requests counted before the tap, so the await below sees a new one.
        long firstPages = examFirstPages();

        // 发现 tapped while it shows refreshes the page shown: its first page again.
        openFeed(home, "国考上岸，分享我的行测复习节奏");
        await(() -> examFirstPages() > firstPages);
        await(() -> !page.viewModel.getLoadState().getValue().isLoading());
        assertTrue(AppLauncher.visibleTexts(home).contains("国考上岸，分享我的行测复习节奏"));
    }

    static long examFirstPages() {
        // Counts the experience list requests with score=-1, which are first-page loads.
        return StandInServer.instance.getRequests().stream().filter(r -> r.contains("/recommend/exam/list?") && r.contains("score=-1")).count();
    }

    @Test
    public void aLabelDraggedInTheSortPopupIsSavedInItsNewPlace() throws Exception {
        try {
            Activity home = AppLauncher.start();
            openFeed(home);
            DiscoveryFragment discovery = (DiscoveryFragment) ((FragmentActivity) home).getSupportFragmentManager()
                    .findFragmentByTag("discovery");
            discovery.viewPager.setCurrentItem(3);
            TabExamExperienceFragment exam = (TabExamExperienceFragment) discovery.pagerAdapter.getPage(3);
            await(() -> AppLauncher.visibleTexts(home).containsAll(Arrays.asList("国考", "省考", "面试")));

            // The popup's labels: 国考, 省考, 面试. 国考 held down and dragged past 省考 takes its place.
            exam.binding.tabSort.performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            RecyclerView grid = popup.getContentView().findViewById(R.id.recycler_view);
            await(() -> grid.findViewHolderForAdapterPosition(1) != null);
            // The drag starts at the centre of the first label and ends one pixel inside the right
            // edge of the second label.
            View from = grid.findViewHolderForAdapterPosition(0).itemView;
            View to = grid.findViewHolderForAdapterPosition(1).itemView;
            float x = from.getLeft() + from.getWidth() / 2f;
            float y = from.getTop() + from.getHeight() / 2f;
            float toX = to.getRight() - 1;
            // Every event of the gesture shares this down time, so they make a single gesture.
            long down = SystemClock.uptimeMillis();
            grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            // Idling past the long-press timeout, plus 200 ms, turns the press into a drag.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
            // Ten moves, 20 ms apart, each a tenth of the way to the target; step 5, for example,
            // is at the midpoint.
            for (int step = 1; step <= 10; step++) {
                grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                        x + (toX - x) * step / 10, y, 0));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, y, 0));
            // The tab list is reordered as soon as the finger lifts, before anything is saved.
            assertEquals("省考 国考 面试", exam.tabInfos.stream().map(t -> t.name).collect(Collectors.joining(" ")));

            // Closing the popup saves the order.
            popup.dismiss();
            await(() -> StandInServer.instance.moments.labelOrder != null);
            // The saved ids follow the new order; 省考 is 12, as in the label request above.
            assertEquals("[12,11,13]", StandInServer.instance.moments.labelOrder.toString());
        } finally {
            // Cleared so that later tests see the labels in the data file's order.
            StandInServer.instance.moments.labelOrder = null;
        }
    }

    @Test
    public void aTabListWithoutKnownTabsShowsTheDiscoveryPageWithoutTabs() throws Exception {
        // The tab list route answers with empty-list.json until the finally block restores
        // moment-feed-tabs.json.
        StandInServer.start().addRoute("GET", "*/moment/android/recommend/tablist", "empty-list.json", 200);
        // An exception in the tab list's answer on the main thread reaches RxJava's error handler.
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        // Errors reaching RxJava's handler are collected here, so the last check can require that
        // there are none.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            Activity home = AppLauncher.start();
            // The same tap as in openFeed, but without waiting for any text, since no feed page
            // appears.
            for (View v : AppLauncher.views(home.getWindow().getDecorView())) {
                if (v instanceof TextView && "发现".contentEquals(((TextView) v).getText())) {
                    ((View) v.getParent()).performClick();
                }
            }
            FragmentActivity host = (FragmentActivity) home;
            // The pager adapter is set only after the tab list answers; the idle below lets that
            // answer be drawn.
            await(() -> host.getSupportFragmentManager().findFragmentByTag("discovery") != null
                    && ((DiscoveryFragment) host.getSupportFragmentManager().findFragmentByTag("discovery")).pagerAdapter != null);
            AppLauncher.idle(300);
            DiscoveryFragment discovery = (DiscoveryFragment) host.getSupportFragmentManager().findFragmentByTag("discovery");
            // No tab survives, so the pager has zero pages, while the content stays visible and
            // the create button stays hidden.
            assertEquals(0, discovery.pagerAdapter.getCount());
            assertEquals(View.VISIBLE, discovery.contentContainer.getVisibility());
            assertEquals(View.GONE, discovery.createPostView.getVisibility());
            assertTrue(errors.toString(), errors.isEmpty());
        } finally {
            // A null handler restores RxJava's default error handling for later tests.
            RxJavaPlugins.setErrorHandler(null);
            StandInServer.instance.addRoute("GET", "*/moment/android/recommend/tablist", "moment-feed-tabs.json", 200);
        }
    }
}
