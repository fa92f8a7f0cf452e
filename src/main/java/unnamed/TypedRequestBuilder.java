/*
 * Glide request options: three static factories each start a fresh builder with one option set, a
 * decode class, a disk cache strategy or a signature key, and asAvatar adds the avatar look to a
 * builder.
 */
package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public class TypedRequestBuilder
        extends BaseRequestOptions<TypedRequestBuilder> {
    @NonNull
    @CheckResult
    public static TypedRequestBuilder ofClass(@NonNull Class<?> c) {
        return new TypedRequestBuilder().decode(c);
    }

    @NonNull
    @CheckResult
    public static TypedRequestBuilder ofType(@NonNull DiskCacheStrategy type) {
        return new TypedRequestBuilder().diskCacheStrategy(type);
    }

    @NonNull
    @CheckResult
    public static TypedRequestBuilder ofOptions(@NonNull Key options) {
        return new TypedRequestBuilder().signature(options);
    }

    /** A user or column portrait: cropped round, with the default avatar until it loads. */
    @NonNull
    @CheckResult
    public TypedRequestBuilder asAvatar() {
        // The same drawable serves as placeholder while loading and as error image on failure, so
        // a failed load looks like an unset avatar.
        return circleCrop().placeholder(R.drawable.user_avatar_default).error(R.drawable.user_avatar_default);
    }
}
