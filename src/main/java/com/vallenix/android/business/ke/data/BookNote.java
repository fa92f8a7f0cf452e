/*
 * Describes the notes attached to handout material: whether notes exist, the review text, the page
 * count, the teacher and, for each book, the page ranges the notes cover.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.CollectionUtils;

/**
 * 讲义的笔记数据
 */
public class BookNote extends BaseData {
    public boolean hasNote;
    public String review;
    public int pageCount;
    public Teacher teacher;
    public List<BookInfo> books;

    static public class BookInfo extends BaseData {
        public long bookId;
        public List<BookRange> pageRanges;

        /**
         * Returns the first range's startPageNum, not the smallest one. Ranges 8–10 then 3–5 yield
         * 8, and an empty list yields 0.
         */
        public int getStartPageIndex() {
            if (CollectionUtils.isEmpty(pageRanges)) {
                return 0;
            }
            return pageRanges.get(0).startPageNum;
        }
    }

    static public class BookRange extends BaseData {
        public int startPageNum;
        public int endPageNum;
    }
}
