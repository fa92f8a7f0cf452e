package unnamed;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.Locale;

/**
 * The streaming cache of one episode's video in one format: where the player keeps what it has
 * fetched, and how it is dropped once the whole file is downloaded.
 */
public final class VideoCacheHelper {

    private VideoCacheHelper() {
    }

    private static File getCacheDir(String cachePrefix, long episodeId, int replayDataVersion, int format) {
        return new File(Utils.getApp().getCacheDir(),
                String.format(Locale.ROOT, "video/%s/%d_%d_%d", cachePrefix, episodeId, replayDataVersion, format));
    }

    public static ExoCacheConfig createCacheConfig(String cachePrefix, long episodeId, int replayDataVersion, int format) {
        return new ExoCacheConfig.Builder(Utils.getApp())
                .setDir(getCacheDir(cachePrefix, episodeId, replayDataVersion, format))
                .build();
    }

    public static void clearCache(String cachePrefix, long episodeId, int replayDataVersion, int format) {
        FileUtils.delete(getCacheDir(cachePrefix, episodeId, replayDataVersion, format));
    }
}
