/*
 * Shows a goods panel for one video episode inside a container that the caller supplies. The
 * constructor inflates the layout and wires a paged goods list through PagingController. It adds
 * an episode-card header adapter once that card loads, and it fetches lecture courses to learn the
 * province id used when a goods item is opened. show() attaches the panel and sizes it for
 * full-screen or not, and hide() empties the container; the showing and fullScreen flags link
 * these to onOrientationChanged. Click and impression callbacks send tracking events carrying the
 * episode and the size read from SizeProvider.
 */
package com.vallenix.android.module.video.play.page.common.shoppingcart;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.databinding.ShoppingCartViewBinding;
import com.vallenix.android.paging2.PagingFooterAdapter;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.List;

import unnamed.Callback;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils2;
import unnamed.EpisodeCardAdapter;
import unnamed.EventBuilder;
import unnamed.GoodsClickState;
import unnamed.LotteryService;
import unnamed.MainScheduler;
import unnamed.OrientationAware;
import unnamed.PagingController;
import unnamed.Router;
import unnamed.Schedulers;
import unnamed.ShoppingCartAdapter;
import unnamed.SizeProvider;
import unnamed.SpanTextHelper;
import unnamed.StringUtils2;
import unnamed.TeacherClickTracker;
import unnamed.ViewUtils;

public class ShoppingCartComponent implements OrientationAware {

    public final FbActivity activity;

    public final ShoppingCartViewBinding binding;
    /**
     * Null until the first show(); hide() uses it to detach the panel.
     */
    public ViewGroup container;
    public boolean showing;
    /**
     * Records the mode passed to the last show(), so an orientation change closes only the
     * non-full-screen panel.
     */
    public boolean fullScreen;

    public final PagingController<Goods, Integer, ShoppingCartAdapter.ShoppingCartGoodsViewHolder> pagingHelper;
    public final Callback<Boolean> visibilityCallback;

    /**
     * Stays null until the episode-card request succeeds; while null, the first item has no top
     * offset and the empty footer may show.
     */
    public EpisodeCardAdapter cart;
    /**
     * Stays 0 until a lecture course matching the prefix carries a selected province; it is passed
     * along whenever a goods item is opened.
     */
    public int selectedProvinceId;

    public ShoppingCartComponent(@NonNull FbActivity activity,
                                 @NonNull SizeProvider trackInfo,
                                 @NonNull final String prefix,
                                 @NonNull final Episode episode,
                                 @Nullable Callback<Boolean> visibilityCallback) {
        this.activity = activity;
        this.visibilityCallback = visibilityCallback;
        binding = ShoppingCartViewBinding.inflate(LayoutInflater.from(activity));
        // Both a tap on the dimmed backdrop and a tap on the close button dismiss the panel.
        binding.container.setOnClickListener(v -> hide());
        binding.close.setOnClickListener(v -> hide());
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // This is the index of the last item, not a count: 5 items give 4, so position 4
                // gets the 30dp bottom gap.
                int totalCount = parent.getAdapter().getItemCount() - 1;
                // 第一个内容顶部会增加距离，最后一个会增加底部距离
                if (position == 0) {
                    // The 10dp gap applies only once a card header exists; otherwise the first
                    // item sits flush.
                    outRect.top = DensityUtils2.dp2px(cart != null ? 10f : 0f);
                } else {
                    outRect.top = DensityUtils2.dp2px(15f);
                }
                if (position == totalCount) {
                    outRect.bottom = DensityUtils2.dp2px(30f);
                }
            }
        });
        // The sale position id is passed only when the episode shows its sale position; otherwise
        // -1 is passed.
        GoodsViewModel vm = new GoodsViewModel(episode.isShowSalePosition() ? episode.getSalePositionId() : -1);
        // The first lambda handles goods clicks and the second handles goods impressions.
        ShoppingCartAdapter adapter = new ShoppingCartAdapter(param -> {
            GoodsClickState.getInstance().setGoodsClicked(true);
            // For example, episode id 12 with play status 1 gives "episode_sale_12_1".
            String type = String.format("episode_sale_%s_%s", episode.getId(), episode.getPlayStatus());
            TeacherClickTracker.openGoodsAt(activity, param, prefix, type, selectedProvinceId);
            EventBuilder.track(episode, "fb_course_live_click",
                    SpanTextHelper.isTargetGuideGoods(param) ? "buy.course.guide" : "buy.course.detail",
                    trackInfo.getWidth(), trackInfo.getHeight());
            return true;
        }, param -> {
            // A null item produces no impression event.
            if (param != null) {
                String type = "buy.course.detail";
                if (SpanTextHelper.isTargetGuideGoods(param)) {
                    type = "buy.course.guide";
                }
                EventBuilder.track(episode, "fb_course_live_show", type, trackInfo.getWidth(), trackInfo.getHeight());
            }
            return true;
        });
        PagingController.Builder<Goods, Integer, ShoppingCartAdapter.ShoppingCartGoodsViewHolder> builder = new PagingController.Builder<>();
        builder.setLifecycleOwner(activity);
        builder.setRecyclerView(binding.recyclerView);
        builder.setPagingViewModel(vm);
        builder.setPagingAdapter(adapter);
        builder.setFooterViewHolderCreator(new PagingFooterAdapter.DefaultViewHolderFactory() {
            @Override
            public boolean shouldShowInitEmpty() {
                // The "没有课程" empty state appears only when no card header exists, so a card alone
                // does not read as an empty panel.
                return cart == null;
            }

            @Override
            public boolean shouldShowFinished() {
                return false;
            }

            @NonNull
            @Override
            public String getEmptyText() {
                return "没有课程";
            }
        });
        // All goods arrive in a single page (a page shorter than the page size ends the paging), so
        // the "finished" footer is suppressed as well.
        pagingHelper = builder.build();
        // 请求本集的卡片
        if (episode.hasEpisodeCards()) {
            // The card is requested only when the episode says it has one; failures are ignored
            // and the panel then shows goods only.
            LotteryService.getApi().getEpisodeCard(episode.getId(), episode.getBizId(), episode.getBizType(), 0)
                    .subscribe(new BaseRspObserver<EpisodeCard>() {
                        @Override
                        public void onSuccess(@NonNull EpisodeCard episodeCard) {
                            if (episodeCard != null) {
                                // The header adapter is added on the first success only; later
                                // results refill the same adapter.
                                if (cart == null) {
                                    cart = new EpisodeCardAdapter();
                                    pagingHelper.addHeaderAdapter(cart);
                                }
                                // A card click opens its jump path through Router, and both clicks
                                // and impressions are tracked under "buy.course.fdy".
                                cart.setCard(episodeCard, param -> {
                                    Router.getInstance().open(activity, param.getJumpPath());
                                    EventBuilder.track(episode, "fb_course_live_click", "buy.course.fdy",
                                            trackInfo.getWidth(), trackInfo.getHeight());
                                    return true;
                                }, param -> {
                                    EventBuilder.track(episode, "fb_course_live_show", "buy.course.fdy",
                                            trackInfo.getWidth(), trackInfo.getHeight());
                                    return true;
                                });
                            }
                        }

                        @Override
                        public void onFailed(int code, Throwable throwable) { }
                    });
        }
        // The list is fetched on the io scheduler and handled on the main thread. The loop stops
        // at the first course whose prefix matches, even if that course has no province, which
        // leaves selectedProvinceId unchanged.
        LotteryService.getApi().getLectureCourses()
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new BaseRspObserver<List<LectureCourse>>(activity) {
                    @Override
                    public void onSuccess(@NonNull List<LectureCourse> lectureCourses) {
                        if (CollectionUtils2.isEmpty(lectureCourses)) {
                            return;
                        }
                        for (LectureCourse lectureCourse : lectureCourses) {
                            if (!StringUtils2.isEqual(lectureCourse.getPrefix(), prefix)) {
                                continue;
                            }
                            if (lectureCourse.getSelectProvince() != null) {
                                selectedProvinceId = lectureCourse.getSelectProvince().getId();
                            }
                            break;
                        }
                    }
                });
    }

    @Override
    public void onOrientationChanged(int currentMode) {
        if (showing && !fullScreen) {
            hide();
        }
    }

    /**
     * This can run before show(): with no container, only the callback and the flags are updated.
     */
    public void hide() {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
        if (visibilityCallback != null) {
            visibilityCallback.accept(false);
        }
        showing = false;
        fullScreen = false;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show(boolean fullScreen, @NonNull ViewGroup container) {
        View background = binding.backgroundContainer;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) background.getLayoutParams();
        // In full-screen the backdrop covers 40% of the parent height; otherwise it covers the
        // whole height.
        layoutParams.matchConstraintPercentHeight = fullScreen ? 0.4f : 1f;
        layoutParams = (ConstraintLayout.LayoutParams) binding.title.getLayoutParams();
        layoutParams.height = DensityUtils2.dp2px(fullScreen ? 50f : 47f);
        // In full-screen the title is 50dp tall and pinned to the parent bottom; otherwise it is
        // 47dp with no bottom constraint.
        layoutParams.bottomToBottom = fullScreen ? ConstraintLayout.LayoutParams.PARENT_ID : ConstraintLayout.LayoutParams.UNSET;
        // In full-screen the close button is hidden, so only a backdrop tap dismisses the panel.
        binding.close.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        this.container = container;
        // Whatever the container held before is cleared, so the panel is its only child.
        container.removeAllViews();
        ViewUtils.addView(container, binding.getRoot());
        container.setVisibility(View.VISIBLE);
        // Each show marks the list as loading and scrolls it back to the top.
        pagingHelper.setLoading(true);
        binding.recyclerView.scrollToPosition(0);
        if (visibilityCallback != null) {
            visibilityCallback.accept(true);
        }
        showing = true;
        this.fullScreen = fullScreen;
    }
}
