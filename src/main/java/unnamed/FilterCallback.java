package unnamed;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.moment.home.feed.viewholder.ZhaokaoFilterBannerView;
import com.vallenix.android.moment.home.zhaokao.ZhaokaoFragment;

import java.util.List;

/**
 * The zhaokao feed's filter: the tags the user filters by, once loaded and after each save, go to
 * the feed's view model, and the feed loads again from its top with them.
 */
public class FilterCallback implements ZhaokaoFilterBannerView.FilterListener {

    public final ZhaokaoFragment fragment;

    public FilterCallback(ZhaokaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterLoaded(List<List<ArticleTag>> allTags) {
        reload(allTags);
    }

    @Override
    public void onFilterSaved(List<List<ArticleTag>> selectedTags) {
        reload(selectedTags);
    }

    /** The view model takes the tags on the main thread's next turn, so the load follows after. */
    public final void reload(List<List<ArticleTag>> tags) {
        fragment.viewModel.setSelectedTags(tags);
        fragment.binding.getRoot().post(fragment::scrollToTop);
    }
}
