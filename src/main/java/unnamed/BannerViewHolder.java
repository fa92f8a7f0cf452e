/*
 * Shows a row of banner images that cycle in a list and links each banner to navigation and
 * analytics. The holder inflates its own row layout. bind pulls the banner list from the item's
 * data, passes the image URLs and a listener to the cycling view, and then starts the cycle. The
 * listener keeps that banner list and the page name, so its click, exposure and image-loading
 * callbacks all index into the same list the URLs came from.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.souti.courseset.databinding.SoutiCoursesetDetailItemBannersBinding;
import com.vallenix.android.module.souti.temp.banner.Banner;
import com.vallenix.android.module.souti.temp.banner.view.ImageCycleView;

import java.util.ArrayList;
import java.util.List;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    public SoutiCoursesetDetailItemBannersBinding binding;

    public BannerViewHolder(@NonNull ViewGroup parent) {
        // The row view is inflated before super runs because the ViewHolder constructor needs
        // itemView. The binding is then rebuilt from that view, since the inflate result is not
        // kept.
        super(SoutiCoursesetDetailItemBannersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
        binding = SoutiCoursesetDetailItemBannersBinding.bind(itemView);
    }

    public void bind(CourseSetItem.Item data, final String page) {
        List<String> imageUrls = new ArrayList<>();
        // This is an unchecked cast, so the item data must be a List of Banner for this row type.
        // Any other element type fails with ClassCastException inside the loop.
        final List<Banner> banners = (List<Banner>) data.getData();
        for (Banner banner : banners) {
            imageUrls.add(banner.getImageUrl());
        }
        binding.banners.setImageResources(imageUrls, new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void onImageClick(int pos, View imageView) {
                Activity activity = ContextUtils2.getActivity(imageView);
                // A tap does nothing unless the view's host is an FbActivity.
                if (!(activity instanceof FbActivity)) {
                    return;
                }
                FbActivity fbActivity = (FbActivity) activity;

                // A logged-out user is sent to login, and the banner is neither opened nor
                // tracked.
                if (AccountManager.getInstance().isNotLoggedIn()) {
                    LoginHelper.toLogin(fbActivity, false);
                    return;
                }

                // 点击banner
                String url = banners.get(pos).getUrl();
                if (StringUtils.isNotEmpty(url)) {
                    UrlRouter.getInstance().open(fbActivity, url);
                }

                // The click is tracked after routing, even when the banner had no link.
                EventTracker tracker = EventTracker.create();
                tracker.addParam("current_page", page);
                tracker.addParam("banner_name", banners.get(pos).getContent());
                tracker.addNumberParam("banner_id", banners.get(pos).getId());
                tracker.track("st_banner_click");
            }

            @Override
            public void onImageShow(int position) {
                // The exposure event carries the same page, name and id fields as the click event,
                // taken from the banner at the shown position.
                EventTracker tracker = EventTracker.create();
                tracker.addParam("current_page", page);
                tracker.addParam("banner_name", banners.get(position).getContent());
                tracker.addNumberParam("banner_id", banners.get(position).getId());
                tracker.track("st_banner_exposure");
            }

            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                Activity activity = ContextUtils2.getActivity(imageView);
                // Loading is skipped when the view has no activity or that activity is finishing.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                ImageLoader.with(imageView)
                        .load(imageURL)
                        .into(imageView);
            }
        });
        // Cycling starts only after the images and listener are in place.
        binding.banners.startImageCycle();
    }

    public ImageCycleView getBannerView() {
        return binding.banners;
    }
}
