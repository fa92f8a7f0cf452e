/*
 * Body of a request to forward a post. It carries the community, the post directly forwarded, the
 * first post of the forward chain, the content fragments and a flag for also adding a comment.
 * updateWithPost fills the three ids from the post being forwarded.
 */
package com.vallenix.android.moment.post.forward;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ForwardPostRequest extends BaseData {
    public int communityId;
    public long parentPostId;
    public long originPostId;
    /**
     * Starts at 1, and nothing here changes it.
     */
    public int inputChannel = 1;
    public List<PostContentFrag> content;
    public boolean addComment;

    public void setAddComment(boolean addComment) {
        this.addComment = addComment;
    }

    public void setContent(List<PostContentFrag> content) {
        this.content = content;
    }

    public void updateWithPost(Post post) {
        // Example: forwarding post 20, which itself forwards post 10, gives originPostId 10 and
        // parentPostId 20. Forwarding an unforwarded post 10 gives 10 for both.
        this.originPostId = post.getOriginPost() == null ? post.getId() : post.getOriginPost().getId();
        this.parentPostId = post.getId();
        this.communityId = post.getCommunityId();
    }
}
