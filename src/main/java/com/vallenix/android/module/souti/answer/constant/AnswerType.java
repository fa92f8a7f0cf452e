/*
 * Maps the two answer kinds to the int codes used with the server; fromServerType returns null for
 * any code other than 1 or 2, so callers must check for null.
 */
package com.vallenix.android.module.souti.answer.constant;

public enum AnswerType {
    /**
     * 教材
     */
    TEXTBOOK(1),
    /**
     * 网课
     */
    ONLINE_LESSON(2);
    public final int serverType;

    AnswerType(int serverType) {
        this.serverType = serverType;
    }

    public int getServerType() {
        return serverType;
    }

    public static AnswerType fromServerType(int type) {
        switch (type) {
            case 1:
                return AnswerType.TEXTBOOK;
            case 2:
                return AnswerType.ONLINE_LESSON;
            default:
                return null;
        }
    }
}
