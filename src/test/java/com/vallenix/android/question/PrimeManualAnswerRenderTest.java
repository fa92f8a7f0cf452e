/*
 * Builds PrimeManualAnswerRender by hand inside a Host activity's ScrollView, feeding it an answer
 * with a JSON review and an analysis scored 8 of 10. It polls the visible texts until the
 * teacher's name, loaded from StandInServer, appears. Then it finds the score tag among the answer
 * UbbView's text elements, calls the view's click listener on it and checks that a mark covers
 * exactly the tag's range.
 */
package com.vallenix.android.question;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.question.common.data.primemanual.PrimeManualUserAnswer;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.ubb.MarkInfo;
import com.vallenix.android.ubb.UbbView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.PrimeManualAnswerRender;
import unnamed.TextElement;

/**
 * A teacher-reviewed essay answer as the solution page builds it (PrimeManualAnswerRender under
 * "我的作答"): the teacher from the stand-in server, when it was reviewed and the score against
 * the full score; the review's scored part ends in a score tag, and a tap on the tag opens that
 * score and marks it in the answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PrimeManualAnswerRenderTest {

    static {
        // The teacher's name is loaded from this server, started once for the class.
        StandInServer.start();
    }

    /**
     * An empty FbActivity subclass, so that the render has an FbActivity to work in.
     */
    public static class Host extends FbActivity {
    }

    @Test
    public void reviewedAnswerShowsTeacherScoreAndATappableScoreTag() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The scroll view both holds the content and is passed to the render.
        ScrollView scroll = new ScrollView(host);
        LinearLayout content = new LinearLayout(host);
        scroll.addView(content);
        host.setContentView(scroll);

        PrimeManualUserAnswer answer = new PrimeManualUserAnswer();
        answer.status = 1;
        // Teacher 7 is the id this test expects the server to name 王老师.
        answer.teacherId = 7;
        // Epoch milliseconds; the expected text is formatted below with the same pattern in the
        // default time zone, so the check holds in any zone.
        answer.createTime = 1700000000000L;
        answer.answer = "我的观点是要先调研。";
        // rule 14 marks a part of the answer; its score has a comment, so its tag opens it
        answer.review = "{\"inputAnalysisVO\":{\"children\":[{\"content\":\"我的观点是要先调研。\",\"refIds\":[5]}]},"
                + "\"scoreAnalysisVO\":{\"id\":1,\"children\":[{\"id\":5,\"name\":\"论点\",\"score\":3,\"fullMark\":4,"
                + "\"comment\":\"论点明确\",\"rules\":[{\"type\":14}]}]}}";
        QuestionAnalysis analysis = new QuestionAnalysis();
        analysis.questionId = 42;
        analysis.score = 8;
        analysis.dPresetScore = 10;

        content.addView(new PrimeManualAnswerRender(host, answer, analysis, scroll).getView());
        // Polls up to 50 times at 100 ms, about 5 s; running out of attempts does not fail here,
        // the assertions below do.
        for (int i = 0; i < 50 && !AppLauncher.visibleTexts(host).contains("王老师"); i++) {
            AppLauncher.idle(100);
        }

        List<String> texts = AppLauncher.visibleTexts(host);
        assertTrue(texts.toString(), texts.contains("我的作答"));
        assertTrue(texts.toString(), texts.contains("王老师"));
        assertTrue(texts.toString(), texts.contains("批改于 " + new SimpleDateFormat("M.d HH:mm").format(new Date(answer.createTime))));
        // "8" and "/10" come from analysis.score and analysis.dPresetScore.
        assertTrue(texts.toString(), texts.contains("8"));
        assertTrue(texts.toString(), texts.contains("/10"));

        UbbView answerView = host.findViewById(com.vallenix.android.question.common.R.id.my_answer_view);
        TextElement tag = null;
        for (TextElement text : answerView.getElements(TextElement.class)) {
            // Keeps the last element reading "3分" if there are several.
            if (text.text.equals("3分")) {
                tag = text;
            }
        }
        assertTrue("the scored part ends in its score", tag != null);
        // The listener returns true for a click it handled.
        assertTrue(answerView.getElementClickListener().onElementClick(tag, 0, 0));
        AppLauncher.idle(100);
        boolean marked = false;
        for (MarkInfo mark : answerView.getMarkList()) {
            // A mark counts only if it spans exactly the tag, from start to start plus length.
            marked |= mark.start == tag.start && mark.end == tag.start + tag.getLength();
        }
        assertTrue("the opened score is marked in the answer", marked);
    }
}
