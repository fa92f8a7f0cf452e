/*
 * Adapts the search bar's listener callback to the message search screen by passing each submitted
 * keyword, along with the host and view model fixed at construction, to a static handler on the
 * activity.
 */
package unnamed;

import com.vallenix.android.im.search.common.SearchBar;
import com.vallenix.android.im.search.detail.SearchMessageActivity;
import com.vallenix.android.im.search.detail.SearchMessageViewModel;

public final class SearchMessageListener implements SearchBar.SearchListener {
    public final SearchHost host;
    public final SearchMessageViewModel viewModel;

    public SearchMessageListener(SearchHost host, SearchMessageViewModel viewModel) {
        this.host = host;
        this.viewModel = viewModel;
    }

    @Override // com.vallenix.android.im.search.common.SearchBar.SearchListener
    public final void onSearch(String keyword) {
        SearchMessageActivity.applySearchKeyword(this.host, this.viewModel, keyword);
    }
}
