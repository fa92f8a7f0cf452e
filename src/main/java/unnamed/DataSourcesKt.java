/*
 * Static factories that present an empty source, a list with a key lookup, or a view-pager view
 * model as a Cache2, plus a LiveData shortcut.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.vallenix.android.question.common.viewmodel.BaseViewPagerViewModel;

import java.util.List;

public final class DataSourcesKt {
    public static final <K, V> Cache2<K, V> empty() {
        return new EmptyCache();
    }

    public static final <K, V> Cache2<K, V> fromList(List<V> list, AnswerLookup<V, K> func) {
        return new ListCache(list, func);
    }

    public static final <K, V> Cache2<K, V> fromViewPagerModel(BaseViewPagerViewModel<K, V> viewModel) {
        return new ViewPagerModelCache(viewModel);
    }

    @NonNull
    public static final LiveData toLiveData(Cache2 cache2, Object key) {
        // Always passes true as the second argument to getLiveData for the given key.
        return cache2.getLiveData(key, true);
    }
}
