/*
 * Shows mini banners as ViewPager pages of five cards each. setBanners replaces the adapter's own
 * copy of the list and notifies the pager; because getItemPosition always returns POSITION_NONE,
 * every page is then rebuilt. instantiateItem inflates a page, fills its five slots from
 * banners[page * 5 + slot] and adds the page to the container; destroyItem removes it again, and
 * isViewFromObject matches a page by identity.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.vallenix.android.souti.home.R;
import com.vallenix.android.souti.home.souti.minibanner.MiniBanner;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * mini banner pager adapter
 */
public class MiniBannerPagerAdapter extends PagerAdapter {
    /**
     * Slot i of a page uses the view with MENU_ITEM_IDS[i]; createPageView reads indexes 0 to 4,
     * so the array needs all five ids.
     */
    public static final int[] MENU_ITEM_IDS = new int[]{
            R.id.home_card_menu_0,
            R.id.home_card_menu_1,
            R.id.home_card_menu_2,
            R.id.home_card_menu_3,
            R.id.home_card_menu_4
    };

    /**
     * 卡片数据源
     */
    public final List<MiniBanner> banners = new ArrayList<>();

    /**
     * 卡片点击回调
     */
    public final Callback<MiniBanner> itemClickListener;

    /**
     * The listener may be null; the card's click handler checks for null before calling it.
     */
    public MiniBannerPagerAdapter(Callback<MiniBanner> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // instantiateItem returns the page View itself, so the object is the view to take out of
        // the container.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    /**
     * Ceiling division into pages of five, so 0 banners give 0 pages, 5 give 1, 6 give 2 and 11
     * give 3.
     */
    @Override
    public int getCount() {
        // 每页5个卡片
        return (banners.size() + 4) / 5;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        View view = createPageView(layoutInflater, container, position);
        // The page is added here exactly once, because createPageView inflates it with
        // attachToRoot false.
        container.addView(view);
        return view;
    }

    public final View createPageView(LayoutInflater inflater, ViewGroup container, int page) {
        View pageView = inflater.inflate(R.layout.souti_home_mini_banner_view, container, false);
        for (int i = 0; i < 5; i++) {
            View menuItemView = pageView.findViewById(MENU_ITEM_IDS[i]);
            // For example, with 8 banners, page 1 fills slots 0 to 2 with banners 5 to 7, and
            // slots 3 and 4 get indexes 8 and 9 and are hidden.
            int index = page * 5 + i;
            // Slots past the end are made INVISIBLE, not GONE, so they keep their space in the
            // layout and the filled cards do not move.
            if (index >= banners.size()) {
                // 数据不足，隐藏 item
                menuItemView.setVisibility(View.INVISIBLE);
                menuItemView.setOnClickListener(null);
                continue;
            }
            menuItemView.setVisibility(View.VISIBLE);
            MiniBanner banner = banners.get(index);
            ImageView iconImageView = menuItemView.findViewById(R.id.home_menu_icon);
            ImageLoader.with(iconImageView).load(banner.getImg()).into(iconImageView);
            TextView nameTextView = menuItemView.findViewById(R.id.home_menu_name);
            nameTextView.setText(banner.getName());
            // The lambda captures this slot's banner. Tracking runs on every click, even when no
            // item listener was given.
            menuItemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.accept(banner);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // The tag depends only on the page number; the third page, for example, is tagged
        // "menuItemView2".
        pageView.setTag("menuItemView" + page);
        return pageView;
    }

    /**
     * The given items are copied into the adapter's own list, so later changes to the caller's
     * list do not reach the pages; a null list just clears them.
     */
    public void setBanners(List<MiniBanner> banners) {
        this.banners.clear();
        if (banners != null) {
            this.banners.addAll(banners);
        }
        notifyDataSetChanged();
    }

    /**
     * 返回 POSITION_NONE (-2)，刷新时重建所有页面
     *
     * @param object object
     * @return int value
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return -2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages match by identity because instantiateItem returns the page view itself as the key
        // object.
        return object == view;
    }
}
