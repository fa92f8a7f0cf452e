/*
 * Toggles a word's saved-to-wordbook state optimistically. updateCollection flips the Word flag
 * and the icon at once, then requestCollect sends the add or remove call that
 * createCollectObservable builds, running it on the io scheduler and handling the reply on the
 * main thread. When the server answers false or the call fails, a rollback puts back the previous
 * flag and icon, so the model and the icon stay in step. getCollectIconRes maps a state to its
 * drawable for every caller.
 */
package com.vallenix.android.module.kaoyan.wordbase.utils;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.vallenix.android.module.kaoyan.wordbase.R;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;

import unnamed.ApiObservable;
import unnamed.MainScheduler;
import unnamed.MarkRenderer;
import unnamed.Schedulers;
import unnamed.ToastUtils;
import unnamed.WordApi;

public class CollectUtils {

    /**
     *
     * @param isCollected 当前是否已收藏
     */
    public static void updateCollection(ImageView collectIv, MarkRenderer markRenderer, String mark,
            Word word, int from, boolean isCollected) {
        // isCollected is the state before the tap; the new state !isCollected is applied before
        // the request so the user sees the change without waiting for the network.
        word.setHasCollected(!isCollected);
        collectIv.setImageResource(getCollectIconRes(!isCollected));

        // The rollback captures the old isCollected and the same ImageView. It runs from the
        // observer callbacks, which observeOn delivers on the main thread, so changing the view
        // there is allowed.
        requestCollect(markRenderer, mark, word.getId(), from, !isCollected, () -> {
            word.setHasCollected(isCollected);
            collectIv.setImageResource(getCollectIconRes(isCollected));
        });
    }

    public static void updateCollectionAtZero(ImageView collectIv, MarkRenderer markRenderer, String mark,
            Word word, boolean isCollected) {
        // Same as updateCollection with from fixed at 0.
        updateCollection(collectIv, markRenderer, mark, word, 0, isCollected);
    }

    public static void requestCollect(MarkRenderer markRenderer, String mark, int wordId, int from, final boolean collect, final Runnable rollback) {
        createCollectObservable(mark, wordId, from, collect)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserver<BaseRsp<Boolean>>(markRenderer) {
                    @Override
                    public void onData(BaseRsp<Boolean> rsp) {
                        // A true payload means the server applied the change, and the toast text
                        // depends on the direction. False is handled like an error: a failure
                        // toast plus the rollback.
                        if (rsp.getData()) {
                            if (collect) {
                                ToastUtils.show("已加入生词本");
                            } else {
                                ToastUtils.show("已从生词本删除");
                            }
                        } else {
                            ToastUtils.show("操作失败");
                            // The rollback is optional; with null, only the toast is shown and
                            // local state stays as the caller left it.
                            if (rollback != null) {
                                rollback.run();
                            }
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // Base error handling runs first, then the same failure toast and rollback
                        // as a false reply.
                        super.onApiError(e);
                        ToastUtils.show("操作失败");
                        if (rollback != null) {
                            rollback.run();
                        }
                    }
                });
    }

    @DrawableRes
    public static int getCollectIconRes(boolean isCollected) {
        return isCollected ? R.drawable.kaoyan_wordbase_ic_collected : R.drawable.kaoyan_wordbase_ic_uncollect;
    }

    public static ApiObservable<BaseRsp<Boolean>> createCollectObservable(String mark, int wordId, int from, boolean collect) {
        // collect true builds the add call and false builds the remove call; both go through the
        // WordApi instance for mark with the same wordId and from.
        return collect ? WordApi.getInstance(mark).addCollect(wordId, from) : WordApi.getInstance(mark).removeCollect(wordId, from);
    }

    public static void updateCollectIcon(ImageView collectIv, boolean isCollected) {
        // A null view is ignored, so callers may pass a view that was never found.
        if (collectIv == null) {
            return;
        }
        collectIv.setImageResource(getCollectIconRes(isCollected));
    }
}
