/*
 * Lets Glide load images from String models by turning each string into a Uri and delegating to
 * the loader registered for Uri with the same data type. Paths starting with "/" or lacking a
 * scheme become file URIs, while strings with a scheme are kept as parsed. The three nested
 * factories build the InputStream, ParcelFileDescriptor and AssetFileDescriptor variants from
 * Glide's MultiModelLoaderFactory.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;
import java.io.InputStream;

public class StringModelLoader<Data> implements ModelLoader<String, Data> {

    @Nullable
    public static Uri parseUri(@Nullable String path) {
        Uri uri;

        // A null or empty path gives null, which buildLoadData turns into a declined load.
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // Example: "/sdcard/a.jpg" becomes a file URI directly; "img/a.jpg" parses without a
        // scheme and also falls back to a file URI; a string with a scheme such as content or http
        // is kept as parsed.
        if (path.charAt(0) == '/') {
            uri = fileUri(path);
        } else {
            uri = Uri.parse(path);

            if (uri.getScheme() == null) {
                uri = fileUri(path);
            }
        }

        return uri;
    }

    public static Uri fileUri(String path) {
        return Uri.fromFile(new File(path));
    }

    public final ModelLoader<Uri, Data> uriLoader;

    public StringModelLoader(ModelLoader<Uri, Data> uriDataLoader) {
        this.uriLoader = uriDataLoader;
    }

    @Nullable
    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull String model, int width, int height, @NonNull Options options) {
        Uri uri = parseUri(model);
        // handles accepts every string, so unusable models are declined here: no Uri, or a Uri the
        // delegate does not handle, yields null.
        if (uri == null || !uriLoader.handles(uri)) {
            return null;
        }
        return uriLoader.buildLoadData(uri, width, height, options);
    }

    @Override
    public boolean handles(@NonNull String model) {
        return true;
    }

    /**
     * Factory for loading {@link InputStream InputStreams} from
     * Strings containing Urls
     */
    public static class StreamFactory implements ModelLoaderFactory<String, InputStream> {
        @Override
        @NonNull
        public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Each factory asks Glide for the Uri loader of its own data type; teardown has
            // nothing to release.
            return new StringModelLoader<>(multiFactory.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Factory for loading {@link ParcelFileDescriptor ParcelFileDescriptors}
     * from Strings containing a File url.
     */
    public static class ParcelFileDescriptorFactory
            implements ModelLoaderFactory<String, ParcelFileDescriptor> {
        @NonNull
        @Override
        public ModelLoader<String, ParcelFileDescriptor> build(
                @NonNull MultiModelLoaderFactory multiFactory) {
            return new StringModelLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Factory for loading {@link AssetFileDescriptor AssetFileDescriptors}
     * from Strings containing Urls.
     */
    public static final class AssetFileDescriptorFactory
            implements ModelLoaderFactory<String, AssetFileDescriptor> {
        @Override
        public ModelLoader<String, AssetFileDescriptor> build(
                @NonNull MultiModelLoaderFactory multiFactory) {
            return new StringModelLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
