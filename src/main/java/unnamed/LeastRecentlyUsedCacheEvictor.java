/*
 * Evicts spans from an ExoPlayer cache whenever a file write begins: onStartFile calls evict,
 * which counts spans across all keys and measures total cache space. If either exceeds its limit,
 * evict removes spans in order of oldest last touch. Removal first meets a span-count target, then
 * continues by size until enough bytes are freed. The other listener callbacks do nothing, and
 * requiresCacheSpanTouches returns true so that last-touch timestamps stay current for this
 * ordering.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheEvictor;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;

import java.io.File;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * A {@link CacheEvictor} that evicts the least recently touched spans once the span count or the
 * cache size exceeds its limits, until both are brought down to 70% of their limits.
 */
public class LeastRecentlyUsedCacheEvictor implements CacheEvictor {
	
	/**
	 * Span-count limit; evict treats every CacheSpan as one file.
	 */
	public int maxFileCount;
	public long maxCacheSize;
	
	public LeastRecentlyUsedCacheEvictor(File cacheDir, int maxFileCount, long maxCacheSize) {
		this.maxFileCount = maxFileCount;
		this.maxCacheSize = maxCacheSize;
	}
	
	@Override
	public void onCacheInitialized() {
	
	}
	
	@Override
	public void onStartFile(Cache cache, String key, long position, long length) {
		evict(cache, key);
	}
	
	public final void evict(Cache cache, String key) {
		Set<String> keys = cache.getKeys();
		
		// An empty cache has nothing to count or evict.
		if (keys.size() == 0) {
			return;
		}
		
		long currentCacheLength = cache.getCacheSpace();
		long totalFileCount = 0L;
		
		Iterator<String> keyItr = keys.iterator();
		
		while (keyItr.hasNext()) {
			String tmpKey = keyItr.next();
			// A key can hold several spans, so the count sums spans, not keys.
			totalFileCount += cache.getCachedSpans(tmpKey).size();
		}
		
		// Eviction starts when either limit is exceeded; sitting exactly at a limit is allowed.
		boolean shouldEvict =
				!((totalFileCount <= maxFileCount) && (currentCacheLength <= maxCacheSize));
		
		if (!shouldEvict) {
			return;
		}
		
		TreeSet<CacheSpan> treeSet = new TreeSet<>(new Comparator<CacheSpan>() {
			@Override
			public int compare(CacheSpan cacheSpan, CacheSpan t1) {
				// Orders spans oldest first and never returns 0, so spans with equal timestamps
				// are not dropped by the TreeSet as duplicates.
				return (cacheSpan.lastTouchTimestamp - t1.lastTouchTimestamp) >= 0L ? 1 : -1;
			}
		});
		
		keyItr = keys.iterator();
		
		while (keyItr.hasNext()) {
			String tmpKey = keyItr.next();
			treeSet.addAll(cache.getCachedSpans(tmpKey));
		}
		
		// Each target is the excess over 70% of its limit, e.g. 120 spans against a limit of 100
		// gives 120 - 70 = 50 spans, and 900 bytes against 1000 gives 900 - 700 = 200 bytes.
		int targetFileCount = (int) (totalFileCount - (maxFileCount * 0.7f));
		long targetCacheSize = (long) (currentCacheLength - (maxCacheSize * 0.7f));
		
		long totalRemovedSize = 0L;
		int removedFileCount = 0;
		
		// Removes the oldest spans until the count target is met, adding their lengths to the
		// freed total.
		if (targetFileCount > 0) {
			Iterator<CacheSpan> itr = treeSet.iterator();
			
			while (itr.hasNext()) {
				CacheSpan tmpSpan = itr.next();
				
				removedFileCount++;
				totalRemovedSize += tmpSpan.length;
				// Dropping the span from the set keeps the size pass below from revisiting spans
				// that are already evicted.
				itr.remove();
				cache.removeSpan(tmpSpan);
				
				if (removedFileCount >= targetFileCount) {
					break;
				}
			}
		}
		
		// The size pass runs only if the count pass freed too few bytes, and it resumes with the
		// next-oldest spans.
		if (targetCacheSize > 0 && totalRemovedSize < targetCacheSize) {
			Iterator<CacheSpan> itr = treeSet.iterator();
			
			while (itr.hasNext()) {
				CacheSpan tmpSpan = itr.next();
				
				totalRemovedSize += tmpSpan.length;
				itr.remove();
				cache.removeSpan(tmpSpan);
				
				if (totalRemovedSize >= targetCacheSize) {
					break;
				}
			}
		}
	}
	
	@Override
	public void onSpanAdded(Cache cache, CacheSpan span) {
	
	}
	
	@Override
	public void onSpanRemoved(Cache cache, CacheSpan span) {
	
	}
	
	@Override
	public void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan) {
	
	}
	
	@Override
	public boolean requiresCacheSpanTouches() {
		return true;
	}
	
}
