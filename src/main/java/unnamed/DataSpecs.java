package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

public final class DataSpecs {

  /**
   * Returns a cache key for the specified {@link DataSpec}. The cache key is the value of {@code
   * dataSpec.key} if set, or the {@code dataSpec.uri} otherwise.
   */
  public static String getCacheKey(DataSpec dataSpec) {
    // Falls back to the URI when no key is set, so two specs with equal URIs share a cache entry.
    return dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
  }
}
