/*
 * Models a matching answer as a grid of MatchItem cells, where each row is one answer slot and
 * each column is one option position. emptyMatchAnswer builds the grid with every cell unset (-1).
 * judge then copies a user grid into a new one whose cell statuses say whether each cell matches
 * the right answer. equals compares only the answer values and never the statuses, and only after
 * both grids pass isDataValid for the shape of this grid.
 */
package com.vallenix.android.business.question.data.answer.kaoyan;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;

/**
 * Actually this is a 2D Answer
 */
public class MatchAnswer extends Answer {
    public List<List<MatchAnswer.MatchItem>> answers;

    /**
     * Builds answerSize rows, each with optionSize unset cells. For example, (3, 2) gives 2 rows
     * of 3 items, each with answer -1 and status -1.
     */
    public static MatchAnswer emptyMatchAnswer(int optionSize, int answerSize) {
        MatchAnswer matchAnswer = new MatchAnswer();
        matchAnswer.answers = new ArrayList<>();
        for (int i = 0; i < answerSize; i ++) {
            List<MatchItem> itemRow = new ArrayList<>();
            for (int j = 0; j < optionSize; j ++) {
                itemRow.add(MatchItem.empty());
            }
            matchAnswer.answers.add(itemRow);
        }
        return matchAnswer;
    }

    public MatchAnswer() {
        this.type = 501;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || MatchAnswer.class != o.getClass()) {
            return false;
        }

        MatchAnswer that = (MatchAnswer) o;

        // Empty or null grids are never equal to anything, not even to another empty grid, unless
        // both sides are the same reference.
        if (CollectionUtils.isEmpty(this.answers) || CollectionUtils.isEmpty(that.answers)) {
            return false;
        }
        if (CollectionUtils.isEmpty(this.answers.get(0))) {
            return false;
        }
        int answerSize = this.answers.size();
        // The column count comes from the first row of this grid. Rows longer than that are
        // accepted by isDataValid, but only their first optionSize cells are compared.
        int optionSize = this.answers.get(0).size();
        if (!this.isDataValid(optionSize, answerSize) || !that.isDataValid(optionSize, answerSize)) {
            return false;
        }
        for (int i = 0; i < answerSize; i ++) {
            List<MatchItem> thisRow = this.answers.get(i);
            List<MatchItem> thatRow = that.answers.get(i);
            for (int j = 0; j < optionSize; j ++) {
                MatchItem thisItem = thisRow.get(j);
                MatchItem thatItem = thatRow.get(j);
                if (thisItem.getAnswer() != thatItem.getAnswer()) {
                    return false;
                }
            }
        }
        return true;
    }

    public List<List<MatchItem>> getAnswers() {
        return answers;
    }

    /**
     * Reports whether any cell in the given row already holds optionIndex. A row index out of
     * range, or an empty grid, gives false.
     */
    public boolean findOptionUsed(int rowIndex, int optionIndex) {
        if (!CollectionUtils.isEmpty(answers) && rowIndex >= 0 && rowIndex < answers.size()) {
            List<MatchItem> rowAnswers = answers.get(rowIndex);
            for (MatchItem item: rowAnswers) {
                if (item.getAnswer() == optionIndex) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Walks the shape of this grid, so answers must be non-null. Cells missing from rightAnswer
     * come back as unset (-1) and so count as correct only when this cell is also unset. For
     * example, 2 against 2 gives status 1, and 2 against 3 gives status 0.
     */
    public MatchAnswer judge(MatchAnswer rightAnswer) {
        MatchAnswer judgeMatchAns = new MatchAnswer();
        judgeMatchAns.answers = new ArrayList<>();
        for (int i = 0; i < answers.size(); i ++) {
            List<MatchItem> matchItemsRow = new ArrayList<>();
            for (int j = 0; j < answers.get(i).size(); j ++) {
                MatchAnswer.MatchItem thisItem = this.getMatchItem(i, j);
                MatchAnswer.MatchItem rightItem = rightAnswer.getMatchItem(i, j);
                MatchItem newItem = new MatchItem()
                        .setAnswer(thisItem.getAnswer())
                        .setStatus(thisItem.getAnswer() == rightItem.getAnswer() ? 1 : 0);
                matchItemsRow.add(newItem);
            }
            judgeMatchAns.answers.add(matchItemsRow);
        }
        return judgeMatchAns;
    }

    /**
     * True when the grid has at least answerSize rows and every row has at least optionSize items.
     * Larger grids pass, while a single empty row fails.
     */
    public boolean isDataValid(int optionSize, int answerSize) {
        if (CollectionUtils.isEmpty(this.answers) || this.answers.size() < answerSize) {
            return false;
        }
        for (List<MatchItem> items : this.answers) {
            if (CollectionUtils.isEmpty(items) || items.size() < optionSize) {
                return false;
            }
        }
        return true;
    }

    /**
     * Indexes out of range return a new unset item instead of throwing. An item in range is the
     * one stored in the grid, so changing it changes this answer.
     */
    public MatchItem getMatchItem(int rowIndex, int columnIndex) {
        if (!CollectionUtils.isEmpty(answers) && rowIndex >= 0 && rowIndex < answers.size()) {
            if (columnIndex >= 0 && columnIndex < this.answers.get(rowIndex).size()) {
                return this.answers.get(rowIndex).get(columnIndex);
            }
            return MatchItem.empty();
        }
        return MatchItem.empty();
    }

    @Override
    public boolean isDone() {
        // One set cell anywhere is enough, so a partly filled grid counts as done.
        if (CollectionUtils.isEmpty(answers)) {
            return false;
        }
        for (List<MatchItem> items : answers) {
            if (CollectionUtils.isNotEmpty(items)) {
                for (MatchItem item : items) {
                    if (item.getAnswer() != MatchItem.DEFAULT_VALUE) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A grid cell: answer holds an option index, or -1 when unset. status is -1 until judge sets
     * it to WRONG (0) or CORRECT (1).
     */
    public static class MatchItem extends BaseData {
        public static final int DEFAULT_VALUE = -1;
        public static final int WRONG = 0;
        public static final int CORRECT = 1;

        public int answer;
        public int status;

        public MatchItem setAnswer(int answer) {
            this.answer = answer;
            return this;
        }

        public MatchItem setStatus(int status) {
            this.status = status;
            return this;
        }

        public int getAnswer() {
            return answer;
        }

        public int getStatus() {
            return status;
        }

        public static MatchItem empty() {
            return new MatchItem().setAnswer(DEFAULT_VALUE).setStatus(DEFAULT_VALUE);
        }
    }
}
