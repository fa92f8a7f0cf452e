/*
 * Filter-banner listener that applies the chosen tags to the activity's view model and reloads the
 * list.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.moment.home.feed.viewholder.ZhaokaoFilterBannerView;
import com.vallenix.android.moment.home.zhaokao.position.homelist.HomePositionListActivity;

import java.util.List;

public class PositionListLoader implements ZhaokaoFilterBannerView.FilterListener {
    public final HomePositionListActivity activity;

    public PositionListLoader(HomePositionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterLoaded(List<List<ArticleTag>> filters) {
        // Tags are set before refresh() so the reload uses them; the banner's region, status and
        // course selections are then passed to trackJobFilter.
        this.activity.viewModel.updateFilterTags(filters);
        this.activity.viewModel.refresh();
        this.activity.trackJobFilter(this.activity.binding.bannerView.getSelectRegion(), this.activity.binding.bannerView.getSelectStatus(), this.activity.binding.bannerView.getSelectCourse());
    }

    @Override
    public void onFilterSaved(List<List<ArticleTag>> selectedTags) {
        this.activity.viewModel.updateFilterTags(selectedTags);
        this.activity.viewModel.refresh();
        // After a save, the list is also scrolled back to its first item.
        this.activity.binding.listContent.listView.scrollToPosition(0);
    }
}
