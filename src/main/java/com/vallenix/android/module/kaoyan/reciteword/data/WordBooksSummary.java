package com.vallenix.android.module.kaoyan.reciteword.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The all-args constructor follows field declaration order, so reordering fields changes what
 * callers such as getWordBook pass in.
 */
@Getter
@AllArgsConstructor
public class WordBooksSummary extends BaseData implements Serializable {

    // 词表id
    public int wordbookId;

    // 词表名称
    public String title;

    public String subTitle;

    public String icon;
    // 词表单词量
    public int wordNum;

    // 完成单词数
    public int learnedWordNum;

    // 单天学习量
    public int eachDayWordCnt;

    //结束日期
    public String endDay;

    // 是否已经完成
    public boolean finished;

    // 是否正在学习中
    public boolean learning;

    // 是否是当前学习的词库
    public boolean curLearning;

    // 标签们
    public List<String> labels;

    /**
     * 过时字段
     */

    @Deprecated
    public String appCover;
    @Deprecated
    public boolean recommend;


    // Written out: the Kotlin screens are compiled before Lombok's getters exist.
    public boolean isLearning() {
        return learning;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isCurLearning() {
        return curLearning;
    }
}
