/*
 * Groups several keyed sub-answers into one answer. Each AnswerDetail pairs a string key with a
 * nested Answer and an int status, and the list is read and written under the JSON name
 * keyAnswerDetailList. Grading compares the detail lists position by position, and a detail
 * matches only when the keys agree and its answer is correct against the other's. buildAnswer
 * creates a set from index pairs, and a set counts as answered or done as soon as any one of its
 * details does.
 */
package com.vallenix.android.business.question.data.answer;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils;
import unnamed.Function2;

public class AnswerSet extends Answer {

    public static class AnswerDetail extends BaseData {

        public String key;
        public Answer answer;
        public int status;

        @Override
        public boolean equals(@Nullable Object obj) {
            if (!(obj instanceof AnswerDetail)) {
                return false;
            }
            // Equality here means grading, with the argument acting as the correct detail, so
            // swapping the two sides can change the result.
            return isCorrect((AnswerDetail)obj);
        }

        public Answer getAnswer() {
            return answer;
        }
        public String getKey() {
            return key;
        }
        public int getStatus() {
            return status;
        }
        /**
         * TextUtils.equals treats two null keys as equal. The same answer reference, including
         * both null, passes. A null answer against a non-null one fails, and a non-null answer is
         * graded by its own isCorrect.
         */
        public boolean isCorrect(AnswerDetail correctDetail) {
            if (!TextUtils.equals(key, correctDetail.key)) {
                return false;
            } else if (answer == correctDetail.answer) {
                return true;
            } else if (answer == null) {
                return false;
            }
            return answer.isCorrect(correctDetail.getAnswer());
        }

        public void setAnswer(Answer answer) {
            this.answer = answer;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }


    @SerializedName(value = "keyAnswerDetailList")
    public List<AnswerDetail> answerDetails;

    public AnswerSet() {
        this.type = ANSWER_SET_TYPE;
    }

    /**
     * Each pair links an item index to a value offset past the items: the smaller number picks the
     * item, and the larger minus items.size() is what gets stored. With 3 items, the pairs (1,4)
     * and (5,1) both attach to item 1, giving blanks "1" then "2" in pair order. Empty items or
     * pairs return an AnswerSet whose detail list is still null.
     */
    public static <T> AnswerSet buildAnswer(List<Pair<Integer, Integer>> dataPairs, List<T> items, Function2<List<T>, Integer, String> keyFunction) {
        AnswerSet answerSet = new AnswerSet();
        if (CollectionUtils.isEmpty(items) || CollectionUtils.isEmpty(dataPairs)) {
            return answerSet;
        }
        Map<Integer, List<Integer>> keyDataIndex = new HashMap<>();
        for (int i = 0; i < dataPairs.size(); i++) {
            Pair<Integer, Integer> pair = dataPairs.get(i);
            int key = Math.min(pair.first, pair.second);
            List<Integer> indexList = keyDataIndex.get(key);
            if (indexList == null) {
                indexList = new LinkedList<>();
                keyDataIndex.put(key, indexList);
            }
            indexList.add(Math.max(pair.first, pair.second) - items.size());
        }

        List<AnswerSet.AnswerDetail> details = new LinkedList<>();
        for (int i = 0; i < items.size(); i++) {
            // Every item gets a detail holding an EnumAnswer, even when no pair mentions that
            // item; such an answer gets no setBlanks call.
            AnswerSet.AnswerDetail detail = new AnswerSet.AnswerDetail();
            EnumAnswer answer = new EnumAnswer();
            detail.setAnswer(answer);
            detail.setKey(keyFunction.apply(items, i));
            details.add(detail);

            // Map keys of items.size() or more are never looked up, so pairs whose smaller number
            // is not an item index do not reach any detail.
            List<Integer> enumIndexes = keyDataIndex.get(i);
            if (!CollectionUtils.isEmpty(enumIndexes)) {
                String[] blanks = new String[enumIndexes.size()];
                for (int j = 0; j < enumIndexes.size(); j++) {
                    blanks[j] = String.valueOf(enumIndexes.get(j));
                }
                answer.setBlanks(blanks);
            }
        }
        answerSet.setAnswerDetails(details);

        return answerSet;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof AnswerSet)) {
            return false;
        }
        AnswerSet answer = (AnswerSet) obj;
        if (this == answer) {
            return true;
        }
        // The argument's list is the one graded against. If it is null or empty, the method
        // returns true. Otherwise both lists must be non-empty and the same size, and List.equals
        // then compares them in order through AnswerDetail.equals, grading this set's details
        // against the argument's.
        List<AnswerDetail> wrongDetails = answer.getAnswerDetails();
        if (CollectionUtils.isEmpty(wrongDetails)) {
            return true;
        } else if (CollectionUtils.isEmpty(this.answerDetails)
                || this.answerDetails.size() != wrongDetails.size()) {
            return false;
        }
        return this.answerDetails.equals(wrongDetails);
    }

    public List<AnswerDetail> getAnswerDetails() {
        return answerDetails;
    }
    @Override
    public boolean isAnswered() {
        // True as soon as one detail's answer reports answered, and null answers are skipped.
        if (CollectionUtils.isEmpty(answerDetails)) {
            return false;
        }
        for (AnswerDetail detail : answerDetails) {
            if (detail.getAnswer() != null && detail.getAnswer().isAnswered()) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean isDone() {
        // Uses the same any-one rule as isAnswered, but asks each detail's answer for isDone.
        if (CollectionUtils.isEmpty(answerDetails)) {
            return false;
        }
        for (AnswerDetail detail : answerDetails) {
            if (detail.getAnswer() != null && detail.getAnswer().isDone()) {
                return true;
            }
        }
        return false;
    }

    public void setAnswerDetails(List<AnswerDetail> answerDetails) {
        this.answerDetails = answerDetails;
    }
}
