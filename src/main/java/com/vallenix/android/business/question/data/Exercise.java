/*
 * Holds one user's attempt at an exercise: its sheet, the answers keyed by position on the sheet,
 * times, correct count, a version counter and smartpen flags. putUserAnswers maps incoming answers
 * onto sheet positions, so the sheet must be set first. Elapsed time is the larger of the stored
 * value and the sum of per-answer times. clone gives the copy its own sheet and its own answer
 * map.
 */
package com.vallenix.android.business.question.data;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils;

public class Exercise extends BaseExercise implements Cloneable {
    public static final int STATUS_NOT_SUBMITTED = 0;
    public static final int STATUS_FINISH = 1;
    public int elapsedTime;
    public int quizId;
    public Sheet.Feature features;
    public Sheet sheet;
    /**
     * When filled by putUserAnswers, keys are indexes into sheet.getQuestionIds(), not question
     * ids.
     */
    public HashMap<Long, UserAnswer> userAnswers = new HashMap<>();
    public int correctCount;
    public long currentTime;

    public int version;

    public int getAnswerTotalTime() {
        return calculateAnswerTotalTime(userAnswers.values());
    }

    /**
     * Sums getTime over the answers, and an empty collection gives 0; for example, answers of 30
     * and 45 give 75.
     */
    public static int calculateAnswerTotalTime(Collection<UserAnswer> userAnswerCollection){
        int result = 0;
        if (CollectionUtils.isEmpty(userAnswerCollection)){
            return result;
        }
        for (UserAnswer userAnswer : userAnswerCollection) {
            result+= userAnswer.getTime();
        }
        return result;
    }

    /**
     * 获取答对题数
     */
    public int getCorrectCount() {
        // isSubmitted comes from the base class; the count is only readable once the exercise is
        // finished.
        if (!isSubmitted()) {
            // 完成状态就是已提交状态
            throw new RuntimeException("It is not a FinishedExerciseVO");
        }
        return correctCount;
    }

    public long getCurrentTime() {
        return this.currentTime;
    }

    public int getElapsedTime() {
        // For example, a stored elapsedTime of 60 with answer times summing to 75 returns 75.
        return Math.max(getAnswerTotalTime(), elapsedTime);
    }

    public int getQuizId() {
        return quizId;
    }

    public Sheet getSheet() {
        return sheet;
    }

    /**
     * 获取当前试卷的用户答题情况
     */
    public HashMap<Long, UserAnswer> getUserAnswers() {
        // The lock only covers reading the field; the caller gets the live map, not a copy.
        synchronized (userAnswers) {
            return userAnswers;
        }
    }

    /**
     * 获取一道题的用户答题情况
     */
    public UserAnswer getUserAnswer(long key) {
        synchronized (userAnswers) {
            return userAnswers.get(key);
        }
    }

    public int getVersion() {
        return version;
    }

    public void increaseVersion() {
        version++;
    }

    /**
     * 已支持旧版智能笔时不算新版；否则看练习的特性是否支持智能笔
     */
    public boolean isSupportNewSmartpenDesign() {
        // The old sheet-level flag takes priority: with sheetSmartpen 1 and exerciseSmartPen 1
        // this returns false.
        if (isSupportOldSmartpenDesign()) {
            return false;
        }
        return features != null && features.exerciseSmartPen > 0;
    }

    public boolean isSupportOldSmartpenDesign() {
        return sheet != null && sheet.features != null && sheet.features.sheetSmartpen > 0;
    }

    public void putUserAnswers(List<UserAnswer> answers) {
        HashMap<Long, Integer> question2Index = new HashMap<>();
        // Throws if the sheet is not set yet; the position map lets each answer be stored under
        // its question's index.
        long[] questionIds = sheet.getQuestionIds();
        for (int i = 0; i < questionIds.length; i++) {
            question2Index.put(questionIds[i], i);
        }
        // Answers for questions not on the sheet are dropped, and a later answer for the same
        // question replaces an earlier one; with ids [501, 502], an answer for 502 goes under key
        // 1.
        for (UserAnswer userAnswer : answers) {
            Long questionId = userAnswer.getQuestionId();
            if (question2Index.containsKey(questionId)) {
                int index = question2Index.get(questionId);
                userAnswers.put((long) index, userAnswer);
            }
        }
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public void setSheet(Sheet sheet) {
        this.sheet = sheet;
    }

    public void setUserAnswers(HashMap<Long, UserAnswer> userAnswers) {
        this.userAnswers = userAnswers;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public Exercise clone() throws CloneNotSupportedException {
        Exercise exercise = (Exercise) super.clone();

        // The sheet must be non-null here, and the copy gets its own cloned sheet.
        exercise.setSheet(exercise.getSheet().clone());

        HashMap<Long, UserAnswer> answers = exercise.getUserAnswers();
        if (answers != null) {
            // A fresh map keeps additions and removals on the copy separate from the original.
            HashMap<Long, UserAnswer> clonedAnswers = new HashMap<Long, UserAnswer>();
            for (Map.Entry<Long, UserAnswer> entry : answers.entrySet()) {
                // 所有的答案都指向原引用
                clonedAnswers.put(entry.getKey(), entry.getValue());
            }
            exercise.setUserAnswers(clonedAnswers);
        }
        return exercise;
    }
}
