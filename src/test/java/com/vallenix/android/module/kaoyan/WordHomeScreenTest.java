/*
 * Drives WordHomeActivity through the router for several courses, and each test puts its own
 * responses into StandInServer's store under a course of its own. setUp registers the home's
 * routes plus four empty activities for the study, book-list, finish and report paths, saves a
 * user, and starts the Activity that opens URLs. open then builds the home from the intent the
 * router recorded. Tests await the loaded state, then read the binding's views and the next
 * recorded intent, whose path placeholders come back as extras. tearDown drops the router so the
 * next setUp installs a fresh one.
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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.home.WordHomeActivity;
import com.vallenix.android.module.kaoyan.reciteword.home.view.AutoScrollRecyclerView;
import com.vallenix.android.module.kaoyan.reciteword.home.notification.RemindWheelView;
import com.vallenix.android.module.kaoyan.reciteword.home.notification.WordNotificationActivity;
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

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AppContext;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * The recite-word home, opened through the app's router: with a plan it shows today's plan (the
 * review and new words learned of the day's counts, the book's progress), without one the plan
 * entry; a finished book in its challenge goes on to the finish screen. The title bar's 背词提醒
 * opens the reminder screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class WordHomeScreenTest {

    static {
        // Runs once when the class loads, so StandInServer is up before setUp or any test; the
        // tests then change its store for their own course.
        StandInServer.start();
    }

    /**
     * Empty activities, registered below as the targets of the study, book-list, finish and report
     * routes. The component of a started intent then shows which route the home took, without
     * running a real screen.
     */
    public static class StudyScreen extends Activity {
    }

    public static class BookListScreen extends Activity {
    }

    public static class FinishScreen extends Activity {
    }

    public static class ChallengeReportScreen extends Activity {
    }

    /**
     * Plain set-up Activity that every Router.open call here opens from.
     */
    private Activity from;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        List<RouteMeta> routes = AppLauncher.routesOf(WordHomeActivity.class);
        // Each path's {placeholders} are filled from the URL the home opens, and the tests read
        // them back as intent extras such as bookId and stageId.
        routes.add(new RouteMeta("/{tiCourse}/reciteword/study/detail/{bookId}/{stageId}", Integer.MAX_VALUE, StudyScreen.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse}/reciteword/plan/book_list", Integer.MAX_VALUE, BookListScreen.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse}/reciteword/finish", Integer.MAX_VALUE, FinishScreen.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse}/reciteword/report/{bookId}/{stageId}", Integer.MAX_VALUE, ChallengeReportScreen.class, RouteMeta.Type.ACTIVITY));
        // The lambda returns this same list on each call, so the routes added above are part of
        // the table.
        RouteTable table = () -> routes;
        AppLauncher.useRouter(new Router(Collections.singletonList(table)));
        User user = new User();
        user.setId(10001);
        AccountManager.getInstance().saveUser("13800000000", user);
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Clearing the router lets the next setUp install its own; one test also swaps in a
        // different router midway.
        AppLauncher.useRouter(null);
    }

    /**
     * Router.open only records the intent under Robolectric, so the helper takes that intent and
     * builds WordHomeActivity from it through create, start and resume. assertTrue fails when no
     * route matches the URL.
     */
    WordHomeActivity open(String url) {
        assertTrue(Router.getInstance().open(from, url));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return (WordHomeActivity) Robolectric.buildActivity(WordHomeActivity.class, intent).setup().get();
    }

    /**
     * Each call takes one intent off Robolectric's queue of started activities and returns its
     * class name, or null when none is left.
     */
    static String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The status items of today's plan, each as "key value1value2". */
    static String statusItems(WordHomeActivity home) {
        // Joins the children with ", " (none before the first) and puts a space only after the
        // key, so value1 and value2 run together, as in 新学单词 12/20.
        ViewGroup items = home.binding.wordContainer.homeStatus;
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            all.append(i == 0 ? "" : ", ").append(text(item, R.id.key)).append(' ')
                    .append(text(item, R.id.value1)).append(text(item, R.id.value2));
        }
        return all.toString();
    }

    @Test
    public void withAPlanTheHomeShowsTodaysCountsAndStartsTheCurrentStage() {
        // Course kyyy5 has no entry put by any test in this class, so the server's default plan
        // data is what shows.
        WordHomeActivity home = open("/kyyy5/reciteword/home/internal");
        // Polls until the loaded data has made the plan container visible, since the checks below
        // read views that the load fills.
        await(() -> home.binding.wordContainer.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.binding.noPlanContainer.getRoot().getVisibility());
        assertEquals("今日未打卡", home.binding.todayCheck.getText().toString());
        assertEquals("累计打卡6天", home.binding.checkInDays.getText().toString());

        // 120 of the book's 5500 words: 2 percent, truncated.
        assertEquals("120/5500词", home.binding.wordContainer.bookItem.schedule.progressNum.getText().toString());
        ProgressBar progress = home.binding.wordContainer.bookItem.schedule.progressBar;
        // 120 * 100 / 5500 = 2.18, which the bar holds as 2.
        assertEquals(2, progress.getProgress());
        // Today's plan: learned of the day's review and new words, the days left (added in reverse).
        assertEquals("新学单词 12/20, 复习单词 25/40, 剩余天数 269", statusItems(home));
        assertEquals(View.VISIBLE, home.binding.wordContainer.studyBtn.getVisibility());
        assertEquals(View.GONE, home.binding.wordBottomContainer.getRoot().getVisibility());

        RecyclerView easyLearn = home.binding.easyLearn;
        assertEquals(3, easyLearn.getAdapter().getItemCount());

        // The click starts the study route, and its placeholders carry the book and its current
        // stage as extras.
        home.binding.wordContainer.studyBtn.performClick();
        Intent study = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StudyScreen.class.getName(), study.getComponent().getClassName());
        // The current stage of the book is the group to learn.
        assertEquals("3", study.getStringExtra("bookId"));
        assertEquals("7", study.getStringExtra("stageId"));
    }

    @Test
    public void withoutAPlanTheHomeOffersToSetOneUp() {
        // A false has_plan answer for course kyyy6 sends the home into its no-plan branch.
        StandInServer.instance.store.put("api.example/android/kyyy6/recitation/v3/has_plan", "false");
        WordHomeActivity home = open("/kyyy6/reciteword/home/internal");
        await(() -> home.binding.noPlanContainer.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.binding.wordContainer.getRoot().getVisibility());
        assertEquals("累计打卡0天", home.binding.checkInDays.getText().toString());
        assertEquals("等12.9w在背", home.binding.noPlanContainer.studyCnt.getText().toString());

        home.binding.noPlanContainer.editPlan.performClick();
        // The book-list route is the next screen started after the edit-plan click.
        assertEquals(BookListScreen.class.getName(), nextScreen());
    }

    @Test
    public void theAvatarsStoppedAndStartedAgainScrollOnceEachInterval() {
        StandInServer.instance.store.put("api.example/android/kyyy20/recitation/v3/has_plan", "false");
        WordHomeActivity home = open("/kyyy20/reciteword/home/internal");
        await(() -> home.binding.noPlanContainer.getRoot().getVisibility() == View.VISIBLE);
        AutoScrollRecyclerView avatars = home.binding.noPlanContainer.avatars;
        // An array is used because the anonymous listener can only capture effectively final
        // locals; each move into SETTLING counts as one smooth scroll.
        int[] scrolls = {0};
        avatars.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                if (state == RecyclerView.SCROLL_STATE_SETTLING) scrolls[0]++;
            }
        });

        // Stopped and started again a second later, as a page paused briefly: one scroll now, one 4.5 s on.
        avatars.stopAutoScroll();
        // idleFor moves the main looper's clock forward and runs the delayed posts due in that
        // span, which drive the auto-scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        avatars.startAutoScroll();
        // Eight seconds cover the scroll at restart and the one 4.5 s later, but end before a
        // third scroll at 9 s, so the count is exactly 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(2, scrolls[0]);
    }

    @Test
    public void aFinishedBookInItsChallengeGoesOnToTheFinishScreen() {
        // Course kyyy7's home answer has 1800 of 1800 words learned, wordbookStatus 1 and
        // challengeStatus 1, which is the finished-book-in-challenge case.
        StandInServer.instance.store.put("api.example/android/kyyy7/recitation/v3/home",
                "{\"wordbookId\":4,\"title\":\"考研高频词\",\"icon\":\"\",\"wordBookCnt\":1800,\"learnedWordCnt\":1800,"
                        + "\"sinCnt\":40,\"challengeCnt\":3,\"wordbookStatus\":1,\"challengeStatus\":1,\"currentStage\":90}");
        WordHomeActivity home = open("/kyyy7/reciteword/home/internal");
        // The home finishes itself here; waiting for that ensures the finish screen's intent is
        // recorded before it is read.
        await(home::isFinishing);
        Intent finish = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FinishScreen.class.getName(), finish.getComponent().getClassName());
    }

    @Test
    public void onceTodaysGroupIsDoneTheHomeShowsTheDayAndReviewsTheStageBefore() {
        // currentStage is 8 and currentDayStatus is 2 for a day already done; studyTime 5400 shows
        // as 5400 / 3600 = 1.5 hours.
        StandInServer.instance.store.put("api.example/android/kyyy8/recitation/v3/home",
                "{\"wordbookId\":3,\"title\":\"考研核心词汇\",\"icon\":\"\",\"wordBookCnt\":5500,\"learnedWordCnt\":140,"
                        + "\"sinCnt\":7,\"studyTime\":5400,\"todayLearnedWordCnt\":20,\"currentDayStatus\":2,"
                        + "\"wordbookStatus\":0,\"challengeStatus\":0,\"currentStage\":8}");
        WordHomeActivity home = open("/kyyy8/reciteword/home/internal");
        await(() -> home.binding.wordBottomContainer.getRoot().getVisibility() == View.VISIBLE);
        // A finished day shows the time and totals in place of the day's counts, and no study button.
        assertEquals("今日学习 20词, 本书已学 140词, 学习时长 1.5小时", statusItems(home));
        assertEquals(View.GONE, home.binding.wordContainer.studyBtn.getVisibility());
        assertEquals(View.GONE, home.binding.wordBottomContainer.wordTestBtnBig.getVisibility());
        assertEquals(View.VISIBLE, home.binding.wordBottomContainer.reciteOtherPart.getVisibility());

        // Not in a challenge: the test button reviews the stage just learned, one below the current.
        home.binding.wordBottomContainer.wordTestBtnSmall.performClick();
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChallengeReportScreen.class.getName(), report.getComponent().getClassName());
        // Stage 7 is currentStage 8 minus one, on the same book 3.
        assertEquals("3", report.getStringExtra("bookId"));
        assertEquals("7", report.getStringExtra("stageId"));
    }

    /** The reminder screen that the home opened last. */
    static WordNotificationActivity notificationScreen() {
        // Fails unless the next recorded intent is for WordNotificationActivity, then builds that
        // screen from it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WordNotificationActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WordNotificationActivity.class, intent).setup().get();
    }

    @Test
    public void theTitleBarsReminderOpensTheReminderScreenWhichKeepsTheTimeSetThere() {
        // setUp's table lacks WordNotificationActivity's routes, so this router adds them for the
        // title bar's click to resolve.
        AppLauncher.useRouter(new Router(Collections.singletonList(
                () -> AppLauncher.routesOf(WordHomeActivity.class, WordNotificationActivity.class))));
        WordHomeActivity home = open("/kyyy10/reciteword/home/internal");
        await(() -> home.binding.wordContainer.getRoot().getVisibility() == View.VISIBLE);
        TextView remind = home.binding.titleBar.getRightTextView();
        assertEquals(View.VISIBLE, remind.getVisibility());
        assertEquals("背词提醒", remind.getText().toString());

        remind.performClick();
        WordNotificationActivity screen = notificationScreen();
        // 20:30 is what course kyyy10's reminder reads before any change.
        await(() -> "20:30".equals(screen.binding.changeTime.getText().toString()));
        screen.binding.timeContainer.performClick();
        Dialog wheels = ShadowDialog.getLatestDialog();
        RemindWheelView hours = wheels.findViewById(R.id.hour_picker);
        RemindWheelView minutes = wheels.findViewById(R.id.minute_picker);
        // Item 7 and item 15 show as 07:15 once set, so the wheels' indices match the hours and
        // minutes.
        hours.setCurrentItem(7);
        minutes.setCurrentItem(15);
        wheels.findViewById(R.id.set).performClick();
        await(() -> "07:15".equals(screen.binding.changeTime.getText().toString()));
        // The home's remind view stays usable after the reminder screen finishes, so the same view
        // is clicked again.
        screen.finish();

        // From the home again, the reminder screen shows the time set there.
        remind.performClick();
        WordNotificationActivity again = notificationScreen();
        // A fresh screen reads the reminder again, so 07:15 here means the set time was saved, not
        // just shown.
        await(() -> "07:15".equals(again.binding.changeTime.getText().toString()));
        assertTrue(again.binding.notificationSwitch.isChecked());
    }
}
