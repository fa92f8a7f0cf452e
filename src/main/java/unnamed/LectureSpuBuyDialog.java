/*
 * Shows the specs of a lecture SPU as a list dialog and turns a tap into a server request. show
 * flattens every label's items into two parallel lists so that a tapped index finds its SpecItem.
 * choose updates the selection flags in the detail and sends all selected items. On success it
 * hands the new detail to onDetail and then shows the dialog again for that detail. The dialog
 * therefore opens again after each successful pick, each time from the latest detail.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.detail.BuyUtils;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.vallenix.android.ke.detail.spec.Spec;
import com.vallenix.android.ke.detail.spec.SpecItem;
import com.vallenix.android.ke.detail.spec.SpecRequest;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The spec picker of a lecture SPU: each spec item of each label is a row (the chosen ones
 * marked); picking one asks the server for the lecture of the chosen specs, hands the new detail
 * to the page and shows it again. The buy button buys the chosen lecture.
 */
public class LectureSpuBuyDialog {
    public final FbActivity activity;
    public final ViewGroup container;
    /**
     * Receives each detail the server returns after a pick, before the dialog is shown again.
     */
    public final ArticlePredicate<LectureSPUDetail, Void> onDetail;
    public final boolean buyAfterResume;

    public LectureSpuBuyDialog(FbActivity activity, ViewGroup container, ArticlePredicate<LectureSPUDetail, Void> onDetail,
                               boolean buyAfterResume) {
        this.activity = activity;
        this.container = container;
        this.onDetail = onDetail;
        this.buyAfterResume = buyAfterResume;
    }

    public void show(LectureSPUDetail detail, String kePrefix, BuyUtils buyUtils) {
        // items and rows grow together, so index which of the dialog list matches
        // items.get(which).
        List<SpecItem> items = new ArrayList<>();
        List<String> rows = new ArrayList<>();
        if (detail.getLabels() != null) {
            for (Spec spec : detail.getLabels()) {
                // A label with no items adds no rows.
                if (spec.getSpecItems() == null) {
                    continue;
                }
                for (SpecItem item : spec.getSpecItems()) {
                    items.add(item);
                    rows.add((item.isSelected() ? "✓ " : "") + spec.getLabelTitle() + " · " + item.getName());
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(detail.getTitle())
                .setItems(rows.toArray(new String[0]), (dialog, which) -> choose(detail, items.get(which), kePrefix, buyUtils))
                .setNegativeButton("取消", null);
        // Without a chosen lecture there is nothing to buy, so the buy button is left out.
        if (detail.getChosenLecture() != null) {
            builder.setPositiveButton("购买", (dialog, which) -> buyUtils.buy(activity, detail.getChosenLecture(), null, 0.0F));
        }
        builder.show();
    }

    /** Picks item in place of the other items of its label; a disabled item can't be picked. */
    public final void choose(LectureSPUDetail detail, SpecItem picked, String kePrefix, BuyUtils buyUtils) {
        // A disabled pick sends no request and shows no new dialog.
        if (!picked.isEnable()) {
            return;
        }
        List<SpecItem> chosen = new ArrayList<>();
        // Labels are read without a null check; this method is reached from a row tap in show, and
        // rows exist only when show found labels.
        for (Spec spec : detail.getLabels()) {
            if (spec.getSpecItems() == null) {
                continue;
            }
            // Only the label holding the picked item changes its selection, and other labels keep
            // theirs. With label A (a1 selected, a2) and label B (b1 selected), picking a2 clears
            // a1, selects a2 and sends [a2, b1].
            boolean ofPicked = spec.getSpecItems().contains(picked);
            for (SpecItem item : spec.getSpecItems()) {
                if (ofPicked) {
                    // Identity decides which item stays selected, so picked must be an object from
                    // this detail's own labels.
                    item.setSelected(item == picked);
                }
                if (item.isSelected()) {
                    chosen.add(item);
                }
            }
        }
        LectureApi.getInstance().chooseSpec(kePrefix, detail.getId(), SpecRequest.make(chosen))
                .subscribe(new BaseRspObserver<LectureSPUDetail>(activity) {
                    @Override
                    public void onSuccess(@NonNull LectureSPUDetail latest) {
                        onDetail.apply(latest);
                        show(latest, kePrefix, buyUtils);
                    }
                });
    }
}
