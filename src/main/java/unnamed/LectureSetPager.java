/*
 * Pages through a lecture-set goods list, using the item offset as the page key. Each page is
 * fetched in a background call, and the results are delivered on the main scheduler. The first
 * page (key 0) also loads a brief banner and posts it to courseNavs. The total from each list
 * response decides whether more pages remain.
 */
package unnamed;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.CourseNav;
import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.ke.api.LectureSetBriefApi;
import com.vallenix.android.ke.api.LectureSetListApi;
import com.vallenix.android.paging2.LoadType;

import java.util.Collections;
import java.util.List;

public class LectureSetPager extends PagedListViewModel<Goods, Integer> {


    public final long courseSetId;
    public final String courseType;
    /**
     * Starts at Integer.MAX_VALUE, so hasMore reports true until the first response supplies the
     * real total.
     */
    public int totalCount = Integer.MAX_VALUE;
    public final LiveValue<CourseNav> courseNavs;

    public LectureSetPager(String courseType, long courseSetId) {
        this.courseNavs = new LiveValue<>();
        this.courseType = courseType;
        this.courseSetId = courseSetId;
    }

    @Override
    public boolean hasMore(@Nullable List<Goods> list, @Nullable List<Goods> list1, int i) {
        int loadedCount = CollectionUtils.isEmpty(list) ? 0 : list.size();
        // Example: 20 loaded items against a total of 45 means more remain. A null or empty list
        // counts as 0 loaded items.
        return loadedCount < totalCount;
    }

    @NonNull
    @Override
    public Integer createInitialKey() {
        return 0;
    }

    @NonNull
    @Override
    public Integer computeNextKey(@NonNull Integer key, @Nullable List<Goods> list) {
        int nextKey = key;
        if (list != null) {
            // The key is an offset: key 0 plus a 20-item page gives 20, and a null page leaves the
            // key unchanged.
            nextKey += list.size();
        }
        return nextKey;
    }

    public LiveValue<CourseNav> getCourseNavs() {
        return courseNavs;
    }



    @Override
    public void loadPage(@NonNull LoadType type, @NonNull Integer key, int count, @NonNull PagedListViewModel.PagedCallback<Goods> callback) {

        ObservableCalls.fromCallable(() -> {
            // The banner is fetched only for the first page, before the list request. A response
            // without data posts nothing.
            if (key == 0) {
                Pair<Integer, Integer> size = BannerViewHolder2.bannerSize();
                // size.first and size.second come from BannerViewHolder2.bannerSize and are passed
                // to the API unchanged.
                LectureSetBriefApi.ApiResult rsp = new LectureSetBriefApi(courseType, courseSetId, size.first, size.second).syncCall(null);
                if (rsp.getData() != null) {
                    CourseNav nav = new CourseNav();
                    nav.setBanners(Collections.singletonList(rsp.getData()));
                    courseNavs.post(nav);
                }
            }
            LectureSetListApi.ApiResult rsp = new LectureSetListApi(courseType, courseSetId, key, count).syncCall(null);
            // Overwritten on every page, so hasMore compares against the latest total.
            totalCount = rsp.getTotal();
            return rsp.getDatas();
        }).observeOn(MainScheduler.get()).subscribe(new PagedResultObserver<>(callback));
    }
}
