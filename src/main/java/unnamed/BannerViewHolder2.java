/*
 * Shows one course banner image in a RecyclerView row: bannerSize sizes the image from the real
 * screen width and a ratio dimension resource, and bindBanner applies that size to the first
 * banner's image view, loads the image and routes clicks to a caller-supplied handler.
 */
package unnamed;

import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.CourseNav;
import com.vallenix.android.ke.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class BannerViewHolder2 extends RecyclerView.ViewHolder {
    public BannerViewHolder2(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_lecture_all_banner, parent, false));
    }

    /**
     * Width is the real screen width minus 15dp on each side, and height is width divided by the
     * ratio, truncated; e.g. a 1080px screen where 15dp is 45px gives 990, and a ratio of 2.0
     * gives 990x495.
     */
    public static Pair<Integer, Integer> bannerSize() {
        int padding = DensityUtils2.dp2px(15.0F);
        int realScreenWidth = ScreenUtils.getRealScreenWidth();
        int realWith = realScreenWidth - padding * 2;
        TypedValue typedValue = new TypedValue();
        AppContext.get().getResources().getValue(R.dimen.ke_lecture_banner_ratio, typedValue, true);
        float ratio = typedValue.getFloat();
        return new Pair<>(realWith, (int) ((double) realWith / ratio));
    }

    public void bindBanner(CourseNav courseNav, ArticlePredicate<CourseNav.Banner, Boolean> handler) {
        // A null nav or an empty banner list returns before touching the view.
        if (courseNav == null || ArrayUtils.isEmptyList(courseNav.getBanners())) {
            return;
        }
        CourseNav.Banner banner = courseNav.getBanners().get(0);
        if (banner == null) {
            return;
        }
        ImageView imageView = itemView.findViewById(R.id.banner_image);
        Pair<Integer, Integer> bannerSize = bannerSize();
        imageView.setLayoutParams(new FrameLayout.LayoutParams(bannerSize.first, bannerSize.second));
        ImageLoader.with(itemView)
                .load(AvatarUtils.getUrl(banner.getBannerImage()))
                .apply(new TypedRequestBuilder().placeholder(R.drawable.logo_gray).error(R.drawable.logo_gray))
                .into(imageView);
        imageView.setOnClickListener(v -> {
            // The handler's Boolean result is ignored.
            handler.apply(banner);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
