package com.vallenix.android.module.video.play.page.common.mark;

import androidx.annotation.NonNull;

import com.vallenix.android.module.video.play.page.common.mark.data.Mark;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.List;

import unnamed.ApiConfig;
import unnamed.ApiFactory;
import unnamed.BaseViewModel;
import unnamed.EpisodeApi;
import unnamed.MutableLiveData;
import unnamed.ViewModelProviderFactory;

/** The user's bookmarks in one episode, loaded from the episode API. */
public class MarkViewModel extends BaseViewModel {
    public final String keCourse;
    public final long episodeId;
    public final long bizId;
    public final int bizType;
    public final MutableLiveData<List<Mark>> marks = new MutableLiveData<>();

    public MarkViewModel(String keCourse, long episodeId, long bizId, int bizType) {
        this.keCourse = keCourse;
        this.episodeId = episodeId;
        this.bizId = bizId;
        this.bizType = bizType;
    }

    public MutableLiveData<List<Mark>> getMarks() {
        return marks;
    }

    public void loadMarks() {
        ApiFactory.getInstance().create(ApiConfig.getHost() + "android/", EpisodeApi.class)
                .getMarks(keCourse, episodeId)
                .subscribe(new BaseRspObserver<List<Mark>>() {
                    @Override
                    public void onValue(@NonNull List<Mark> value) {
                        marks.postValue(value);
                    }
                });
    }

    public static class Factory implements ViewModelProviderFactory.ViewModelFactory {
        public final String keCourse;
        public final long episodeId;
        public final long bizId;
        public final int bizType;

        public Factory(String keCourse, long episodeId, long bizId, int bizType) {
            this.keCourse = keCourse;
            this.episodeId = episodeId;
            this.bizId = bizId;
            this.bizType = bizType;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new MarkViewModel(keCourse, episodeId, bizId, bizType);
        }
    }
}
