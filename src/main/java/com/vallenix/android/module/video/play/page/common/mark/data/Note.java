package com.vallenix.android.module.video.play.page.common.mark.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The entry of the user's notes on an episode, as the episode API returns it: its title, where its
 * file is downloaded from, and when it was last updated (which names the downloaded file).
 */
public class Note extends BaseData {
    public String title;
    public String downloadUrl;
    public long recentUpdatedTime;

    public String getTitle() {
        return title;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getRecentUpdatedTime() {
        return recentUpdatedTime;
    }
}
