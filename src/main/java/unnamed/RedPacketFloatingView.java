/*
 * Drives the red-packet lottery UI for a video page: the presenter reports start and end through
 * the ActivityCallback methods. A start of type 1 opens a RedPacketDialog. When that dialog begins
 * closing, a small floating SVGA view is pinned to the container's bottom-left; it plays an appear
 * animation once and then a dance animation. Tapping the small view reopens the dialog through
 * onStarted, which first removes the small view. onEnded dismisses the dialog and removes the
 * small view. Orientation changes reapply the small view's layout while a type 1 lottery is still
 * unreceived.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.page.common.redpacket.RedPacketDialog;
import com.vallenix.android.module.video.play.page.common.redpacket.RedPacketPresenter;
import com.vallenix.android.truman.common.data.LotteryBrief;
import com.vallenix.android.truman.engine.BaseEngine;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 红包
 */
public class RedPacketFloatingView implements RedPacketPresenter.ActivityCallback, OrientationAware {
    public final RedPacketPresenter presenter;
    /**
     * The dialog currently created here, or null after onEnded.
     */
    public RedPacketDialog dialog;
    public final ConstraintLayout container;
    /**
     * Null whenever the small view is not attached. The asynchronous parse callbacks test it
     * because it may be removed before decoding completes.
     */
    public SVGAImageView animView;
    public final SVGAParser svgaParser;

    public RedPacketFloatingView(@NonNull FbActivity owner,
                                 @NonNull Episode episode,
                                 @NonNull BaseEngine engine,
                                 @NonNull ConstraintLayout rootView) {
        this.container = rootView;
        this.presenter = new RedPacketPresenter(owner, episode, engine, RedPacketFloatingView.this);
        this.svgaParser = new SVGAParser(rootView.getContext());
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // showSmall also creates the small view if it does not exist yet, so this can add it even
        // before the dialog was closed.
        if (presenter.getLotteryBrief() != null && !presenter.isReceived() && 1 == presenter.getLotteryBrief().type) {
            showSmall(presenter.getLotteryBrief());
        }
    }

    @Override
    public void onEnded() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        removeSmallView();
    }

    @Override
    public void onStarted(LotteryBrief brief) {
        // Clears the small view before anything else, so a non-type-1 brief still leaves no
        // floating view.
        removeSmallView();
        if (brief.type != 1) {
            return;
        }

        final Context context = container.getContext();
        final Activity activity = ContextUtils2.findActivity(context);
        // The dialog needs the DialogManager of an FbActivity; for any other activity nothing is
        // shown.
        if (!(activity instanceof FbActivity)) {
            return;
        }

        // Dismisses a dialog that is still showing before the field is overwritten.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // On close start it logs the click, shows the small view and plays its appear animation.
        // getSmallPosition is handed to the dialog as the small view's screen position.
        dialog = new RedPacketDialog(context, ((FbActivity) activity).getDialogManager(), presenter, new RedPacketDialog.RedPacketDialogCallback() {
            @Override
            public void onCloseStart() {
                ClickLogger.logEvent(40011737L);
                showSmall(brief);
                playAppearAnimation();
            }
        }, this::getSmallPosition);
        dialog.show();
    }

    /**
     * x is half the small width, and y is the screen height minus the bottom margin minus the
     * small height. For example, w 200, h 240, margin 100 and screen 1920 give (100, 1580).
     */
    public final Point getSmallPosition() {
        Point point = new Point();
        int screenHeight = ScreenUtils.getScreenHeight();

        Resources resources = container.getResources();
        int w =resources.getDimensionPixelOffset(R.dimen.video_lottery_little_w);
        int h =resources.getDimensionPixelOffset(R.dimen.video_lottery_little_h);

        int x = w >> 1;
        int y = screenHeight - resources.getDimensionPixelOffset(R.dimen.video_lottery_little_margin_bottom) - h;
        point.set(x, y);
        return point;
    }

    public final void playAppearAnimation() {

        // Decoding is asynchronous, and the last argument passes no extra options.
        svgaParser.decodeFromAssets("red_packet_small_anim_appear.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                if (animView == null)  return;
                animView.setImageDrawable(new SvgaDrawable(svgaVideoEntity));
                // A single loop, so onFinished fires once and starts the dance stage.
                animView.setLoops(1);

                animView.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onStep(int frame, double percentage) {
                    }

                    @Override
                    public void onRepeat() {
                    }

                    @Override
                    public void onFinished() {
                        svgaParser.decodeFromAssets("red_packet_small_anim_dance.svga", new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                                if (animView == null)  return;
                                // Stops the finished appear animation before swapping in the dance
                                // drawable.
                                animView.stopAnimation(true);
                                animView.setImageDrawable(new SvgaDrawable(svgaVideoEntity));
                                animView.setLoops(0);
                                animView.startAnimation();
                                // Clearing the callback keeps the dance animation's own finish
                                // from starting this chain again.
                                animView.setCallback(null);
                            }

                            @Override
                            public void onError() {
                            }
                        }, null);
                    }
                });
                animView.startAnimation();
            }

            @Override
            public void onError() {

            }
        }, null);
    }

    /**
     * Safe to call repeatedly: it acts only while a view exists, then drops the reference.
     */
    public final void removeSmallView() {
        if (animView != null) {
            animView.stopAnimation(true);
            animView.setVisibility(View.GONE);
            container.removeView(animView);
            animView = null;
        }
    }

    public final void showSmall(LotteryBrief brief) {
        // The view is created once, so the click listener keeps the brief from its first creation;
        // a later call's brief is not used for clicks.
        if (animView == null) {
            animView = new SVGAImageView(container.getContext());
            animView.setId(View.generateViewId());

            // A 100dp square, independent of the dimensions getSmallPosition uses.
            int w = DensityUtils.dpToPx(100);
            int h = DensityUtils.dpToPx(100);
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(w, h);
            container.addView(animView, lp);

            animView.setOnClickListener(v -> {
                ClickLogger.logEvent(40011738L);
                // Reopens the dialog; onStarted removes this view before creating a new dialog.
                onStarted(brief);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // Reapplied on every call; 0 is the parent id, so the view is anchored to the container's
        // left and bottom edges.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) animView.getLayoutParams();
        lp.leftToLeft = 0;
        lp.bottomMargin = container.getResources().getDimensionPixelSize(R.dimen.video_lottery_little_margin_bottom);
        lp.bottomToBottom = 0;
        animView.setLayoutParams(lp);

        animView.setVisibility(View.VISIBLE);
    }
}
