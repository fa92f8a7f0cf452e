package com.vallenix.android.ke.my.detail;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.ke.data.EpisodeNode;
import com.vallenix.android.ke.KeScreensTest;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.comment.edit.EpisodeCommentEditActivity;
import com.vallenix.android.ke.comment.list.EpisodeCommentListActivity;
import com.vallenix.android.ke.data.AgreementInfo;
import com.vallenix.android.ke.my.detail.extra.ExtraEpisodeListActivity;
import com.vallenix.android.ke.my.detail.extra.ExtraEpisodeSetListActivity;
import com.vallenix.android.ke.my.detail.utils.AgreementInfoHelper;
import com.vallenix.android.ke.my.home.MyLectureHomeActivity;
import com.vallenix.android.ke.my.home.MyLectureHomeFragment;
import com.vallenix.android.module.video.play.page.mp4.Mp4Activity;
import com.vallenix.android.pdf.viewer.PdfViewActivity;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.souti.beian.SoutiWebBrowseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;

import unnamed.AppContext;
import unnamed.EpisodeSetViewHolder;
import unnamed.LectureEpisodeViewHolder;
import unnamed.Router;
import unnamed.TreeNode2;

/**
 * The my-lecture detail, opened from a row of my lectures against the stand-in server: its title
 * card, the episode last watched, its unfinished exercise, the episode count and the episode tree;
 * an episode of the tree opens the mp4 player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, qualifiers = "w411dp-h891dp")
public class KeMyLectureDetailTest {

    static {
        StandInServer.start();
    }

    private Activity host;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(MyLectureHomeActivity.class, MyLectureDetailActivity.class,
                Mp4Activity.class, ExtraEpisodeSetListActivity.class, ExtraEpisodeListActivity.class,
                EpisodeCommentListActivity.class, EpisodeCommentEditActivity.class);
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    /** My lectures' first lecture opened by its row, once its cards and episode tree have loaded. */
    private MyLectureDetailActivity openDetail() {
        return openDetail(1, "已看 45%", "待完成 1 项");
    }

    /** My lectures' lecture of the row (1 the first) opened by its row, once these texts and its episode tree have loaded. */
    private MyLectureDetailActivity openDetail(int row, String... texts) {
        assertTrue(Router.getInstance().open(host, "/gwy/lecture/mine"));
        MyLectureHomeActivity mine = Robolectric.buildActivity(MyLectureHomeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // the lecture's row that the user taps, laid out in the gwy tab's list
        await(() -> lectureRow(mine, row) != null);
        lectureRow(mine, row).performClick();
        Intent started = shadowOf(mine).getNextStartedActivity();
        assertEquals(MyLectureDetailActivity.class.getName(), started.getComponent().getClassName());

        MyLectureDetailActivity page = Robolectric.buildActivity(MyLectureDetailActivity.class, started).setup().get();
        // the cards and the tree come by calls of their own: the tree's first row is laid out under the cards
        await(() -> AppLauncher.visibleTexts(page).containsAll(List.of(texts))
                && episodeRow(page.binding.recyclerView) != null);
        return page;
    }

    /** The lecture's row in the gwy tab of my lectures (1 the first); null until it is laid out. */
    private static View lectureRow(MyLectureHomeActivity mine, int index) {
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyLectureHomeFragment && "gwy".equals(((MyLectureHomeFragment) f).coursePrefix)
                    && ((MyLectureHomeFragment) f).listView != null) {
                View row = ((MyLectureHomeFragment) f).listView.getChildAt(index);
                return row == null ? null : row.findViewById(R.id.content_container);
            }
        }
        return null;
    }

    /** The first episode row that the list has laid out; null where there is none. */
    private static View episodeRow(RecyclerView list) {
        return episodeRow(list, 0);
    }

    /** The row of the episode (any: 0) that the list has laid out; null where there is none. */
    private static View episodeRow(RecyclerView list, long episodeId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof LectureEpisodeViewHolder
                    && (episodeId == 0 || ((LectureEpisodeViewHolder) holder).episode.getId() == episodeId)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aLectureOfMineShowsItsCardsAndEpisodeTreeAndAnEpisodeOpensTheMp4Player() {
        MyLectureDetailActivity page = openDetail();
        List<String> texts = AppLauncher.visibleTexts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("行测系统精讲班", "QQ群", "我的练习",
                "待完成 1 项", "第1讲 言语理解课后练习", "已看 45%", "第1讲 言语理解概述", "3节")));

        episodeRow(page.binding.recyclerView).performClick();
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent player = shadowOf(page).getNextStartedActivity();
        assertEquals(Mp4Activity.class.getName(), player.getComponent().getClassName());
        assertEquals("9001", player.getStringExtra("episodeId"));
    }

    /** The second lecture opens on its own summary, class times and episodes, not the first one's. */
    @Test
    public void anotherLectureOfMineOpensOnItsOwnSummaryAndEpisodes() {
        MyLectureDetailActivity page = openDetail(2, "申论写作特训营", "QQ群", "第1讲 归纳概括", "第2讲 大作文立意", "2节");
        assertTrue(StandInServer.instance.getRequests().contains("GET api.example/android/gwy/v3/my/lectures/1002/summary"));
        List<String> texts = AppLauncher.visibleTexts(page);
        assertFalse(texts.toString(), texts.contains("第1讲 言语理解概述") || texts.contains("我的练习"));
    }

    /** The texts that the view shows. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (View v : AppLauncher.views(view)) {
            if (v instanceof TextView && v.isShown()) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /**
     * An episode row's comments open under the lecture's course, and a comment posted there counts on
     * the row when the lecture opens again.
     */
    @Test
    public void anEpisodesCommentsOpenFromItsRowAndTheRowCountsTheCommentPosted() {
        StandInServer.instance.keEpisodes.comments.remove("gwy/9001");
        try {
            MyLectureDetailActivity page = openDetail();
            View row = episodeRow(page.binding.recyclerView, 9001);
            assertTrue(texts(row).toString(), texts(row).contains("暂无评论"));
            row.findViewById(R.id.comment_container).performClick();
            EpisodeCommentListActivity comments = Robolectric.buildActivity(EpisodeCommentListActivity.class,
                    shadowOf(page).getNextStartedActivity()).setup().get();
            // none yet, so the bar that invites one shows
            await(() -> AppLauncher.visibleTexts(comments).contains("评价（0人）")
                    && comments.findViewById(R.id.comment_bar).getVisibility() == View.VISIBLE);

            comments.findViewById(R.id.comment_bar).performClick();
            Intent edit = shadowOf(comments).getNextStartedActivity();
            EpisodeCommentEditActivity editor = Robolectric.buildActivity(EpisodeCommentEditActivity.class, edit).setup().get();
            KeScreensTest.tapStar(editor.scoreBar, 4);
            editor.commentInput.setText("概述讲得有条理");
            editor.submitView.performClick();
            await(editor::isFinishing);
            shadowOf(comments).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
            await(() -> AppLauncher.visibleTexts(comments).containsAll(List.of("评价（1人）", "概述讲得有条理")));

            MyLectureDetailActivity again = openDetail();
            List<String> counted = texts(episodeRow(again.binding.recyclerView, 9001));
            assertTrue(counted.toString(), counted.containsAll(List.of("1", "4.0分")));
        } finally {
            StandInServer.instance.keEpisodes.comments.remove("gwy/9001");
        }
    }

    /** A live episode of the tree that has not started says so when tapped, and opens nothing. */
    @Test
    public void aLiveNotYetStartedSaysSoWhenTapped() {
        MyLectureDetailActivity page = openDetail();
        RecyclerView list = page.binding.recyclerView;
        // the row below the cards, scrolled to
        await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return episodeRow(list, 9005) != null;
        });
        episodeRow(list, 9005).performClick();
        await(() -> "课程暂未开始".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    /** Opened by its path alone, as the calendar's rows open it, the page stands on its own summary. */
    @Test
    public void openedByItsPathAloneItShowsItsCards() {
        assertTrue(Router.getInstance().open(host, "/gwy/lecture/1001/episode/list"));
        MyLectureDetailActivity page = Robolectric.buildActivity(MyLectureDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // the cards come from the summary, and the episode tree by a call of its own, after it
        await(() -> AppLauncher.visibleTexts(page).containsAll(List.of("行测系统精讲班", "QQ群", "待完成 1 项", "第1讲 言语理解概述")));
    }

    @Test
    public void expandingASetInsertsItsFetchedNodesBelowItAndCollapsingTakesThemOut() {
        MyLectureDetailActivity page = openDetail();
        assertEquals(3, page.viewModel.getItems().size());
        TreeNode2<EpisodeNode> set = page.viewModel.getItems().get(2);
        clickSetRow(page.binding.recyclerView);
        await(() -> page.viewModel.getItems().size() == 6);
        // The set's nodes come one level deeper, right after it.
        assertTrue(set.isExpanded());
        assertEquals(1, page.viewModel.getItems().get(3).getDepth());
        assertEquals(set, page.viewModel.getItems().get(3).parent);

        clickSetRow(page.binding.recyclerView);
        await(() -> page.viewModel.getItems().size() == 3);
        assertFalse(set.isExpanded());
    }

    /** The picker starts from the first page of episodes and asks on from the rows it has. */
    @Test
    public void theDownloadIconOpensThePickerWithEachEpisodeOnceAndItsSize() {
        MyLectureDetailActivity page = openDetail();
        page.findViewById(R.id.download).performClick();
        // the picker's rows, and its footer once it has asked for every page
        await(() -> AppLauncher.visibleTexts(page).containsAll(List.of("第1讲 言语理解：片段阅读", "第2讲 数量关系：工程问题",
                "286.5M", "312.0M", "没有更多了")));
        List<String> texts = AppLauncher.visibleTexts(page);
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "第1讲 言语理解：片段阅读"));
        assertEquals(1, Collections.frequency(texts, "第2讲 数量关系：工程问题"));
        assertTrue(StandInServer.instance.getRequests().contains(
                "GET api.example/android/gwy/v3/my/lectures/1001/episodes?live_cat=3&start=2&len=20"));
    }

    /** Taps the title of the first set row that the list shows. */
    private static void clickSetRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof EpisodeSetViewHolder) {
                ((EpisodeSetViewHolder) list.getChildViewHolder(list.getChildAt(i))).binding.titleContainer.performClick();
                return;
            }
        }
    }

    @Test
    public void theExtraEpisodeBarLeadsThroughTheSetsToASetsEpisodes() {
        MyLectureDetailActivity page = openDetail();
        assertTrue(AppLauncher.visibleTexts(page).contains("21节"));
        page.findViewById(R.id.extra_episode_bar).performClick();
        ExtraEpisodeSetListActivity sets = Robolectric.buildActivity(ExtraEpisodeSetListActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        // the set's row that the user taps
        await(() -> sets.binding.recyclerView.getChildAt(0) != null && AppLauncher.visibleTexts(sets).contains("考前冲刺加餐"));
        sets.binding.recyclerView.getChildAt(0).performClick();
        Intent started = shadowOf(sets).getNextStartedActivity();
        assertEquals(ExtraEpisodeListActivity.class.getName(), started.getComponent().getClassName());
        ExtraEpisodeListActivity episodes = Robolectric.buildActivity(ExtraEpisodeListActivity.class, started).setup().get();
        await(() -> AppLauncher.visibleTexts(episodes).containsAll(
                List.of("考前冲刺加餐", "第1讲 言语理解概述", "第2讲 片段阅读", "3节")));
    }

    /** The lecture's agreement opened while the server fails to give its page: the loading closes. */
    @Test
    public void anAgreementWhosePageFailsClosesItsLoading() {
        MyLectureDetailActivity page = openDetail();
        StandInServer.instance.addRoute("GET", "*/android/*/v3/agreements/user_agreement_sign_info", "error-code.json", 500);
        try {
            AgreementInfo agreement = new AgreementInfo();
            agreement.signStatus = AgreementInfo.SIGNED_CONTRACT;
            AgreementInfoHelper.showAgreement(page, "gwy", agreement);
            assertTrue(page.getDialogManager().isProgressShowing());
            await(() -> !page.getDialogManager().isProgressShowing());
        } finally {
            StandInServer.instance.routes.remove(0);
        }
    }

    /** A pdf agreement the user is asked to sign opens in the app's pdf view, which downloads it, not in the browser. */
    @Test
    public void aPdfAgreementToSignOpensInThePdfView() {
        MyLectureDetailActivity page = openDetail();
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(PdfViewActivity.class, SoutiWebBrowseActivity.class))));
        StandInServer.instance.addRoute("GET", "*/android/*/v3/agreements/user_agreement_sign_info", "ke-agreement-pdf.json", 200);
        try {
            AgreementInfo agreement = new AgreementInfo();
            agreement.signStatus = AgreementInfo.NEED_SIGN_CONTRACT;
            AgreementInfoHelper.openUserAgreement(page, "gwy", agreement);
            await(() -> shadowOf(page).peekNextStartedActivity() != null);
            assertEquals(PdfViewActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        } finally {
            StandInServer.instance.routes.remove(0);
        }
    }
}
