/*
 * Function that merges an incoming map and a captured map into a captured SearchResult via
 * SearchResultHelper.merge, then returns that SearchResult for the next chained step.
 */
package unnamed;

import com.vallenix.android.im.search.common.SearchResult;

import java.util.Map;

public final class SearchResultMerger implements ThrowingFunction {
    public final Map map;
    public final SearchResult result;

    public SearchResultMerger(Map map, SearchResult searchResult) {
        this.map = map;
        this.result = searchResult;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Map map = this.map;
        SearchResult searchResult = this.result;
        SearchResultHelper.merge(map, searchResult, (Map) obj);
        return searchResult;
    }
}
