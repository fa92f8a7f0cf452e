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
        // Stores the tags and refreshes first, then applies the region, status and course
        // currently selected in the banner.
        HomePositionListActivity.getViewModel(this.activity).setFilterTags(filters);
        HomePositionListActivity.getViewModel(this.activity).refresh();
        HomePositionListActivity.applyFilters(this.activity, this.activity.binding.filterBanner.getSelectRegion(), this.activity.binding.filterBanner.getSelectStatus(), this.activity.binding.filterBanner.getSelectCourse());
    }

    @Override
    public void onFilterSaved(List<List<ArticleTag>> selectedTags) {
        HomePositionListActivity.getViewModel(this.activity).setFilterTags(selectedTags);
        HomePositionListActivity.getViewModel(this.activity).refresh();
        // After saving and refreshing with the new tags, jumps the list back to the first item.
        this.activity.binding.listContent.recyclerView.scrollToPosition(0);
    }
}
