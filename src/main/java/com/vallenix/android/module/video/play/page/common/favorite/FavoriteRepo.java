/*
 * Keeps an episode's favorite flag in LiveData and syncs it with the server. addFavorite and
 * cancelFavorite change the flag optimistically before the request and flip it back only on an
 * HTTP error. loadFavoriteState overwrites it with the server's value. Requests run on a new
 * thread and results are observed on the main scheduler, so the callbacks' setValue calls happen
 * on the main thread. addFavorite and cancelFavorite also call setValue directly, so they must be
 * called on the main thread too.
 */
package com.vallenix.android.module.video.play.page.common.favorite;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.EpisodeExtractInfo;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseObserver;

import unnamed.LotteryService;
import unnamed.MainScheduler;
import unnamed.RxSchedulers;
import unnamed.StringUtils2;

public class FavoriteRepo {
    public final String courseKey;
    public final long courseId;
    public final long episodeId;
    public final int bizType;

    /**
     * Null until the first load or toggle; isFavorite reads null as false.
     */
    public MutableLiveData<Boolean> favoriteState = new MutableLiveData<>();

    public FavoriteRepo(String courseKey, long courseId, long episodeId, int bizType) {
        this.courseKey = courseKey;
        this.courseId = courseId;
        this.episodeId = episodeId;
        this.bizType = bizType;
    }

    public void cancelFavorite() {
        // Set before the request so the UI reacts at once; onHttpError restores true if the call
        // fails at the HTTP level.
        favoriteState.setValue(false);
        LotteryService.getApi()
                .removeFavoriteEpisode(courseKey, courseId, bizType)
                .observeOn(MainScheduler.get())
                .subscribeOn(RxSchedulers.newThread())
                .subscribe(new BaseObserver<BaseRsp<Boolean>>() {
                    @Override
                    public void onHttpError(int code, Throwable error) {
                        super.onHttpError(code, error);
                        favoriteState.setValue(true);
                    }

                    @Override
                    public void onData(@NonNull BaseRsp<Boolean> rsp) {
                        // A false result shows the server's message, or a fixed fallback text when
                        // that message is empty.
                        if (!rsp.getData()) {
                            ToastUtils.showShort(StringUtils2.isEmpty(rsp.getMsg()) ? "取消收藏失败" : rsp.getMsg());
                        } else {
                            ToastUtils.showShort(R.string.episode_disfavor_ok);
                        }
                    }
                });
    }

    public void addFavorite() {
        // Optimistic like cancelFavorite; onHttpError below sets it back to false.
        favoriteState.setValue(true);
        LotteryService.getApi()
                .addFavoriteEpisode(courseKey, episodeId, courseId, bizType, episodeId)
                .observeOn(MainScheduler.get())
                .subscribeOn(RxSchedulers.newThread())
                .subscribe(new BaseObserver<BaseRsp<Boolean>>() {
                    @Override
                    public void onHttpError(int code, Throwable error) {
                        super.onHttpError(code, error);
                        favoriteState.setValue(false);
                    }

                    @Override
                    public void onData(@NonNull BaseRsp<Boolean> rsp) {
                        if (!rsp.getData()) {
                            ToastUtils.showShort(StringUtils2.isEmpty(rsp.getMsg()) ? "收藏失败" : rsp.getMsg());
                        } else {
                            ToastUtils.showShort(R.string.episode_favor_ok);
                        }
                    }
                });
    }

    public boolean isFavorite() {
        if (favoriteState.getValue() == null) {
            return false;
        }
        return favoriteState.getValue();
    }

    public void loadFavoriteState() {
        LotteryService.getApi()
                .getEpisodeInfo(courseKey, courseId, bizType)
                .observeOn(MainScheduler.get())
                .subscribeOn(RxSchedulers.newThread())
                .subscribe(new BaseObserver<BaseRsp<EpisodeExtractInfo>>() {
                    @Override
                    public void onData(@NonNull BaseRsp<EpisodeExtractInfo> rsp) {
                        // An unsuccessful response is ignored, so the flag keeps whatever a toggle
                        // or an earlier load set.
                        if (!rsp.isSuccess()) {
                            return;
                        }
                        favoriteState.setValue(rsp.getData().isFavorite);
                    }
                });
    }

}
