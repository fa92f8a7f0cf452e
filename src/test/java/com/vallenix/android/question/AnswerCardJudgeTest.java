/*
 * Checks the answer-card cell that AnswerJudgeUtils.buildCardItem makes from a question and a user
 * answer, using small builders for a choice question with its correct answer and for a choice user
 * answer. Each case reads the cell's status and correct flag: status 4 with no answer, 1 when
 * wrong, and 2 for a multiple choice that is only partly right.
 */
package com.vallenix.android.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AnswerCardItem;
import unnamed.AnswerJudgeUtils;
import unnamed.AppContext;

/**
 * How a cell of the answer card judges its question's answer: not done, right, wrong, or (for a
 * multiple choice with some of the right options and no wrong one) partly right.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AnswerCardJudgeTest {

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    static Question question(int type, String correct) {
        Question question = new Question();
        question.type = type;
        question.correctAnswer = new ChoiceAnswer(correct);
        return question;
    }

    static UserAnswer answer(String choice) {
        // The cast relies on a CHOICE_TYPE user answer holding a ChoiceAnswer; every answer here
        // uses 1 and 0 as its other arguments.
        UserAnswer userAnswer = new UserAnswer(Answer.CHOICE_TYPE, 1, 0);
        ((ChoiceAnswer) userAnswer.getAnswer()).setChoice(choice);
        return userAnswer;
    }

    static AnswerCardItem.QuestionItem cell(Question question, UserAnswer answer) {
        // Every cell is built with the same arguments 1, 0 and 4 and a null last one; with these
        // the not-done cell's text comes out as "5".
        return AnswerJudgeUtils.buildCardItem(1, 0, 4, answer, question, null);
    }

    @Test
    public void aCellIsRightWrongPartlyRightOrNotDone() {
        Question single = question(Question.SINGLE_CHOICE, "1");
        AnswerCardItem.QuestionItem notDone = cell(single, null);
        assertEquals(4, notDone.status);
        assertFalse(notDone.correct);
        assertEquals("the cell shows the question's number", "5", notDone.text);

        assertTrue(cell(single, answer("1")).correct);
        AnswerCardItem.QuestionItem wrong = cell(single, answer("2"));
        assertFalse(wrong.correct);
        assertEquals(1, wrong.status);

        Question multi = question(Question.MULTI_CHOICE, "0,2");
        assertTrue(cell(multi, answer("0,2")).correct);
        // Against the correct "0,2", choosing only "0" leaves out option 2 but picks nothing
        // wrong, while "0,1" adds option 1, which makes the whole cell wrong even though 0 is
        // right.
        AnswerCardItem.QuestionItem partly = cell(multi, answer("0"));
        assertEquals("some right options and no wrong one", 2, partly.status);
        assertFalse(partly.correct);
        AnswerCardItem.QuestionItem multiWrong = cell(multi, answer("0,1"));
        assertEquals(1, multiWrong.status);
        assertFalse(multiWrong.correct);
    }
}
