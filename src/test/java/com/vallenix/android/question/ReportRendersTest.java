package com.vallenix.android.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.gwy.question.exercise.report.AnswerCardRender;
import com.vallenix.android.gwy.question.exercise.report.ExerciseSummaryRender;
import com.vallenix.android.question.common.data.MixReport;
import com.vallenix.android.souti.AppLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.ApiConfig;
import unnamed.ApiFactory;
import unnamed.AppContext;
import unnamed.QuestionApi;
import unnamed.RenderManager;

/**
 * The report's blocks as the report screen draws them from the report that the stand-in server
 * works out of the uploaded answers: the answer card counts and colours each question right,
 * wrong (also partly right) or unanswered, under its chapter where the report has chapters, and
 * a cell opens that question; the summary counts the questions, answers and right answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ReportRendersTest {

    static {
        // Started once when the class loads, before the api field below sends any request.
        StandInServer.start();
    }

    /**
     * Built on the xingce path, so uploads and reports go to xingce exercises.
     */
    final QuestionApi api = ApiFactory.getInstance().create(ApiConfig.getHost() + "android/xingce/", QuestionApi.class);
    AppCompatActivity activity;
    LinearLayout content;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(content);
    }

    /**
     * Idling the main looper runs the posted work, so the RecyclerView has bound its rows before
     * the test reads them.
     */
    void render(Object... blocks) {
        new RenderManager().render(activity, activity::getLifecycle, content, new ArrayList<>(Arrays.asList(blocks)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    RecyclerView card() {
        // Returns the first RecyclerView found under the content view and fails the test when
        // there is none.
        for (View v : AppLauncher.views(content)) {
            if (v instanceof RecyclerView) {
                return (RecyclerView) v;
            }
        }
        throw new AssertionError("no answer card");
    }

    TextView row(int position) {
        // Positions count chapter header rows as well as question cells; the row must already be
        // laid out, or findViewHolderForAdapterPosition returns null.
        View item = card().findViewHolderForAdapterPosition(position).itemView;
        for (View v : AppLauncher.views(item)) {
            if (v instanceof TextView) {
                return (TextView) v;
            }
        }
        throw new AssertionError("no text in row " + position);
    }

    @Test
    public void cardAndSummaryShowTheServersJudgementAndACellOpensItsQuestion() {
        // 1001 is right with A; 1002 needs A and C, so A alone is only partly right
        AnswerCardRulesTest.upload(api, 3011, AnswerCardRulesTest.choice(1001, 0, "0"), AnswerCardRulesTest.choice(1002, 1, "0"));
        MixReport report = AnswerCardRulesTest.get(api.getExerciseReport(3011));
        List<Integer> opened = new ArrayList<>();

        // With null chapters the card is a flat grid, and opened::add records the value the card
        // reports when a cell is clicked.
        render(new AnswerCardRender.Data("xingce", null, Arrays.asList(report.getAnswers()), null, opened::add),
                new ExerciseSummaryRender.Data(report));

        List<String> texts = AppLauncher.visibleTexts(activity);
        // 1002 was answered A only while it needs A and C, so the partly right answer is counted
        // as wrong: 1 right, 1 wrong, 0 unanswered.
        assertTrue(texts.toString(), texts.contains("答对 1  答错 1  未答 0"));
        assertTrue(texts.toString(), texts.contains("共2道题，作答2道，答对1道，用时00:00"));
        assertEquals("1", row(0).getText().toString());
        assertEquals("2", row(1).getText().toString());
        assertEquals("a judged cell has its number in white on its colour", Color.WHITE, row(0).getCurrentTextColor());
        assertEquals(Color.WHITE, row(1).getCurrentTextColor());

        // A click on the cell at adapter position 1, the second question, reports 1.
        card().findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Arrays.asList(1), opened);
    }

    @Test
    public void paperCardGroupsUnderChaptersAndLeavesTheUnansweredBlank() {
        // Only 1002 is answered, with "2,0"; that is C and A, its right answer in another order,
        // so the report counts 1 right and 1 unanswered.
        AnswerCardRulesTest.upload(api, 3012, AnswerCardRulesTest.choice(1002, 1, "2,0"));
        MixReport report = AnswerCardRulesTest.get(api.getExerciseReport(3012));

        render(new AnswerCardRender.Data("xingce", report.chapters, Arrays.asList(report.getAnswers()), null, null));

        assertTrue(AppLauncher.visibleTexts(activity).contains("答对 1  答错 0  未答 1"));
        // Three items: one chapter header followed by the chapter's two questions.
        assertEquals(3, card().getAdapter().getItemCount());
        assertEquals("言语理解与表达", row(0).getText().toString());
        GridLayoutManager layout = (GridLayoutManager) card().getLayoutManager();
        // The header's span size equals the grid's span count, so it takes a whole row.
        assertEquals("the chapter's name fills its row", layout.getSpanCount(), layout.getSpanSizeLookup().getSpanSize(0));
        assertEquals("1", row(1).getText().toString());
        // Row 1 is question 1001, left unanswered; row 2 is 1002, answered right, so only row 2
        // has white text.
        assertNotEquals("the unanswered question is not filled", Color.WHITE, row(1).getCurrentTextColor());
        assertEquals(Color.WHITE, row(2).getCurrentTextColor());
    }
}
