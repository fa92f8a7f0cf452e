/*
 * Tests the answer-card rules without opening the card screen: ChoiceUtils judges choices,
 * AnswerSheetUtils builds slots and decides whether an exercise is complete, ScanAnswerItem rows
 * are bound to slots and clicked, and JsonUtils round-trips a link-up answer. The report test
 * talks to the StandInServer started when the class loads, uploading answers through the app's
 * QuestionApi and reading the report back. Its helper get runs the main looper until each call
 * answers, so uploads and reads happen strictly one after another. The four question ids are
 * shared by the exercise and questions builders, which must agree for slots to match their
 * questions.
 */
package com.vallenix.android.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.AnswerSet;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.business.question.data.answer.EnumAnswer;
import com.vallenix.android.business.question.data.report.AnswerReport;
import com.vallenix.android.gwy.question.scan.ScanAnswerItem;
import com.vallenix.android.question.common.data.MixReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubs.server.StandInServer;
import unnamed.AnswerSheetUtils;
import unnamed.ApiObservable;
import unnamed.ApiConfig;
import unnamed.ApiFactory;
import unnamed.AnswerSlot;
import unnamed.AppContext;
import unnamed.ChoiceUtils;
import unnamed.JsonUtils;
import unnamed.QuestionApi;

/**
 * The rules that the answer card and the report rest on: how a choice is judged, which questions
 * the answer card asks for before submitting, how a row of the scanned answer card records what
 * is tapped or typed, and how the report counts the answers that the app uploaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AnswerCardRulesTest {

    static {
        // Started once, when the class loads, so the server is listening before any test sends a
        // request.
        StandInServer.start();
    }

    static final long SINGLE = 1001, MULTI = 1002, BLANK = 1003, ESSAY = 1004;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    static Exercise exercise() {
        Exercise exercise = new Exercise();
        Sheet sheet = new Sheet();
        sheet.setQuestionIds(new long[]{SINGLE, MULTI, BLANK, ESSAY});
        exercise.setSheet(sheet);
        return exercise;
    }

    static Map<Long, Question> questions() {
        Map<Long, Question> questions = new HashMap<>();
        questions.put(SINGLE, question(SINGLE, Question.SINGLE_CHOICE));
        questions.put(MULTI, question(MULTI, Question.MULTI_CHOICE));
        questions.put(BLANK, question(BLANK, Question.BLANK_FILLING));
        questions.put(ESSAY, question(ESSAY, Question.ESSAY_WRITING));
        return questions;
    }

    static Question question(long id, int type) {
        Question question = new Question();
        question.setId(id);
        question.type = type;
        return question;
    }

    @Test
    public void choiceIsJudgedRightPartlyRightWrongOrUnanswered() {
        ChoiceAnswer correct = new ChoiceAnswer("0,2");
        // Order doesn't count, so "2,0" against "0,2" is correct; a subset is partial, any option
        // outside the correct set makes it wrong, and an empty choice is unanswered.
        assertEquals(Answer.STATUS_CORRECT, ChoiceUtils.judge(new ChoiceAnswer("2,0"), correct));
        assertEquals(Answer.STATUS_PARTIAL, ChoiceUtils.judge(new ChoiceAnswer("0"), correct));
        assertEquals(Answer.STATUS_WRONG, ChoiceUtils.judge(new ChoiceAnswer("0,1"), correct));
        assertEquals(Answer.STATUS_NO_ANSWER, ChoiceUtils.judge(new ChoiceAnswer(""), correct));
    }

    @Test
    public void cardAsksForEveryChoiceAndBlankQuestionButNotTheOthers() {
        Exercise exercise = exercise();
        Map<Long, Question> questions = questions();
        Map<Long, Integer> counts = new HashMap<>();
        // The counts map goes in empty; one slot is made for each of the four sheet ids, essay
        // included, but the checks below show that only the other three questions get a user
        // answer in the exercise.
        List<AnswerSlot> slots = AnswerSheetUtils.buildSlots(exercise, questions, counts);

        assertEquals(4, slots.size());
        assertFalse(AnswerSheetUtils.isAllAnswered(exercise.getSheet(), exercise.getUserAnswers(), questions));

        ((ChoiceAnswer) slots.get(0).getAnswer()).setChoice("1");
        ((ChoiceAnswer) slots.get(1).getAnswer()).setChoice("0,3");
        assertFalse("a blank question is still open",
                AnswerSheetUtils.isAllAnswered(exercise.getSheet(), exercise.getUserAnswers(), questions));

        ((BlankFillingAnswer) slots.get(2).getAnswer()).setBlanks(new String[]{"水"});
        assertTrue("the essay can't be answered on the card and doesn't hold the submit back",
                AnswerSheetUtils.isAllAnswered(exercise.getSheet(), exercise.getUserAnswers(), questions));

        // what the rows edit is what the exercise uploads; the essay gets no answer to upload
        assertSame(slots.get(0).getAnswer(), exercise.getUserAnswer(0).getAnswer());
        assertEquals("1", ((ChoiceAnswer) exercise.getUserAnswer(0).getAnswer()).getChoice());
        assertNull(exercise.getUserAnswer(3));
    }

    @Test
    public void scanRowRecordsTappedOptionsAndTypedBlanks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous delegate record the callback; it is checked only
        // after the single-choice taps.
        boolean[] changed = {false};
        ScanAnswerItem.Delegate delegate = new ScanAnswerItem.Delegate() {
            @Override
            public void onAnswerChanged() {
                changed[0] = true;
            }

            @Override
            public boolean isSubmitting() {
                return false;
            }
        };

        ScanAnswerItem single = new ScanAnswerItem(activity);
        single.setDelegate(delegate);
        // The third argument sets how many options or blanks the row shows; the blank row below is
        // given 2 and ends with a two-entry array.
        AnswerSlot singleSlot = new AnswerSlot(0, Question.SINGLE_CHOICE, 4, new ChoiceAnswer());
        single.bind(singleSlot);
        option(single, 1).performClick();
        option(single, 3).performClick();
        assertEquals("single choice keeps only the last tap", "3",
                ((ChoiceAnswer) singleSlot.getAnswer()).getChoice());
        assertTrue(changed[0]);

        ScanAnswerItem multi = new ScanAnswerItem(activity);
        multi.setDelegate(delegate);
        AnswerSlot multiSlot = new AnswerSlot(1, Question.MULTI_CHOICE, 4, new ChoiceAnswer());
        multi.bind(multiSlot);
        option(multi, 0).performClick();
        option(multi, 2).performClick();
        option(multi, 3).performClick();
        // Tapping option 3 a second time takes it out again, so the taps 0, 2, 3, 3 leave "0,2".
        option(multi, 3).performClick();
        assertEquals("multi choice toggles each option", "0,2",
                ((ChoiceAnswer) multiSlot.getAnswer()).getChoice());

        ScanAnswerItem blank = new ScanAnswerItem(activity);
        blank.setDelegate(delegate);
        AnswerSlot blankSlot = new AnswerSlot(2, Question.BLANK_FILLING, 2, new BlankFillingAnswer());
        blank.bind(blankSlot);
        ((EditText) option(blank, 1)).setText("  风能 ");
        String[] blanks = ((BlankFillingAnswer) blankSlot.getAnswer()).getBlanks();
        assertEquals(2, blanks.length);
        assertEquals("", blanks[0]);
        assertEquals("typed text is trimmed", "风能", blanks[1]);
    }

    static View option(ScanAnswerItem item, int index) {
        // A row lists its option views through the flow's referenced ids, so index i is the i-th
        // option or blank field in that order.
        return item.findViewById(item.flow.getReferencedIds()[index]);
    }

    @Test
    public void reportJudgesTheUploadedAnswersAgainstTheCorrectOnes() {
        // The API is built on the host plus android/xingce/, so each call below goes under that
        // course's path.
        QuestionApi api = ApiFactory.getInstance().create(ApiConfig.getHost() + "android/xingce/", QuestionApi.class);
        // 1001 is right with A, 1002 with A and C
        upload(api, 3003, choice(1001, 0, "0"));
        MixReport report = get(api.getExerciseReport(3003));
        // After one upload the report already lists both questions: 1001 is correct and 1002, not
        // yet uploaded, shows no answer and isn't counted as an answer.
        assertStatuses(report, Answer.STATUS_CORRECT, Answer.STATUS_NO_ANSWER);
        assertEquals(1, report.getAnswerCount());
        assertEquals(1, report.getCorrectCount());

        upload(api, 3003, choice(1002, 1, "0"));
        // Choosing only A for 1002, whose right options are A and C, is partly right.
        assertStatuses(get(api.getExerciseReport(3003)),
                Answer.STATUS_CORRECT, Answer.STATUS_PARTIAL);

        // a later upload of a question replaces its earlier answer
        upload(api, 3003, choice(1002, 1, "1,3"));
        report = get(api.getExerciseReport(3003));
        assertStatuses(report, Answer.STATUS_CORRECT, Answer.STATUS_WRONG);
        assertEquals(2, report.getAnswerCount());
        // With 1002 now wrong, two answers are counted but only 1001's is correct.
        assertEquals(1, report.getCorrectCount());
        assertEquals(2, report.getQuestionCount());
    }

    @Test
    public void aLinkUpAnswerReadsBackAsAnAnswerSet() {
        // a link-up page's answer: the left item "a" joined to the right item 1
        AnswerSet.AnswerDetail detail = new AnswerSet.AnswerDetail();
        detail.setKey("a");
        EnumAnswer joined = new EnumAnswer();
        joined.setBlanks(new String[]{"1"});
        detail.setAnswer(joined);
        AnswerSet answer = new AnswerSet();
        answer.setAnswerDetails(Arrays.asList(detail));

        // Written out through the Answer base type and read back, the JSON must still let the
        // reader rebuild an AnswerSet, which is then compared with the original through isCorrect.
        Answer back = JsonUtils.fromJson(JsonUtils.toJson(answer), Answer.class);
        assertSame(AnswerSet.class, back.getClass());
        assertTrue(back.isCorrect(answer));
    }

    static UserAnswer choice(long questionId, int index, String choice) {
        // The cast relies on CHOICE_TYPE creating a ChoiceAnswer for the given question id and
        // index.
        UserAnswer answer = new UserAnswer(Answer.CHOICE_TYPE, questionId, index);
        ((ChoiceAnswer) answer.getAnswer()).setChoice(choice);
        return answer;
    }

    /**
     * All answers go in one JSON array posted to incrementAsyncAnswer; waiting for the reply
     * through get means the next report request already sees this upload.
     */
    static void upload(QuestionApi api, long exerciseId, UserAnswer... answers) {
        get(api.incrementAsyncAnswer(exerciseId, RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(Arrays.asList(answers)))));
    }

    static void assertStatuses(MixReport report, int... statuses) {
        AnswerReport[] answers = report.getAnswers();
        // The report must list exactly as many answers as statuses given; they are compared in the
        // report's order and numbered from 1 in the failure message.
        assertEquals(statuses.length, answers.length);
        for (int i = 0; i < statuses.length; i++) {
            assertEquals("question " + (i + 1), statuses[i], answers[i].status);
        }
    }

    /** The first value of an API call; the app delivers it on the main thread, which is run meanwhile. */
    static <T> T get(ApiObservable<T> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        // The same reference takes either the value or the error, so the loop below stops on
        // whichever comes first.
        call.toObservable().subscribe(result::set, result::set);
        long deadline = System.currentTimeMillis() + 10_000;
        // Idles the main looper, where the app delivers results, until something arrives or ten
        // seconds pass.
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (result.get() instanceof Throwable) {
            // An error from the call fails the test, carrying the Throwable.
            throw new AssertionError(result.get());
        }
        @SuppressWarnings("unchecked") T value = (T) result.get();
        // Null here means the deadline passed with no reply.
        assertNotNull("no answer from the stand-in server", value);
        return value;
    }
}
