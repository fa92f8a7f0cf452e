/*
 * Adapts SearchBar.SearchListener events for a message search page. A submitted query goes to
 * MessagePage.doSearch with the stored host and view model, and each text change goes to
 * SearchTextHelper.onTextChanged together with this listener.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.im.search.chat.MessagePage;
import com.vallenix.android.im.search.common.SearchBar;

public final class MessageSearchListener implements SearchBar.SearchListener {
    public final MessagePage.SearchHost page;
    public final MessagePage.SearchMessageViewModel viewModel;

    public MessageSearchListener(MessagePage.SearchHost page, MessagePage.SearchMessageViewModel searchMessageViewModel) {
        this.page = page;
        this.viewModel = searchMessageViewModel;
    }

    @Override
    public final void onSearch(String str) {
        MessagePage.doSearch(this.page, this.viewModel, str);
    }

    @Override
    public void onTextChanged2(@NonNull String str) {
        SearchTextHelper.onTextChanged(this, str);
    }
}
