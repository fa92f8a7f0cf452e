/*
 * Derives a LiveData whose value is the given function applied to each new value of a source
 * LiveData.
 */
package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public class LiveDataTransformations {
    @MainThread
    @NonNull
    public static <X, Y> LiveData<Y> map(@NonNull LiveData<X> liveData, @NonNull final ArticlePredicate<X, Y> articlePredicate) {
        // A new mediator is made on each call. It observes the source only while it has active
        // observers of its own.
        final MediatorLiveData mergedLiveData = new MediatorLiveData();
        mergedLiveData.addSource(liveData, new Observer<X>() {
            @Override
            public void onChanged(@Nullable X value) {
                // setValue is used, which MediatorLiveData delivers on the main thread. This
                // matches the @MainThread contract, and a null source value is passed to the
                // function as is.
                mergedLiveData.setValue(articlePredicate.apply(value));
            }
        });
        return mergedLiveData;
    }
}
