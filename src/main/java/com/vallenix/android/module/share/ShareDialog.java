/*
 * Bottom-sheet dialog that lists share channels as a grid of icons. Tapping an icon asks
 * infoProvider for that channel's content and starts the share through ShareHelper's handler, with
 * createShareCallback driving the progress view, toasts and dismissal. onCreate inflates and binds
 * the views; onAttachedToWindow then posts showLayout, which animates the panel in by re-anchoring
 * constraints, and hideLayout reverses that and dismisses when the transition ends. When exactly
 * one share type is given, the panel stays invisible and that share starts at once, closing the
 * dialog on cancel, failure or exception. Subclasses may override createShareCallback, as
 * ShareFragment does.
 */
package com.vallenix.android.module.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.share.utils.ShareUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ArticlePredicate;
import unnamed.BaseDialog;
import unnamed.ConstraintSetHelper;
import unnamed.DensityUtils;
import unnamed.ShareChannel;
import unnamed.ShareHelper2;
import unnamed.ShareListenerAdapter;

public class ShareDialog extends BaseDialog {


    /**
     * Grid host that layoutShareItems fills with one item per share type.
     */
    @BindView(R.id.share_app_container)
    public ViewGroup appContainerView;
    @BindView(R.id.share_cancel)
    public TextView cancelButton;
    /**
     * Shown and brought to front while a share reports status, and hidden on cancel, success or
     * exception.
     */
    @BindView(R.id.share_progress_view)
    public View progressView;

    public final Activity activity;
    /**
     * Called each time a share starts, with the share type, to produce the content for that
     * channel.
     */
    public final ArticlePredicate<Integer, ShareChannel.ShareHost> infoProvider;
    /**
     * Null when built through the short constructor; passed unchanged to every share call.
     */
    public final String shareTag;
    /**
     * Order sets each item's grid position. An array of one starts that share directly, and an
     * empty array leaves the grid empty.
     */
    public final int[] shareTypes;

    public ShareDialog(Activity activity, DialogManager dialogManager,
                       ArticlePredicate<Integer, ShareChannel.ShareHost> infoProvider, int[] shareTypes) {
        // The short form has no dismiss callback and no share tag.
        this(activity, dialogManager, null, null, infoProvider, shareTypes);
    }

    public ShareDialog(Activity activity,
                       DialogManager dialogManager,
                       Callback callback,
                       String shareTag,
                       ArticlePredicate<Integer, ShareChannel.ShareHost> infoProvider, int[] shareTypes) {
        super(activity, dialogManager, callback, R.style.ShareDialog);
        this.activity = activity;
        this.shareTag = shareTag;
        this.infoProvider = infoProvider;
        this.shareTypes = shareTypes;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        final ConstraintLayout layout = (ConstraintLayout) findViewById(R.id.container);
        // Posted so showLayout runs on a later turn of the UI thread, after the layout has been
        // laid out with its starting constraints, which lets the transition animate the panel in.
        layout.post(new Runnable() {
            @Override
            public void run() {
                showLayout(layout);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.share_view, null);
        // Fills the @BindView fields; cancelButton and appContainerView are used below, so this
        // must come first.
        ButterKnife.bind(this, view);
        setContentView(view);

        setCancelable(true);

        // A single share type is shared right away without showing the panel
        if (shareTypes.length == 1) {
            final ConstraintLayout container = (ConstraintLayout) findViewById(R.id.container);
            // Hidden rather than removed, because showLayout still looks it up in
            // onAttachedToWindow and its post is used to dismiss when the share does not succeed.
            container.setVisibility(View.INVISIBLE);
            final int shareType = shareTypes[0];
            // infoProvider is called once here. The adapter wraps the normal callback from
            // createShareCallback and adds closing the dialog on cancel, failure and exception.
            createShare(shareType, infoProvider.apply(shareType)).share(new ShareListenerAdapter(createShareCallback(shareType)) {
                @Override
                public void onCancel() {
                    super.onCancel();
                    // Dismissal goes through the container's message queue, so it runs on the UI
                    // thread after this callback returns.
                    container.post(new Runnable() {
                        public void run() {
                            dismiss();
                        }
                    });
                }

                @Override
                public void onFailure(ShareInfo shareInfo, Throwable throwable) {
                    super.onFailure(shareInfo, throwable);
                    container.post(new Runnable() {
                        public void run() {
                            dismiss();
                        }
                    });
                }

                @Override
                public void onException(Throwable e) {
                    super.onException(e);
                    container.post(new Runnable() {
                        public void run() {
                            dismiss();
                        }
                    });
                }
            }, shareType, shareTag);
            // The cancel button, the root click and the grid are not set up in this mode.
            return;
        }

        final ConstraintLayout layout = view.findViewById(R.id.container);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking cancel animates the panel out; the dialog is dismissed when that
                // transition ends.
                hideLayout(layout);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click on the root view hides the panel in the same way.
                hideLayout(layout);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        layoutShareItems(appContainerView, shareTypes);
    }

    public void layoutShareItems(ViewGroup container, int[] shareTypes) {
        // Cleared first so calling this again rebuilds the grid instead of adding to it.
        container.removeAllViews();


        // Items are laid out in rows of five
        int cellWidth = (getScreenWidth() - DensityUtils.dp2px(24)) / 5;
        View itemView;
        for (int i = 0; i < shareTypes.length; i++) {
            itemView = getLayoutInflater().inflate(R.layout.share_view_item, container, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(params);
            // Measured with an unspecified spec, since 0 equals MeasureSpec.UNSPECIFIED with no
            // size, to learn the item's own height before it is added; that height sets the row
            // spacing.
            itemView.measure(0, 0);
            // Example: on a 1080 px wide screen where 24 dp is 72 px, each cell is (1080 - 72) / 5
            // = 201 px. Item 7 sits in row 1, column 2, so its left margin is 402 px and its top
            // margin is one item height.
            params.topMargin = (i / 5) * itemView.getMeasuredHeight();
            params.leftMargin = (i % 5) * cellWidth;
            // Set again so the margin changes are applied to the view.
            itemView.setLayoutParams(params);
            container.addView(itemView);
            bindShareItem(itemView, shareTypes[i]);
        }
    }

    public void bindShareItem(final View shareItemView, final int shareType) {
        // Each share type needs entries in ShareHelper's name and icon tables.
        String shareTypeName = ShareHelper.shareTypeNames.get(shareType);
        int iconResId = ShareHelper.shareTypeIcons.get(shareType);
        final ImageView iconView = (ImageView) shareItemView.findViewById(R.id.share_app_icon);
        iconView.setImageResource(iconResId);
        TextView nameView = (TextView) shareItemView.findViewById(R.id.share_app_name);
        nameView.setText(shareTypeName);

        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Content is requested when the icon is clicked, not when the grid is built.
                createShare(shareType, infoProvider.apply(shareType)).share(createShareCallback(shareType), shareType, shareTag);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        iconView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    playBounceAnimation(iconView);
                }
                // Returning false leaves the event unconsumed, so the click listener still fires
                // after the bounce starts.
                return false;
            }
        });
    }

    public ShareChannel createShare(int shareType, ShareChannel.ShareHost host) {
        // Callers also pass a null host just to ask whether a channel can share.
        return ShareHelper.createShareHandler(shareType, host);
    }

    @Deprecated
    public void showDialog(boolean showDialog) {
        // The flag is ignored; this only shows the dialog.
        super.show();
    }


    public void playBounceAnimation(ImageView image) {
        // Chains three scales through end callbacks: 1.0 to 1.2 over 300 ms, 1.2 to 0.8 over 150
        // ms, then 0.8 back to 1.0 over 150 ms, 600 ms in all.
        animateScale(image, 1.0f, 1.2f, 300L, new Runnable() {
            @Override
            public void run() {
                animateScale(image, 1.2f, 0.8f, 150L, new Runnable() {
                    @Override
                    public void run() {
                        animateScale(image, 0.8f, 1.0f, 150L, null);
                    }
                });
            }
        });
    }

    public final void animateScale(final View view, float startScale, float endScale, long duration, final Runnable runnable) {
        // Scales both axes equally around the view's centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                startScale,
                endScale,
                startScale,
                endScale,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A null runnable ends the chain.
                if (runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        scaleAnimation.setDuration(duration);
        // Without fillAfter the view returns to its normal scale when each step ends, which the
        // chain hides by finishing at 1.0.
        view.startAnimation(scaleAnimation);
    }

    public final int getScreenWidth() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // From API 17 the real size is used, which includes system decoration such as the
        // navigation bar; older versions use the usable size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealSize(point);
        } else {
            windowManager.getDefaultDisplay().getSize(point);
        }
        // Width in pixels.
        return point.x;
    }

    public ShareChannel.ShareCallback createShareCallback(final int shareType) {
        // Wraps the shared callback from ShareHelper2 and ties each event to this dialog's
        // progress view, toasts and dismissal.
        return new ShareListenerAdapter(ShareHelper2.getShareCallback()) {
            @Override
            public void onFailure(ShareInfo shareInfo, Throwable throwable) {
                super.onFailure(shareInfo, throwable);
                ToastUtils.showShort("分享失败");
            }

            @Override
            public void onStart(ShareInfo shareInfo) {
                super.onStart(shareInfo);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                progressView.setVisibility(View.GONE);
                // A handler built with a null host is asked whether the channel can share; if not,
                // the cancel is reported as the app being missing or too old.
                if (!createShare(shareType, null).canShare()) {
                    ToastUtils.showShort(ShareUtils.getShareChannelName(shareType) + "未安装或版本太低");
                }
            }

            @Override
            public void onSuccess(ShareInfo shareInfo) {
                super.onSuccess(shareInfo);
                // Posted to the view's queue so hiding and dismissing run on the UI thread.
                progressView.post(new Runnable() {
                    @Override
                    public void run() {
                        progressView.setVisibility(View.GONE);
                        dismiss();
                    }
                });
            }

            @Override
            public void onEnd(ShareInfo shareInfo) {
                super.onEnd(shareInfo);
                ToastUtils.showShort("分享成功");
            }

            @Override
            public void onStatus(int status, String message) {
                super.onStatus(status, message);
                progressView.setVisibility(View.VISIBLE);
                // Brought to front so it draws above the share grid.
                progressView.bringToFront();
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                // The toast and visibility change run on the UI thread whatever thread reports the
                // exception.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("分享失败");
                        progressView.setVisibility(View.GONE);
                    }
                });
            }
        };
    }

    public final void showLayout(final ConstraintLayout layout) {
        // beginTransition must run before applyTo: beginDelayedTransition records the current
        // positions, and the constraint change applied afterwards is what gets animated.
        beginTransition(layout, false);

        // Pin the share panel above the cancel button and the cancel button to the parent bottom
        ConstraintSetHelper set = new ConstraintSetHelper();
        // Cloned from the live layout so only the cleared and connected anchors change.
        set.clone(layout);

        set.clear(R.id.share_app_container, ConstraintSet.TOP);
        set.connect(R.id.share_app_container, ConstraintSet.BOTTOM, R.id.share_cancel, ConstraintSet.TOP);

        set.clear(R.id.share_cancel, ConstraintSet.TOP);
        set.connect(R.id.share_cancel, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

        set.applyTo(layout);
    }

    /**
     * Below API 19 no transition runs, constraints change instantly and a hide dismisses at once. Both directions take 150
     * ms: showing decelerates, hiding accelerates. Only a hide registers the listener that
     * dismisses when the transition ends.
     */
    public final void beginTransition(final ConstraintLayout layout, boolean hide) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (hide) {
                dismiss();
            }
            return;
        }
        AutoTransition autoTransition = new AutoTransition();
        autoTransition.setDuration(150L);
        autoTransition.setInterpolator(hide ? new AccelerateInterpolator() : new DecelerateInterpolator());
        if (hide) {
            autoTransition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {

                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    dismiss();
                }

                @Override
                public void onTransitionCancel(Transition transition) {

                }

                @Override
                public void onTransitionPause(Transition transition) {

                }

                @Override
                public void onTransitionResume(Transition transition) {

                }
            });
        }
        TransitionManager.beginDelayedTransition(layout, autoTransition);
    }

    public final void hideLayout(final ConstraintLayout layout) {
        // On hide the transition's end triggers dismiss, so the dialog closes only after the panel
        // has slid out.
        beginTransition(layout, true);

        // Move the share panel and the cancel button below the bottom line
        ConstraintSetHelper set = new ConstraintSetHelper();
        set.clone(layout);

        set.clear(R.id.share_app_container, ConstraintSet.BOTTOM);
        set.connect(R.id.share_app_container, ConstraintSet.TOP, R.id.bottom_line, ConstraintSet.BOTTOM);

        set.clear(R.id.share_cancel, ConstraintSet.BOTTOM);
        set.connect(R.id.share_cancel, ConstraintSet.TOP, R.id.share_app_container, ConstraintSet.BOTTOM);

        set.applyTo(layout);
    }
}
