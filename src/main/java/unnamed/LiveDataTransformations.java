package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

public class LiveDataTransformations {
    @MainThread
    @NonNull
    public static <X, Y> LiveData<Y> map(@NonNull LiveData<X> liveData, @NonNull final ArticlePredicate<X, Y> articlePredicate) {
        final MergedLiveData mergedLiveData = new MergedLiveData();
        mergedLiveData.addSource(liveData, new ResultCallback3<X>() {
            @Override
            public void onChanged(@Nullable X value) {
                mergedLiveData.setValue(articlePredicate.apply(value));
            }
        });
        return mergedLiveData;
    }
}
