package com.vallenix.android.ke.comment.edit;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * The comment template of an episode (LectureApi.getCommentTemplate): the tags the comment editor
 * offers to pick from.
 */
public class EpisodeCommentTags extends BaseData {
    public List<String> tags;

    public List<String> getTags() {
        return tags;
    }
}
