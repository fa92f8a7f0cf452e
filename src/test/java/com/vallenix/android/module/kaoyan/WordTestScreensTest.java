/*
 * Drives WordTestHomeActivity, WordTestActivity, TestReportActivity and WordListActivity through
 * the router against StandInServer. open hands a URL to the router, and start builds whichever
 * activity the recorded intent names, so a test follows one screen into the next by clicking and
 * starting nextIntent. Screens load asynchronously, so tests await a state, lay out RecyclerViews
 * at a fixed size so view holders exist, and check what was sent with requested, which compares
 * decoded request lines. Courses keep tests apart, and tearDown clears the words collected on
 * course kyyy1.
 */
package com.vallenix.android.module.kaoyan;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.list.WordListActivity;
import com.vallenix.android.module.kaoyan.reciteword.question.test.WordTestActivity;
import com.vallenix.android.module.kaoyan.reciteword.question.test.WordTestFragment;
import com.vallenix.android.module.kaoyan.reciteword.report.test.TestReportActivity;
import com.vallenix.android.module.kaoyan.reciteword.test.WordTestHomeActivity;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AppContext;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * The word test home, a word test and the word lists, opened through the app's router by their
 * routes against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class WordTestScreensTest {

    static {
        // Starts StandInServer once, when the class loads.
        StandInServer.start();
    }

    private Activity from;

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
        // The words collected here don't start the next test collected.
        StandInServer.instance.reciteWords.collected.remove("kyyy1");
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Only these four screens have routes, so a URL for any other screen finds no match.
        List<RouteMeta> routes = AppLauncher.routesOf(WordTestHomeActivity.class, WordTestActivity.class,
                WordListActivity.class, TestReportActivity.class);
        RouteTable table = () -> routes;
        AppLauncher.useRouter(new Router(Collections.singletonList(table)));
        User user = new User();
        user.setId(10001);
        AccountManager.getInstance().saveUser("13800000000", user);
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * assertTrue fails when no route matches; otherwise the intent the router recorded is started.
     */
    Activity open(String url) {
        assertTrue(Router.getInstance().open(from, url));
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Loads the class named by the intent's component, so one helper builds any routed activity
     * through create, start and resume. An unknown class fails the test as an AssertionError.
     */
    static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Takes the next intent off Robolectric's queue of started activities, or returns null when
     * none is left.
     */
    static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Decodes each recorded request as UTF-8 and compares the whole line, so the method, the path
     * and every query parameter, in order, must match; no match returns false.
     */
    static boolean requested(String request) {
        for (String r : StandInServer.instance.getRequests()) {
            try {
                if (URLDecoder.decode(r, "UTF-8").equals(request)) {
                    return true;
                }
            } catch (java.io.UnsupportedEncodingException e) {
                // UTF-8 is always supported by Java, so this only satisfies the checked exception.
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /**
     * RecyclerView binds holders only during layout, so without this
     * findViewHolderForAdapterPosition returns null; an exact 1080 x 1920 gives the rows read here
     * room to be laid out.
     */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void testHomeListsTheReviewAndBookTestsAndOpensABooksTest() {
        WordTestHomeActivity home = (WordTestHomeActivity) open("/kyyy1/reciteword/test/home");
        // Waits for two review cards and two book cards before reading either list.
        await(() -> home.reviewAdapter.getItemCount() == 2 && home.bookAdapter.getItemCount() == 2);
        RecyclerView books = home.findViewById(R.id.book_container);
        layout(books);
        View second = books.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("考研高频词汇", ((TextView) second.findViewById(R.id.book_name)).getText().toString());
        assertEquals("进度：0/800", ((TextView) second.findViewById(R.id.book_schedule)).getText().toString());

        // A book card opens that book's test, which asks that book's words, its word-list link the test's words.
        second.performClick();
        Intent test = nextIntent();
        assertEquals(WordTestActivity.class.getName(), test.getComponent().getClassName());
        WordTestActivity bookTest = (WordTestActivity) start(test);
        // Card 1 opens book 102's test, read from the activity's bookId field.
        assertEquals(102, bookTest.bookId);
        ReciteWordScreensTest.questionAfter(bookTest, null);
        assertEquals("单词测试(1/2)", bookTest.titleBar.getTitleView().getText().toString());
        assertTrue(AppLauncher.visibleTexts(bookTest).contains("significant"));
        second.findViewById(R.id.to_word_list).performClick();
        WordListActivity list = (WordListActivity) start(nextIntent());
        // The list loads after start, so the wait is for its first page to hold the test's three
        // words.
        await(() -> list.pages.get(0).words.size() == 3);
        assertEquals(Arrays.asList("significant", "approach", "emerge"), list.pages.get(0).words.stream().map(w -> w.getWord()).collect(Collectors.toList()));
        assertEquals(1, list.pages.size());
        // The list's request carries wordbook_id=102, type=0, form=0 and next_id=0, the card's
        // book from the first page.
        assertTrue(requested("GET api.example/android/kyyy1/recitation/test/words?wordbook_id=102&type=0&form=0&next_id=0"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReviewCardsCoverHasRoundTopCornersAndSquareBottomCorners() {
        WordTestHomeActivity home = (WordTestHomeActivity) open("/kyyy1/reciteword/test/home");
        await(() -> home.reviewAdapter.getItemCount() == 2);
        RecyclerView reviews = home.findViewById(R.id.word_review_test_container);
        layout(reviews);
        ImageView cover = reviews.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.book_cover);
        // The cover arrives after binding, so the test waits for a bitmap drawable.
        await(() -> cover.getDrawable() instanceof BitmapDrawable);
        // the cover, 60 x 80 dp, is 80 px tall here (mdpi): its top corners are rounded by 10 dp, its bottom ones square
        Bitmap bitmap = ((BitmapDrawable) cover.getDrawable()).getBitmap();
        // The top-left pixel lies inside the rounded corner, so its alpha is 0; both bottom corner
        // pixels stay fully opaque at 255.
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)));
        assertEquals(255, Color.alpha(bitmap.getPixel(0, bitmap.getHeight() - 1)));
        assertEquals(255, Color.alpha(bitmap.getPixel(bitmap.getWidth() - 1, bitmap.getHeight() - 1)));
    }

    @Test
    public void aTestAsksItsGroupOneQuestionAfterAnotherAndTheReportMarksEachAnswer() throws Exception {
        // Opens the test for 101 and 2 straight from its route, without going through the test
        // home.
        WordTestActivity test = (WordTestActivity) open("/kyyy1/reciteword/test/101/2");
        WordTestFragment first = ReciteWordScreensTest.questionAfter(test, null);
        // A group asks two of the book's three words.
        assertEquals("单词测试(1/2)", test.titleBar.getTitleView().getText().toString());

        // 放弃 is right: the group's next question follows at once.
        first.wordQuestionView.optionPanel.getChildAt(1).performClick();
        WordTestFragment second = ReciteWordScreensTest.questionAfter(test, first);
        assertEquals("单词测试(2/2)", test.titleBar.getTitleView().getText().toString());

        // 学术的 is not what "abstract" means here: the word's card shows, and 完成 ends the group at the
        // report, which marks only abstract as not grasped.
        second.wordQuestionView.optionPanel.getChildAt(0).performClick();
        TextView next = test.findViewById(R.id.next_btn);
        // The button shows only after the wrong answer, and on the group's last question it reads
        // 完成.
        await(() -> next.getVisibility() == View.VISIBLE);
        assertEquals("完成", next.getText().toString());
        next.performClick();
        // Ending the group finishes the test activity before the report is started from the next
        // intent.
        await(test::isFinishing);
        TestReportActivity report = (TestReportActivity) start(nextIntent());
        RecyclerView list = report.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("abandon", ((TextView) row.findViewById(R.id.word_name)).getText().toString());
        assertEquals("v.放弃；抛弃\nn.放任", ((TextView) row.findViewById(R.id.word_explain)).getText().toString());
        // Row 0, abandon, was answered right and hides grasp; row 1, abstract, shows it.
        assertEquals(View.GONE, row.findViewById(R.id.grasp).getVisibility());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.grasp).getVisibility());

        // A word collected from the report is marked so.
        row.findViewById(R.id.word_collect).performClick();
        // word_id 30101 is abandon, the same id the word list test below collects.
        await(() -> requested("POST api.example/android/kyyy1/englishword/collect/add?word_id=30101&from=0"));
        // After the request, the report's own word model is flagged as collected.
        assertTrue(report.words.get(0).getWord().getWordMetaVO().isHasCollected());

        // academic remains untested: rest and next show, restart does not; the next group replaces the report.
        assertEquals(View.VISIBLE, report.findViewById(R.id.next_btn).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.restart_btn).getVisibility());
        report.findViewById(R.id.next_btn).performClick();
        // Checked at once, because the next click finishes the report without waiting on the
        // server.
        assertTrue(report.isFinishing());

        // It asks academic, and its report lists the three words and offers only the restart.
        WordTestActivity again = (WordTestActivity) start(nextIntent());
        WordTestFragment last = ReciteWordScreensTest.questionAfter(again, null);
        assertEquals("单词测试(1/1)", again.titleBar.getTitleView().getText().toString());
        assertTrue(AppLauncher.visibleTexts(again).contains("academic"));
        // Option 3 answers academic; with one question in the group, the test finishes and its
        // report follows.
        last.wordQuestionView.optionPanel.getChildAt(3).performClick();
        await(again::isFinishing);
        TestReportActivity finished = (TestReportActivity) start(nextIntent());
        await(() -> finished.adapter.getItemCount() == 3);
        assertEquals(View.GONE, finished.findViewById(R.id.next_btn).getVisibility());
        assertEquals(View.GONE, finished.findViewById(R.id.rest_btn).getVisibility());
        assertEquals(View.VISIBLE, finished.findViewById(R.id.restart_btn).getVisibility());

        // The dialog's 取消 keeps the report; 重新测试 resets the test, which asks abandon and abstract again.
        finished.findViewById(R.id.restart_btn).performClick();
        // clickInDialog returns true when it finds and clicks the dialog button with that text.
        assertTrue(AppLauncher.clickInDialog("取消"));
        assertTrue(!finished.isFinishing());
        finished.findViewById(R.id.restart_btn).performClick();
        assertTrue(AppLauncher.clickInDialog("重新测试"));
        await(finished::isFinishing);
        // The restarted test again has a group of two.
        WordTestActivity restarted = (WordTestActivity) start(nextIntent());
        ReciteWordScreensTest.questionAfter(restarted, null);
        assertEquals("单词测试(1/2)", restarted.titleBar.getTitleView().getText().toString());
        assertTrue(AppLauncher.visibleTexts(restarted).contains("abandon"));
    }

    /** The progress that the test home's cards show (the review cards', then the books'), once both lists have come. */
    static List<String> progress(WordTestHomeActivity home) {
        // Waits for two review cards and two book cards, since both lists are read by position.
        await(() -> home.reviewAdapter.getItemCount() == 2 && home.bookAdapter.getItemCount() == 2);
        List<String> texts = new java.util.ArrayList<>();
        // Reads review cards first, then book cards, positions 0 and 1 of each, giving four
        // strings in that order.
        for (int id : new int[]{R.id.word_review_test_container, R.id.book_container}) {
            RecyclerView list = home.findViewById(id);
            layout(list);
            for (int i = 0; i < 2; i++) {
                texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.book_schedule)).getText().toString());
            }
        }
        return texts;
    }

    /** Taps the card at the position of the test home's list and starts the test that it opens. */
    static WordTestActivity tap(WordTestHomeActivity home, int listId, int position) {
        // Called for its wait and layout, not its result: the card's view holder exists only once
        // its list is laid out.
        progress(home);
        ((RecyclerView) home.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
        return (WordTestActivity) start(nextIntent());
    }

    @Test
    public void testHomeCardsCountTheWordsAnsweredInTheirTestsUntilItIsReset() throws Exception {
        // A course of its own, whose tests nothing else answers. 101's test left after one answer counts it on
        // 101's card alone, and the card opened again asks the words left.
        WordTestActivity test = tap((WordTestHomeActivity) open("/kyyy19/reciteword/test/home"), R.id.book_container, 0);
        WordTestFragment first = ReciteWordScreensTest.questionAfter(test, null);
        first.wordQuestionView.optionPanel.getChildAt(1).performClick();
        ReciteWordScreensTest.questionAfter(test, first);
        // Leaves mid-group after one answer, so only book card 0's count moves.
        test.finish();
        WordTestHomeActivity home = (WordTestHomeActivity) open("/kyyy19/reciteword/test/home");
        // The order is review 0, review 1, book 0, book 1. Book card 0 reads 21, one more than the
        // 20 it shows after the reset below.
        assertEquals(Arrays.asList("进度：3/20", "进度：40/120", "进度：21/3500", "进度：0/800"), progress(home));
        WordTestActivity left = tap(home, R.id.book_container, 0);
        WordTestFragment second = ReciteWordScreensTest.questionAfter(left, null);
        assertTrue(AppLauncher.visibleTexts(left).contains("abstract"));

        // With the words left answered, the report's restart resets the test: the card reads 20 again. The
        // review card of all learned words counts the answers of its own test.
        second.wordQuestionView.optionPanel.getChildAt(2).performClick();
        ReciteWordScreensTest.<WordTestFragment>questionAfter(left, second).wordQuestionView.optionPanel.getChildAt(3).performClick();
        await(left::isFinishing);
        TestReportActivity report = (TestReportActivity) start(nextIntent());
        await(() -> report.adapter.getItemCount() == 3);
        report.findViewById(R.id.restart_btn).performClick();
        assertTrue(AppLauncher.clickInDialog("重新测试"));
        await(report::isFinishing);
        // Builds and closes the test that the restart opens, leaving nothing answered in it.
        start(nextIntent()).finish();
        // The review card at position 1 opens the review test counted by the second progress
        // string.
        WordTestActivity review = tap((WordTestHomeActivity) open("/kyyy19/reciteword/test/home"), R.id.word_review_test_container, 1);
        WordTestFragment reviewed = ReciteWordScreensTest.questionAfter(review, null);
        reviewed.wordQuestionView.optionPanel.getChildAt(1).performClick();
        ReciteWordScreensTest.questionAfter(review, reviewed);
        // Review card 1 goes from 40 to 41 with one answer, and book card 0 is back at 20 of 3500
        // after the reset.
        assertEquals(Arrays.asList("进度：3/20", "进度：41/120", "进度：20/3500", "进度：0/800"),
                progress((WordTestHomeActivity) open("/kyyy19/reciteword/test/home")));
    }

    @Test
    public void theTestOfABookWithoutWordsAsksNothingAndItsReportListsNoWord() {
        // Book 9999 has no words on course kyyy1, so the test finishes at once and starts its
        // report.
        WordTestActivity test = (WordTestActivity) open("/kyyy1/reciteword/test/9999/0");
        await(test::isFinishing);
        TestReportActivity report = (TestReportActivity) start(nextIntent());
        // The rest button's listener is awaited as the sign that the report has bound its views
        // before the count is read.
        await(() -> report.findViewById(R.id.rest_btn).hasOnClickListeners());
        assertEquals(0, ((RecyclerView) report.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void bookWordListGroupsLearnedWordsByDayAndCollectsOne() {
        WordListActivity list = (WordListActivity) open("/kyyy1/reciteword/word/list?bookId=101&stageId=2&isFinished=false");
        // Waits for three words on each of the two pages.
        await(() -> list.pages.get(0).words.size() == 3 && list.pages.get(1).words.size() == 3);
        assertEquals(2, list.pages.size());
        WordListActivity.WordPage learned = list.pages.get(0);
        // Two days of learned words: a title before each day's words.
        assertEquals(5, learned.adapter.getItemCount());
        assertTrue(learned.adapter.rows.get(0) instanceof String);
        assertTrue(learned.adapter.rows.get(3) instanceof String);

        layout(learned.list);
        // Position 1 is the first word row, just after the first day's title.
        View first = learned.list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("abandon", ((TextView) first.findViewById(R.id.word_name)).getText().toString());
        assertEquals("v.放弃；抛弃", ((TextView) first.findViewById(R.id.word_explain)).getText().toString());
        first.findViewById(R.id.word_collect).performClick();
        await(() -> requested("POST api.example/android/kyyy1/englishword/collect/add?word_id=30101&from=0"));
        // words leaves out the titles, so its index 0 is the word at adapter position 1.
        assertTrue(learned.words.get(0).isHasCollected());
        // Swiped open, the row's 太简单 takes the word out of the stage.
        ((SwipeLayout) first).open(false);
        first.findViewById(R.id.word_right).performClick();
        // The delete request names book 101, stage 2 and the word, matching the list's route.
        await(() -> requested("POST api.example/android/kyyy1/recitation/v3/deleteWords?wordbook_id=101&stage=2&word_id=30101"));
    }

    @Test
    public void newWordBookListsTheCollectedWords() {
        // Course kyyy12 keeps this new-word book apart from the words collected on kyyy1.
        WordListActivity list = (WordListActivity) open("/kyyy12/reciteword/word/list?isCollect=true");
        await(() -> list.pages.get(0).words.size() == 2);
        assertEquals(1, list.pages.size());
        WordListActivity.WordPage collected = list.pages.get(0);
        layout(collected.list);
        View first = collected.list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("abstract", ((TextView) first.findViewById(R.id.word_name)).getText().toString());
        assertEquals("adj.抽象的\nn.摘要", ((TextView) first.findViewById(R.id.word_explain)).getText().toString());
        assertTrue(requested("GET api.example/android/kyyy12/englishword/collect/list?next_id=0"));
        // Swiped open, the row's 删除 takes the word out of the new-word book.
        int id = collected.words.get(0).getId();
        ((SwipeLayout) first).open(false);
        first.findViewById(R.id.word_right).performClick();
        await(() -> requested("POST api.example/android/kyyy12/englishword/collect/remove?word_id=" + id + "&from=0"));
        // The page's own list loses the word before any reload.
        assertEquals(1, collected.words.size());

        // Opened again, the new-word book keeps only the word left.
        WordListActivity again = (WordListActivity) open("/kyyy12/reciteword/word/list?isCollect=true");
        await(() -> again.pages.get(0).words.size() == 1);
        assertEquals("academic", again.pages.get(0).words.get(0).getWord());
    }

    @Test
    public void testSettingShowsTheSavedChoiceAndSendsTheNewOne() {
        WordTestHomeActivity home = (WordTestHomeActivity) open("/kyyy1/reciteword/test/home");
        // The title bar's right text opens the test setting dialog.
        home.binding.titleBar.getRightTextView().performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        CheckedTextView sentences = dialog.findViewById(R.id.option_0);
        CheckedTextView meanings = dialog.findViewById(R.id.option_1);
        // The server holds type 0: the tests ask from example sentences.
        assertTrue(sentences.isChecked());
        assertTrue(!meanings.isChecked());

        // The two options act as one choice: checking meanings unchecks sentences.
        meanings.performClick();
        assertTrue(!sentences.isChecked());
        dialog.findViewById(R.id.dialog_action).performClick();
        // The dialog closes at once on the action click, while the setting request is awaited
        // rather than checked at once.
        assertTrue(!dialog.isShowing());
        await(() -> requested("POST api.example/android/kyyy1/recitation/test/setting?type=1"));
        assertTrue(requested("POST api.example/android/kyyy1/recitation/test/setting?type=1"));

        // Opened again, the setting shows the choice sent.
        WordTestHomeActivity again = (WordTestHomeActivity) open("/kyyy1/reciteword/test/home");
        again.binding.titleBar.getRightTextView().performClick();
        // getLatestDialog still returns the closed dialog until a new one shows, so the wait asks
        // for a different, showing one.
        await(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((CheckedTextView) ShadowDialog.getLatestDialog().findViewById(R.id.option_1)).isChecked());
    }
}
