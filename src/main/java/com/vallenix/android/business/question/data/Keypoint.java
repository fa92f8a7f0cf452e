package com.vallenix.android.business.question.data;

/** A keypoint of a question or report, with its sub-keypoints. */
public class Keypoint extends BaseKeypoint<Keypoint> {
    public int level;
    public int parentId;
    public Keypoint[] children;
    /** The keypoint's explanation (UBB), shown under its path. */
    public String desc;

    public String getDesc() {
        return desc;
    }

    public int getParentId() {
        return parentId;
    }

    @Override
    public Keypoint[] getChildren() {
        return children;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }
}
