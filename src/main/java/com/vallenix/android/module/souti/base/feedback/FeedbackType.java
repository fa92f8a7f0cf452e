package com.vallenix.android.module.souti.base.feedback;

/**
 * What a search result's feedback is about: the recognised question or its solution.
 */
public enum FeedbackType {
    QUESTION("题目反馈", new String[]{"题目不完整", "题目有错字", "图片不清晰", "不是这道题"}),
    SOLUTION("解析反馈", new String[]{"答案错误", "解析错误", "解析看不懂", "缺少步骤"});

    public final String title;
    public final String[] options;

    FeedbackType(String title, String[] options) {
        this.title = title;
        this.options = options;
    }
}
