/*
 * Holds an answer split into stages, each stage a list of strings. isAnswered needs at least one
 * non-empty stage, while isDone needs every stage non-empty. equals treats null and empty lists
 * alike and otherwise defers to List.equals, which compares the stages in order.
 */
package com.vallenix.android.business.question.data.answer;

import androidx.annotation.Nullable;

import java.util.List;

import unnamed.CollectionUtils;

public class StageAnswer extends Answer {
    public List<List<String>> stageAnswers;

    public StageAnswer() {
        this.type = 219;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof StageAnswer)) {
            return false;
        }

        StageAnswer stageAnswerObj = (StageAnswer) obj;
        // Null and empty lists on both sides count as equal, for example null against an empty
        // list.
        if (CollectionUtils.isEmpty(stageAnswers) &&
                CollectionUtils.isEmpty(stageAnswerObj.getStageAnswers())) {
            return true;
        }
        if (CollectionUtils.isEmpty(stageAnswers)
                || CollectionUtils.isEmpty(stageAnswerObj.getStageAnswers())) {
            return false;
        }

        // Early exit only; List.equals below would also return false when the sizes differ.
        if (stageAnswers.size() != stageAnswerObj.getStageAnswers().size()) {
            return false;
        }

        return stageAnswers.equals(stageAnswerObj.getStageAnswers());
    }

    public List<List<String>> getStageAnswers() {
        return stageAnswers;
    }

    @Override
    public boolean isAnswered() {
        if (CollectionUtils.isEmpty(stageAnswers)) {
            return false;
        }

        for (List<String> list : stageAnswers) {
            if (CollectionUtils.isNotEmpty(list)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Example: [["a"], []] is answered but not done, while [["a"], ["b"]] is both.
     */
    @Override
    public boolean isDone() {
        if (CollectionUtils.isEmpty(stageAnswers)) {
            return false;
        }

        for (List<String> list : stageAnswers) {
            if (CollectionUtils.isEmpty(list)) {
                return false;
            }
        }

        return true;
    }

    public void setStageAnswers(List<List<String>> stageAnswers) {
        this.stageAnswers = stageAnswers;
    }
}
