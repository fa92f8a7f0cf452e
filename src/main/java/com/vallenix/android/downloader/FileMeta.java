package com.vallenix.android.downloader;

/**
 * What a downloaded file keeps beside it (as JSON): where it came from, its title, when it was
 * downloaded and the caller's own data (e.g. the episode as JSON).
 */
public class FileMeta {
    public String sourceUrl;
    public String title;
    public long time;
    public String extra;

    public FileMeta() {
    }

    public FileMeta(String url, String title, long time, String extra) {
        this.sourceUrl = url;
        this.title = title;
        this.time = time;
        this.extra = extra;
    }
}
