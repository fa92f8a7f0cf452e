/*
 * Looks up cached source data on disk for each of a request's keys and starts a fetch from the
 * first cache file that some model loader can load. startNext walks sourceKeys with sourceIdIndex
 * and, on each hit, walks modelLoaders with modelLoaderIndex. Both cursors persist between calls,
 * so the next startNext resumes after the loader last tried. Results arrive through onDataReady or
 * onLoadFailed, which report to the callback as data-disk-cache results using the current loadData
 * and sourceKey.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.List;

/**
 * Generates {@link ModelLoader.LoadData} from cache files
 * containing original unmodified source data.
 */
public class DataCacheGenerator implements DataFetcherGenerator, DataFetcher.DataCallback<Object> {
  public final List<Key> sourceKeys;
  public final DecodeHelper<?> helper;
  public final DataFetcherGenerator.FetcherReadyCallback callback;

  // Current index into sourceKeys.
  public int sourceIdIndex = -1;
  public Key sourceKey;
  public List<ModelLoader<File, ?>> modelLoaders;
  public int modelLoaderIndex;
  public volatile ModelLoader.LoadData<?> loadData;
  //키로 찾은 소스 파일
  public File cacheFile;

  public DataCacheGenerator(
      DecodeHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback cb) {
    this(helper.getCacheKeys(), helper, cb);
  }

  public DataCacheGenerator(
      List<Key> sourceKeys, DecodeHelper<?> helper,
      DataFetcherGenerator.FetcherReadyCallback cb) {
    this.sourceKeys = sourceKeys;
    this.helper = helper;
    this.callback = cb;
  }

  @Override
  public boolean startNext() {
    // A cache miss leaves modelLoaders from the previous hit unchanged, so the loop keeps
    // advancing keys. For example, with keys [A, B], where A is missing and B has two loaders, the
    // index goes from 0 to 1, loaders are set for B, and modelLoaderIndex resets to 0.
    while (modelLoaders == null || !hasNextModelLoader()) {
      sourceIdIndex++;
      // 캐시 파일이 더 이상 없으면 종료
      if (sourceIdIndex >= sourceKeys.size()) {
        // The index stays past the end, so every later call also returns false.
        return false;
      }

      Key sourceKey = sourceKeys.get(sourceIdIndex);
      // 키로 cacheFile 찾음
      cacheFile = helper.getDiskCache().get(new DataCacheKey(sourceKey, helper.getSignature()));

      // 디스크 캐시에 있는 소스파일을 가져오면 초기화하고 loader 모아옴
      if (cacheFile != null) {
        this.sourceKey = sourceKey;
        modelLoaders = helper.getModelLoaders(cacheFile);
        modelLoaderIndex = 0;
      }
    }

    // loadData is cleared here so that cancel has nothing to act on until a new fetch begins.
    loadData = null;
    boolean started = false;
    // loadData가 없으며, loader가 남아있는 경우..
    while (!started && hasNextModelLoader()) {
      ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
      // ModelLoader로 디스크 캐시에 있는 소스 파일의 LoadData 생성
      loadData =
          modelLoader.buildLoadData(
              cacheFile, helper.getWidth(), helper.getHeight(), helper.getOptions());
      // A loader is used only if it built LoadData and the helper has a load path for that
      // fetcher's data class. Otherwise the loop moves on to the next loader.
      if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
        loadData.fetcher.loadData(helper.getPriority(), this);
        started = true;
      }
    }
    return started;
  }

  public final boolean hasNextModelLoader() {
    return modelLoaderIndex < modelLoaders.size();
  }

  @Override
  public void cancel() {
    ModelLoader.LoadData<?> local = loadData;
    if (local != null) {
      local.fetcher.cancel();
    }
  }

  @Override
  public void onDataReady(Object data) {
    callback.onDataFetcherReady(sourceKey, data, loadData.fetcher,
        DataSource.DATA_DISK_CACHE, sourceKey);
  }

  @Override
  public void onLoadFailed(@NonNull Exception e) {
    callback.onDataFetcherFailed(sourceKey, e, loadData.fetcher,
        DataSource.DATA_DISK_CACHE);
  }
}
