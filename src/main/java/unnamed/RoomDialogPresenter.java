/*
 * Listens to live engine room events and shows an exercise dialog when the event condition below
 * holds. Confirming that dialog triggers the bottom bar controller's live-type click. The listener
 * is registered once, in the constructor, and captures the activity and dialog manager.
 * exerciseDialog holds the most recently created dialog and is overwritten on each qualifying
 * event.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.truman.common.data.RoomEvent;
import com.vallenix.android.truman.engine.CallbackListener;
import com.vallenix.android.truman.engine.LiveEngine;

public class RoomDialogPresenter implements ExerciseDialog.Listener {

    public final LiveBottomBarController roomCallbacks;
    public ExerciseDialog exerciseDialog;

    public RoomDialogPresenter(@NonNull final FragmentActivity activity, @NonNull final DialogManager dialogManager, @NonNull LiveEngine liveEngine, @NonNull final LiveBottomBarController roomCallbacks) {
        this.roomCallbacks = roomCallbacks;
        liveEngine.addCallbackListener(new CallbackListener() {
            @Override
            public void onRoomEvent(RoomEvent event) {
                // 类型 5 的房间事件且视频未开启时弹出对话框
                if (event.type == 5 && !roomCallbacks.isVideoOn()) {
                    // The presenter passes itself as the dialog's listener, so confirmation comes
                    // back through onConfirm.
                    exerciseDialog = new ExerciseDialog(activity, dialogManager, RoomDialogPresenter.this);
                    exerciseDialog.show();
                }
            }
        });
    }


    @Override
    public void onConfirm() {
        roomCallbacks.performLiveTypeClick();
    }
}
