/*
 * Fills the ratio row found in the anchor's view tree with one item per ratio, marks the selected
 * item by its background, and shows the row. A tap on an item passes that item's ratio to the
 * callback and leaves closing the row to the caller.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordEditPlanRatioItemBinding;

/**
 * The ratio picker of the plan setup: the screen's ratio row (R.id.ratio_container) opens with the
 * ratios of RatioItemHelper; a tap hands the ratio on, and the screen closes the row.
 */
public final class RatioDialogHelper {

    private RatioDialogHelper() {
    }

    public static void showRatioPicker(View anchor, Integer currentRatio, Callback<Integer> onRatio) {
        LinearLayout container = anchor.getRootView().findViewById(R.id.ratio_container);
        // Old items are removed first, so opening the picker again rebuilds the row instead of
        // adding duplicates.
        container.removeAllViews();
        // A null current ratio is passed on as 0.
        for (RatioItemHelper.RatioItem ratio : RatioItemHelper.createItems(currentRatio == null ? 0 : currentRatio)) {
            KaoyanRecitewordEditPlanRatioItemBinding item = KaoyanRecitewordEditPlanRatioItemBinding.inflate(
                    LayoutInflater.from(anchor.getContext()), container, false);
            item.hint.setText(ratio.getHint());
            item.title.setText(ratio.getTitle());
            item.getRoot().setBackgroundResource(ratio.isSelected()
                    ? R.drawable.kaoyan_reciteword_plan_ratio_selected_bg
                    : R.drawable.kaoyan_reciteword_plan_ratio_unselected_bg);
            item.getRoot().setOnClickListener(v -> onRatio.accept(ratio.getRatio()));
            // A zero width with weight 1 makes every item take an equal share of the row's width.
            container.addView(item.getRoot(), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        container.setVisibility(View.VISIBLE);
    }
}
