/*
 * Keypoint tree node with level, hidden flag, question ids and children, plus selection state for
 * a picker. selectStatus takes one of the three STATUS constants, for none, some or all selected.
 * childrenSelectSum holds a count that callers set. No method here derives either value from the
 * children, so callers must keep them in step.
 */
package com.vallenix.android.business.question.data;

public class QKeypoint extends BaseKeypoint<QKeypoint> {

    public static final int STATUS_SELECT_NONE = 0;
    public static final int STATUS_SELECT_PART = 1;
    public static final int STATUS_SELECT_ALL = 2;

    public int level;
    public boolean hidden;
    public int[] questionIds;
    public int selectStatus = STATUS_SELECT_NONE;
    public int childrenSelectSum = 0;
    public QKeypoint[] children;


    public int getChildrenSelectSum() {
        return this.childrenSelectSum;
    }

    /**
     * Equals the number of question ids, and throws if questionIds was never set.
     */
    public int getCount() {
        return questionIds.length;
    }

    @Override
    public QKeypoint[] getChildren() {
        return children;
    }

    @Override
    public int getLevel() {
        return level;
    }

    public int[] getQuestionIds() {
        return questionIds;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setChildren(QKeypoint[] children) {
        this.children = children;
    }

    public void setChildrenSelectSum(int count) {
        this.childrenSelectSum = count;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    public void setQuestionIds(int[] questionIds) {
        this.questionIds = questionIds;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }
}
