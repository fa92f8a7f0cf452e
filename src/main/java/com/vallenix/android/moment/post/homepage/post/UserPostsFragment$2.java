/*
 * Observer for the unpin request started from the owner's post action sheet in UserPostsFragment.
 * On data it shows a success toast and passes the post to onUnpinSucceeded, which moves the post
 * out of the pinned block at the top of the list. The renderer goes to the ApiObserverNew base.
 */
package com.vallenix.android.moment.post.homepage.post;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.MarkRenderer;

public class UserPostsFragment$2 extends ApiObserverNew<BaseRsp> {
    public final UserPostsFragment fragment;
    public final Post post;

    public UserPostsFragment$2(UserPostsFragment fragment, MarkRenderer renderer, Post post) {
        super(renderer);
        this.fragment = fragment;
        this.post = post;
    }

    @Override
    public void onData(BaseRsp data) {
        ToastUtils.showShort("取消置顶成功");
        UserPostsFragment.onUnpinSucceeded(this.fragment, post);
    }
}
