package unnamed;

import com.vallenix.android.setting.base.recommend.RecommendSwitchActivity;

/**
 * Confirms turning a recommendation switch off: on confirm the row's switch is unchecked (which
 * sends the new config); on cancel it stays on.
 */
public class CloseConfirmListener implements ConfirmDialog.ConfirmCallback {

    public final RecommendSwitchActivity.SwitchItem item;

    public CloseConfirmListener(RecommendSwitchActivity.SwitchItem item) {
        this.item = item;
    }

    @Override
    public void onConfirm() {
        item.switchView.uncheck();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }
}
