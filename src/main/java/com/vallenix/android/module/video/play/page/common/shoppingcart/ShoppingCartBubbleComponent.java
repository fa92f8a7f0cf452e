/*
 * Shows a floating card bubble over a video page, filled with either a goods item or an episode
 * card that the server pushes through live room events. Room events of type 6 or 7 trigger an API
 * fetch. The result is bound into a view holder and inserted into the container just before the
 * sale lecture list. The bubble is placed above the current anchor view and grows out of that
 * anchor. The show, close and tracking paths share cardType, currentGoods and fullScreen. Showing
 * while a bubble is visible first runs the hide animation, then calls the show method again.
 */
package com.vallenix.android.module.video.play.page.common.shoppingcart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.VideoShoppingCartBubbleBinding;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.truman.common.data.RoomEvent;
import com.vallenix.android.truman.engine.CallbackListener;
import com.vallenix.android.truman.engine.LiveEngine;

import unnamed.ArticlePredicate;
import unnamed.Callback;
import unnamed.DensityUtils2;
import unnamed.EpisodeCardAdapter.EpisodeCardViewHolder;
import unnamed.EventBuilder;
import unnamed.GoodsClickState;
import unnamed.LotteryService;
import unnamed.OrientationAware;
import unnamed.ReplayBottomBarView;
import unnamed.Router;
import unnamed.ShoppingCartAdapter.ShoppingCartGoodsViewHolder;
import unnamed.SpanTextHelper;
import unnamed.TeacherClickTracker;
import unnamed.ViewUtils;

public class ShoppingCartBubbleComponent implements ReplayBottomBarView, OrientationAware {
    // 6: goods card, 7: episode card, -1: none
    private int cardType = -1;
    private ConstraintLayout container;
    /**
     * Ids of views inside container. The normal one is used unless fullScreen is set, both for
     * positioning and as the point the bubble shrinks into.
     */
    private int normalAnchorId;
    private int fullScreenAnchorId;
    private FbActivity activity;
    private boolean fullScreen;
    /**
     * Created on the first animateBubble call and reused. Hiding plays it forward and showing
     * plays it in reverse.
     */
    private ObjectAnimator animator;
    private TimeInterpolator anticipateInterpolator, accelerateInterpolator;
    private int sourceType;
    private Episode episode;
    private VideoShoppingCartBubbleBinding binding;
    private ShoppingCartGoodsViewHolder goodsViewHolder;
    private EpisodeCardViewHolder cardViewHolder;
    /**
     * Kept so the close button can tell a guide goods card from a course card when tracking.
     */
    private Goods currentGoods;
    private Callback<Boolean> closeCallback;
    private String source;

    /**
     * Runs when the goods view holder reports a click. It marks the shared click state and opens
     * the goods with a key built from the episode, for example "episode_sale_42_1" for id 42 and
     * play status 1. It then records a click whose label depends on whether the goods is a guide
     * goods item.
     */
    private ArticlePredicate<Goods, Boolean> goodsClickHandler = goods -> {
        GoodsClickState.getInstance().setGoodsClicked(true);

        String key = String.format("episode_sale_%s_%s", episode.getId(), episode.getPlayStatus());
        TeacherClickTracker.openGoodsAt(activity, goods, source, key, sourceType);

        // 打点
        EventBuilder.track(
                episode,
                "fb_course_live_click",
                SpanTextHelper.isTargetGuideGoods(goods)
                        ? "buy.guide.card"
                        : "buy.course.card",
                1,
                getTrackPosition()
        );
        return true;
    };

    /**
     * Opens the card's jump path through the router, then records a click with the fixed label
     * "fdy.card". Like the goods handler, it always returns true.
     */
    private ArticlePredicate<EpisodeCard, Boolean> cardClickHandler = card -> {
        Router.getInstance().open(activity, card.getJumpPath());
        // 打点
        EventBuilder.track(
                episode,
                "fb_course_live_click",
                "fdy.card",
                1,
                getTrackPosition()
        );
        return true;
    };

    public ShoppingCartBubbleComponent(
            @NonNull FbActivity activity,
            @NonNull LiveEngine liveEngine,
            @NonNull Episode episode,
            @NonNull String source,
            @NonNull ConstraintLayout container,
            @IdRes int normalAnchorId,
            @IdRes int fullScreenAnchorId,
            @NonNull Callback<Boolean> closeCallback
    ) {
        this.activity = activity;
        this.episode = episode;
        this.source = source;
        this.container = container;
        this.normalAnchorId = normalAnchorId;
        this.fullScreenAnchorId = fullScreenAnchorId;
        this.closeCallback = closeCallback;
        // The bubble root is inflated once here. Both view holders share it, and the show methods
        // swap which holder's view sits inside contentContainer.
        binding = VideoShoppingCartBubbleBinding.inflate(activity.getLayoutInflater());

        goodsViewHolder = new ShoppingCartGoodsViewHolder(binding.getRoot(), goodsClickHandler);
        cardViewHolder = new EpisodeCardViewHolder(binding.getRoot(), cardClickHandler);

        // Only event types 6 and 7 are handled; any other room event is ignored.
        liveEngine.addCallbackListener(new CallbackListener() {
            @Override
            public void onRoomEvent(RoomEvent event) {
                if (event.type == 6) {
                    fetchRecommendGoods(event.getRecommendInfo());
                } else if (event.type == 7) {
                    fetchEpisodeCard(event.getEpisodeCard());
                }
            }
        });

        binding.close.setOnClickListener(v -> {
            // This only starts the hide animation. The tracking below and the reset of cardType
            // run at once, so they still see the card type that was on screen.
            animateBubble(false, null);
            if (cardType == 6) {
                // 打点
                EventBuilder.track(
                        episode,
                        "fb_course_live_click",
                        SpanTextHelper.isTargetGuideGoods(currentGoods)
                                ? "buy.guide.card.close"
                                : "buy.course.card.close",
                        1,
                        getTrackPosition()
                );
            } else if (cardType == 7) {
                // 打点
                EventBuilder.track(
                        episode,
                        "fb_course_live_click",
                        "fdy.card.close",
                        1,
                        getTrackPosition()
                );
            }
            cardType = -1;
        });
    }

    private void fetchRecommendGoods(@Nullable RoomEvent.RecommendLectureInfo recommendInfo) {
        if (recommendInfo == null) {
            return;
        }
        // Fetches a goods summary for the pushed content id and type at this episode's sale
        // position, and shows it when the response arrives.
        LotteryService.getApi().getContentSummary(recommendInfo.getContentId(),
                recommendInfo.getContentType(),
                episode.getSalePositionId())
                .subscribe(new BaseRspObserver<Goods>() {
                    @Override
                    public void onValue(@NonNull Goods goods) {
                        showGoodsCard(goods);
                    }

                    @Override
                    public void onHttpError(int errCode, Throwable e) {
                        // errors are ignored
                    }
                });
    }

    private void fetchEpisodeCard(@Nullable RoomEvent.EpisodeCard episodeCard) {
        if (episodeCard == null) {
            return;
        }
        // Requests the full episode card by the pushed card id, together with this episode's id
        // and business identifiers.
        LotteryService.getApi().getEpisodeCard(
                episode.getId(), episode.getBizId(), episode.getBizType(), episodeCard.getId()
        ).subscribe(new BaseRspObserver<EpisodeCard>() {
            @Override
            public void onValue(@NonNull EpisodeCard episodeCard) {
                showEpisodeCard(episodeCard);
            }

            @Override
            public void onHttpError(int errCode, Throwable e) {
                // errors are ignored
            }
        });
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Delays the reposition by 100 ms on the calling thread's looper, so anchor positions are
        // read after the rotated layout has had time to settle. The fullScreen field is read when
        // the runnable runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                repositionBubble(fullScreen);
            }
        }, 100);
    }

    public void repositionBubble(boolean toFullScreen) {
        ConstraintLayout root = binding.getRoot();
        boolean isLandscape = ViewUtils.isLandscape(activity.getResources());
        int anchorId = toFullScreen ? fullScreenAnchorId : normalAnchorId;

        // Removing the bubble first keeps its own slot out of the index lookup below, so
        // re-inserting puts it directly in front of the list.
        container.removeView(root);
        int regionListViewId = isLandscape ? R.id.sale_lecture_list_landscape_container : R.id.sale_lecture_list_portrait_container;
        // insert the bubble right before the sale lecture list
        int index = container.indexOfChild(container.findViewById(regionListViewId));
        // A missing list gives indexOfChild -1, and then the bubble stays detached from the
        // container.
        if (index < 0) {
            return;
        }

        View anchorView = container.findViewById(anchorId);
        if (anchorView == null) {
            return;
        }
        int[] position = new int[2];
        anchorView.getLocationInWindow(position);

        // Only the vertical window coordinate of the anchor's top edge is used.
        int windowHeight = position[1];

        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        int bottomMargin;
        if (isLandscape) {
            float offset = toFullScreen ? 10 : 6.5f;
            // In landscape the bubble's bottom sits the offset above the anchor's top. With
            // heightPixels 1080, an anchor top at 900 and an offset of about 20 px, the margin is
            // 1080 - 900 - 20 = 160.
            bottomMargin = outMetrics.heightPixels - windowHeight - DensityUtils2.dpToPx(offset);
        } else {
            // The portrait branch subtracts the anchor's top from widthPixels and adds 10 dp. At
            // three pixels per dp, 1080 - 900 + 30 = 210.
            bottomMargin = outMetrics.widthPixels - windowHeight + DensityUtils2.dpToPx(10);
        }

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        // The bubble is pinned to the parent's end and bottom edges, so the only offsets are the
        // margins below: 1.5 dp from the end and the computed bottom margin.
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.setMargins(
                0,
                0,
                DensityUtils2.dpToPx(1.5f),
                bottomMargin
        );
        container.addView(root, index, layoutParams);
    }

    private void animateBubble(boolean show, Callback<Void> onAnimationEnd) {
        // Translation targets are computed only on the first call, using the anchor that
        // fullScreen selects at that moment.
        if (animator == null) {
            int anchorId = fullScreen ? fullScreenAnchorId : normalAnchorId;
            ViewGroup content = (ViewGroup) binding.getRoot();
            View anchor = container.findViewById(anchorId);

            // shrink towards the center of the anchor view
            int[] parentPosition = new int[2];
            content.getLocationOnScreen(parentPosition);
            int[] anchorPosition = new int[2];
            anchor.getLocationOnScreen(anchorPosition);
            // Moves the bubble's center onto the anchor's center. An anchor at x 900 with width
            // 100 and a bubble at x 600 with width 400 give 900 + 50 - 600 - 200 = 150.
            int toX = anchorPosition[0] + (anchor.getWidth() >> 1) - parentPosition[0] - (content.getWidth() >> 1);
            int toY = anchorPosition[1] + (anchor.getHeight() >> 1) - parentPosition[1] - (content.getHeight() >> 1);

            // Each holder gives only an end value, so the start values are taken from the view's
            // current properties when the animator starts.
            PropertyValuesHolder valuesHolderX = PropertyValuesHolder.ofFloat("scaleX", 0.0f);
            PropertyValuesHolder valuesHolderY = PropertyValuesHolder.ofFloat("scaleY", 0.0f);
            PropertyValuesHolder valuesHolderTransX = PropertyValuesHolder.ofFloat("translationX", toX);
            PropertyValuesHolder valuesHolderTransY = PropertyValuesHolder.ofFloat("translationY", toY);

            animator = ObjectAnimator.ofPropertyValuesHolder(content, valuesHolderX, valuesHolderY, valuesHolderTransX, valuesHolderTransY);
            anticipateInterpolator = new AnticipateInterpolator();
            accelerateInterpolator = new AccelerateInterpolator();
        }
        // Clearing the old listeners leaves only the listener added below, so a callback from an
        // earlier show or hide does not fire again.
        if (animator.getListeners() != null) {
            animator.getListeners().clear();
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a hide ends by setting the root GONE and reporting the fullScreen flag to
                // closeCallback; a show leaves the view as it is.
                if (!show) {
                    binding.getRoot().setVisibility(View.GONE);
                    closeCallback.accept(fullScreen);
                }
                if (onAnimationEnd != null) {
                    onAnimationEnd.accept(null);
                }
            }
        });
        if (show) {
            // 出现 效果
            animator.setInterpolator(anticipateInterpolator);
            // Reversing runs from scale 0 at the anchor back to full size at the bubble's own
            // place, so the bubble appears to grow out of the anchor.
            animator.reverse();
        } else {
            // 消失 效果
            animator.setInterpolator(accelerateInterpolator);
            animator.start();
        }
    }

    /**
     * Tracking position code: 13 in full screen, otherwise 12 in landscape and 11 in portrait,
     * checked in that order.
     */
    private int getTrackPosition() {
        if (fullScreen) {
            return 13;
        }
        if (ViewUtils.isLandscape(container.getResources())) {
            return 12;
        }

        return 11;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        // A bubble that is not visible only records the flag; the next show repositions with it.
        if (binding.getRoot().getVisibility() != View.VISIBLE) {
            return;
        }

        View anchorView = container.findViewById(this.fullScreen ? fullScreenAnchorId : normalAnchorId);
        // Posting defers the reposition to a later turn of the main looper. The lambda passes this
        // call's parameter, not a later field value.
        anchorView.post(() -> repositionBubble(fullScreen));
    }

    private void showEpisodeCard(EpisodeCard episodeCard) {
        if(episodeCard == null) {
            return;
        }
        cardType = 7;
        // A visible bubble is hidden first. This method then runs again from the animation end,
        // when the root is GONE and the else branch applies.
        if (binding.getRoot().getVisibility() == View.VISIBLE) {
            animateBubble(false, result -> showEpisodeCard(episodeCard));
        }
        else {
            // The container holds one card at a time. The previous holder's view is removed before
            // this one is added at a fixed 240 dp width.
            binding.contentContainer.removeAllViews();

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DensityUtils2.dpToPx(240), ViewGroup.LayoutParams.WRAP_CONTENT
            );
            binding.contentContainer.addView(cardViewHolder.binding.getRoot(), layoutParams);

            cardViewHolder.bind(episodeCard);
            repositionBubble(fullScreen);
            // INVISIBLE keeps the view in layout but unseen. The post below then shows it and
            // starts the grow animation after the new position has been applied.
            binding.getRoot().setVisibility(View.INVISIBLE);
            container.post(() -> {
                binding.getRoot().setVisibility(View.VISIBLE);
                animateBubble(true, null);
            });
            // 打点
            EventBuilder.track(
                    episode,
                    "fb_course_live_show",
                    "fdy.card",
                    1,
                    getTrackPosition()
            );
        }
    }

    private void showGoodsCard(Goods goods) {
        if(goods == null) {
            return;
        }
        // Set before the visibility check, so the close button's tracking refers to this goods
        // item even while the previous card is still animating out.
        currentGoods = goods;
        cardType = 6;
        if (binding.getRoot().getVisibility() == View.VISIBLE) {
            animateBubble(false, result -> showGoodsCard(goods));
        }
        else {
            binding.contentContainer.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DensityUtils2.dpToPx(240), ViewGroup.LayoutParams.WRAP_CONTENT
            );
            binding.contentContainer.addView(goodsViewHolder.binding.getRoot(), layoutParams);

            goodsViewHolder.bind(goods);
            goodsViewHolder.resetViews();
            repositionBubble(fullScreen);
            binding.getRoot().setVisibility(View.INVISIBLE);
            container.post(() -> {
                binding.getRoot().setVisibility(View.VISIBLE);
                animateBubble(true, null);
            });
            // 打点
            EventBuilder.track(
                    episode,
                    "fb_course_live_show",
                    SpanTextHelper.isTargetGuideGoods(goods)
                            ? "buy.guide.card"
                            : "buy.course.card",
                    1,
                    getTrackPosition()
            );
        }
    }

}
