package com.vallenix.android.moment;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.home.moment.DiscoveryFragment;
import com.vallenix.android.moment.home.feed.RecommendFragment;
import com.vallenix.android.moment.home.feed.ReportActivity;
import com.vallenix.android.moment.home.feed.viewholder.PostViewHolder;
import com.vallenix.android.moment.post.detail.PostDetailActivity;
import com.vallenix.android.souti.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The community feed from the start: the home's 发现 tab shows the discovery page, its tabs from
 * the stand-in server (one it has no page for left out) and the recommend feed's post, article and
 * question; a post tapped opens its detail, and its menu's report opens the report screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentFeedTest {

    static final String QUESTION = "二战考研，专业课该怎么复习？";

    static RecommendFragment openFeed(Activity home) throws Exception {
        // The tab bar's item (its icon and title) takes the tap.
        for (View v : AppLauncher.views(home.getWindow().getDecorView())) {
            if (v instanceof TextView && "发现".contentEquals(((TextView) v).getText())) {
                ((View) v.getParent()).performClick();
            }
        }
        await(() -> AppLauncher.visibleTexts(home).contains(QUESTION));
        DiscoveryFragment discovery = (DiscoveryFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("discovery");
        return (RecommendFragment) discovery.pagerAdapter.getPage(0);
    }

    /** The kinds of the feed's first rows (article 1, post 3, question 5). */
    static String types(RecommendFragment feed, int rows) {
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
        assertEquals("3 1 5", types(feed, 3));

        ((PostViewHolder) feed.recyclerView.findViewHolderForAdapterPosition(0)).postContentView.getChildAt(0).performClick();
        Activity detail = AppLauncher.next();
        assertEquals(PostDetailActivity.class, detail.getClass());
        await(() -> AppLauncher.visibleTexts(detail).contains("行测资料分析每天练二十题，一个月提速明显"));
        assertTrue(AppLauncher.visibleTexts(detail).toString(),
                AppLauncher.visibleTexts(detail).contains("行测资料分析每天练二十题，一个月提速明显"));
    }

    @Test
    public void aPostsMenuReportsItAndHidingItTakesItOffTheFeed() throws Exception {
        Activity home = AppLauncher.start();
        RecommendFragment feed = openFeed(home);
        PostViewHolder post = (PostViewHolder) feed.recyclerView.findViewHolderForAdapterPosition(0);

        // Another user's post: 不看此动态, 不看此人, 举报垃圾内容, 拉黑该用户; the third reports it.
        post.postUserInfoView.feedbackView.performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(2).performClick();
        Activity report = AppLauncher.next();
        assertEquals(ReportActivity.class, report.getClass());
        assertEquals(50001, ((ReportActivity) report).post.getId());

        // The first hides the post from the feed.
        post.postUserInfoView.feedbackView.performClick();
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(0).performClick();
        AppLauncher.idle(300);
        assertEquals("1 5", types(feed, 2));
    }
}
