/*
 * Drives the recite-word screens end to end under Robolectric. Each test opens a screen by URL
 * through the app's Router, clicks through it, and checks both the views and the requests that
 * StandInServer recorded. setUp builds a router whose table joins the routes declared on six
 * screen classes with five routes that lead to empty Activity subclasses, so a test can tell where
 * a screen went by the class name of the next started intent. open and nextScreen both take
 * intents from the application's started-activity queue, and requested and requestedLike both read
 * the server's request log. Tests that study or clear words use course segments found in no other
 * test (kyyy9, kyyy15, kyyy17, kyyy18), and the one collect made under kyyy1 is removed in
 * tearDown.
 */
package com.vallenix.android.module.kaoyan;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.home.WordFinishActivity;
import com.vallenix.android.module.kaoyan.reciteword.home.WordHomeActivity;
import com.vallenix.android.module.kaoyan.reciteword.home.WordHomeRouteActivity;
import com.vallenix.android.module.kaoyan.reciteword.home.calendar.WordCalendarActivity;
import com.vallenix.android.module.kaoyan.reciteword.list.WordListActivity;
import com.vallenix.android.module.kaoyan.reciteword.question.challenge.WordChallengeActivity;
import com.vallenix.android.module.kaoyan.reciteword.question.challenge.WordChallengeFragment;
import com.vallenix.android.module.kaoyan.reciteword.report.challenge.ChallengeReportActivity;
import com.vallenix.android.module.kaoyan.reciteword.study.WordDetailActivity;
import com.vallenix.android.module.kaoyan.reciteword.study.WordDetailView;
import com.vallenix.android.module.kaoyan.reciteword.study.WordStudyActivity;
import com.vallenix.android.module.kaoyan.reciteword.study.WordStudyReportActivity;
import com.vallenix.android.module.kaoyan.reciteword.report.test.TestReportActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AppContext;
import unnamed.RouteTable;
import unnamed.Router;
import unnamed.StatOverviewAdapter;

/**
 * The recite-word screens, opened through the app's router by their routes, against the stand-in
 * server. Screens that are not in the build yet stand as marker screens under their routes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ReciteWordScreensTest {

    static {
        // Runs once, when the class is initialised, so the server is up before any instance exists
        // and before any screen sends a request.
        StandInServer.start();
    }

    /** Marks the route of a screen that the navigation reached. */
    public static class HomeScreen extends Activity {
    }

    /**
     * Reached by the entry screen when the has_plan answer is false; nextScreen compares against
     * this class's name.
     */
    public static class BookListScreen extends Activity {
    }

    /**
     * Reached after a finished test is reset through its restart button.
     */
    public static class TestScreen extends Activity {
    }

    /**
     * Reached when the last challenge question is answered, until a test swaps in a router with
     * the real ChallengeReportActivity.
     */
    public static class ChallengeReportScreen extends Activity {
    }

    /**
     * Reached when a study group ends, whether after its last word or at once because none is
     * left.
     */
    public static class StudyReportScreen extends Activity {
    }

    /**
     * A plain Activity created fresh for each test and passed to Router.open, so every routed
     * screen is started from it.
     */
    private Activity from;

    /**
     * Clears shared state that outlives a test. The server instance is kept for the whole class,
     * so only the one course's collect list is reset.
     */
    @After
    public void tearDown() {
        // The next user of the app's router loads its own tables again.
        AppLauncher.useRouter(null);
        // The words collected here don't start the next test collected.
        StandInServer.instance.reciteWords.collected.remove("kyyy1");
    }

    /**
     * Rebuilt before every test, because tests that call useRouter midway leave a narrower table
     * behind.
     */
    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // The six classes contribute the routes they declare. The same list is extended below and
        // is returned on every call of the table lambda.
        List<RouteMeta> routes = AppLauncher.routesOf(TestReportActivity.class, WordFinishActivity.class,
                WordHomeRouteActivity.class, WordChallengeActivity.class, WordDetailActivity.class,
                WordStudyActivity.class);
        // In the URLs opened here the first path segment, such as kyyy9, takes the place of
        // {tiCourse}.
        routes.add(new RouteMeta("/{tiCourse}/reciteword/home/internal", Integer.MAX_VALUE, HomeScreen.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse}/reciteword/plan/book_list", Integer.MAX_VALUE, BookListScreen.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse}/reciteword/test/{bookId}/{type}", Integer.MAX_VALUE, TestScreen.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse}/reciteword/study/report/{bookId}/{stageId}", Integer.MAX_VALUE, StudyReportScreen.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse}/reciteword/report/{bookId}/{stageId}", Integer.MAX_VALUE, ChallengeReportScreen.class, RouteMeta.Type.ACTIVITY));
        RouteTable table = () -> routes;
        // Later tests build narrower routers over just the real report or list classes, so the
        // same URL that led to an empty screen here then reaches the working screen.
        Router router = new Router(Collections.singletonList(table));
        AppLauncher.useRouter(router);
        // A user is saved to AccountManager before any screen opens.
        User user = new User();
        user.setId(10001);
        AccountManager.getInstance().saveUser("13800000000", user);
        // setup() runs the Activity through create, start and resume, so it is a live context for
        // the router.
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Opens a URL the way the app does and returns the started screen built around the routed
     * intent. Because the intent is taken off the queue here, a later nextScreen only sees screens
     * that this screen starts.
     */
    Activity open(String url) {
        assertTrue(Router.getInstance().open(from, url));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A routed class that cannot be loaded fails the test instead of returning null.
            throw new AssertionError(e);
        }
    }

    /**
     * Each logged request reads as "METHOD host/path?query". This helper matches one exactly after
     * URL-decoding, so encoded parameters compare in their readable form, for example "POST
     * api.example/android/kyyy3/recitation/test/reset?wordbook_id=9999&type=2".
     */
    static boolean requested(String request) {
        for (String r : StandInServer.instance.getRequests()) {
            try {
                // Every Java platform must support UTF-8, so the catch below only turns an
                // impossible checked exception into a test failure.
                if (URLDecoder.decode(r, "UTF-8").equals(request)) {
                    return true;
                }
            } catch (java.io.UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /**
     * Matches the raw, undecoded request by its two ends, for requests whose middle varies, such
     * as the measured time on word_learned. An empty suffix matches any ending.
     */
    static boolean requestedLike(String prefix, String suffix) {
        for (String r : StandInServer.instance.getRequests()) {
            if (r.startsWith(prefix) && r.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks only at the direct children of the question's root view. It returns null while the
     * view is not created or no word detail has been laid over it, and the await conditions treat
     * null as not shown yet.
     */
    static WordDetailView detailOf(WordChallengeFragment question) {
        android.view.ViewGroup root = (android.view.ViewGroup) question.getView();
        for (int i = 0; root != null && i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof WordDetailView) {
                return (WordDetailView) root.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Returns null when nothing further was started, so a failed comparison shows the absence.
     */
    static String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void finishedTestOffersARestartThatResetsTheBook() throws Exception {
        // A book without words has no word left to test: its report lists none and offers only the restart.
        TestReportActivity report = (TestReportActivity) open("/kyyy3/reciteword/test/report/9999/2");
        // The restart button's listener is the condition waited on before the item count and the
        // button visibilities are read.
        await(() -> report.findViewById(R.id.rest_btn).hasOnClickListeners());
        assertEquals(0, report.adapter.getItemCount());
        assertEquals(View.GONE, report.findViewById(R.id.next_btn).getVisibility());
        assertEquals(View.VISIBLE, report.findViewById(R.id.restart_btn).getVisibility());

        report.findViewById(R.id.restart_btn).performClick();
        // The restart button asks for confirmation in a dialog, and the reset only goes out after
        // its button is clicked.
        assertTrue(AppLauncher.clickInDialog("重新测试"));
        await(report::isFinishing);
        // Checked only after the report has finished, so the reset request is already in the log.
        assertTrue(requested("POST api.example/android/kyyy3/recitation/test/reset?wordbook_id=9999&type=2"));
        assertEquals(TestScreen.class.getName(), nextScreen());
    }

    @Test
    public void finishScreenShowsTheBookAndRedoStartsItAgain() {
        // a course of its own: the book it clears keeps no learned words that other tests list
        WordFinishActivity finish = (WordFinishActivity) open("/kyyy15/reciteword/finish?bookName=考研核心词汇"
                + "&bookCover=&wordCnt=3500&learnDayCnt=42&challengeCnt=7&bookId=101");
        assertEquals("考研核心词汇", ((TextView) finish.findViewById(R.id.book_name)).getText().toString());
        assertEquals("学习单词: 3500个\n\n学习时间: 42天\n\n测试次数: 7次",
                ((TextView) finish.findViewById(R.id.book_desc)).getText().toString());

        finish.findViewById(R.id.redo).performClick();
        // The redo button opens a dialog, and its confirm button is what sends the clear request.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.confirm).performClick();
        await(finish::isFinishing);
        assertTrue(requested("GET api.example/android/kyyy15/recitation/v3/clear?wordbook_id=101"));
        assertEquals(HomeScreen.class.getName(), nextScreen());
    }

    @Test
    public void entryOpensTheHomeWithAPlanAndTheBookListWithout() {
        // The entry screen asks has_plan and then finishes itself, so the next started intent
        // shows which route it chose.
        Activity entry = open("/kyyy1/reciteword/home");
        await(entry::isFinishing);
        assertTrue(requested("GET api.example/android/kyyy1/recitation/v3/has_plan"));
        assertEquals(HomeScreen.class.getName(), nextScreen());

        // Without a plan (and the plan guide never shown) the entry goes to the book list.
        StandInServer.instance.store.put("api.example/android/kyyy2/recitation/v3/has_plan", "false");
        // The answer is stored under host and path without the method, for course kyyy2 only, so
        // kyyy1's answer above is untouched.
        Activity noPlan = open("/kyyy2/reciteword/home");
        await(noPlan::isFinishing);
        assertEquals(BookListScreen.class.getName(), nextScreen());
    }

    /** The question page that the screen shows once it has put it in place of the given one (null: of none). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T questionAfter(FragmentActivity screen, Fragment before) {
        // The condition holds only once exactly one fragment is attached, it differs from the one
        // given, and it is resumed. With null for before, the first question that reaches resumed
        // passes. The cast to T is unchecked and relies on the caller's type.
        await(() -> screen.getSupportFragmentManager().getFragments().size() == 1
                && screen.getSupportFragmentManager().getFragments().get(0) != before
                && screen.getSupportFragmentManager().getFragments().get(0).isResumed());
        return (T) screen.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void challengeMarksEachAnswerAndItsResultListsTheWordsAnsweredWrongly() {
        // Book 101, stage 1, under kyyy1. The title counts the three questions, and each question
        // offers four options.
        WordChallengeActivity challenge = (WordChallengeActivity) open("/kyyy1/reciteword/challenge/101/1");
        WordChallengeFragment first = questionAfter(challenge, null);
        // One question on each of the book's words: abandon, abstract, academic.
        assertEquals("单词测试(1/3)", challenge.titleBar.getTitleView().getText().toString());
        assertEquals(4, first.wordQuestionView.optionPanel.getChildCount());

        // 抽象的 is not what "abandon" means: the word's detail is laid over the question, and 下一个 goes on.
        first.wordQuestionView.optionPanel.getChildAt(0).performClick();
        TextView next = challenge.findViewById(R.id.next_btn);
        // Both the laid-over detail and the visible next button are waited for, because a wrong
        // answer shows both instead of advancing.
        await(() -> detailOf(first) != null && next.getVisibility() == View.VISIBLE);
        assertTrue(first.wordQuestionView.answered);
        assertEquals("abandon", ((TextView) detailOf(first).findViewById(R.id.word_detail_name_tv)).getText().toString());
        assertEquals("下一个", next.getText().toString());
        next.performClick();
        // The new question has to be a different fragment from first, so the wait cannot pass on
        // the old page.
        WordChallengeFragment second = questionAfter(challenge, first);
        assertEquals("单词测试(2/3)", challenge.titleBar.getTitleView().getText().toString());

        // 抽象的 and 学术的, marked right, go on to the last question and end it at the result.
        second.wordQuestionView.optionPanel.getChildAt(2).performClick();
        // A right answer advances without the next button: the test waits for a new fragment
        // straight after the click.
        WordChallengeFragment third = questionAfter(challenge, second);
        third.wordQuestionView.optionPanel.getChildAt(3).performClick();
        await(challenge::isFinishing);
        assertEquals(ChallengeReportScreen.class.getName(), nextScreen());

        // The result lists the one word answered wrongly.
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(ChallengeReportActivity.class))));
        RecyclerView words = ((ChallengeReportActivity) open("/kyyy1/reciteword/report/101/1")).binding.recyclerView;
        // The adapter holds three items, and the wrongly answered word is the one at position 2.
        await(() -> words.getAdapter().getItemCount() == 3);
        // Without a layout pass, findViewHolderForAdapterPosition has no holder to return.
        ReciteCalendarReportTest.layout(words);
        View row = words.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("abandon", ((TextView) row.findViewById(R.id.word_name)).getText().toString());
        assertEquals("错1次", ((TextView) row.findViewById(R.id.grasp)).getText().toString());

        // Collected from the result, the word is in the new-word book, and the result opened again shows it collected.
        row.findViewById(R.id.collect_icon).performClick();
        // The collect request carries word_id=30101 and from=0.
        await(() -> requested("POST api.example/android/kyyy1/englishword/collect/add?word_id=30101&from=0"));
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(ChallengeReportActivity.class, WordListActivity.class))));
        // isCollect=true opens the collected-word list. It holds three words, with abandon at
        // index 2.
        WordListActivity.WordPage newWords = ((WordListActivity) open("/kyyy1/reciteword/word/list?isCollect=true")).pages.get(0);
        await(() -> newWords.words.size() == 3);
        assertEquals("abandon", newWords.words.get(2).getWord());
        ChallengeReportActivity again = (ChallengeReportActivity) open("/kyyy1/reciteword/report/101/1");
        await(() -> again.adapter.getItemCount() == 3);
        // The reopened report reads the collect back from the server. tearDown removes it so other
        // kyyy1 tests start without it.
        assertTrue(again.adapter.rows.get(2).collected);
    }

    @Test
    public void wordDetailPagesThroughTheWordsAndMarksOneTooEasy() {
        // The two ids in wordIds make two pages, so the title counts to 2 and the button reads 完成
        // only on the second.
        WordDetailActivity detail = (WordDetailActivity) open("/kyyy1/reciteword/word/detail?bookId=101&stageId=1&wordIds=30101,30102");
        await(() -> detail.viewPager != null && detail.viewPager.getAdapter() != null);
        TitleBar titleBar = detail.findViewById(R.id.title_bar);
        assertEquals("单词学习 (1/2)", titleBar.getTitleView().getText().toString());
        TextView next = detail.findViewById(R.id.next_btn);
        assertEquals("下一个", next.getText().toString());

        next.performClick();
        await(() -> detail.viewPager.getCurrentItem() == 1);
        assertEquals("单词学习 (2/2)", titleBar.getTitleView().getText().toString());
        assertEquals("完成", next.getText().toString());

        // The second page's own view is read through the pager's adapter, since the too-easy
        // button belongs to the page and not to the activity.
        View page = ((unnamed.FragmentPageAdapter) detail.viewPager.getAdapter()).getFragmentAt(1).getView();
        assertEquals("abstract", ((TextView) page.findViewById(R.id.word_detail_name_tv)).getText().toString());
        TextView tooEasy = page.findViewById(R.id.too_easy_btn);
        assertEquals("太简单", tooEasy.getText().toString());
        // The label changes at once, with no await, while the deleteWords request is awaited
        // afterwards.
        tooEasy.performClick();
        assertEquals("此单词将不再出现 撤销", tooEasy.getText().toString());
        await(() -> requested("POST api.example/android/kyyy1/recitation/v3/deleteWords?wordbook_id=101&stage=1&word_id=30102"));
    }

    @Test
    public void wordDetailClosesWhenFinishIsTappedOnTheLastWord() {
        WordDetailActivity detail = (WordDetailActivity) open("/kyyy1/reciteword/word/detail?bookId=101&stageId=1&wordIds=30101,30102");
        await(() -> detail.viewPager != null && detail.viewPager.getAdapter() != null);
        TextView next = detail.findViewById(R.id.next_btn);
        next.performClick();
        await(() -> detail.viewPager.getCurrentItem() == 1);
        assertEquals("完成", next.getText().toString());

        next.performClick();
        // Checked right after the click with no await, so the screen finishes within the click
        // itself.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void studyGoesThroughTheGroupAndTheHomeCountsTheWordsAfterwards() {
        // Book 3, stage 7, under a course used by no other test, because this test changes the
        // counts that the home, the calendar and the report read.
        WordStudyActivity study = (WordStudyActivity) open("/kyyy9/reciteword/study/detail/3/7");
        await(() -> study.words != null);
        assertEquals("单词学习 (1/3)", study.titleBar.getTitleView().getText().toString());
        assertEquals(View.VISIBLE, study.knowBtn.getVisibility());
        // Before an answer only knowBtn is offered; nextBtn stays hidden.
        assertEquals(View.GONE, study.nextBtn.getVisibility());

        // "Know it": the answer (the word's detail) shows and the next button replaces the two.
        study.knowBtn.performClick();
        assertEquals(View.GONE, study.knowBtn.getVisibility());
        assertEquals("下一个", study.nextBtn.getText().toString());
        study.nextBtn.performClick();
        // The time on the word is at least a second; "know it" is sent as learned=1.
        await(() -> requestedLike("POST api.example/android/kyyy9/recitation/v3/word_learned?wordbook_id=3&stage=7&word_id=30101&time=", "&learned=1"));
        assertEquals(1, study.viewPager.getCurrentItem());

        // "Too easy" on the second word takes it out of the plan.
        View page = ((unnamed.FragmentPageAdapter) study.viewPager.getAdapter()).getFragmentAt(1).getView();
        // The button is on the second page's view, not on the activity, so it is found through the
        // adapter.
        page.findViewById(R.id.too_easy_btn).performClick();
        await(() -> requested("POST api.example/android/kyyy9/recitation/v3/deleteWords?wordbook_id=3&stage=7&word_id=30102"));
        assertEquals("下一个", study.nextBtn.getText().toString());
        study.nextBtn.performClick();
        // The empty suffix accepts whatever learned value the too-easy word is sent with.
        await(() -> requestedLike("POST api.example/android/kyyy9/recitation/v3/word_learned?wordbook_id=3&stage=7&word_id=30102&time=", ""));
        await(() -> study.viewPager.getCurrentItem() == 2);
        study.knowBtn.performClick();
        assertEquals("完成", study.nextBtn.getText().toString());

        study.nextBtn.performClick();
        // Read before isFinishing: the report route is started as the last word is finished.
        assertEquals(StudyReportScreen.class.getName(), nextScreen());
        assertTrue(study.isFinishing());

        // The home and the calendar read the three words back as studied today: 12 words become 15.
        await(() -> requestedLike("POST api.example/android/kyyy9/recitation/v3/word_learned?wordbook_id=3&stage=7&word_id=30103&time=", ""));
        // The home and calendar routes now lead to the real screens, which read what was just
        // studied.
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(WordHomeActivity.class, WordCalendarActivity.class))));
        WordHomeActivity home = (WordHomeActivity) open("/kyyy9/reciteword/home/internal");
        await(() -> home.binding.wordContainer.getRoot().getVisibility() == View.VISIBLE);
        View newWords = home.binding.wordContainer.homeStatus.getChildAt(0);
        // The two value texts are joined before the compare, so the count and the daily figure are
        // checked as one string.
        assertEquals("15/20", ((TextView) newWords.findViewById(R.id.value1)).getText() + "" + ((TextView) newWords.findViewById(R.id.value2)).getText());
        RecyclerView overview = open("/kyyy9/reciteword/calendar").findViewById(R.id.overview_recycler_view);
        await(() -> overview.getAdapter() != null && overview.getAdapter().getItemCount() == 4);
        // Of the calendar's four overview items, the first carries today's count.
        assertEquals("15", ((StatOverviewAdapter) overview.getAdapter()).getItems().get(0).count);

        // So does the group's report, which lists the three words studied, all new.
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(WordStudyReportActivity.class))));
        WordStudyReportActivity report = (WordStudyReportActivity) open("/kyyy9/reciteword/study/report/3/7");
        // The totals fit the next test: there a course with nothing studied shows 120, so the
        // three words here give 123.
        await(() -> "15词".equals(report.binding.stat.todayLearnedWords.getText().toString()));
        assertEquals("123词", report.binding.stat.totalLearnedWords.getText().toString());
        assertEquals(Arrays.asList("abandon", "abstract", "academic"), report.viewModel.filterWordsByNew(true).stream().map(w -> w.word).collect(Collectors.toList()));
        assertTrue(report.viewModel.filterWordsByNew(false).isEmpty());

        // The book's word list gives them under today, no longer under the days that the book had learned them before.
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(WordListActivity.class, WordStudyActivity.class))));
        // The rows mix date headers, as strings, with Word objects. The expected header is today's
        // date in the default locale's format.
        WordListActivity.WordPage learned = ((WordListActivity) open("/kyyy9/reciteword/word/list?bookId=3&stageId=7&isFinished=false")).pages.get(0);
        await(() -> learned.words.size() == 3);
        String today = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(new Date());
        assertEquals(Arrays.asList(today, "abandon", "abstract", "academic"), learned.adapter.rows.stream()
                .map(r -> r instanceof String ? r : ((com.vallenix.android.module.kaoyan.wordbase.data.Word) r).getWord()).collect(Collectors.toList()));

        // The group opened again leaves out the word taken out as too easy.
        WordStudyActivity again = (WordStudyActivity) open("/kyyy9/reciteword/study/detail/3/7");
        await(() -> again.words != null);
        // The word taken out as too easy is gone, so a group of 3 now counts 1/2.
        assertEquals("单词学习 (1/2)", again.titleBar.getTitleView().getText().toString());
    }

    @Test
    public void anotherBooksGroupAndChallengeAskItsOwnWordsWhichItsListsThenHold() {
        // Book 4's group is its own words, not book 3's; each is answered 认识.
        WordStudyActivity study = (WordStudyActivity) open("/kyyy17/reciteword/study/detail/4/1");
        await(() -> study.words != null);
        assertEquals(Arrays.asList("benefit", "capacity", "decline"), study.words.getAllWords().stream()
                .map(w -> w.getWordMetaVO().getWord()).collect(Collectors.toList()));
        // Each word's answer reaches the server before the next, so the lists keep the order they were studied in.
        for (int i = 1; i <= 3; i++) {
            study.knowBtn.performClick();
            study.nextBtn.performClick();
            // The loop makes the ids 40101, 40102 and 40103, one for each pass.
            String wordId = "4010" + i;
            // Awaited inside the loop, so each answer is logged before the next word is answered.
            await(() -> requestedLike("POST api.example/android/kyyy17/recitation/v3/word_learned?wordbook_id=4&stage=1&word_id=" + wordId + "&time=", ""));
        }

        // Its challenge asks them too.
        WordChallengeActivity challenge = (WordChallengeActivity) open("/kyyy17/reciteword/challenge/4/1");
        // The returned question is not needed; the call only waits for the first question to be
        // resumed before the title is read.
        questionAfter(challenge, null);
        assertEquals("单词测试(1/3)", challenge.titleBar.getTitleView().getText().toString());
        // The first word of book 4 is on screen, so the challenge asks book 4's words.
        assertTrue(AppLauncher.visibleTexts(challenge).contains("benefit"));

        // Book 4's 已学单词 lists them; book 3's keeps its own words.
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(WordListActivity.class))));
        WordListActivity.WordPage learned = ((WordListActivity) open("/kyyy17/reciteword/word/list?bookId=4&stageId=1&isFinished=false")).pages.get(0);
        await(() -> learned.words.size() == 3);
        assertEquals(Arrays.asList("benefit", "capacity", "decline"), learned.words.stream().map(w -> w.getWord()).collect(Collectors.toList()));
        // The same course and stage but book 3, read after book 4's words were studied, to show
        // that the lists are kept per book.
        WordListActivity.WordPage other = ((WordListActivity) open("/kyyy17/reciteword/word/list?bookId=3&stageId=1&isFinished=false")).pages.get(0);
        await(() -> other.words.size() == 3);
        assertEquals(Arrays.asList("abandon", "abstract", "academic"), other.words.stream().map(w -> w.getWord()).collect(Collectors.toList()));
    }

    @Test
    public void aGroupEmptiedAsTooEasyReportsNoWordOfAnotherBook() {
        // 太简单 on the word shown takes book 4's words out one group after another.
        for (int i = 1; i <= 3; i++) {
            // A fresh screen is opened on each pass, and the title shrinks with each word taken
            // out: i=1 gives (1/3), i=2 gives (1/2), i=3 gives (1/1).
            WordStudyActivity study = (WordStudyActivity) open("/kyyy18/reciteword/study/detail/4/1");
            await(() -> study.words != null);
            assertEquals("单词学习 (1/" + (4 - i) + ")", study.titleBar.getTitleView().getText().toString());
            ((unnamed.FragmentPageAdapter) study.viewPager.getAdapter()).getFragmentAt(0).getView().findViewById(R.id.too_easy_btn).performClick();
            // The word shown first on each pass is the next in order, so the ids run 40101 to
            // 40103.
            String wordId = "4010" + i;
            await(() -> requested("POST api.example/android/kyyy18/recitation/v3/deleteWords?wordbook_id=4&stage=1&word_id=" + wordId));
        }
        // With none left, the group goes straight to its report.
        WordStudyActivity empty = (WordStudyActivity) open("/kyyy18/reciteword/study/detail/4/1");
        // With every word taken out, the screen finishes on its own and starts the report route.
        await(empty::isFinishing);
        assertEquals(StudyReportScreen.class.getName(), nextScreen());

        // The report lists no word, with nothing studied in the course, nor once book 3's group has a word studied.
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(WordStudyReportActivity.class, WordStudyActivity.class))));
        // The real report replaces the empty screen. The 120 total is read with nothing studied in
        // this course.
        WordStudyReportActivity report = (WordStudyReportActivity) open("/kyyy18/reciteword/study/report/4/1");
        await(() -> "120词".equals(report.binding.stat.totalLearnedWords.getText().toString()));
        assertTrue(report.viewModel.filterWordsByNew(true).isEmpty() && report.viewModel.filterWordsByNew(false).isEmpty());
        // One word of book 3's group is studied, to check that book 4's report counts it but does
        // not list it.
        WordStudyActivity other = (WordStudyActivity) open("/kyyy18/reciteword/study/detail/3/1");
        await(() -> other.words != null);
        other.knowBtn.performClick();
        other.nextBtn.performClick();
        await(() -> requestedLike("POST api.example/android/kyyy18/recitation/v3/word_learned?wordbook_id=3&stage=1&word_id=30101&time=", ""));
        WordStudyReportActivity again = (WordStudyReportActivity) open("/kyyy18/reciteword/study/report/4/1");
        // The total rises by one, 120 to 121, for book 3's word, while both of book 4's lists stay
        // empty.
        await(() -> "121词".equals(again.binding.stat.totalLearnedWords.getText().toString()));
        assertTrue(again.viewModel.filterWordsByNew(true).isEmpty() && again.viewModel.filterWordsByNew(false).isEmpty());
    }
}
