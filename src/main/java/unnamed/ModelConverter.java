/*
 * Produces a Glide ModelLoader from T to Y, using the factory it is given, and offers release as a
 * separate teardown call.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface ModelConverter<T, Y> {

    @NonNull
    ModelLoader<T, Y> convert(@NonNull MultiModelLoaderFactory modelLoaderFactory);

    void release();
}
