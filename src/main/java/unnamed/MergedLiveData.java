package unnamed;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import java.util.Map;

/**
 * Sources are observed only while this LiveData has active observers.
 */
public class MergedLiveData<T> extends MutableLiveData<T> {
    public IterableLinkedMap<LiveData<?>, LiveDataSource<?>> sources = new IterableLinkedMap<>();

    public MergedLiveData() {
    }

    @Override
    @CallSuper
    public void onActive() {
        for (Map.Entry<LiveData<?>, LiveDataSource<?>> next : sources) {
            // Plugs every source when the first observer becomes active, and the matching unplug
            // in onInactive drops the forever observers.
            next.getValue().plug();
        }
    }

    @Override
    @CallSuper
    public void onInactive() {
        for (Map.Entry<LiveData<?>, LiveDataSource<?>> next : sources) {
            next.getValue().unplug();
        }
    }

    /**
     * Starts to listen the given {@code source} LiveData, {@code onChanged} observer will be called
     * when {@code source} value was changed.
     * <p>
     * {@code onChanged} callback will be called only when this {@code MergedLiveData} is active.
     * If the LiveData is not active, no update will be propagated to the observer.
     * <p>
     * If the given LiveData is already added as a source but with a different Observer,
     * {@link IllegalArgumentException} will be thrown.
     *
     * @param source    the {@code LiveData} to listen to
     * @param onChanged The observer that will receive the events
     * @param <S>       The type of data hold by {@code source} LiveData
     */
    @MainThread
    public <S> void addSource(@NonNull LiveData<S> source, @NonNull ResultCallback3<? super S> onChanged) {
        LiveDataSource<S> e = new LiveDataSource<>(source, onChanged);
        // Re-adding a source with the same observer does nothing, while a different observer
        // throws.
        LiveDataSource<?> existing = sources.putIfAbsent(source, e);
        if (existing != null && existing.observer != onChanged) {
            throw new IllegalArgumentException(
                    "This source was already added with the different observer");
        }
        if (existing != null) {
            return;
        }
        // If this LiveData is inactive, onActive plugs the source later.
        if (hasActiveObservers()) {
            e.plug();
        }
    }

    /**
     * Stops to listen the given {@code LiveData}.
     *
     * @param toRemote {@code LiveData} to stop to listen
     * @param <S>      the type of data hold by {@code source} LiveData
     */
    @MainThread
    public <S> void removeSource(@NonNull LiveData<S> toRemote) {
        // Removing a source that was never added does nothing.
        LiveDataSource<?> source = sources.remove(toRemote);
        if (source != null) {
            source.unplug();
        }
    }

    public static class LiveDataSource<V> implements ResultCallback3<V> {
        public final LiveData<V> liveData;
        public final ResultCallback3<? super V> observer;
        /**
         * Tracks the last version passed on. observeForever re-delivers the current value on each
         * plug, and this check stops repeats after an unplug and plug.
         */
        public int version = -1;

        public LiveDataSource(LiveData<V> liveData, ResultCallback3<? super V> observer) {
            this.liveData = liveData;
            this.observer = observer;
        }

        public void plug() {
            liveData.observeForever(this);
        }

        public void unplug() {
            liveData.removeObserver(this);
        }

        @Override
        public void onChanged(@Nullable V v) {
            if (version != liveData.getVersion()) {
                version = liveData.getVersion();
                observer.onChanged(v);
            }
        }
    }

}
