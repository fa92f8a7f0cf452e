/*
 * Shows remote controls for media being cast to a DLNA device: play and pause, volume,
 * hold-to-seek buttons and a "mm:ss / mm:ss" position readout. onCreate fetches the shared
 * controller from DlnaManager, and initViews wires every control to it, so initViews must only run
 * once the controller is non-null. The readout is drawn only by showProgress. It is fed by the
 * initial position query, by the seek listener's repeating preview and by the seek callbacks. The
 * opening readout and the preview take the position as wall-clock time since the controller's
 * start time, while a finished seek shows the target it sent.
 */
package com.vallenix.android.module.video.dlna;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.dlna.DeviceInfo;
import com.vallenix.android.dlna.MediaInfo;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.DlnaControlActivityBinding;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.Locale;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.support.model.PositionInfo;

import unnamed.ControlCallback;
import unnamed.AnimUtils;
import unnamed.ClickLogger;
import unnamed.DlnaController;
import unnamed.DlnaManager;
import unnamed.DlnaPage;
import unnamed.PauseAction;
import unnamed.PlayAction;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.ViewHelper;
import unnamed.VolumeDownAction;
import unnamed.VolumeUpAction;
import unnamed.WindowUtils;

@Route({"/video/dlna/control"})
public class DLNAControlActivity
        extends BaseActivity
        implements DlnaPage {

    // Media being cast, filled from the "mediaInfo" route parameter; its duration is kept in
    // milliseconds and is overwritten with the device's reported track length when one arrives.
    @RequestParam
    public MediaInfo mediaInfo;

    @ViewBinding
    public DlnaControlActivityBinding binding;

    // Assigned in onCreate; if it is null the activity finishes before any view is wired.
    public DlnaController controller;

    // Both seek buttons post and cancel this one runnable, so a press on either keeps the text up.
    public final Runnable hideProgressMessage = () -> binding.progressMessage.setVisibility(View.INVISIBLE);

    // Static accessors let the seek listener and its callbacks reach the activity's state and the
    // progress text.
    public static MediaInfo getMediaInfo(DLNAControlActivity activity) {
        return activity.mediaInfo;
    }

    public static void refreshProgress(DLNAControlActivity activity, long currentTime, long totalTime) {
        activity.showProgress(currentTime, totalTime);
    }

    public static DlnaControlActivityBinding getBinding(DLNAControlActivity activity) {
        return activity.binding;
    }

    // Integer division gives whole minutes and the remainder seconds; minutes are not wrapped into
    // hours, so 125 gives "02:05" and 3700 gives "61:40".
    public static String formatTime(long rawSeconds) {
        int minutes = (int) (rawSeconds / 60), seconds = (int) (rawSeconds % 60);
        return String.format(Locale.CHINESE, "%02d:%02d", minutes, seconds);
    }

    public final void initViews() {
        ViewHelper helper = new ViewHelper(findViewById(R.id.content_container));

        DeviceInfo deviceInfo = controller.getDeviceInfo();

        helper.setText(R.id.media_title, mediaInfo.getMediaName());

        binding.titleBar.setTitle(deviceInfo.getName());
        binding.titleBar.setTitleBarListener(
                new TitleBar.TitleBarListener() {

                    @Override
                    public void onRightClick() {
                        TitleBar.TitleBarListener.super.onRightClick();
                        // Reopens the device search page with the same media;
                        // FLAG_ACTIVITY_CLEAR_TOP drops activities above an existing instance of
                        // that page.
                        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                        builder.setPath("/video/dlna/searching");
                        builder.addParam("mediaInfo", mediaInfo);
                        builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        RouteRequest request = builder.build();
                        Router.getInstance().open(DLNAControlActivity.this, request);
                    }

                    @Override
                    public boolean onBackClick() {
                        // Returning true marks the back press as handled, after RESULT_OK has been
                        // set and the activity closed.
                        DLNAControlActivity.this.setResult(RESULT_OK);
                        DLNAControlActivity.this.finish();
                        ClickLogger.logEvent(10013272L);
                        return true;
                    }

                    // The title bar has no second right button, so only the player's exit button stops a cast.
                    public void onRightSecondClick() {
                        // Stops playback, hands the controller back to DlnaManager and closes the
                        // page, so the cast does not outlive this screen.
                        controller.stop(new ControlCallback() {});
                        DlnaManager.getInstance().release(controller);
                        DLNAControlActivity.this.finish();
                        ClickLogger.logEvent(10013273L);
                    }
                });

        controller.getPositionInfo(new ControlCallback() {
            @Override
            public void onSuccess(@Nullable ActionInvocation invocation) {
                // Shows the elapsed time as seconds since the controller's start time, against the
                // media's own duration converted from milliseconds.
                showProgress((System.currentTimeMillis() - controller.getStartTime()) / 1000, mediaInfo.getDuration() / 1000);
            }

            @Override
            public void onReceived(@Nullable ActionInvocation invocation, @Nullable Object result) {
                PositionInfo positionInfo = (PositionInfo) result;
                // A missing result or a non-positive track length leaves the stored duration and
                // the readout unchanged.
                if ((positionInfo == null) || (positionInfo.getTrackDurationSeconds() <= 0)) { return; }

                // Stores the device's track length in milliseconds, so later previews divide by
                // 1000 to get seconds again.
                mediaInfo.setDuration(positionInfo.getTrackDurationSeconds() * 1000);
                showProgress((System.currentTimeMillis() - controller.getStartTime()) / 1000, positionInfo.getTrackDurationSeconds());
            }
        });

        helper.setOnClickListener(
                R.id.play,
                v -> {
                    ImageView icon = (ImageView) v;
                    // The controller's current state decides the action: a playing device is
                    // paused, otherwise play is sent; the icon and view go to the action object.
                    if (controller.isPlaying()) {
                        controller.pause(
                                new PauseAction(this, icon, v));
                    } else {
                        controller.play(
                                new PlayAction(this, icon, v));
                    }

                    ClickLogger.logEvent(10013271L);
                });
        helper.setOnClickListener(
                R.id.volume_down,
                v -> {
                    // Both volume buttons first query the device's current volume and pass their
                    // own action object to receive it.
                    controller.getVolume(new VolumeDownAction(this));
                    ClickLogger.logEvent(10013268L);
                });
        helper.setOnClickListener(
                R.id.volume_up,
                v -> {
                    controller.getVolume(new VolumeUpAction(this));
                    ClickLogger.logEvent(10013267L);
                });

        ((ImageView) helper.getView(R.id.play)).setImageResource(
                controller.isPlaying() ?
                        R.drawable.video_control_pause_selector :
                        R.drawable.video_control_play_selector);

        // A direction of +1 or -1 sets both the sign of each preview tick and the sign of the
        // final seek.
        bindSeekButton(controller, helper.getView(R.id.play_forward), 1);
        bindSeekButton(controller, helper.getView(R.id.play_backward), -1);
    }

    @Override
    public void finish() {
        // The exit animation runs after every finish, including the early one in onCreate when no
        // device is connected.
        super.finish();
        AnimUtils.upDownExit(this);
    }

    public final void bindSeekButton(DlnaController controller, View view, int direction) {
        view.setOnTouchListener(new SeekTouchListener(this, direction, view, controller));
    }

    public final void showProgress(long currentTime, long totalTime) {
        // A duration of zero or less means the length is unknown, so nothing is drawn rather than
        // "00:00 / 00:00".
        if (totalTime <= 0) { return; }

        // Posted to the UI thread so that device callbacks and touch handlers can all call it.
        runOnUiThread(
                () -> {
                    // The current time is clamped to 0..totalTime, so a wall-clock estimate past
                    // the end shows as e.g. "10:00 / 10:00". Only that part is coloured opaque
                    // blue.
                    SpannableStringBuilder message = new SpanUtils()
                            .append(formatTime(Math.min(Math.max(0, currentTime), totalTime)))
                            .setForegroundColor(0xFF578AFF)
                            .append(" / ")
                            .append(formatTime(totalTime))
                            .create();
                    binding.progressMessage.setText(message);
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowUtils.applyImmersiveMode(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        WindowUtils.setLightStatusBar(getWindow());

        // A null controller means no device is attached, so the page shows a short toast and
        // closes.
        controller = DlnaManager.getInstance().getController();
        if (controller == null) {
            ToastUtils.showShort("设备已经断开");
            finish();
            return;
        }
        initViews();
        ClickLogger.logEvent(10013266L);
    }
}
