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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.home.WordHomeActivity;
import com.vallenix.android.module.kaoyan.reciteword.home.calendar.WordCalendarActivity;
import com.vallenix.android.module.kaoyan.reciteword.home.notification.WordNotificationActivity;
import com.vallenix.android.module.kaoyan.reciteword.report.challenge.ChallengeReportActivity;
import com.vallenix.android.module.kaoyan.reciteword.study.DailySignDialog;
import com.vallenix.android.module.kaoyan.reciteword.study.WordStudyReportActivity;
import com.vallenix.android.module.kaoyan.reciteword.study.WordStudyShareDialog;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.ui.tablayout.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.ActivityManager2;
import unnamed.AppContext;
import unnamed.BooleanPreferenceStore;
import unnamed.PrefKeys;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * The word calendar (sign days and the study chart), the study report of a finished group and the
 * result of a stage's challenge, opened through the app's router by their routes against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ReciteCalendarReportTest {

    static {
        StandInServer.start();
    }

    /** Marks the screen of the next group that the report opens. */
    public static class StudyScreen extends Activity {
    }

    private Activity from;

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        List<RouteMeta> routes = AppLauncher.routesOf(WordCalendarActivity.class, WordStudyReportActivity.class,
                WordHomeActivity.class, WordNotificationActivity.class, ChallengeReportActivity.class);
        routes.add(new RouteMeta("/{tiCourse}/reciteword/study/detail/{bookId}/{stageId}", Integer.MAX_VALUE, StudyScreen.class, RouteMeta.Type.ACTIVITY));
        RouteTable table = () -> routes;
        AppLauncher.useRouter(new Router(Collections.singletonList(table)));
        User user = new User();
        user.setId(10001);
        AccountManager.getInstance().saveUser("13800000000", user);
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    Activity open(String url) {
        assertTrue(Router.getInstance().open(from, url));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theHomeOpensTheCalendarAndTheReminder() {
        WordHomeActivity home = (WordHomeActivity) open("/kyyy1/reciteword/home/internal");
        await(() -> home.binding.wordContainer.getRoot().getVisibility() == View.VISIBLE);
        home.binding.miniCalendar.findViewById(R.id.click_area).performClick();
        Intent calendar = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WordCalendarActivity.class.getName(), calendar.getComponent().getClassName());

        home.binding.titleBar.getRightTextView().performClick();
        Intent remind = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WordNotificationActivity.class.getName(), remind.getComponent().getClassName());
    }

    @Test
    public void calendarShowsSignDaysTotalsAndTheDailyChart() {
        Activity calendar = open("/kyyy1/reciteword/calendar");
        RecyclerView overview = calendar.findViewById(R.id.overview_recycler_view);
        await(() -> overview.getAdapter() != null && overview.getAdapter().getItemCount() == 4);
        assertEquals("2天", text(calendar.getWindow().getDecorView(), R.id.continue_sign_days));
        assertEquals("6天", text(calendar.getWindow().getDecorView(), R.id.sign_days));
        // A user on a plan gets no prompt to make one.
        assertEquals(View.GONE, calendar.findViewById(R.id.stat_no_plan_container).getVisibility());

        layout(overview);
        View today = overview.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("今日学习", text(today, R.id.title));
        assertEquals("12", text(today, R.id.count));
        // 5400 s in all is shown in hours from an hour on.
        View totalTime = overview.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("1.5", text(totalTime, R.id.count));
        assertEquals("小时", text(totalTime, R.id.count_unit));

        // One column a day: words first, minutes once the second tab is chosen.
        RecyclerView chart = calendar.findViewById(R.id.stat_recycler_view);
        layout(chart);
        assertEquals(3, chart.getAdapter().getItemCount());
        View lastDay = chart.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("12.13", text(lastDay, R.id.date));
        assertEquals("12", text(lastDay, R.id.value_hint));
        TabLayout tabs = calendar.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        layout(chart);
        assertEquals("10", text(chart.findViewHolderForAdapterPosition(2).itemView, R.id.value_hint));
        assertEquals(View.GONE, calendar.findViewById(R.id.word_hint).getVisibility());
    }

    @Test
    public void reportShowsTheGroupAndGoesOnToTheNextOne() {
        BooleanPreferenceStore.remove("module.reciteword", PrefKeys.build("recite_word_report_sign"));
        WordStudyReportActivity report = (WordStudyReportActivity) open("/kyyy1/reciteword/study/report/101/2");
        await(() -> "120词".equals(report.binding.stat.totalLearnedWords.getText().toString()));
        assertEquals("12词", report.binding.stat.todayLearnedWords.getText().toString());
        assertEquals("10分钟", report.binding.stat.learningTime.getText().toString());
        // Finishing a group signs the day in, once the report has come.
        await(() -> StandInServer.instance.getRequests().contains("POST api.example/android/kyyy1/calendar/sign"));

        // The first report of the day offers the sign card; with a reminder set it offers to share.
        // The progress dialog shows first, while the week's signs load.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_text) != null);
        Dialog sign = ShadowDialog.getLatestDialog();
        assertEquals("炫耀一下", ((TextView) sign.findViewById(R.id.btn_text)).getText().toString());
        sign.findViewById(R.id.continue_days).getRootView().performClick();

        // New words and review words are two tabs of one list: none here, where nothing was studied in the group.
        ViewPager pager = report.binding.viewPager;
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("新词", pager.getAdapter().getPageTitle(0).toString());
        assertTrue(report.viewModel.filterWordsByNew(true).isEmpty() && report.viewModel.filterWordsByNew(false).isEmpty());

        report.binding.bottomContainer.continueReciteButton.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StudyScreen.class.getName(), next.getComponent().getClassName());
        // The next group is the report's nextStage.
        assertEquals("101", next.getStringExtra("bookId"));
        assertEquals("3", next.getStringExtra("stageId"));
        assertTrue(report.isFinishing());
    }

    @Test
    public void reportSharesItsPictureToTheChosenChannel() throws Exception {
        // The day's first report shows the sign card once the week's sign days load: close it first, so that
        // it can't come up over the share dialog.
        BooleanPreferenceStore.remove("module.reciteword", PrefKeys.build("recite_word_report_sign"));
        WordStudyReportActivity report = (WordStudyReportActivity) open("/kyyy1/reciteword/study/report/101/2");
        await(() -> ShadowDialog.getLatestDialog() instanceof DailySignDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        await(() -> "120词".equals(report.binding.stat.totalLearnedWords.getText().toString()));
        report.binding.titleBar.rightTextView.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof WordStudyShareDialog && ShadowDialog.getLatestDialog().isShowing());
        WordStudyShareDialog share = (WordStudyShareDialog) ShadowDialog.getLatestDialog();
        ViewGroup targets = share.appContainerView;
        assertEquals(4, targets.getChildCount());
        assertEquals("微信", text(targets.getChildAt(1), R.id.share_app_name));
        // No WeChat app runs here: the share says so instead of sending the report's picture, in a toast
        // whose words the toast library sets in its own view.
        ActivityManager2.getInstance().init(RuntimeEnvironment.getApplication());
        targets.getChildAt(1).findViewById(R.id.share_app_icon).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("微信未安装或版本太低", AppLauncher.toastText());
    }

    @Test
    public void signCardShowsOnlyOnTheFirstReportOfTheDay() {
        BooleanPreferenceStore.remove("module.reciteword", PrefKeys.build("recite_word_report_sign"));
        WordStudyReportActivity first = (WordStudyReportActivity) open("/kyyy1/reciteword/study/report/101/2");
        // The sign card, not the progress shown while the week's sign days load.
        await(() -> ShadowDialog.getLatestDialog() instanceof DailySignDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        first.finish();
        ShadowDialog.reset();

        long weekReads = weekSignReads();
        WordStudyReportActivity second = (WordStudyReportActivity) open("/kyyy1/reciteword/study/report/101/2");
        await(() -> "120词".equals(second.binding.stat.totalLearnedWords.getText().toString()));
        assertNotNull(second.binding.viewPager.getAdapter());
        // The same day's second report neither asks for the sign days nor shows the card.
        assertEquals(weekReads, weekSignReads());
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest == null || !(latest instanceof DailySignDialog));
    }

    static long weekSignReads() {
        return StandInServer.instance.getRequests().stream()
                .filter("GET api.example/android/kyyy1/sign/calendar/record/week"::equals).count();
    }

    @Test
    public void challengeResultOfAGroupWithNothingAnsweredListsNoWrongWordsAndGoesOnToTheNextGroup() {
        ChallengeReportActivity report = (ChallengeReportActivity) open("/kyyy1/reciteword/report/999/1");
        RecyclerView list = report.binding.recyclerView;
        // The figures, the title, then, with no word answered wrongly there, the row that says so.
        await(() -> list.getAdapter().getItemCount() == 3);
        layout(list);
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2天", text(header, R.id.consecutiveSign));
        assertEquals("120词", text(header, R.id.learnedWords));
        assertEquals("15分钟", text(header, R.id.learningTime));
        assertEquals("本组单词全部答对", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.empty_tv));

        assertEquals("再背一组", report.binding.nextBtn.getText().toString());
        report.binding.nextBtn.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StudyScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("8", next.getStringExtra("stageId"));
        assertTrue(report.isFinishing());
    }
}
