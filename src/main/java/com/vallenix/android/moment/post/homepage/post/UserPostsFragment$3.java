/*
 * Observer for the pin request started from the owner's post action sheet in UserPostsFragment. On
 * data it shows a success toast and passes the post to onPinSucceeded, which marks the post as
 * pinned and moves it to index 0. The renderer goes to the ApiObserverNew base.
 */
package com.vallenix.android.moment.post.homepage.post;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.MarkRenderer;

public class UserPostsFragment$3 extends ApiObserverNew<BaseRsp> {
    public final UserPostsFragment fragment;
    public final Post post;

    public UserPostsFragment$3(UserPostsFragment fragment, MarkRenderer renderer, Post post) {
        super(renderer);
        this.fragment = fragment;
        this.post = post;
    }

    @Override
    public void onData(BaseRsp data) {
        ToastUtils.showShort("置顶成功");
        UserPostsFragment.onPinSucceeded(this.fragment, this.post);
    }
}
