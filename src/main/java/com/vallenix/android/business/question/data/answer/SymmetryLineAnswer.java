/*
 * Holds the symmetry lines the user drew, plus three graded lists of matched, missed and wrong
 * lines. isCorrect checks only that missed and wrong are empty, and uses its argument just for a
 * type check. isDone needs at least one drawn line. equals compares all four lists with the static
 * helper, which ignores order.
 */
package com.vallenix.android.business.question.data.answer;

import androidx.annotation.Nullable;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.CollectionUtils;

public class SymmetryLineAnswer extends Answer {
    public List<Line> lines;
    public List<Line> missed;
    public List<Line> wrong;
    public List<Line> matched;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof SymmetryLineAnswer)) {
            return false;
        }

        SymmetryLineAnswer srhs = (SymmetryLineAnswer) obj;
        return equals(this.lines, srhs.lines)
                && equals(this.matched, srhs.matched)
                && equals(this.missed, srhs.missed)
                && equals(this.wrong, srhs.wrong);
    }

    public List<Line> getLines() {
        return lines;
    }

    public List<Line> getMatched() {
        return matched;
    }

    public List<Line> getMissed() {
        return missed;
    }

    public List<Line> getWrong() {
        return wrong;
    }

    @Override
    public boolean isCorrect(Answer correctAnswer) {
        if (!(correctAnswer instanceof SymmetryLineAnswer)) {
            return false;
        }

        // Grading is read from the stored missed and wrong lists, not computed from the lines
        // here.
        return CollectionUtils.isEmpty(missed) && CollectionUtils.isEmpty(wrong);
    }

    @Override
    public boolean isDone() {
        return CollectionUtils.isNotEmpty(lines);
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    public void setMissed(List<Line> missed) {
        this.missed = missed;
    }

    /**
     * Null and empty lists count as equal to each other. Otherwise the sizes must match and every
     * line in lhs must be found in rhs through Line.equals, so [A,B] equals [B,A].
     */
    public static boolean equals(List<Line> lhs, List<Line> rhs) {
        if (CollectionUtils.isEmpty(lhs) && CollectionUtils.isEmpty(rhs)) {
            return true;
        } else if (CollectionUtils.isEmpty(lhs) && CollectionUtils.isNotEmpty(rhs)) {
            return false;
        } else if (CollectionUtils.isNotEmpty(lhs) && CollectionUtils.isEmpty(rhs)) {
            return false;
        }

        if (lhs.size() != rhs.size()) {
            return false;
        }

        for (Line line : lhs) {
            if (!rhs.contains(line)) {
                return false;
            }
        }

        return true;
    }

    /**
     * A line as two integer endpoints.
     */
    public static class Line extends BaseData {
        public int x1;
        public int y1;
        public int x2;
        public int y2;

        @Override
        public boolean equals(@Nullable Object obj) {
            if (!(obj instanceof Line)) {
                return false;
            }
            Line line = (Line) obj;

            // Endpoints are compared in fixed order, so (0,0)-(1,1) and (1,1)-(0,0) are different
            // lines.
            return line.x1 == x1
                    && line.y1 == y1
                    && line.x2 == x2
                    && line.y2 == y2;
        }
    }
}
