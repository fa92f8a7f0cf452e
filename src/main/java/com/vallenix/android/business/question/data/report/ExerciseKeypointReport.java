/*
 * One node in a tree of keypoint results, holding score, total score, correct and question counts
 * and time for that keypoint. The keypoints array holds the child nodes, parent links back up the
 * tree and level records the depth, and the generic base report walks the tree through
 * getChildren. It also carries subject counts, oldCapacity and the giantOnly flag as plain values.
 */
package com.vallenix.android.business.question.data.report;

public class ExerciseKeypointReport extends BaseKeypointReport<ExerciseKeypointReport> {
    public double score;
    public double totalScore;
    public int correctCount;
    public int questionCount;
    public int time;
    public ExerciseKeypointReport[] keypoints;

    /**
     * setKeypoints does not set the parent of the children, so callers must link each child with
     * setParent themselves.
     */
    public ExerciseKeypointReport parent;
    public int subjectCount;
    public int oldCapacity;
    public int subjectTotalCount;
    public boolean giantOnly;
    public int level;

    public boolean isGiantOnly() {
        return giantOnly;
    }

    public int getOldCapacity() {
        return oldCapacity;
    }

    public int getSubjectCount() {
        return subjectCount;
    }

    public int getSubjectTotalCount() {
        return subjectTotalCount;
    }

    public int getTime() {
        return time;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public void setKeypoints(ExerciseKeypointReport[] keypoints) {
        this.keypoints = keypoints;
    }

    public double getScore() {
        return score;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    /**
     * Returns the same array as getKeypoints. It is the hook through which the base type reaches
     * the child nodes, and it may be null for a leaf.
     */
    @Override
    public ExerciseKeypointReport[] getChildren() {
        return keypoints;
    }

    public ExerciseKeypointReport[] getKeypoints() {
        return keypoints;
    }

    /**
     * getLevel and setLevel override the base type, so depth is stored per node instead of being
     * worked out from parent.
     */
    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    public void setParent(ExerciseKeypointReport parent) {
        this.parent = parent;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setSubjectCount(int subjectCount) {
        this.subjectCount = subjectCount;
    }

    public ExerciseKeypointReport getParent() {
        return parent;
    }

}
