package com.vallenix.android.module.souti.answer.directory.data;

import com.vallenix.android.module.souti.answer.basedata.OnlineLesson;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * An online lesson's answer directory: the online lesson, its chapters, its share page and whether the user
 * collected it.
 */
public class OnlineLessonDirectoryData extends BaseData {
    public OnlineLesson onlineLesson;
    public List<DirectoryChapter> chapterList;
    public String shareUrl;
    public boolean collected;

    public OnlineLesson getOnlineLesson() {
        return onlineLesson;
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
