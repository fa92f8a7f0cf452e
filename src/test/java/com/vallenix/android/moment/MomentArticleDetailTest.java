/*
 * Drives ArticleDetailActivity through a Router built from its routes and installed as the app's
 * router. setUp also prepares the app context, Utils, AppRuntime, a FbAppConfig when none exists,
 * and a saved signed-in user. open starts the activity from a fresh host and waits until the
 * content container holds a fragment with a view. content and texts read that fragment, and the
 * visible texts after a layout pass. tearDown removes the router and any bodies tests put under
 * INFO, TAGS or POSITIONS, so each test sees StandInServer's own answers unless it overrides them.
 * Tests cover a news article, a zhaokao notice's positions tab, follow and region filter, a start
 * without an id, an audio article played through AudioPlayService, and a bare RxRequest call.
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
import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.moment.auido.AudioPlayService;
import com.vallenix.android.business.moment.auido.playlist.AudioPlayListDialog;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.moment.article.activity.ArticleDetailActivity;
import com.vallenix.android.moment.article.activity.ArticleDetailFragment;
import com.vallenix.android.moment.article.scrollweb.ArticleWebView;
import com.vallenix.android.moment.home.zhaokao.ZhaokaoDetailFragment;
import com.vallenix.android.moment.home.zhaokao.position.filter.CityPickerDialog;
import com.vallenix.android.moment.home.zhaokao.position.filter.PositionFilterView;
import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.souti.courseset.SoutiCoursesetReportTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.ApiUrls;
import unnamed.AppContext;
import unnamed.AppRuntime;
import unnamed.AudioPlaybackManager;
import unnamed.Router;
import unnamed.RxRequest;

/**
 * An article's detail (/{device}/article/detail/{articleId}) through the app's router against the
 * stand-in server: a news article on the article page, a zhaokao notice on its two tabs (the notice
 * and its positions) with the column's follow, and an audio article played through the background
 * play service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentArticleDetailTest {

    static {
        StandInServer.start();
    }

    /**
     * These endpoint paths are keys of StandInServer.store and appear in its request log. Tests
     * put answer bodies under INFO and TAGS before opening, read the body last sent to POSITIONS,
     * and look for a POST to FOLLOWED.
     */
    static final String INFO = "api.example/moment/android/article/info";
    static final String FOLLOWED = "api.example/moment/android/column/interest/add";
    static final String TAGS = "api.example/moment/android/zhaokao/tags";
    static final String POSITIONS = "api.example/moment/android/zhaokao/positions";

    Router router;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        AppRuntime.getInstance().init(RuntimeEnvironment.getApplication());
        // A config is set only when none exists, so one installed earlier in the same process is
        // kept.
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new SoutiCoursesetReportTest.Config();
        }
        List<com.vallenix.android.router.model.RouteMeta> routes = AppLauncher.routesOf(ArticleDetailActivity.class);
        router = new Router(Collections.singletonList(() -> routes));
        AppLauncher.useRouter(router);
        User user = new User();
        user.setId(10001);
        // A user with id 10001 is saved so that the screens run with a signed-in account.
        AccountManager.getInstance().saveUser("13800000000", user);
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
        // Removing the overridden bodies keeps one test's article info, tags and sent positions
        // from reaching the next test.
        StandInServer.instance.store.remove(INFO);
        StandInServer.instance.store.remove(TAGS);
        StandInServer.instance.store.remove(POSITIONS);
    }

    ArticleDetailActivity open(String route) {
        // Each open uses a fresh host, and the router must accept the route before its started
        // intent is built into the activity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(router.open(host, route));
        Intent started = shadowOf(host).getNextStartedActivity();
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, started).setup().get();
        // open returns only after the content fragment exists and has created its view, because
        // tests read both straight away.
        await(() -> content(activity) != null && content(activity).getView() != null);
        return activity;
    }

    /**
     * The fragment's type depends on the article: an ArticleDetailFragment for 5001 and a
     * ZhaokaoDetailFragment for 5002.
     */
    static Fragment content(ArticleDetailActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    @Test
    public void opensANewsArticleByItsRoute() {
        ArticleDetailActivity activity = open("/moment/article/detail/5001");
        assertEquals(5001, activity.articleId);
        assertEquals("2027国考报名时间公布", activity.article.getTitle());
        assertTrue(content(activity) instanceof ArticleDetailFragment);
        assertEquals("vallenix.feeds.zixun.detail", activity.pageId);
    }

    @Test
    public void aNewsArticlesPageThatHasLoadedShowsItsCommentsOverItsCommentBar() {
        ArticleDetailActivity activity = open("/moment/article/detail/5001");
        ArticleDetailFragment fragment = (ArticleDetailFragment) content(activity);
        // Nothing plays and no reading task is done: neither the floating player nor the task's 领取 shows.
        assertFalse(texts(activity).toString(), texts(activity).contains("领取") || texts(activity).contains("定时关闭"));

        // The web view tells the page has loaded, as a device's does (Robolectric's loads and draws nothing),
        // and the load counts as finished 100 ms later.
        WebView web = fragment.articleDetailView.getArticleWebView();
        // The page-finished callback is called by hand with the last loaded URL. The main looper
        // is then advanced 100 ms, so the work that marks the load as finished has run before the
        // comments are looked for.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        await(() -> texts(activity).contains("收藏了，报名前再看一遍"));
        assertTrue(texts(activity).toString(), texts(activity).containsAll(Arrays.asList(
                "小林备考", "职位表出来后第一时间看专业要求", "阿周", "去年十月中旬报名，今年应该差不多")));
        assertEquals("3", fragment.binding.commentActionsView.commentCountView.getText().toString());
    }

    @Test
    public void aZhaokaoNoticeShowsItsPositionsTabAndFollowsItsColumn() throws Exception {
        // INFO is overridden with a source column of id 32 and interestNum 10. The follow later
        // must post id=32 and raise the count to 10 + 1 = 11.
        StandInServer.instance.store.put(INFO, "{\"id\": 5002, \"title\": \"2027年北京市考公告\", \"category\": 1, \"contentType\": 1,"
                + " \"contentURL\": \"https://api.example/article/5002\", \"sourceInfo\": {\"id\": 32, \"name\": \"北京人事考试\", \"interestNum\": 10},"
                + " \"announcementArticleInfoRet\": {\"positionNum\": 5}}");
        ArticleDetailActivity activity = open("/moment/article/detail/5002");
        ZhaokaoDetailFragment fragment = (ZhaokaoDetailFragment) content(activity);
        // A layout pass runs before the visible texts are collected, so views that are not yet
        // measured are not missed.
        MomentColumnHomeTest.layout(activity);
        List<String> texts = AppLauncher.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("2027年北京市考公告") && texts.contains("公告详情"));

        // The positions tab retitles itself with the total that the server gives (3, not 5).
        await(() -> fragment.positionFloatShown); // the user's resume status, which the tab's float follows, has come
        // The tab is only switched once positionFloatShown is true, so the resume float's
        // visibility can be checked on the positions tab.
        fragment.binding.viewPager.setCurrentItem(1);
        await(() -> texts(activity).contains("职位列表(3)"));
        assertTrue(texts(activity).toString(), texts(activity).contains("综合管理岗"));
        assertEquals(View.VISIBLE, fragment.binding.resumeFloat.getVisibility());

        fragment.binding.articleTopView.binding.userInfoView.binding.followButton.performClick();
        await(() -> fragment.article.getSourceInfo().isInterest());
        assertTrue(StandInServer.instance.getRequests().contains("POST " + FOLLOWED + "?id=32"));
        assertEquals(11, fragment.article.getSourceInfo().getInterestNum());
        assertTrue(texts(activity).contains("已关注"));
    }

    @Test
    public void aNoticesPositionsFollowTheRegionPickedInTheFilter() {
        // This notice has no source column; only the position filter is exercised.
        StandInServer.instance.store.put(INFO, "{\"id\": 5002, \"title\": \"2027年北京市考公告\", \"category\": 1, \"contentType\": 1,"
                + " \"contentURL\": \"https://api.example/article/5002\", \"announcementArticleInfoRet\": {\"positionNum\": 5}}");
        // Every level lists these (the stand-in ignores the parent id).
        StandInServer.instance.store.put(TAGS, "[{\"id\": 11, \"name\": \"北京\"}, {\"id\": 12, \"name\": \"上海\"},"
                + " {\"id\": 13, \"name\": \"广东\"}]");
        ArticleDetailActivity activity = open("/moment/article/detail/5002");
        ((ZhaokaoDetailFragment) content(activity)).binding.viewPager.setCurrentItem(1);
        await(() -> texts(activity).contains("职位列表(3)"));
        // The loop keeps the last PositionFilterView found in the view tree, and filter stays null
        // if there is none.
        PositionFilterView filter = null;
        for (View view : AppLauncher.views(activity.getWindow().getDecorView())) {
            filter = view instanceof PositionFilterView ? (PositionFilterView) view : filter;
        }
        filter.binding.region.performClick();
        CityPickerDialog picker = filter.cityPickerDialog;
        // The third province comes preselected, its cities start on 全部; a city is then picked.
        await(() -> picker.binding.city.getSelectedItemData() != null);
        // Every level lists 北京, 上海 and 广东 after 全部 at index 0. Index 1 is therefore 北京, so the
        // preselected third province 广东 goes out with the city 北京.
        picker.binding.city.setSelectedItemPosition(1);
        await(() -> picker.binding.country.getSelectedItemData() != null);
        picker.binding.action.performClick();
        assertFalse(picker.isShowing());
        // The district left on 全部 is not sent.
        await(() -> String.valueOf(StandInServer.instance.store.get(POSITIONS)).contains("广东"));
        String sent = StandInServer.instance.store.get(POSITIONS);
        // The district left on 全部 must not appear as a county field at all.
        assertTrue(sent, sent.contains("\"province\":\"广东\",\"city\":\"北京\"") && !sent.contains("county"));
    }

    static List<String> texts(Activity activity) {
        MomentColumnHomeTest.layout(activity);
        return AppLauncher.visibleTexts(activity);
    }

    @Test
    public void anArticleWithoutAnIdClosesThePage() {
        // This intent carries no articleId, and the activity finishes during setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class);
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAudioArticlePlaysThroughThePlayService() throws Exception {
        // The stand-in's article 5004 has an audio; Robolectric's player is told how long the audio at its URL is.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse("http://media.example/moment/audio/801.wav")), new ShadowMediaPlayer.MediaInfo(100, 0));
        ArticleDetailActivity activity = open("/moment/article/detail/5004");
        WebView webView = null;
        for (View view : AppLauncher.views(activity.getWindow().getDecorView())) {
            if (view instanceof ArticleWebView) {
                webView = (WebView) view;
            }
        }
        assertNotNull(webView);
        // The object the web view exposes to the page as hybridAudio is called directly, standing
        // for the page's own calls.
        ArticleWebView.AudioPlayerBridge page = (ArticleWebView.AudioPlayerBridge) shadowOf(webView).getJavascriptInterface("hybridAudio");
        page.play();
        // peekNextStartedService waits without consuming the start; getNextStartedService then
        // takes it, so the later peek only sees a new start.
        AppLauncher.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AudioPlayService.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("type", -1));

        // The service is built from the very intent that was started and given one start command,
        // and then its foreground notification is read.
        ServiceController<AudioPlayService> controller = Robolectric.buildService(AudioPlayService.class, play).create().startCommand(0, 1);
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertEquals("申论高频词第一讲", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(3, notification.actions.length);
        AppLauncher.await(() -> AudioPlaybackManager.getInstance().isPlaying());
        assertTrue(AudioPlaybackManager.getInstance().isPlaying());
        // The second of the notification's three actions reads Pause while the audio plays.
        assertEquals("Pause", notification.actions[1].title.toString());
        // Its tap opens the article through the router's routes.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The notification's tap goes back to this article, with articleId carried as the string
        // 5004.
        assertEquals(ArticleDetailActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("5004", tap.getStringExtra("articleId"));

        // The page's next plays the column's next audio article, which the server's play list gives.
        page.next(0, 100);
        AppLauncher.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        String next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getStringExtra("article");
        assertTrue(next, next.contains("\"id\":5005"));
        // The page's list button opens the play list with its repeat mode.
        page.playList(0, 100);
        await(() -> ShadowDialog.getLatestDialog() instanceof AudioPlayListDialog && ShadowDialog.getLatestDialog().isShowing());
        AudioPlayListDialog list = (AudioPlayListDialog) ShadowDialog.getLatestDialog();
        assertEquals("列表循环", list.repeatModeTxt.getText().toString());
        // and lists the column's audio articles
        await(() -> list.recyclerView.getAdapter() != null && list.recyclerView.getAdapter().getItemCount() >= 2);
        // both of them, as its header counts
        await(() -> "共2条".equals(list.playNum.getText().toString()));
        // Pulled down, it asks for those above the first (there are none) and still counts both.
        list.pullRefreshContainer.autoRefresh();
        // Waiting for loading to go true and then false makes sure the pull-down request has both
        // started and ended before the log, toast and count are checked.
        await(() -> list.loading);
        await(() -> !list.loading);
        // The pull-down asks with direction=2 and gets nothing back, which is why the toast
        // appears and the header still counts 2.
        assertTrue(StandInServer.instance.getRequests().stream().anyMatch(r -> r.contains("play_list") && r.contains("direction=2")));
        assertEquals("没有更多了", AppLauncher.toastText());
        assertEquals("共2条", list.playNum.getText().toString());
    }

    @Test
    public void aRequestByUrlThatParsesNothingSendsItsFormsParameters() throws Exception {
        BaseForm form = new BaseForm();
        form.addParam("rows", 7);
        // With Void.class as the type to parse into, the call returns null, and the form's rows=7
        // must still appear as the query of the logged GET.
        assertNull(RxRequest.requestByUrl(ApiUrls.build("/topics/hot"), form, Void.class, false));
        assertTrue(StandInServer.instance.getRequests().toString(),
                StandInServer.instance.getRequests().contains("GET api.example/moment/android/topics/hot?rows=7"));
    }
}
