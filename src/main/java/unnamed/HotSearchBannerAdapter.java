/*
 * Shows hot-search banners in a carousel and picks one of three layouts for each item.
 * getItemViewType reads the item's displayType, onCreateHolder builds the matching holder, and
 * onBindView casts to that same holder to bind the data, so the three switches must stay in step.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.home.feed.data.HotSearchBanner;
import com.vallenix.android.moment.home.feed.hotsearchbanner.BannerOneTwoViewHolder;
import com.vallenix.android.moment.home.feed.hotsearchbanner.BannerSingleViewHolder;
import com.vallenix.android.moment.home.feed.hotsearchbanner.BannerTwoTwoViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HotSearchBannerAdapter extends BannerAdapter<HotSearchBanner, RecyclerView.ViewHolder> {

    public HotSearchBannerAdapter(List<HotSearchBanner> datas) {
        super(datas);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, HotSearchBanner data, int position, int size) {
        switch (holder.getItemViewType()) {
            case 1: {
                ((BannerSingleViewHolder) holder).bind(data);
                break;
            }
            case 2: {
                ((BannerOneTwoViewHolder) holder).bind(data);
                break;
            }
            case 3: {
                ((BannerTwoTwoViewHolder) holder).bind(data);
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                return new BannerSingleViewHolder(parent);
            }
            case 2: {
                return new BannerOneTwoViewHolder(parent);
            }
            case 3: {
                return new BannerTwoTwoViewHolder(parent);
            }
        }
        // A displayType other than 1, 2 or 3 yields no holder here, and onBindView likewise skips
        // such types.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // getRealPosition maps the carousel's adapter position to an index in the data list before
        // the item is read.
        return getData(getRealPosition(position)).displayType;
    }
}
