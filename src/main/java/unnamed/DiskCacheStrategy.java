package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

/**
 * Decides per request whether original data and transformed resources are written to disk. The
 * uses methods say whether each cache is used at all.
 */
public abstract class DiskCacheStrategy {

  /**
   * Caches with this strategy will save no data.
   */
  public static final DiskCacheStrategy NONE = new DiskCacheStrategy() {
    @Override
    public boolean isDataCacheable(DataSource dataSource) {
      return false;
    }

    @Override
    public boolean isResourceCacheable(
        boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
      return false;
    }

    // Neither cache is used, so nothing is read from or written to disk.
    @Override
    public boolean usesDataCache() {
      return false;
    }

    @Override
    public boolean usesResourceCache() {
      return false;
    }
  };

  /**
   * Saves just the original data (before it is decoded), unless it came from a cache.
   */
  public static final DiskCacheStrategy DATA = new DiskCacheStrategy() {
    @Override
    public boolean isDataCacheable(DataSource dataSource) {
      // Data that was just read from the disk or memory cache is not written again.
      return dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
    }

    @Override
    public boolean isResourceCacheable(
        boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
      return false;
    }

    @Override
    public boolean usesDataCache() {
      return true;
    }

    @Override
    public boolean usesResourceCache() {
      return false;
    }
  };

  /**
   * Caches the data of remote sources, and {@link EncodeStrategy#TRANSFORMED} resources decoded
   * from local data or from the alternate key data cache.
   */
  public static final DiskCacheStrategy ALL = new DiskCacheStrategy() {
    @Override
    public boolean isDataCacheable(DataSource dataSource) {
      // Only REMOTE data is stored as original data. Local and cached sources never are.
      return dataSource == DataSource.REMOTE;
    }

    @Override
    public boolean isResourceCacheable(
        boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
      // && binds tighter than ||. The result is true only for TRANSFORMED resources, and only when
      // they came from LOCAL data or from the data disk cache under the alternate key. For
      // example, LOCAL with SOURCE gives false.
      return ((isFromAlternateCacheKey && dataSource == DataSource.DATA_DISK_CACHE
          || dataSource == DataSource.LOCAL) && encodeStrategy == EncodeStrategy.TRANSFORMED);
    }

    @Override
    public boolean usesDataCache() {
      return true;
    }

    @Override
    public boolean usesResourceCache() {
      return true;
    }
  };

  /**
   * Returns {@code true} if this request should cache the unmodified original data.
   *
   * @param dataSource The source of the original data (e.g. remote, local, cache).
   */
  public abstract boolean isDataCacheable(DataSource dataSource);

  /**
   * Returns {@code true} if this request should cache the final transformed resource.
   *
   * @param isFromAlternateCacheKey {@code true} if this resource is in the alternate key disk
   *                                cache.
   * @param dataSource The source of the data.
   * @param encodeStrategy Indicates the encode strategy that we will use to encode the transformed
   *                       data.
   */
  public abstract boolean isResourceCacheable(
      boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy);

  /**
   * Returns {@code true} if this request should cache the original data, used by this strategy.
   *
   * @see #isDataCacheable(DataSource)
   * @see #ALL
   */
  public abstract boolean usesDataCache();

  /**
   * Returns {@code true} if this request should cache the final transformed resource, used by this
   * strategy.
   *
   * @see #isResourceCacheable(boolean, DataSource, com.bumptech.glide.load.EncodeStrategy)
   * @see #ALL
   */
  public abstract boolean usesResourceCache();
}
