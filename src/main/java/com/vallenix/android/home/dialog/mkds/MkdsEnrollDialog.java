/*
 * Builds a dialog that shows a title and a background image from an MkdsDialogInfo, and offers
 * three ways out. Tapping the root view outside the content or tapping the close button just
 * dismisses it. Tapping the background image first opens a route built from kePrefix, then
 * dismisses. Each way out then cancels the reminder stored under dialogId and tracks the same
 * click event through a tracker fetched from loggerProvider, with an operate property that tells
 * the close paths from the open-page path.
 */
package com.vallenix.android.home.dialog.mkds;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.home.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;
import unnamed.DrawableTarget;
import unnamed.EmptyUtils;
import unnamed.EventTracker;
import unnamed.ImageLoader;
import unnamed.ImageTransition;
import unnamed.PointProvider;
import unnamed.RemindManager;
import unnamed.Router;

public class MkdsEnrollDialog extends BaseDialog {

    @BindView(R.id.content)
    public View dialogContentView;
    @BindView(R.id.close)
    public View closeView;
    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.bg)
    public ImageView bgView;

    /**
     * Read only in onCreate, so title and image must be set before the dialog is created; a null
     * dialogInfo stops at the setText call.
     */
    public MkdsDialogInfo dialogInfo;
    /**
     * Key passed to RemindManager.cancel by cancelRemind on every way out.
     */
    public long dialogId;
    /**
     * First path segment of the route opened when the background image is tapped.
     */
    public String kePrefix;
    public final PointProvider<EventTracker> loggerProvider;

    public MkdsEnrollDialog(Context context, DialogManager dialogManager,
                            String kePrefix, MkdsDialogInfo dialogInfo, long id, PointProvider<EventTracker> loggerProvider) {
        super(context, dialogManager, null);
        this.kePrefix = kePrefix;
        this.dialogId = id;
        this.loggerProvider = loggerProvider;
        this.dialogInfo = dialogInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_mkds_enroll_dialog, null);
        setContentView(view);
        // Binding fills the four view fields from the inflated view; before this point they are
        // null, and every listener below needs them.
        ButterKnife.bind(this, view);
        // Giving the content view its own click listener makes it consume its taps, so only taps
        // outside it reach the root view's close handler below; this listener only reports the
        // click to SensorsData.
        dialogContentView.setOnClickListener(SensorsDataAutoTrackHelper::trackViewOnClick);
        // A tap on the root view counts as a close: dismiss, cancel the reminder, then log the
        // operate value shared with the close button.
        view.setOnClickListener(v -> {
                    dismiss();
                    cancelRemind();
                    EventTracker logger = loggerProvider.get();
                    logger.putProperty("floating_layer_operate", "关闭");
                    logger.track("fb_floating_layer_click");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
        );
        titleView.setText(dialogInfo.title);
        // Runs the same close sequence as the root view handler, for the explicit close button.
        closeView.setOnClickListener(v -> {
                    dismiss();
                    cancelRemind();
                    EventTracker logger = loggerProvider.get();
                    logger.putProperty("floating_layer_operate", "关闭");
                    logger.track("fb_floating_layer_click");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
        );
        bgView.setOnClickListener(v -> {
            // The route is opened before dismissing; for kePrefix "abc" the path is
            // "/abc/mkds/enroll/list".
            Router.getInstance().open(getContext(), String.format("/%s/mkds/enroll/list", kePrefix));
            dismiss();
            cancelRemind();
            EventTracker logger = loggerProvider.get();
            // Logs the open-page operate value, unlike the two close handlers.
            logger.putProperty("floating_layer_operate", "进入页面");
            logger.track("fb_floating_layer_click");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Uses the bundled background when there is no image object or its image string is empty.
        if (dialogInfo.image == null || EmptyUtils.isEmpty(dialogInfo.image.backgroundImage)) {
            bgView.setImageResource(R.drawable.home_dialog_mkds_bg);
        } else {
            // Loads asynchronously; only a ready resource replaces the view's image here, so until
            // then bgView keeps whatever image it already has.
            ImageLoader.with(bgView)
                    .load(dialogInfo.image.backgroundImage)
                    .into(new DrawableTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable ImageTransition<? super Drawable> transition) {
                            bgView.setImageDrawable(resource);
                        }
                    });
        }
    }

    /**
     * Each of the three click handlers calls this after dismiss, so every way out also cancels the
     * reminder keyed by dialogId.
     */
    public final void cancelRemind() {
        RemindManager.getInstance().cancel(dialogId);
    }
}
