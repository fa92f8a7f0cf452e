/*
 * Shows an image pop-up with three click targets: the root view, the image and the close button.
 * Each target dismisses the dialog, records the dismissal for dialogId through
 * DialogRecordManager, and reports a fb_floating_layer_click event using a tracker taken from
 * statsSupplier at click time. A tap on the image first offers the link to clickHandler, and it
 * opens the link through Router only when there is no handler or the handler declines.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.home.dialog.image.ImageDialogInfo;
import com.vallenix.android.module.home.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ImageDialog extends BaseDialog {

    public final ImageDialogInfo dialogInfo;
    public final long dialogId;
    public final LinkHandler clickHandler;
    public final PointProvider<EventTracker> statsSupplier;

    public ImageDialog(Context context, DialogManager dialogManager, LinkHandler clickHandler, ImageDialogInfo info, long dialogId, PointProvider<EventTracker> pointProvider) {
        super(context, dialogManager, null);
        this.dialogInfo = info;
        this.dialogId = dialogId;
        this.clickHandler = clickHandler;
        this.statsSupplier = pointProvider;
    }

    /**
     * Only records the dismissal, so every caller pairs it with dismiss() to actually close the
     * window.
     */
    public final void closeDialog() {
        DialogRecordManager.getInstance().markDismissed(dialogId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so setContentView decides the layout parameters.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.home_dialog_image, null);
        setContentView(rootView);

        // A tap anywhere on the root counts as a close, with the same operate value as the close
        // button.
        rootView.setOnClickListener(v -> {
            dismiss();
            closeDialog();
            EventTracker stats = statsSupplier.get();
            stats.putString("floating_layer_operate", "关闭");
            stats.trackEvent("fb_floating_layer_click");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ViewHelper adapter = new ViewHelper(rootView);
        adapter.setImage(R.id.image, dialogInfo.backgroundImage);
        adapter.setOnClickListener(R.id.image, v -> {
            dismiss();
            closeDialog();
            LinkHandler clickHandler2 = clickHandler;
            // When a handler returns true it consumes the link, and no event is sent for the image
            // tap apart from the Sensors view-click tracking.
            if (clickHandler2 == null || !clickHandler2.handle(dialogInfo.link)) {
                Router.getInstance().open(getContext(), dialogInfo.link);
                EventTracker stats2 = statsSupplier.get();
                stats2.putString("floating_layer_operate", "进入页面");
                stats2.trackEvent("fb_floating_layer_click");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        adapter.setOnClickListener(R.id.close, v -> {
            dismiss();
            closeDialog();
            EventTracker stats = statsSupplier.get();
            stats.putString("floating_layer_operate", "关闭");
            stats.trackEvent("fb_floating_layer_click");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
