/*
 * Uploads chosen answers for an exercise through QuestionApi, opens that exercise's report route
 * and checks what ReportActivity shows. The static ROUTER knows only the report route, and open
 * uses it to start the activity, builds ReportActivity from the Intent it started, and waits until
 * the report has loaded and the content view has children. answerCard finds the answer card's
 * RecyclerView, and cell lays it out to read one cell's number and its text colour. The answers
 * are judged by the server, so the counts on the page follow from the uploaded choices.
 */
package com.vallenix.android.question;

import static com.vallenix.android.question.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.gwy.question.exercise.report.ReportActivity;
import com.vallenix.android.souti.AppLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.ApiConfig;
import unnamed.ApiFactory;
import unnamed.AppContext;
import unnamed.QuestionApi;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * The exercise report (/{tiCourse}/exercise/{exerciseId}/report): the answers that reached the
 * stand-in server are judged there against the correct ones, and the report shows the count of
 * right answers over the questions, and on its answer card which question was right, wrong or
 * unanswered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ExerciseReportTest {

    static {
        // Starts the server once, before any test uploads answers or opens a report.
        StandInServer.start();
    }

    /**
     * Held in a static field and used directly rather than installed as AppLauncher's router; its
     * only route table lists ReportActivity.
     */
    static final Router ROUTER = new Router(Collections.singletonList(
            (RouteTable) () -> AppLauncher.routesOf(ReportActivity.class)));

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // Keeps an app config that is already set, and installs the online one only when none
        // exists.
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new EditNoteTest.OnlineConfig();
        }
    }

    /**
     * Fails if the router rejects the route. The activity is built from the Intent that the
     * routing started, so the route's exercise id and course reach the page.
     */
    static ReportActivity open(String route) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(ROUTER.open(from, route));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ReportActivity page = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        await(() -> page.report != null && page.contentView.getChildCount() > 0);
        assertNotNull("the report is read from the server", page.report);
        return page;
    }

    /**
     * Returns the first RecyclerView in the order AppLauncher.views yields them, and fails the
     * test when none is found.
     */
    static RecyclerView answerCard(View root) {
        for (View v : AppLauncher.views(root)) {
            if (v instanceof RecyclerView) {
                return (RecyclerView) v;
            }
        }
        throw new AssertionError("no answer card");
    }

    /**
     * Measures the card at exactly 1080 px wide with unbounded height and lays it out, so that
     * view holders exist before findViewHolderForAdapterPosition is called; the cell's first
     * TextView is taken as its number.
     */
    static TextView cell(RecyclerView card, int position) {
        card.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        card.layout(0, 0, 1080, card.getMeasuredHeight());
        View item = card.findViewHolderForAdapterPosition(position).itemView;
        for (View v : AppLauncher.views(item)) {
            if (v instanceof TextView) {
                return (TextView) v;
            }
        }
        throw new AssertionError("no number in the cell");
    }

    @Test
    public void reportShowsTheServersJudgementOfTheUploadedAnswers() {
        // Builds the API against the "android/xingce/" path under the configured host, the same
        // course as the report route.
        QuestionApi api = ApiFactory.getInstance().create(ApiConfig.getHost() + "android/xingce/", QuestionApi.class);
        // 1001 is right with A; 1002 needs A and C, and B is wrong
        AnswerCardRulesTest.upload(api, 3005, AnswerCardRulesTest.choice(1001, 0, "0"), AnswerCardRulesTest.choice(1002, 1, "1"));

        ReportActivity page = open("/xingce/exercise/3005/report");
        List<String> texts = AppLauncher.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains("答对"));
        // The label is followed by the count of right answers and then the total, so one right out
        // of two reads "1" and then "/2".
        assertEquals("1", texts.get(texts.indexOf("答对") + 1));
        assertEquals("/2", texts.get(texts.indexOf("答对") + 2));
        assertTrue(texts.toString(), texts.contains("答对 1  答错 1  未答 0"));
        assertTrue(texts.contains("全部解析") && texts.contains("错题解析"));

        RecyclerView card = answerCard(page.contentView);
        // One cell for each of the exercise's two questions, whether or not it was answered.
        assertEquals(2, card.getAdapter().getItemCount());
        assertEquals("1", cell(card, 0).getText().toString());
        assertEquals("a judged cell is filled, its number white", Color.WHITE, cell(card, 1).getCurrentTextColor());
    }

    @Test
    public void unansweredQuestionsShowAsSuch() {
        QuestionApi api = ApiFactory.getInstance().create(ApiConfig.getHost() + "android/xingce/", QuestionApi.class);
        // Only 1002 is answered, with "0,2", options A and C, which the server judges right; 1001
        // gets no answer.
        AnswerCardRulesTest.upload(api, 3006, AnswerCardRulesTest.choice(1002, 1, "0,2"));

        ReportActivity page = open("/xingce/exercise/3006/report");
        List<String> texts = AppLauncher.visibleTexts(page);
        // The summary counts 1 right, 0 wrong and 1 unanswered, which matches the single answer
        // uploaded.
        assertTrue(texts.toString(), texts.contains("答对 1  答错 0  未答 1"));
        RecyclerView card = answerCard(page.contentView);
        // Cell 0 is the unanswered 1001, and cell 1 is the judged 1002, so only cell 1's number is
        // white.
        assertTrue("an unanswered cell keeps dark text on no fill", Color.WHITE != cell(card, 0).getCurrentTextColor());
        assertEquals(Color.WHITE, cell(card, 1).getCurrentTextColor());
    }
}
