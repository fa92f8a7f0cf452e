package com.vallenix.android.question;

import static com.vallenix.android.question.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.question.common.data.MixReport;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.gwy.question.exercise.question.AnswerCardFragment;
import com.vallenix.android.gwy.question.exercise.recite.ReciteExerciseActivity;
import com.vallenix.android.gwy.question.exercise.recite.ReciteQuestionFragment;
import com.vallenix.android.question.common.extra_service.quick_ask.QuickAskHelper;
import com.vallenix.android.question.common.view.OptionButton;
import com.vallenix.android.question.common.view.OptionPanel;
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

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.ApiUrls;
import unnamed.AppContext;
import unnamed.ExerciseMorePopup;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * The recite exercise (/{tiCourse}/exercise/recite/{exerciseId}): each question is answered on its
 * page, and the answer at once shows the solution. A single choice is taken on the tap; a multiple
 * choice waits for its submit button. The answer card on the last page hands the answers in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ReciteExerciseTest {

    static {
        // Runs once when the class loads, so the server is up before any setUp opens the exercise
        // against it.
        StandInServer.start();
    }

    private Activity host;
    /**
     * Reassigned by the favourite test when it reopens the exercise, so the helpers and later
     * steps work on the new screen.
     */
    private ReciteExerciseActivity page;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // The config is a static singleton, so it is set only when no test class has set it yet,
        // and an existing one is kept.
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new EditNoteTest.OnlineConfig();
        }
        AppLauncher.useRouter(new Router(Collections.singletonList((RouteTable) () ->
                AppLauncher.routesOf(ReciteExerciseActivity.class))));
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Favourites are cleared before opening, because the screen reads a question's favourite
        // state when it loads and the favourite test expects 1001 and 1002 to start out not
        // collected.
        StandInServer.instance.notes.collects.remove("xingce");
        page = (ReciteExerciseActivity) AppLauncher.open(host, "/xingce/exercise/recite/3001");
        // The adapter is set only once the exercise has loaded; the tests call
        // viewPager.setCurrentItem and read getCount() right after this.
        await(() -> page.pagerAdapter != null);
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
        // The key is written as 3001L, so it is boxed to a Long rather than an Integer.
        StandInServer.instance.reports.answers.remove(3001L);
        StandInServer.instance.notes.collects.remove("xingce");
        // removeIf runs while holding the server object's monitor, so it does not interleave with
        // other code synchronized on that object.
        synchronized (StandInServer.instance) {
            StandInServer.instance.requests.removeIf(r -> r.contains("/exercises/3001/"));
        }
    }

    /** The page of the question, once it shows its options. */
    View questionPage(long questionId) {
        // Both checks are needed: the pager may not have built the question's fragment or its view
        // yet, and the options panel may not be laid out or enabled yet.
        await(() -> pageView(questionId) != null && options(pageView(questionId)) != null);
        return pageView(questionId);
    }

    View pageView(long questionId) {
        // Returns null once the question's fragment is gone or its view has been destroyed; the
        // exclusion test relies on this to see that the pager let the page go.
        return page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReciteQuestionFragment && ((ReciteQuestionFragment) f).solutionId == questionId)
                .map(Fragment::getView).filter(v -> v != null).findFirst().orElse(null);
    }

    /** The more menu opened on the question's page, once it shows whether the question is a favourite. */
    ExerciseMorePopup menu(int index, long questionId) {
        // The page must be current before the more button is clicked, so the popup is opened for
        // that question.
        page.viewPager.setCurrentItem(index);
        questionPage(questionId);
        page.barMore.performClick();
        // The popup is not held by the test, so it is taken as the newest popup window the
        // application has shown.
        ExerciseMorePopup menu = (ExerciseMorePopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // An empty label means the favourite state has not been loaded yet; waiting here keeps the
        // tests from reading "收藏" too early.
        await(() -> menu.binding.favoriteText.getText().length() > 0);
        return menu;
    }

    static OptionPanel options(View root) {
        // Only an enabled panel counts, so while the only panel is disabled this returns null and
        // questionPage keeps waiting.
        return (OptionPanel) AppLauncher.views(root).stream()
                .filter(v -> v instanceof OptionPanel && v.isEnabled()).findFirst().orElse(null);
    }

    static boolean showsSolution(View root) {
        // The label must read exactly "解析"; a TextView that merely contains it does not count.
        return AppLauncher.views(root).stream()
                .anyMatch(v -> v instanceof TextView && "解析".equals(((TextView) v).getText().toString()));
    }

    @Test
    public void aTappedChoiceIsTheAnswerAndShowsTheSolution() {
        // Pager index 1 holds question 1001 and index 2 holds 1002.
        page.viewPager.setCurrentItem(1);
        View question = questionPage(1001);
        ((OptionPanel.SingleOptionPanel) options(question)).getItemView(0).performClick();
        await(() -> showsSolution(pageView(1001)));
        // The choice is stored as a string of zero-based option indices, so tapping the first
        // option gives "0".
        assertEquals("0", ((ChoiceAnswer) page.exerciseController.getAnswerState().getAnswer(1001)).getChoice());
    }

    @Test
    public void aMultipleChoiceWaitsForItsSubmit() {
        page.viewPager.setCurrentItem(2);
        View question = questionPage(1002);
        OptionPanel options = options(question);
        View submit = question.findViewById(com.vallenix.android.gwy.question.R.id.practice_submit);
        assertEquals(View.VISIBLE, submit.getVisibility());
        options.getChildAt(0).performClick();
        options.getChildAt(2).performClick();
        // The two taps only select options; no answer is recorded for 1002 until submit is
        // clicked.
        assertNull(page.exerciseController.getAnswerState().getAnswer(1002));
        assertFalse(showsSolution(question));

        submit.performClick();
        await(() -> showsSolution(pageView(1002)));
        // Options 0 and 2 were tapped, and their indices are joined with a comma in ascending
        // order.
        assertEquals("0,2", ((ChoiceAnswer) page.exerciseController.getAnswerState().getAnswer(1002)).getChoice());
        assertTrue(page.exerciseController.getAnswerState().getAnswer(1002).isAnswered());
    }

    @Test
    public void anOptionExcludedByALongPressStaysExcludedWhenThePageComesBack() {
        page.viewPager.setCurrentItem(2);
        OptionPanel options = options(questionPage(1002));
        // The long press marks option 1 of 1002 as excluded.
        options.getChildAt(1).performLongClick();
        // away far enough that the question's page is let go, and back
        page.viewPager.setCurrentItem(0);
        // Waiting for the view to go away ensures the check below runs on a newly created page and
        // not on the one that was long-pressed.
        await(() -> pageView(1002) == null);
        page.viewPager.setCurrentItem(2);
        OptionPanel again = options(questionPage(1002));
        // The excluded mark outlives the destroyed view, so it comes back in the new panel's
        // questionStates.
        assertEquals(OptionButton.QuestionState.EXCLUDE, again.questionStates[1]);
    }

    @Test
    public void theAnswerCardHandsInTheAnswersGiven() throws Exception {
        page.viewPager.setCurrentItem(1);
        ((OptionPanel.SingleOptionPanel) options(questionPage(1001))).getItemView(0).performClick();    // right
        // The last adapter position is the answer card page.
        page.viewPager.setCurrentItem(page.pagerAdapter.getCount() - 1);
        // The title must have a click listener before it is clicked; otherwise the click would do
        // nothing and the test would hang on isFinishing.
        await(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AnswerCardFragment
                && ((AnswerCardFragment) f).titleView != null && ((AnswerCardFragment) f).titleView.hasOnClickListeners()));
        page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AnswerCardFragment)
                .findFirst().map(f -> ((AnswerCardFragment) f).titleView).get().performClick();
        // 1002 is left unanswered: the card asks first
        Waits.tapInDialog("确定");
        // The screen finishes once the answers have been handed in.
        await(page::isFinishing);

        MixReport report = AnswerCardRulesTest.get(ApiUrls.getQuestionApi("xingce").getExerciseReport(3001));
        assertEquals(1, report.getCorrectCount());
        assertEquals(Answer.STATUS_CORRECT, report.getAnswers()[0].status);
    }

    /** Stands for the screen where a question is asked of the lecture's offline teachers. */
    public static class OfflineAskTarget extends Activity {
    }

    @Test
    public void theQuickAskEntryOpensTheOfflineAskWhenTheTeachersFailToLoad() throws Exception {
        // the teachers' request fails; the lecture's offline ask (601) is in service, with questions left
        StandInServer.instance.addRoute("GET", "*/primelecture/android/user_quick_questions/get_qa_teachers", "error-code.json", 500);
        StandInServer.instance.addRoute("GET", "*/primelecture/android/user_ask_questions/entry_by_tiku",
                "question-quick-ask-offline-in-service.json", 200);
        // The finally block removes the two added routes even when an assertion fails, because the
        // server outlives this test.
        try {
            List<RouteMeta> routes = AppLauncher.routesOf(ReciteExerciseActivity.class);
            // The offline ask route is added to the list routesOf returned, and the router is
            // rebuilt on it, so the {id} path segment reaches OfflineAskTarget as a string extra
            // named "id".
            routes.add(new RouteMeta("/offline/jingpinban/createAsk/{id}", 0, OfflineAskTarget.class, RouteMeta.Type.ACTIVITY));
            AppLauncher.useRouter(new Router(Collections.singletonList((RouteTable) () -> routes)));
            page.viewPager.setCurrentItem(1);
            questionPage(1001);
            // question 1001's card (souti-solution-cards.json) brings the quick-ask entry
            Field entryField = QuickAskHelper.class.getDeclaredField("entryImage");
            entryField.setAccessible(true);
            await(() -> entry(entryField) != null);

            View entry = entry(entryField);
            // A complete down and up pair is dispatched at (10, 10), so anything on the entry that
            // reacts to touch events sees a full tap.
            entry.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            entry.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
            Intent[] asked = new Intent[1];
            // getNextStartedActivity consumes the intent it returns, so the first non-null one is
            // kept in the array, and the || stops it from being polled again on later checks.
            await(() -> asked[0] != null || (asked[0] = shadowOf(page).getNextStartedActivity()) != null);
            assertEquals(OfflineAskTarget.class.getName(), asked[0].getComponent().getClassName());
            assertEquals("601", asked[0].getStringExtra("id"));
        } finally {
            // && binds tighter than ||, so this removes the offline entry route, or a
            // get_qa_teachers route that answers 500.
            StandInServer.instance.routes.removeIf(r -> r.dataFile.equals("question-quick-ask-offline-in-service.json")
                    || r.pattern.pattern().contains("get_qa_teachers") && r.status == 500);
        }
    }

    /**
     * Turns the checked IllegalAccessException into an AssertionError so the await lambdas can
     * call this.
     */
    View entry(Field entryField) {
        try {
            return (View) entryField.get(page.quickAskHelper);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aFavouriteShowsWhenTheExerciseIsOpenedAgain() throws Exception {
        ExerciseMorePopup menu = menu(1, 1001);
        assertEquals("收藏", menu.binding.favoriteText.getText().toString());
        menu.binding.favorite.performClick();
        // Waiting for the label to switch lets the favourite request finish before the popup is
        // dismissed.
        await(() -> "已收藏".contentEquals(menu.binding.favoriteText.getText()));
        menu.dismiss();
        // 1002 is made a favourite and, on second thought, not
        ExerciseMorePopup other = menu(2, 1002);
        other.binding.favorite.performClick();
        await(() -> "已收藏".contentEquals(other.binding.favoriteText.getText()));
        // 1002 is clicked again after it shows as collected, so its stored state ends up as not a
        // favourite.
        other.binding.favorite.performClick();
        await(() -> "收藏".contentEquals(other.binding.favoriteText.getText()));
        other.dismiss();

        page.finish();
        // The screen is opened again from scratch, so the favourite states below can only come
        // from what the server stored.
        page = (ReciteExerciseActivity) AppLauncher.open(host, "/xingce/exercise/recite/3001");
        await(() -> page.pagerAdapter != null);
        ExerciseMorePopup again = menu(1, 1001);
        assertEquals("已收藏", again.binding.favoriteText.getText().toString());
        assertTrue(again.binding.favoriteIcon.isSelected());
        again.dismiss();
        ExerciseMorePopup otherAgain = menu(2, 1002);
        assertEquals("收藏", otherAgain.binding.favoriteText.getText().toString());
        assertFalse(otherAgain.binding.favoriteIcon.isSelected());
    }
}
