/*
 * Two-argument callback that hands the stored keys, index map and results list, plus both
 * arguments cast to Map, to SearchResultHelper.mergeResults.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class MapPairCollector implements PostIndexPredicate {
    public final List keys;
    public final Map indexMap;
    public final List results;

    public MapPairCollector(List keys, Map indexMap, List results) {
        this.keys = keys;
        this.indexMap = indexMap;
        this.results = results;
    }

    @Override
    public final Object apply(Object first, Object second) throws Exception {
        List keys = this.keys;
        Map indexMap = this.indexMap;
        List results = this.results;
        SearchResultHelper.mergeResults(keys, indexMap, results, (Map) first, (Map) second);
        // Returns the same list given to the constructor on every call, so callers share it.
        return results;
    }
}
