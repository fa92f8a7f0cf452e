/*
 * Builds a vertical container of sections from a solution's accessories, and only the activity and
 * solution are kept from the constructor. Each label-content accessory with non-empty content
 * becomes a SectionRender titled by its label. The section's body is a UbbView of that content.
 * createView returns either a non-empty container or null.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.accessory.LabelContentAccessory;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.render.SectionRender;
import com.vallenix.android.ubb.UbbView;

/**
 * The supplementary block of a solution when the page builds none of its own: the solution's
 * labelled texts (its label-content accessories), each under its label; nothing when it has none.
 */
public class DefaultSolutionItem extends ViewHolderItem {
    public final BaseActivity activity;
    public final Solution solution;

    public DefaultSolutionItem(BaseActivity activity, Fragment fragment, String tiCourse, Solution solution, UserAnswer answer) {
        this.activity = activity;
        this.solution = solution;
    }

    @Override
    public View createView() {
        if (solution.solutionAccessories == null) {
            return null;
        }
        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        for (Accessory accessory : solution.solutionAccessories) {
            // Accessories of any other kind, and labelled ones whose content is empty, are skipped
            // and add no section.
            if (!(accessory instanceof LabelContentAccessory)
                    || StringUtils.isEmpty(((LabelContentAccessory) accessory).getContent())) {
                continue;
            }
            LabelContentAccessory labelContent = (LabelContentAccessory) accessory;
            // The body is handed over as an item whose createView makes a new UbbView with the
            // content set as UBB.
            View section = new SectionRender(activity, labelContent.getLabel(), new ViewHolderItem() {
                @Override
                public View createView() {
                    UbbView ubbView = new UbbView(activity);
                    ubbView.setUbb(labelContent.getContent());
                    return ubbView;
                }
            }).getView();
            // A section may come back null and is then left out, so the container can end up with
            // no children even when accessories exist.
            if (section != null) {
                ViewUtils.addView(container, section);
            }
        }
        return container.getChildCount() == 0 ? null : container;
    }
}
