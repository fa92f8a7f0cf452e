/*
 * Converts a resource of type Z into one of type R using the given options; the result may be
 * null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.Options;

public interface ResourceTranscoder<Z, R> {
   @Nullable
   Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}
