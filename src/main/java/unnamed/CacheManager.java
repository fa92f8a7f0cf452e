package unnamed;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.util.HashMap;
import java.util.Map;

/**
 * One media cache per folder: ExoPlayer allows only one cache on a folder at a time, so every
 * player that uses the folder shares it.
 */
public final class CacheManager {

    public static final CacheManager instance = new CacheManager();

    public final Map<String, Cache> caches = new HashMap<>();

    public static CacheManager getInstance() {
        return instance;
    }

    public synchronized Cache getCache(ExoCacheConfig config) {
        String key = config.dir.getAbsolutePath();
        Cache cache = caches.get(key);
        if (cache == null) {
            cache = new SimpleCache(config.dir, new LeastRecentlyUsedCacheEvictor(config.maxBytes),
                    new ExoDatabaseProvider(config.context));
            caches.put(key, cache);
        }
        return cache;
    }
}
