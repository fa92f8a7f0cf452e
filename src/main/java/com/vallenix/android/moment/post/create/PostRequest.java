/*
 * Holds the fields of a post-creation request. The @SerializedName annotation shows it is written
 * through Gson, where campCommunityId goes out as subCommunityId. Lombok's class-level @Setter
 * gives a setter for each field except tailInfo, which can only be filled through setPostTailInfo.
 */
package com.vallenix.android.moment.post.create;

import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.business.moment.bean.PostTailInfo;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * Post 创建请求体.
 */

@Setter
public class PostRequest extends BaseData {
    public static final int CONTENT_TYPE_TEXT = 1;
    public static final int CONTENT_TYPE_VIDEO = 3;
    public static final int CONTENT_TYPE_AUDIO = 4;


    public String content;

    public int communityId;

    @SerializedName("subCommunityId")
    public long campCommunityId;

    public List<PostContentFrag> contentFrags;

    public List<Long> picIds;

    public List<Integer> tagIds;


    public int contentType;

    @Getter
    public long articleId;

    @Getter
    public long lectureId;

    public long questionId;

    public long vodId;

    public int inputChannel;

    @Setter(AccessLevel.NONE)
    public PostTailInfo tailInfo;

    //外部需要信息
    public String extraInfo;

    /**
     * 设置文本内容
     *
     * @see #content
     * @see #contentFrags
     */
    public void setContent(String content) {
        this.content = content;
        PostContentFrag postContentFrag = new PostContentFrag();
        postContentFrag.setDisplay(content);
        postContentFrag.setType(1);
        // Replaces any earlier fragments with a one-element immutable list holding the text as
        // type 1, so fragments cannot be added to that list afterwards.
        contentFrags = Collections.singletonList(postContentFrag);
    }

    /**
     * 设置帖子尾部链接信息
     *
     * @see #tailInfo
     */
    public void setPostTailInfo(String text, String url) {
        // Each call builds a new PostTailInfo and replaces any earlier one.
        tailInfo = new PostTailInfo();
        tailInfo.setText(text);
        tailInfo.setUrl(url);
    }
}
