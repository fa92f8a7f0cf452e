/*
 * Plain data holder for an episode card: an integer id, a title, a picture URL and a jump path,
 * each exposed through a matching getter.
 */
package com.vallenix.android.module.video.play.page.common.shoppingcart;

import com.vallenix.android.common.data.BaseData;

public class EpisodeCard extends BaseData {
    public int id;
    public String title;
    public String pictureUrl;
    public String jumpPath;

    public int getId() {
        return id;
    }

    public String getJumpPath() {
        return jumpPath;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getTitle() {
        return title;
    }
}
