/*
 * Snapshot of a user's current word-book plan and today's progress, with int constants for status,
 * mode, challenge and book-finish codes. getWordBook repackages the book fields as a
 * WordBooksSummary for code that takes that type.
 */
package com.vallenix.android.module.kaoyan.reciteword.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import lombok.Getter;

@Getter
public class UserRecitedStatus extends BaseData {

    /**
     * The STATUS_, MODE_, WORD_TODAY_CHALLENGE_ and WORD_BOOK_STATUS_ groups reuse the values 0, 1
     * and 2, so a raw int alone doesn't say which group it belongs to.
     */
    public static final int STATUS_UNSTART = 0;
    public static final int STATUS_UNFINISH = 1;
    public static final int STATUS_FINISHED = 2;

    public static final int MODE_NONE = 0;
    public static final int MODE_STUDY = 1;
    public static final int MODE_CHALLENGE = 2;

    public static final int WORD_TODAY_CHALLENGE_UNFINISHED = 0;
    public static final int WORD_TODAY_CHALLENGE_FINISHED = 1;

    public static final int WORD_BOOK_STATUS_UNFINISHED = 0;
    public static final int WORD_BOOK_STATUS_FINISHED = 1;

    public int userId;

    // id == 0 时没有设置计划
    public int wordbookId;
    public String title;
    public String subTitle;
    public String icon;
    public int learnedWordCnt;
    public int wordBookCnt;
    public List<String> labels;
    // 每日学习单词量
    public int eachDayWordCnt;
    // 总共学习时长
    public int studyTime;
    // 剩余天数
    public int surplusDays;
    // 剩余单词数
    public int surplusWordCnt;
    // 今日学习单词量
    public int todayLearnedWordCnt;
    public int challengeCnt;
    public int sinCnt;
    //0未完成 1完成
    public int currentDayStatus;
    //词单状态 0未完成 1完成
    public int wordbookStatus;
    //阶段
    public int currentStage;
    //0未开始 1新词 2复习词
    public int currentStageMode;
    // 计划完成的单词数量
    public int learnedWordBookCnt;

    //新词数量
    public int wordsNewWordCnt;
    //新词完成的单词数量
    public int wordsNewWordLearnedCnt;
    //复习词数量
    public int wordsReviewWordCnt;
    //复习词完成的单词数量
    public int wordsReviewWordLearnedCnt;
    //挑战状态 0未完成 1完成
    public int challengeStatus;


    /**
     * Arguments follow WordBooksSummary's field order through its all-args constructor.
     * wordBookCnt fills wordNum, learnedWordCnt fills learnedWordNum, endDay and appCover become
     * empty strings, finished and recommend become false, and learning and curLearning become
     * true. A new object is built on every call, so edits to it never reach this status.
     */
    public WordBooksSummary getWordBook() {
        return new WordBooksSummary(wordbookId, title, subTitle, icon, wordBookCnt, learnedWordCnt, eachDayWordCnt,
                "", false, true, true,labels, "", false);
    }


    /**
     * 过时字段
     */
    @Deprecated
    public int wordsNum;

    @Deprecated
    public String h5Url;

    @Deprecated
    public String activityPic;


}
