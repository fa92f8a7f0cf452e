/*
 * Describes a file cache keyed by Glide Keys: getFile returns a cached file or null, and store
 * takes a filter that judges candidate files. CacheProvider hands out a store, or null when none
 * is available.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import java.io.File;

public interface FileStore {
    /**
     * 查看是否有缓存
     */
    @Nullable
    File getFile(Key key);

    void store(Key key, CacheFileFilter filter);

    /**
     * 这个对象，可以返回一个FileStore
     */
    interface CacheProvider {
        @Nullable
        FileStore getCache();
    }

    /**
     * 文件过滤器
     */
    interface CacheFileFilter {
        boolean accept(@NonNull File file);
    }
}
