/*
 * Fills a flow layout with one small rounded button per label string, replacing whatever it held
 * before. The container is cleared and given 7dp item and line spacing even when labels is null,
 * which leaves it empty.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;

import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.RoundCornerButton;

import java.util.Iterator;
import java.util.List;

public final class LabelFlowHelper {
    public static final void addLabels(FbFlowLayout labelsContainer, List<String> labels) {
        labelsContainer.removeAllViews();
        labelsContainer.setItemSpacing(DensityUtils.dp2px(7));
        labelsContainer.setLineSpacing(DensityUtils.dp2px(7));
        if (labels != null) {
            int index = 0;

            for (Iterator iterator = labels.iterator(); iterator.hasNext(); ++index) {
                Object v = iterator.next();

                String labelText = (String) v;
                RoundCornerButton labelView = new RoundCornerButton(labelsContainer.getContext());
                labelView.setText(labelText);
                labelView.setTextSize(11.0F);
                labelView.setGravity(Gravity.CENTER);
                labelView.setRadius(DensityUtils.dp2px(2));
                // Only the first label (index 0) gets the first color pair; every later label
                // shares the second pair, so the first label differs from all the rest.
                labelView.setBgColor(Color.parseColor(index == 0 ? "#FFF2E6" : "#F2F7FF"));
                labelView.setTextColor(Color.parseColor(index == 0 ? "#FF5202" : "#6191F2"));
                // Padding is 6dp horizontally and 2.5dp vertically; the fractional value goes
                // through floatDp2px and is truncated to int.
                labelView.setPadding(DensityUtils.dp2px(6), (int) DensityUtils.floatDp2px(2.5F), DensityUtils.dp2px(6), (int) DensityUtils.floatDp2px(2.5F));
                labelsContainer.addView(labelView);
            }
        }

    }
}
