package com.vallenix.android.module.video.play.page.common.redpacket;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.video.databinding.RedPacketDialogBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;
import unnamed.PointProvider;
import unnamed.ScreenUtils;

/**
 * The red packet the teacher hands out: its grab button opens it; a tap beside it closes it,
 * shrinking it toward the small entry (at the point the provider gives) after telling the callback.
 */
public class RedPacketDialog extends BaseDialog {
    public interface RedPacketDialogCallback {
        void onCloseStart();
    }

    private final RedPacketPresenter presenter;
    private final RedPacketDialogCallback callback;
    private final PointProvider<Point> smallPosition;
    private RedPacketDialogBinding binding;

    public RedPacketDialog(Context context, DialogManager dialogManager, RedPacketPresenter presenter,
                           RedPacketDialogCallback callback, PointProvider<Point> smallPosition) {
        super(context, dialogManager, null);
        this.presenter = presenter;
        this.callback = callback;
        this.smallPosition = smallPosition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RedPacketDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showReceived();
        binding.grabButton.setOnClickListener(v -> {
            presenter.receive(this::showReceived);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A tap beside the red packet closes it.
        binding.contentContainer.setClickable(true);
        binding.rootLayout.setOnClickListener(v -> {
            close();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /** An opened red packet can't be grabbed again. */
    private void showReceived() {
        binding.grabButton.setVisibility(presenter.isReceived() ? View.GONE : View.VISIBLE);
    }

    private void close() {
        callback.onCloseStart();
        Point target = smallPosition.get();
        binding.contentContainer.animate().scaleX(0.01f).scaleY(0.01f)
                .translationX(target.x - ScreenUtils.getRealScreenWidth() / 2f)
                .translationY(target.y - ScreenUtils.getRealScreenHeight() / 2f)
                .setDuration(300)
                .withEndAction(this::dismiss);
    }
}
