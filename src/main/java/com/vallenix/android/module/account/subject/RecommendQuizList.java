/*
 * Response holding recommended quizzes, each with a quizId and courseSetPrefix, and joining them
 * into comma-separated strings that are passed on to the login page.
 */
package com.vallenix.android.module.account.subject;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class RecommendQuizList extends BaseData {

    public List<RecommendQuiz> recommendQuizList;

    public static class RecommendQuiz extends BaseData {
        public int quizId;
        public String courseSetPrefix;
    }

    /**
     * Joins prefixes in list order with commas only between items, e.g. "a" and "b" give "a,b"; a
     * null or empty list gives an empty string.
     */
    public String getCourseSets() {
        StringBuilder courseSetStr = new StringBuilder();
        if (recommendQuizList != null) {
            for (int i = 0; i < recommendQuizList.size(); i++) {
                courseSetStr.append(recommendQuizList.get(i).courseSetPrefix);
                if (i != recommendQuizList.size() - 1) {
                    courseSetStr.append(",");
                }
            }
        }
        return courseSetStr.toString();
    }

    /**
     * Same joining rule for quizId values, e.g. ids 3 and 7 give "3,7".
     */
    public String getQuizIds() {
        StringBuilder quizIdList = new StringBuilder();
        if (recommendQuizList != null) {
            for (int i = 0; i < recommendQuizList.size(); i++) {
                quizIdList.append(recommendQuizList.get(i).quizId);
                if (i != recommendQuizList.size() - 1) {
                    quizIdList.append(",");
                }
            }
        }
        return quizIdList.toString();
    }
}
