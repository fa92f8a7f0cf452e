package com.vallenix.android.module.kaoyan;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.kaoyan.reciteword.data.WordBooksSummary;
import com.vallenix.android.module.kaoyan.reciteword.home.EditPlanActivity;
import com.vallenix.android.module.kaoyan.reciteword.home.WordHomeActivity;
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordBookCardPlanBinding;
import com.vallenix.android.module.kaoyan.reciteword.home.plan.BookListActivity;
import com.vallenix.android.module.kaoyan.reciteword.home.plan.PlanEditActivity;
import com.vallenix.android.module.kaoyan.reciteword.home.plan.PlanNoneActivity;
import com.vallenix.android.module.kaoyan.reciteword.home.view.DoubleWheelView;
import com.vallenix.android.module.kaoyan.reciteword.list.WordListActivity;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AppContext;
import unnamed.ReciteNavigator;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * A study plan: the plan options of a book are grouped by their review-to-new ratio, the wheel
 * picks one option's daily counts, and those counts are what the app saves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RecitePlanScreensTest {

    static {
        // Runs once when the class loads, so one server serves every test in this class; a route
        // changed with addRoute stays changed for later tests unless it is put back.
        StandInServer.start();
    }

    /**
     * Marker screen that setUp maps to the "/{tiCourse}/reciteword/home" route, so a test can see
     * that this route was opened by checking the class of the next started intent.
     */
    public static class HomeScreen extends Activity {
    }

    /**
     * Marker screen for "/{tiCourse}/reciteword/home/internal", told apart from HomeScreen so a
     * test can tell which of the two home routes a plan screen opened.
     */
    public static class PlannedHomeScreen extends Activity {
    }

    /**
     * Plain activity that every Router.open and ReciteNavigator call starts from.
     */
    private Activity from;
    /**
     * Controllers of every screen built by started(), kept so tearDown can pause, stop and destroy
     * each one after the test.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // The real plan screens come from their own routes; the two home routes point at marker
        // activities instead of the real home.
        List<RouteMeta> routes = AppLauncher.routesOf(PlanEditActivity.class, PlanNoneActivity.class, BookListActivity.class);
        routes.add(new RouteMeta("/{tiCourse}/reciteword/home/internal", Integer.MAX_VALUE, PlannedHomeScreen.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{tiCourse}/reciteword/home", Integer.MAX_VALUE, HomeScreen.class, RouteMeta.Type.ACTIVITY));
        RouteTable table = () -> routes;
        // After this call, Router.getInstance() in the tests opens URLs against this router, until
        // tearDown sets it to null or a test installs another one.
        AppLauncher.useRouter(new Router(Collections.singletonList(table)));
        // A saved user with id 10001, so the screens find an account when they read it.
        User user = new User();
        user.setId(10001);
        AccountManager.getInstance().saveUser("13800000000", user);
        // setup() takes the launching activity through create, start and resume, so it can start
        // other activities.
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Clears the router so no test sees a router that an earlier test installed.
        AppLauncher.useRouter(null);
        screens.forEach(screen -> screen.pause().stop().destroy());
    }

    /**
     * Book id 3 with 5500 words and 120 learned; the plan card shows these as "120/5500", along
     * with the finish date "2027-09-08" and the name.
     */
    static WordBooksSummary book() {
        return new WordBooksSummary(3, "考研核心词汇", "5500词 高频优先", "", 5500, 120, 20, "2027-09-08",
                false, true, true, java.util.Arrays.asList("高频", "必考"), "", false);
    }

    /**
     * Takes the next intent the shadow application recorded, loads its component class by name and
     * builds that activity with the intent, so the intent's extras reach the screen. Each call
     * uses up one intent. It must only be called after something was started; with none, the
     * intent is null and getComponent() throws.
     */
    Activity started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).setup();
            screens.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The server records each request as "METHOD url". Each one is URL-decoded as UTF-8 before an
     * exact comparison, so tests can write query values such as the course in plain text. Returns
     * at the first match, false if none match.
     */
    static boolean requested(String request) {
        for (String r : StandInServer.instance.getRequests()) {
            try {
                if (URLDecoder.decode(r, "UTF-8").equals(request)) {
                    return true;
                }
            } catch (java.io.UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /** Drags a wheel up by the given number of rows and lets go. */
    static void turn(DoubleWheelView.InnerWheelView wheel, int rows) {
        // The row height used here is 15 × scaledDensity × 3.5; at a scaledDensity of 1 that is
        // 52.5 px, so turning by one row drags from y=500 to y=447.5.
        float row = 15 * wheel.getResources().getDisplayMetrics().scaledDensity * 3.5f;
        // All three events share one down time, and the move and the release come at the same
        // point, so the wheel sees a single drag of the given number of rows with no extra fling
        // distance.
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 500 - rows * row, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 500 - rows * row, 0));
    }

    /**
     * Uses String.valueOf on the adapter item, so the tests compare against the item's toString
     * text.
     */
    static String rowOf(DoubleWheelView.InnerWheelView wheel, int index) {
        return String.valueOf(wheel.getAdapter().getItem(index));
    }

    @Test
    public void adjustingAPlanGroupsOptionsByRatioAndSavesTheChosenCounts() throws Exception {
        // A user with a plan (state 1) adjusts it: the edit screen opens.
        ReciteNavigator.openAdjustPlan(from, "kyyy1", 1, book());
        PlanEditActivity edit = (PlanEditActivity) started();
        // Binds the card's generated binding onto the plan_container view, which gives access to
        // the wheel, the ratio switch and the book card inside the edit screen.
        KaoyanRecitewordBookCardPlanBinding card = KaoyanRecitewordBookCardPlanBinding.bind(edit.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.plan_container));
        DoubleWheelView wheel = card.doubleWheelView;
        // leftWheel is only set once the plan options have loaded, so the test waits for it before
        // reading the wheel.
        await(() -> wheel.leftWheel != null);
        assertEquals("考研核心词汇", card.book.bookName.getText().toString());
        assertEquals("120/5500", card.book.desc.bookWordNum.getText().toString());

        // The current option (20 new, 40 review: ratio 1:2) is chosen; the 1:2 group has three
        // options, each with its minutes, and the days left beside it.
        assertEquals("预计完成时间: 2027-09-08", card.finishDay.getText().toString());
        assertEquals(3, wheel.leftWheel.getAdapter().getCount());
        assertEquals("新词10 复习词20(预计15分钟)", rowOf(wheel.leftWheel, 0));
        assertEquals("新词20 复习词40(预计30分钟)", rowOf(wheel.leftWheel, 1));
        // The right wheel lists days left, one row for each left-wheel option; row 1 goes with the
        // current 20/40 option.
        assertEquals("269", rowOf(wheel.rightWheel, 1));
        assertEquals(1, wheel.leftWheel.getCurrentItem());

        // The 1:1 ratio keeps only the option with as many review words as new words.
        RecyclerView ratios = card.ratioSwitch.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.recycler_view);
        // measure(0, 0) is UNSPECIFIED in both directions; the fixed 1080×300 layout then creates
        // the view holders that findViewHolderForAdapterPosition needs.
        ratios.measure(0, 0);
        ratios.layout(0, 0, 1080, 300);
        ratios.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking the 1:1 ratio refilters the left wheel down to the single option 20/20.
        assertEquals(1, wheel.leftWheel.getAdapter().getCount());
        assertEquals("新词20 复习词20(预计20分钟)", rowOf(wheel.leftWheel, 0));

        // The 1:3 ratio keeps its two options; one row further down: 20 new and 60 review words a day.
        ratios.measure(0, 0);
        // Lays out again before looking up position 2, so its view holder is there to click.
        ratios.layout(0, 0, 1080, 300);
        ratios.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, wheel.leftWheel.getAdapter().getCount());
        assertEquals("新词10 复习词30(预计20分钟)", rowOf(wheel.leftWheel, 0));
        // Dragging one row moves the 1:3 group from row 0 (10/30) to row 1, the 20/60 option, and
        // the right wheel follows to the same index.
        turn(wheel.leftWheel, 1);
        assertEquals(1, wheel.rightWheel.getCurrentItem());
        assertEquals("预计完成时间: 2027-09-08", card.finishDay.getText().toString());

        // Saving is asynchronous, so the test waits for the screen to finish before checking the
        // request.
        edit.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.complete_plan).performClick();
        await(edit::isFinishing);
        // The saved counts are those of the row the wheel was turned to: 20 new and 60 review.
        assertTrue(requested("POST api.example/android/kyyy1/recitation/v2/wordbook/change_plan?wordbook_id=3&each_day_word_cnt=20&each_day_review_word_cnt=60"));
        assertEquals("更改成功，下次任务生效～", AppLauncher.toastText());

        // Opened again, the plan starts at the saved option, in its 1:3 group.
        ReciteNavigator.openAdjustPlan(from, "kyyy1", 1, book());
        // book() carries only the count 20 and nothing of a 1:3 choice, so starting at 20/60 in a
        // two-option group shows the screen read back the saved plan.
        PlanEditActivity again = (PlanEditActivity) started();
        KaoyanRecitewordBookCardPlanBinding saved = KaoyanRecitewordBookCardPlanBinding.bind(again.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.plan_container));
        await(() -> saved.doubleWheelView.leftWheel != null);
        assertEquals(2, saved.doubleWheelView.leftWheel.getAdapter().getCount());
        assertEquals("新词20 复习词60(预计40分钟)", rowOf(saved.doubleWheelView.leftWheel, saved.doubleWheelView.leftWheel.getCurrentItem()));
    }

    @Test
    public void aFirstPlanStartsAtTheCurrentOptionAndOpensTheHome() throws Exception {
        // Without a plan (state -1) the same entry sets up a first plan.
        ReciteNavigator.routeByState(from, "kyyy2", -1, book());
        // State -1 routes to the no-plan screen rather than the edit screen.
        PlanNoneActivity none = (PlanNoneActivity) started();
        KaoyanRecitewordBookCardPlanBinding card = KaoyanRecitewordBookCardPlanBinding.bind(none.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.plan_container));
        await(() -> card.doubleWheelView.leftWheel != null);
        assertEquals("预计完成时间: 2027-09-08", card.finishDay.getText().toString());
        assertEquals("等12.9w 人在背", ((TextView) none.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.study_cnt)).getText().toString());

        // Starting the plan saves the current 1:2 option (20/40) and then opens the plain home
        // route, which is why HomeScreen is started and not PlannedHomeScreen.
        none.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.start_plan).performClick();
        await(none::isFinishing);
        assertTrue(requested("POST api.example/android/kyyy2/recitation/v2/wordbook/change_plan?wordbook_id=3&each_day_word_cnt=20&each_day_review_word_cnt=40"));
        assertEquals(HomeScreen.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBookWithoutPlanOptionsClosesThePlanScreens() throws Exception {
        // Serves an empty list for plan options. The finally block puts back the normal fixture,
        // because the server is shared by every test in the class.
        StandInServer.instance.addRoute("GET", "*/android/*/recitation/v2/wordbook/plan_options", "empty-list.json", 200);
        try {
            // Book id 9, with none of its 800 words learned.
            WordBooksSummary book = new WordBooksSummary(9, "考研词组", "800词", "", 800, 0, 20, "2027-09-08",
                    false, true, true, Arrays.asList("词组"), "", false);
            ReciteNavigator.openAdjustPlan(from, "kyyy1", 1, book);
            PlanEditActivity edit = (PlanEditActivity) started();
            // With no options to choose from, the edit screen finishes by itself.
            await(edit::isFinishing);
            // The options request carries this book's id, 9.
            assertTrue(requested("GET api.example/android/kyyy1/recitation/v2/wordbook/plan_options?wordbook_id=9"));

            ReciteNavigator.routeByState(from, "kyyy2", -1, book);
            PlanNoneActivity none = (PlanNoneActivity) started();
            // The no-plan screen ends the same way when there are no options.
            await(none::isFinishing);
        } finally {
            StandInServer.instance.addRoute("GET", "*/android/*/recitation/v2/wordbook/plan_options", "kaoyan-recite-plan-options.json", 200);
        }
    }

    @Test
    public void theBookListSelectsABookBeingLearnedAndPlansANewOne() throws Exception {
        // state=1 opens the book list as seen by a user who already has a plan.
        assertTrue(Router.getInstance().open(from, "/kyyy3/reciteword/plan/book_list?state=1"));
        BookListActivity list = (BookListActivity) started();
        RecyclerView books = list.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.recycler_view);
        // The list is filled once the server answers; the fixture holds three books.
        await(() -> books.getAdapter() != null && books.getAdapter().getItemCount() == 3);
        assertEquals("单词书库", ((TextView) list.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.title)).getText().toString());
        books.measure(0, 0);
        books.layout(0, 0, 1080, 1920);
        // Row 0 is book 3, the book being learned.
        android.view.View first = books.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("120/5500 词", ((TextView) first.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.book_word_num)).getText().toString());
        assertEquals("正在学习", ((TextView) first.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.book_status)).getText().toString());

        // A book not being learned yet goes to its plan first.
        books.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A book not yet learned opens its plan screen and closes the list.
        assertEquals(PlanEditActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void selectingTheBookBeingLearnedReturnsToTheHome() throws Exception {
        assertTrue(Router.getInstance().open(from, "/kyyy3/reciteword/plan/book_list?state=1"));
        BookListActivity list = (BookListActivity) started();
        RecyclerView books = list.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.recycler_view);
        await(() -> books.getAdapter() != null && books.getAdapter().getItemCount() == 3);
        books.measure(0, 0);
        books.layout(0, 0, 1080, 1920);
        // Clicking the book already being learned selects it on the server and returns to the
        // planned home.
        books.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(list::isFinishing);
        assertTrue(requested("POST api.example/android/kyyy3/recitation/v2/wordbook/select?wordbook_id=3"));
        assertEquals(PlannedHomeScreen.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOlderFirstPlanSetupTakesTheBookBeingLearnedAndSavesOnLeaving() throws Exception {
        // EditPlanActivity shares its route with PlanEditActivity, so this router holds it alone.
        List<RouteMeta> routes = AppLauncher.routesOf(EditPlanActivity.class);
        // The replacement router lasts only for this test, because tearDown clears it.
        routes.add(new RouteMeta("/{tiCourse}/reciteword/home/internal", Integer.MAX_VALUE, PlannedHomeScreen.class, RouteMeta.Type.ACTIVITY));
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
        // isFirst=true opens this screen as a first plan setup.
        assertTrue(Router.getInstance().open(from, "/kyyy4/reciteword/plan/edit?isFirst=true"));
        EditPlanActivity edit = (EditPlanActivity) started();
        // filteredOptions is filled once the options load; it holds the options of the chosen
        // ratio group.
        await(() -> edit.filteredOptions != null);
        // The book being learned (id 3) is taken, and its current option (20 new, 40 review: 1:2).
        assertEquals("考研核心词汇", ((TextView) edit.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.book_name)).getText().toString());
        // The ratio button shows the current option's group, 1:2, taken from 20 new and 40 review
        // words.
        assertEquals("1:2", ((TextView) edit.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.edit_plan_btn)).getText().toString());
        assertEquals(3, edit.filteredOptions.size());

        // The ratio picker offers 1:1, 1:2 and 1:3; 1:1 keeps the one option with 20 and 20.
        edit.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.edit_plan_btn).performClick();
        android.view.ViewGroup ratios = edit.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.ratio_container);
        assertEquals(3, ratios.getChildCount());
        ratios.getChildAt(0).performClick();
        // Choosing a ratio hides the picker and leaves only the options of that group.
        assertEquals(android.view.View.GONE, ratios.getVisibility());
        assertEquals(1, edit.filteredOptions.size());
        assertEquals("预计完成时间 2027-09-08", ((TextView) edit.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.plan_time_text)).getText().toString());

        // Leaving a first setup asks first; 保存计划 saves the plan shown and opens the home.
        edit.onBackPressed();
        // On a first setup the back press shows a confirm dialog instead of closing the screen.
        assertTrue(!edit.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.confirm_btn).performClick();
        await(edit::isFinishing);
        // The confirm button saves the option shown, the 1:1 choice of 20 new and 20 review words.
        assertTrue(requested("POST api.example/android/kyyy4/recitation/v2/wordbook/change_plan?wordbook_id=3&each_day_word_cnt=20&each_day_review_word_cnt=20"));
        assertEquals("设置成功", AppLauncher.toastText());
        assertEquals(PlannedHomeScreen.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFinishedBookResetFromTheListIsLearnedAgainFromNothing() throws Exception {
        // No other test in this file uses course kyyy13, so resetting a book here changes no other
        // test's data.
        assertTrue(Router.getInstance().open(from, "/kyyy13/reciteword/plan/book_list?state=1"));
        BookListActivity list = (BookListActivity) started();
        RecyclerView books = list.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.recycler_view);
        await(() -> books.getAdapter() != null && books.getAdapter().getItemCount() == 3);
        books.measure(0, 0);
        books.layout(0, 0, 1080, 1920);
        // Row 2 is a finished book, book id 5, which offers to be learned again.
        android.view.View finished = books.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("重新学习", ((TextView) finished.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.book_status)).getText().toString());

        // Reset after asking, the finished book is selected.
        finished.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.confirm).performClick();
        await(list::isFinishing);
        // The reset clears the book's progress and then selects it, in that order of meaning:
        // clear, then select.
        assertTrue(requested("GET api.example/android/kyyy13/recitation/v3/clear?wordbook_id=5"));
        assertTrue(requested("POST api.example/android/kyyy13/recitation/v2/wordbook/select?wordbook_id=5"));
        assertEquals(PlannedHomeScreen.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The list opened again has it as the book being learned, with none of its words learned.
        assertTrue(Router.getInstance().open(from, "/kyyy13/reciteword/plan/book_list?state=1"));
        // A fresh list, built from the next started intent.
        RecyclerView again = started().findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.recycler_view);
        await(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 3);
        again.measure(0, 0);
        again.layout(0, 0, 1080, 1920);
        android.view.View reset = again.findViewHolderForAdapterPosition(2).itemView;
        // After the reset the book shows 0 of its 1200 words learned and is the one being learned.
        assertEquals("0/1200 词", ((TextView) reset.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.book_word_num)).getText().toString());
        assertEquals("正在学习", ((TextView) reset.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.book_status)).getText().toString());
        // Book 3 is no longer being learned, so its status label is hidden but still keeps its
        // space.
        assertEquals(android.view.View.INVISIBLE, again.findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.book_status).getVisibility());

        // So does the home.
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(WordHomeActivity.class))));
        // This time the real home is routed, so its content can be checked.
        assertTrue(Router.getInstance().open(from, "/kyyy13/reciteword/home/internal"));
        WordHomeActivity home = (WordHomeActivity) started();
        await(() -> home.binding.wordContainer.getRoot().getVisibility() == android.view.View.VISIBLE);
        assertEquals("真题高频词", home.binding.wordContainer.bookItem.bookName.getText().toString());
        assertEquals("0/1200词", home.binding.wordContainer.bookItem.schedule.progressNum.getText().toString());
    }

    @Test
    public void aBookChangedToListsItsOwnWordsInTheWordList() throws Exception {
        // 换书 to a book not learned yet: its plan is saved with the option shown.
        assertTrue(Router.getInstance().open(from, "/kyyy16/reciteword/plan/book_list?state=0"));
        // state=0 opens the list as seen when changing books.
        BookListActivity list = (BookListActivity) started();
        RecyclerView books = list.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.recycler_view);
        await(() -> books.getAdapter() != null && books.getAdapter().getItemCount() == 3);
        books.measure(0, 0);
        books.layout(0, 0, 1080, 1920);
        // Row 1 is a book not yet learned; clicking it opens that book's plan screen.
        books.findViewHolderForAdapterPosition(1).itemView.performClick();
        PlanEditActivity plan = (PlanEditActivity) started();
        TextView finishDay = plan.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.finish_day);
        // The finish date text is set only after the options load, so saving before that could
        // save nothing.
        await(() -> finishDay.getText().toString().startsWith("预计完成时间"));
        plan.findViewById(com.vallenix.android.module.kaoyan.reciteword.R.id.complete_plan).performClick();
        await(plan::isFinishing);

        // The home shows that book, and its 单词表's 全部单词 are that book's words, not those of the book before.
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(WordHomeActivity.class, WordListActivity.class))));
        assertTrue(Router.getInstance().open(from, "/kyyy16/reciteword/home/internal"));
        WordHomeActivity home = (WordHomeActivity) started();
        await(() -> home.binding.wordContainer.getRoot().getVisibility() == android.view.View.VISIBLE);
        assertEquals("考研英语二词汇", home.binding.wordContainer.bookItem.bookName.getText().toString());
        home.binding.wordContainer.bookItem.schedule.toWordList.performClick();
        WordListActivity words = (WordListActivity) started();
        // Page 1 of the word list is its 全部单词 page.
        WordListActivity.WordPage all = words.pages.get(1);
        await(() -> all.words.size() == 3);
        assertEquals(Arrays.asList("benefit", "capacity", "decline"), all.words.stream().map(w -> w.getWord()).collect(Collectors.toList()));
        // The words were requested for book 4, the one just changed to, starting from next_id 0.
        assertTrue(requested("GET api.example/android/kyyy16/recitation/v3/wordbook/all_words?wordbook_id=4&next_id=0"));
    }
}
