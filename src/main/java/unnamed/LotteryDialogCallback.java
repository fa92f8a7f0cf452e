package unnamed;

import com.vallenix.android.module.video.play.page.common.lottery.LotteryComponent;
import com.vallenix.android.module.video.play.page.common.lottery.LotteryDialog;
import com.vallenix.android.truman.common.data.RoomEvent;

/**
 * The join dialog's listener: as the dialog shrinks away, the small entry view of the same lottery
 * comes back in its place.
 */
public class LotteryDialogCallback implements LotteryDialog.LotteryDialogListener {
    public final LotteryComponent component;
    public final RoomEvent.LotteryData lottery;

    public LotteryDialogCallback(LotteryComponent component, RoomEvent.LotteryData lottery) {
        this.component = component;
        this.lottery = lottery;
    }

    @Override
    public void onBeforeDismiss() {
        component.refreshSmallView(lottery);
    }
}
