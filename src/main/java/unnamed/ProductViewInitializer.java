/*
 * Supplies the rows of a sales list from one product description. Each row is a TextView built in
 * code, full width with 16 dp side and 12 dp vertical padding. Position 0 is a bold header, and
 * each later position shows one module title.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vallenix.android.business.salecenter.data.ProductDescription;

/**
 * The rows of a product description: its title with its tags, then the title of each module.
 */
public class ProductViewInitializer implements SalesRecyclerHelper.Initializer {
    public final Fragment fragment;
    public final ProductDescription description;

    public ProductViewInitializer(Fragment fragment, ProductDescription description) {
        this.fragment = fragment;
        this.description = description;
    }

    @Override
    public int getCount() {
        // One header row plus one row per module; null modules give 1. For example, three modules
        // give 4.
        return 1 + (description.getModules() != null ? description.getModules().size() : 0);
    }

    @Override
    public View createView(ViewGroup parent, int position) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(DensityUtils.dp2px(16), DensityUtils.dp2px(12), DensityUtils.dp2px(16), DensityUtils.dp2px(12));
        if (position == 0) {
            ProductDescription.TitleTags titleTags = description.getTitleTags();
            row.setTextSize(18);
            row.setTypeface(Typeface.DEFAULT_BOLD);
            // Without title tags the header row stays blank but still takes position 0. Tags go on
            // a second line joined by " · ", so title "A" with tags [x, y] reads "A\nx · y".
            if (titleTags != null) {
                row.setText(titleTags.title + (titleTags.tags == null || titleTags.tags.isEmpty() ? ""
                        : "\n" + TextUtils.join(" · ", titleTags.tags)));
            }
        } else {
            // Position 1 maps to module 0 because the header takes position 0.
            row.setText(description.getModules().get(position - 1).getTitle());
        }
        return row;
    }
}
