/*
 * Feeds a RecyclerView of goods cards that can have a banner row on top. When the CourseNav has
 * banners, adapter position 0 is the banner and each goods row sits one position below its list
 * index, so every lookup subtracts one. Each goods item becomes a guided or a normal card,
 * depending on SpanTextHelper. Clicks go to the caller's listeners plus click tracking, binding
 * registers exposure logging, and attach and detach start and stop a timer on normal cards.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.CourseNav;
import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.business.salecenter.data.SaleGuide;
import com.vallenix.android.ke.home.GoodsGuideViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsAdapter extends ItemListAdapter<Goods, RecyclerView.ViewHolder> {

    /**
     * Set through setCourseNav; when it is null or has no banners, there is no banner row.
     */
    public CourseNav courseNav;
    public ArticlePredicate<CourseNav.Banner, Boolean> bannerClickListener;
    public final String pageSource;
    public final ArticlePredicate<Goods, Boolean> cardClickListener;
    public final ArticlePredicate<Goods, Boolean> guideClickListener;
    /**
     * Starts empty and the same map object is given to every guided view holder, so all of them
     * share it.
     */
    public final Map<Integer, List<SaleGuide>> saleGuides;

    /**
     * The three view types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int GOODS_TYPE_BANNER = 10099;
    private static final int GOODS_TYPE_NORMAL = 10100;
    private static final int GOODS_TYPE_GUIDED = 10101;

    public GoodsAdapter(String pageSource,
                        ArticlePredicate<Goods, Boolean> cardClickListener,
                        ArticlePredicate<Goods, Boolean> guideClickListener) {
        this.pageSource = pageSource;
        this.cardClickListener = cardClickListener;
        this.guideClickListener = guideClickListener;
        saleGuides = new HashMap<>();
    }

    public int getRealPosition(@NonNull RecyclerView.ViewHolder holder) {
        // Maps an adapter position to a list index: with a banner, position 3 gives index 2;
        // without one it gives 3. An unbound holder reports NO_POSITION (-1), which becomes -2
        // when a banner exists.
        return hasBanner() ? holder.getAbsoluteAdapterPosition() - 1 : holder.getAbsoluteAdapterPosition();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the banner: 5 goods plus banners gives 6 rows.
        return super.getItemCount() + (hasBanner() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasBanner() && position == 0) {
            return GOODS_TYPE_BANNER;
        }
        // With a banner, position 4 reads goods index 3.
        Goods goods = getItem(hasBanner() ? position - 1 : position);
        if (SpanTextHelper.isTargetGuideGoods(goods)) {
            return GOODS_TYPE_GUIDED;
        }
        return GOODS_TYPE_NORMAL;
    }

    public boolean hasBanner() {
        // Recomputed on every call, so banner presence and all position offsets follow the current
        // CourseNav's banner list.
        return courseNav != null && StringUtils.isNotEmpty(courseNav.getBanners());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case GOODS_TYPE_BANNER:
                return new BannerViewHolder2(parent);
            case GOODS_TYPE_GUIDED:
                // Guided cards handle only whole-card clicks, which go to onGoodsClick.
                final GoodsGuideViewHolder viewHolder = new GoodsGuideViewHolder(parent, pageSource, saleGuides);
                viewHolder.itemView.setOnClickListener(view -> {
                    onGoodsClick(viewHolder);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                return viewHolder;
            default:
                GoodsViewHolder goodsViewHolder = new GoodsViewHolder(parent);
                goodsViewHolder.itemView.setOnClickListener(view -> {
                    onGoodsClick(goodsViewHolder);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                // On normal cards a tap on contentContainer goes to the guide listener rather than
                // the card listener, because that child's own click listener takes the tap.
                goodsViewHolder.getBinding().contentContainer.setOnClickListener(view -> {
                    onGuideClick(goodsViewHolder);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                return goodsViewHolder;
        }
    }

    public final void onGuideClick(@NonNull RecyclerView.ViewHolder holder) {
        // Uses the same banner offset as getRealPosition; a null item or a null guideClickListener
        // means nothing happens, and apply's result is ignored.
        Goods goods = getItem(hasBanner() ? holder.getAbsoluteAdapterPosition() - 1 : holder.getAbsoluteAdapterPosition());
        if (goods == null) {
            return;
        }

        if (guideClickListener != null) {
            guideClickListener.apply(goods);
        }
    }

    public final void onGoodsClick(@NonNull RecyclerView.ViewHolder holder) {
        int realPosition = getRealPosition(holder);
        Goods goods = getItem(realPosition);
        if (goods == null) {
            return;
        }

        // The listener's Boolean result is ignored, and the tracking below runs whether or not a
        // listener is set.
        if (cardClickListener != null) {
            cardClickListener.apply(goods);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("lecture_id", goods.getId());
        // rank is 1-based over goods only: list index 0 reports rank 1 whether or not a banner
        // sits above it.
        params.put("rank", realPosition + 1);
        params.put("type", goods.getContentType());
        ViewEventTracker.getInstance().trackClick(holder.itemView, "lecture-card", params);
    }

    public void setCourseNav(CourseNav courseNav, ArticlePredicate<CourseNav.Banner, Boolean> listener) {
        // Compared by reference: passing the same CourseNav object only swaps the listener without
        // a refresh, while a different object, even an equal one, redraws the whole list.
        boolean needUpdate = this.courseNav != courseNav;
        this.courseNav = courseNav;
        this.bannerClickListener = listener;
        if (needUpdate) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The banner row binds from the adapter's current CourseNav and banner listener and needs
        // no goods item.
        if (holder instanceof BannerViewHolder2) {
            ((BannerViewHolder2) holder).bindBanner(courseNav, bannerClickListener);
            return;
        }

        Goods goods = getItem(hasBanner() ? position - 1 : position);
        if (goods == null) {
            return;
        }

        // Extra fields for the exposure log; only content type 13 adds guide_type, which is
        // guidecenter for guided goods and normal for the rest.
        Map<String, String> logMaps = new HashMap<>();
        ViewEventTracker.setElementId(holder.itemView, "lecture-card");
        ViewEventTracker.setElementAttr(holder.itemView, "id", goods.getId());
        ViewEventTracker.setElementAttr(holder.itemView, "type", goods.getContentType());
        if (goods.getContentType() == 13) {
            logMaps.put("guide_type", SpanTextHelper.isTargetGuideGoods(goods) ? "guidecenter" : "normal");
        }

        // Registers an exposure callback that logs the goods bound here, under
        // fb_courselist_exposure, with the extra fields above.
        ExposureTracker.forView(holder.itemView).trackCallback(holder.itemView,
                view -> {
                    CourseEventLogger.logGoodsClick(holder.itemView.getContext(), pageSource, goods, "fb_courselist_exposure", logMaps);
                }, 300L);

        // Guided holders are checked first; a holder of neither type gets only the tracking set up
        // above.
        if (holder instanceof GoodsGuideViewHolder) {
            ((GoodsGuideViewHolder) holder).bind(goods);
        } else if (holder instanceof GoodsViewHolder) {
            ((GoodsViewHolder) holder).bind(goods);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Only normal cards carry a timer, so guided and banner rows pass through.
        super.onViewAttachedToWindow(holder);
        // A row brought back from the view cache is not bound again, so its timer starts here.
        if (holder instanceof GoodsViewHolder) {
            ((GoodsViewHolder) holder).resumeTimer();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The timer is cancelled before super runs, so a detached normal card keeps no running
        // timer.
        if (holder instanceof GoodsViewHolder) {
            ((GoodsViewHolder) holder).cancelTimer();
        }
        super.onViewDetachedFromWindow(holder);
    }
}
