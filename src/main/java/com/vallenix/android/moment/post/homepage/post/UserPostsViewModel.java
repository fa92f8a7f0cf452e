/*
 * Pages one user's posts for UserPostsFragment. loadPage fetches a page for the stored userId from
 * a score key, writes HTTP error codes into the status live data and remembers the callback.
 * getNextKey continues from the last post's score, starting at 0. insertPostLocal lets the
 * fragment add posts to the current page list, and deletes go through a FeedRequester whose result
 * live data the fragment observes.
 */
package com.vallenix.android.moment.post.homepage.post;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.LinkedList;
import java.util.List;

import unnamed.BasePageViewModel;
import unnamed.BaseViewModel;
import unnamed.FeedRequester;
import unnamed.LikeResult;
import unnamed.LiveValue;
import unnamed.MomentApi;
import unnamed.PageData;
import unnamed.PageCallback;
import unnamed.StringUtils;
import unnamed.ViewModelProviderFactory;

public class UserPostsViewModel extends BasePageViewModel<Post, Long> {
    /**
     * Callback from the most recent loadPage call; insertPostLocal reuses it to deliver a post
     * while the list is empty.
     */
    public PageCallback<Post> loadCallback;
    public final long userId;
    public final FeedRequester feedRequester = new FeedRequester("vallenix.feeds.follow_user");

    public UserPostsViewModel(long userId) {
        this.userId = userId;
    }

    public void deletePost(Post post) {
        feedRequester.deletePost(post);
    }

    public LiveValue<Integer> statusLiveData = new LiveValue<>(0);

    public LiveValue<Integer> getStatusLiveData() {
        return statusLiveData;
    }

    public LiveData<LikeResult> getDeleteResult() {
        return feedRequester.getResult(false);
    }

    @Override
    public Long getInitialKey() {
        return 0L;
    }

    @Override
    public Long getNextKey(Long aLong, List<Post> list) {
        // An empty page gives key 0; otherwise the key is the last post's score, so a page ending
        // with score 120 requests the next page from 120.
        return StringUtils.isEmpty(list) ? 0L : list.get(list.size() - 1).getScore();
    }

    public long getUserId() {
        return this.userId;
    }

    /**
     * Returns -1 when there is no page data or no item list and 0 otherwise; the fragment notifies
     * its adapter only on 0.
     */
    public int insertPostLocal(int insertIndex, Post post) {
        PageData<Post> value = getPagingData().getValue();
        if (value == null) {
            return -1;
        } else {
            List<Post> items = value.items;
            if (items == null) {
                return -1;
            }
            // An empty page list is filled through the pending load callback
            if (items.isEmpty() && loadCallback != null) {
                LinkedList<Post> posts = new LinkedList<>();
                posts.add(post);
                loadCallback.onSuccess(posts);
            } else {
                value.items.add(insertIndex, post);
            }
            return 0;
        }
    }


    @Override
    public void loadPage(Long aLong, int count, final PageCallback<Post> callback) {
        // Stored before the request so insertPostLocal can use it while the list is still empty.
        loadCallback = callback;
        MomentApi.getInstance().getUserPosts(userId, aLong, count).subscribe(new BaseRspObserver<List<Post>>() {
            @Override
            public void onHttpError(int code, Throwable thr) {
                // The error code goes into the status live data, where the fragment's empty view
                // checks for -8.
                getStatusLiveData().setValue(code);
                callback.onError(thr);
            }

            @Override
            public void onValue(@NonNull List<Post> data) {
                callback.onSuccess(data);
            }
        });
    }

    public void loadInitialIfEmpty() {
        if (getPagingData() == null || getPagingData().getValue() == null || StringUtils.isEmpty(getPagingData().getValue().items)) {
            loadNext();
        }
    }

    public static class Factory implements ViewModelProviderFactory.ViewModelFactory {
        public final long userId;

        public Factory(long userId) {
            this.userId = userId;
        }

        @NonNull
        @Override
        public <T extends BaseViewModel> T create(@NonNull Class<T> aClass) {
            // The unchecked cast holds only when the requested class is UserPostsViewModel.
            return (T) new UserPostsViewModel(this.userId);
        }
    }
}
