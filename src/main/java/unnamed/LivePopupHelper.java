package unnamed;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.truman.engine.CallbackListener;
import com.vallenix.android.truman.engine.LiveEngine;

/**
 * The live room's prompt to save traffic: once the engine reports a lossy network while the
 * teacher's video plays, it offers to switch the room to audio only, through the bottom bar's video
 * switch. It asks once, and not after the user has used the switch.
 */
public class LivePopupHelper {
    public final FbActivity activity;
    public final DialogManager dialogManager;
    public final LiveBottomBarController bottomBar;
    public boolean asked;

    public LivePopupHelper(FbActivity activity, DialogManager dialogManager, LiveEngine engine, LiveBottomBarController bottomBar) {
        this.activity = activity;
        this.dialogManager = dialogManager;
        this.bottomBar = bottomBar;
        engine.addCallbackListener(new CallbackListener() {
            @Override
            public void onNetStatistics(int mediaType, float rate, int lost, int jitter, int rtt) {
                // 3% loss is where the player counts a sample as lossy.
                if (rate >= 0.03f) {
                    activity.runOnUiThread(LivePopupHelper.this::askAudioOnly);
                }
            }
        });
    }

    public void askAudioOnly() {
        if (asked || activity.isFinishing() || !bottomBar.isLiveTypeVisible() || !bottomBar.isVideoOn()
                || bottomBar.isLiveTypeChanged()) {
            return;
        }
        asked = true;
        ConfirmDialog.Factory.create(activity, dialogManager, "当前网络不佳，切换为音频模式可更流畅", "",
                "切换", "取消", true, new ConfirmDialog.Listener() {
                    @Override
                    public void onPositiveClick() {
                        bottomBar.performLiveTypeClick();
                    }
                }).show();
    }
}
