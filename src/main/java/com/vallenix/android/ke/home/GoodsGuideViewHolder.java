/*
 * Binds one list row that shows a goods title and subtitle above a swipeable ViewPager2 of sale
 * guides for that goods' guide target. bind looks the guides up in a map shared by the caller and
 * keyed by target id; on a miss it requests them, caches the response and shows it. showGuides
 * fills the pager adapter and installs one page callback. That callback resizes the pager to the
 * selected page's height, logs an exposure and a slide event, and reports whether the user
 * dragged. The in-flight request and the page callback are kept in fields, so each rebind replaces
 * the earlier ones.
 */
package com.vallenix.android.ke.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.business.salecenter.SaleCenterApi;
import com.vallenix.android.business.salecenter.data.SaleGuide;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.databinding.KeGoodsGuideItemBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CourseEventLogger;
import unnamed.ExposureTracker;
import unnamed.GoodsGuideAdapter;
import unnamed.GoodsViewData;
import unnamed.GoodsViewDataFactory;
import unnamed.StringUtils2;
import unnamed.ViewPagerHelper;
import unnamed.Disposable;

public class GoodsGuideViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final String prefix;
    public final KeGoodsGuideItemBinding binding;
    public final ViewPagerHelper snapHelper = new ViewPagerHelper();
    public GoodsGuideAdapter guideAdapter;
    public ViewPager2.OnPageChangeCallback pageCallback;
    public Disposable disposable;
    /**
     * Cache shared with the caller. It may be null, in which case every bind requests the guides
     * again.
     */
    public final Map<Integer, List<SaleGuide>> guidesByTarget;
    /**
     * True while the current scroll began with a real touch drag; reset to false when the pager
     * goes idle.
     */
    public boolean userDragging;

    public GoodsGuideViewHolder(ViewGroup parent, String prefix,
                                Map<Integer, List<SaleGuide>> guidesByTarget) {
        // The binding is inflated only to supply itemView, then bound again onto that same view,
        // so binding refers to the views this holder shows.
        super(KeGoodsGuideItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
        context = parent.getContext();
        binding = KeGoodsGuideItemBinding.bind(itemView);
        this.prefix = prefix;
        this.guidesByTarget = guidesByTarget;
    }

    public void bind(Goods goods) {
        GoodsViewData data = buildGuideInfo(goods);
        bindGuideInfo(data);

        // A new adapter is made on each bind, so guides from a previously bound goods are not
        // shown while the new ones load.
        guideAdapter = new GoodsGuideAdapter();
        binding.guidesViewPager.setAdapter(guideAdapter);
        binding.guidesDotsIndicator.setStyle(Color.parseColor("#7FFF6D25"), Color.parseColor("#FF6D25"));
        binding.guidesDotsIndicator.attachViewPager(binding.guidesViewPager);
        snapHelper.attach(binding.guidesViewPager);

        // getGuideContentSummary must be non-null for any goods bound here.
        int targetId = goods.getGuideContentSummary().getTargetId();
        List<SaleGuide> guides = null;
        if (guidesByTarget != null) {
            guides = guidesByTarget.get(targetId);
        }
        // The earlier request is disposed, whether or not this goods' guides are stored, so that a
        // late response for the goods this holder showed before cannot overwrite the current one.
        // The handle is captured in onSubscribe.
        if (disposable != null) {
            disposable.dispose();
        }
        // Cached guides are shown at once, with no request.
        if (guides != null) {
            showGuides(prefix, goods, guides);
        } else {
            SaleCenterApi.instance().listGuides(targetId, 100, 0).subscribe(new BaseObserver<BaseRsp<List<SaleGuide>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    GoodsGuideViewHolder.this.disposable = d;
                }

                @Override
                public void onData(@NonNull BaseRsp<List<SaleGuide>> data) {
                    // The response is cached by target id, so rebinding the same target later
                    // skips the request.
                    if (guidesByTarget != null) {
                        guidesByTarget.put(targetId, data.getData());
                    }
                    showGuides(prefix, goods, data.getData());
                }
            });
        }
    }

    public GoodsViewData buildGuideInfo(Goods goods) {
        return GoodsViewDataFactory.create(context, goods);
    }

    /**
     * Sizes the ViewPager2 to the page at position. The pager's child 0 is its internal
     * RecyclerView; the page is measured at its exact width with unbounded height. The pager's
     * height changes only when it differs, which avoids a relayout when the size already matches.
     * Does nothing when that page is not laid out.
     */
    public final void adjustHeight(int position) {
        RecyclerView vp = (RecyclerView) binding.guidesViewPager.getChildAt(0);
        if (vp != null && vp.getLayoutManager() != null) {
            View view = vp.getLayoutManager().findViewByPosition(position);
            if (view == null) {
                return;
            }
            int widthSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);
            if (binding.guidesViewPager.getLayoutParams().height != view.getMeasuredHeight()) {
                ViewGroup.LayoutParams lp = binding.guidesViewPager.getLayoutParams();
                lp.height = view.getMeasuredHeight();
                binding.guidesViewPager.setLayoutParams(lp);
            }
        }
    }

    public final void showGuides(String prefix, Goods goods, List<SaleGuide> guides) {
        guideAdapter.setData(prefix, goods, guides);
        // Only one callback stays registered: the previous one is removed before the new one,
        // which captures the new goods and guides, is added.
        if (pageCallback != null) {
            binding.guidesViewPager.unregisterOnPageChangeCallback(pageCallback);
        }
        pageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    userDragging = false;
                } else if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // 只有用户手动拖动才记为拖动，程序模拟的拖动不算
                    userDragging = !binding.guidesViewPager.isFakeDragging();
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position < 0) {
                    return;
                }
                // The height is adjusted 100 ms later, once the selected page has been laid out,
                // and is skipped when the host activity is finishing.
                binding.guidesViewPager.postDelayed(() -> {
                    if (itemView.getContext() instanceof FbActivity && ((FbActivity) itemView.getContext()).isFinishing()) {
                        return;
                    }
                    adjustHeight(position);
                }, 100L);

                Map<String, String> params = new HashMap<>();
                params.put("guide_type", "guidecenter");
                // position indexes the guides list captured by this callback, which is the same
                // list handed to the adapter.
                params.put("slide_product_id", String.valueOf(guides.get(position).getId()));
                ExposureTracker.forView(itemView)
                        .trackCallback(itemView,
                                v -> CourseEventLogger.logGoodsClick(itemView.getContext(), prefix, goods, "fb_courselist_exposure", params),
                                300L);

                // Logs every selection; userDragging tells a user swipe apart from a programmatic
                // or fake-drag move.
                CourseEventLogger.logGuideCenterSlide(itemView.getContext(), prefix, userDragging);
            }
        };
        binding.guidesViewPager.registerOnPageChangeCallback(pageCallback);
    }

    public final void bindGuideInfo(GoodsViewData info) {
        // A null info leaves the previously bound texts in place.
        if (info == null) {
            return;
        }
        binding.title.setText(info.getTitle());
        binding.subtitle.setText(info.getSubtitle());
        // An empty subtitle is hidden so it takes no space.
        binding.subtitle.setVisibility(StringUtils2.isEmpty(info.getSubtitle()) ? View.GONE : View.VISIBLE);
    }
}
