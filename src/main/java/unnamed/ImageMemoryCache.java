/*
 * Glide memory cache built on Glide's LruCache and sized by each resource's own size. It shrinks
 * in response to memory-pressure callbacks and reports evicted resources to the registered
 * listener.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;

public class ImageMemoryCache extends LruCache<Key, Resource<?>> implements MemoryCache {

    public MemoryCache.ResourceRemovedListener listener;

    public ImageMemoryCache(long size) {
        super(size);
    }

    // 按内存级别裁剪缓存
    @SuppressLint("InlinedApi")
    @Override
    public void trimMemory(int level) {
        // Example: level 40 or above empties the cache; levels 20 to 39 and level 15 trim it to
        // half of the maximum, e.g. 64 MB to 32 MB; any other level leaves it unchanged.
        if (level >= 40) {
            clearMemory(); // 清除所有缓存
        } else if (level >= 20 || level == 15) {
            trimToSize(getMaxSize() / 2L); // 缩减到最大容量的一半
        }
    }

    @Override
    public void setResourceRemovedListener(@NonNull MemoryCache.ResourceRemovedListener listener) {
        this.listener = listener;
    }

    @Override
    // 返回单个资源的大小
    public int getSize(@Nullable Resource<?> item) {
        return item == null ? super.getSize(null) : item.getSize();
    }

    @Override
    public void onItemEvicted(@NonNull Key key, @Nullable Resource<?> item) {
        if (listener != null && item != null) {
            listener.onResourceRemoved(item);
        }
    }
}
