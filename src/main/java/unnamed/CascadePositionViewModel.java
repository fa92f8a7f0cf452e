/*
 * Loads pages of positions for one article, narrowed by an optional region path. The path is read
 * each time a page is requested, so setRegionPath changes the filter for every later page.
 */
package unnamed;

import com.vallenix.android.moment.home.zhaokao.data.Position;
import com.vallenix.android.moment.home.zhaokao.data.PositionRequest;
import com.vallenix.android.moment.home.zhaokao.position.BasePositionViewModel;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

public class CascadePositionViewModel extends BasePositionViewModel {
  public List<String> regionPath;

  public CascadePositionViewModel(long articleId) {
    super(articleId);
  }

  @Override
  public ApiObservable<BaseRsp<Position>> requestPositions(long articleId, int offset, int num) {
    PositionRequest request = new PositionRequest();
    request.num = num;
    request.offset = offset;
    request.articleId = articleId;
    // Index 0 fills the province, 1 the city and 2 the county, and any extra entries are ignored.
    // For example, ["A", "B"] sets the province and city only, and a null or empty path sends no
    // region at all.
    if (!CollectionUtils.isEmpty(this.regionPath)) {
      if (this.regionPath.size() > 0) {
        request.province = this.regionPath.get(0);
      }
      if (this.regionPath.size() > 1) {
        request.city = this.regionPath.get(1);
      }
      if (this.regionPath.size() > 2) {
        request.county = this.regionPath.get(2);
      }
    }

    return CalendarApi.getInstance().listPositions(request);
  }

  public void setRegionPath(List<String> path) {
    // The field must be set before loadFirstPage, because requestPositions reads it when the page
    // is fetched.
    this.regionPath = path;
    refresh();
    loadFirstPage();
  }
}
