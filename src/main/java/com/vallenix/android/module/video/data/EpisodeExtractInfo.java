/*
 * Holds one flag, read from the JSON key isInFavorites, that tells whether the episode is
 * favorited.
 */
package com.vallenix.android.module.video.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class EpisodeExtractInfo extends BaseData {

    @SerializedName("isInFavorites")
    public boolean isFavorite;

    public boolean isInFavorites() {
        return this.isFavorite;
    }
}
