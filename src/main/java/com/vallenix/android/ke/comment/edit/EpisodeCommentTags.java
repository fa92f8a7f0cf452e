package com.vallenix.android.ke.comment.edit;

import com.vallenix.android.common.data.BaseData;

/**
 * The comment template of an episode (LectureApi.getCommentTemplate). No screen of this build
 * reads its fields yet.
 */
public class EpisodeCommentTags extends BaseData {
}
