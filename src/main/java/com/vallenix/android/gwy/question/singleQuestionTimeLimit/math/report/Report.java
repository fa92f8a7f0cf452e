package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.ui.math.MathData;

import java.util.List;

import unnamed.JsonUtils;
import unnamed.StringUtils2;

/**
 * The timed math exercise as the server keeps it: its questions, each with its own time limit,
 * correct answer and the user's answer so far.
 */
public class Report extends BaseData {

    public long id;
    public String title;
    public boolean exerciseSubmit;
    public List<QuestionsBean> questions;

    public boolean isExerciseSubmit() {
        return exerciseSubmit;
    }

    public int getQuestionCount() {
        return questions == null ? 0 : questions.size();
    }

    /**
     * The question with this id, or null when the exercise has none.
     */
    public QuestionsBean getQuestion(long questionId) {
        for (QuestionsBean question : questions) {
            if (question.id == questionId) {
                return question;
            }
        }
        return null;
    }

    /**
     * The seconds of the whole exercise: the time limits of its questions added up.
     */
    public int getTotalSecondsLimit() {
        int sum = 0;
        for (QuestionsBean question : questions) {
            sum += question.timeLimit;
        }
        return sum;
    }

    public static class QuestionsBean extends BaseData {
        public long id;
        public String questionDesc;
        /**
         * The expression as JSON text; parseExpression turns it into expression.
         */
        public String expressionContent;
        public transient MathData.Expression expression;
        /**
         * The values to choose from; a question without options is answered by input.
         */
        public List<String> options;
        public Answer correctAnswer;
        public UserAnswer userAnswer;
        /**
         * Seconds allowed for this question.
         */
        public int timeLimit;

        public void parseExpression() {
            expression = JsonUtils.fromJson(expressionContent, MathData.Expression.class);
        }

        public boolean isChoice() {
            return options != null && !options.isEmpty();
        }

        public boolean isAnswered() {
            return userAnswer != null && !userAnswer.isEmpty();
        }

        /**
         * A choice is right when it is the correct option; inputs when there are as many as the
         * correct ones and each equals the correct one at its place.
         */
        public boolean isAnswerCorrect() {
            if (!isAnswered()) {
                return false;
            }
            if (isChoice()) {
                return StringUtils2.contentEquals(userAnswer.answer.choiceAnswer, correctAnswer.choiceAnswer);
            }
            String[] inputs = userAnswer.answer.getInput();
            String[] correctInputs = correctAnswer.getInput();
            if (inputs.length != correctInputs.length) {
                return false;
            }
            for (int i = 0; i < inputs.length; i++) {
                if (!StringUtils2.contentEquals(inputs[i], correctInputs[i])) {
                    return false;
                }
            }
            return true;
        }

        public String getCorrectAnswerDesc() {
            return isChoice() ? correctAnswer.choiceAnswer : correctAnswer.inputAnswer;
        }
    }
}
