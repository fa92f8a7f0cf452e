/*
 * Carries a new episode comment: the episode id, text, score and a list of tags.
 */
package com.vallenix.android.ke.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

@SuppressWarnings("unused")
public class EpisodeCommentRequest extends BaseData {
    public long episodeId;
    public String comment;
    public double score;
    public List<String> tags;

    /**
     * The float score is widened into the double field, e.g. 4.5f is stored as 4.5.
     */
    public EpisodeCommentRequest(final long episodeId, final String comment, final float score, final List<String> tags) {
        this.episodeId = episodeId;
        this.comment = comment;
        this.score = score;
        this.tags = tags;
    }
}
