package com.vallenix.android.module.souti.answer.directory.data;

import com.vallenix.android.module.souti.answer.basedata.Textbook;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A textbook's answer directory: the textbook, its chapters, its share page and whether the user
 * collected it.
 */
public class TextbookDirectoryData extends BaseData {
    public Textbook textbook;
    public List<DirectoryChapter> chapterList;
    public String shareUrl;
    public boolean collected;

    public Textbook getTextbook() {
        return textbook;
    }

    public List<DirectoryChapter> getChapterList() {
        return chapterList;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isCollected() {
        return collected;
    }
}
