/*
 * Renderable section that, when the solution carries law data, shows the first primary law in a
 * titled card and opens a LawFragment on tap; otherwise it stays hidden.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.Law;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.business.question.data.accessory.LawAccessory;
import com.vallenix.android.question.common.fragment.LawFragment;
import com.vallenix.android.question.common.render.SectionRender;

import java.util.Collections;

public class LawSectionProvider extends RenderableItem {
    public LawSectionProvider(String id, Solution solution, final FragmentActivity activity) {
        // Every instance passes the same class hash to the superclass.
        super(LawSectionProvider.class.hashCode());
        // Picks the accessory matching type 183 and casts it to LawAccessory.
        final LawAccessory laws = (LawAccessory) ListUtils2.findByType(solution.getAccessories(), Collections.singletonList(183));
        if (laws != null && !StringUtils.isEmpty(laws.getPrimary())) {
            // The view is built only when viewCreator runs. Only primary entry [0] is shown, and a
            // tap adds LawFragment over android.R.id.content.
            viewCreator = viewGroup -> {
                IdName[] array = {Law.toIdName(laws.getPrimary()[0])};
                return ViewHolders.createHolder(new SectionRender(activity, "法条",
                        new LawCard(activity, array,
                                name -> FragmentResultUtils.addFragment(activity.getSupportFragmentManager(),
                                        LawFragment.newInstance(id, laws), android.R.id.content, 0, false))));
            };
            setVisible(true);
            return;
        }
        setVisible(false);
    }
}
