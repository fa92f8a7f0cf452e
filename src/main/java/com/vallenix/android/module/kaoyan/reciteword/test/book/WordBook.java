/*
 * A data holder for one word book that a test can run against. It stores the book's name, icon,
 * test type and progress counts. The fields are public and also readable through getters, and the
 * class has no setters.
 */
package com.vallenix.android.module.kaoyan.reciteword.test.book;

import com.vallenix.android.common.data.BaseData;

public class WordBook extends BaseData {
    /**
     * These are the values for testType. Note that createEmptyBook does not check its argument
     * against them.
     */
    public static final int TYPE_NORMAL_WORDBOOK = 0;//普通单词本测试
    public static final int TYPE_RECITED_WORDBOOK = 1;//已学词汇
    public static final int TYPE_TODAY_LEARN_WORDBOOK = 2;//今日复习词汇

    public String bookIcon;
    public int bookId;
    public String bookName;
    public int testType;
    public int testedCnt;
    public int totalCnt;

    /**
     * Builds a placeholder book for the given test type. The strings are set to "" rather than
     * left null, and the id and both counts are 0, so callers can read every field without null
     * checks.
     */
    public static WordBook createEmptyBook(int testType) {
        WordBook emptyWordBook = new WordBook();
        emptyWordBook.bookIcon = "";
        emptyWordBook.bookId = 0;
        emptyWordBook.bookName = "";
        emptyWordBook.testType = testType;
        emptyWordBook.testedCnt = 0;
        emptyWordBook.totalCnt = 0;
        return emptyWordBook;
    }

    public String getBookIcon() {
        return bookIcon;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getTestType() {
        return testType;
    }

    public int getTestedCnt() {
        return testedCnt;
    }

    public int getTotalCnt() {
        return totalCnt;
    }
}
