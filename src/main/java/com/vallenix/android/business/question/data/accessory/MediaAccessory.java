/*
 * Holds a media URL and description and reports MEDIA_TYPE through a getType override.
 */
package com.vallenix.android.business.question.data.accessory;

public class MediaAccessory extends Accessory {


    public static final String SUFFIX_MP3 = "mp3";
    public static final String SUFFIX_M3U8 = "m3u8";

    public String url;

    public String desc;

    public String getDesc() {
        return desc;
    }

    /**
     * Rewrites an m3u8 suffix to mp3 and stores the result back into url, so later reads see the
     * rewritten value. For example, "a/b.m3u8" becomes "a/b.mp3". Throws if url is null.
     */
    public String getUrl() {
        if (url.endsWith(SUFFIX_M3U8)) {
            url = url.substring(0, url.length() - SUFFIX_M3U8.length()) + SUFFIX_MP3;
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int getType() {
        return MEDIA_TYPE;
    }
}
