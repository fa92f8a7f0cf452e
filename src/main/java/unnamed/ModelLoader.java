package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.Preconditions;

import java.util.Collections;
import java.util.List;

/**
 * Translates a model into data that a resource loader can use.
 *
 * @param <Model> The type of the model being handled.
 * @param <Data>  The type of data that will be returned.
 */
public interface ModelLoader<Model, Data> {

    /**
     * Holds a source key, alternate keys and a fetcher for the data.
     *
     * @param <Data> The type of data that will be loaded.
     */
    class LoadData<Data> {
        public final DataFetcher<Data> fetcher;
        public final Key sourceKey;
        public final List<Key> alternateKeys;

        public LoadData(@NonNull Key sourceKey, @NonNull DataFetcher<Data> fetcher) {
            // Alternate keys default to an immutable empty list, so callers must not add to it.
            this(sourceKey, Collections.<Key>emptyList(), fetcher);
        }

        /**
         * Full constructor; every field is final and is assigned only here.
         */
        public LoadData(@NonNull Key sourceKey, @NonNull List<Key> alternateKeys,
                        @NonNull DataFetcher<Data> fetcher) {
            this.sourceKey = Preconditions.checkNotNull(sourceKey);
            this.alternateKeys = Preconditions.checkNotNull(alternateKeys);
            this.fetcher = Preconditions.checkNotNull(fetcher);
        }
    }

    /**
     * Returns {@code true} if this loader can load the given model.
     *
     * @param model The Model to test against.
     */
    boolean handles(@NonNull Model model);

    /**
     * Returns the {@link LoadData} for the model, or {@code null} if it can't be built.
     */
    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height,
                                 @NonNull Options options);
}
