/*
 * Glide model loader that turns a MediaStore content Uri into a File. The Factory creates loaders,
 * handles limits them to MediaStore Uris, buildLoadData keys each load on the Uri alone, and
 * LocalUriFetcher reads the DATA column through the content resolver and reports the path as a
 * local File.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.FileNotFoundException;

public final class UriToFileLoader implements ModelLoader<Uri, File> {

    public final Context context;

    public UriToFileLoader(Context context) {
        this.context = context;
    }

    @Override
    public LoadData<File> buildLoadData(
            @NonNull Uri uri,
            int width,
            int height,
            @NonNull Options options) {
        // Width, height and options play no part in the key or the fetch.
        return new LoadData<>(new ObjectKey(uri), new LocalUriFetcher(context, uri));
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return MediaStoreUtil.isMediaStoreUri(uri);
    }

    /**
     * Factory for loading {@link File}s from {@link Uri}s using a
     * {@link android.content.ContentResolver}.
     */
    public static final class Factory implements ModelLoaderFactory<Uri, File> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, File> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            // Each build returns a new loader sharing the factory's context, so teardown has
            // nothing to release.
            return new UriToFileLoader(context);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public static class LocalUriFetcher implements DataFetcher<File> {

        /**
         * Only the DATA column, which holds the file path, is queried.
         */
        public static final String[] PROJECTION = new String[]{MediaStore.MediaColumns.DATA};

        public final Context context;
        public final Uri uri;

        public LocalUriFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        public void loadData(
                @NonNull Priority priority,
                @NonNull DataCallback<? super File> callback) {
            // The query runs synchronously here; a null cursor, no rows or an empty path all lead
            // to onLoadFailed.
            final Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);
            String path = null;
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    }
                } finally {
                    // Closed in finally so the cursor is released even if the column lookup
                    // throws.
                    cursor.close();
                }
            }

            // On success the path is handed on as a File; otherwise the failure names the Uri.
            if (!TextUtils.isEmpty(path)) {
                callback.onDataReady(new File(path));
                return;
            }

            callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
        }

        /**
         * Nothing to clean up or cancel: the cursor is closed before loadData returns.
         */
        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public Class<File> getDataClass() {
            return File.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // LOCAL means the ALL disk strategy here caches TRANSFORMED resources from this
            // fetcher but not its raw data.
            return DataSource.LOCAL;
        }
    }
}
