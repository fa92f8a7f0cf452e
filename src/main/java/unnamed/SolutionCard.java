/*
 * Builds the teacher's-reading section for a solution. It looks for a label accessory tagged
 * "stzd" among the solution accessories. If one is found, a view creator renders its content as
 * UBB text in a collapsible section, with note marks kept under the solution id plus "_fbst".
 * Otherwise the item is hidden.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.accessory.LabelContentAccessory;
import com.vallenix.android.question.common.render.SectionRender;

/**
 * The 名师审题 section: a teacher's reading of the question, when the solution has one.
 */
public class SolutionCard extends RenderableItem {
    public SolutionCard(Solution solution, NoteEditor noteEditor) {
        // Uses the class hash as the item id, so every instance shares one id.
        super(SolutionCard.class.hashCode());
        LabelContentAccessory accessory = solution.getSolutionAccessories() == null ? null
                : ListUtils2.findLabelAccessory(solution.getSolutionAccessories().toArray(new Accessory[0]), "stzd");
        if (accessory == null) {
            setVisible(false);
            return;
        }
        viewCreator = group -> {
            Context context = group.getContext();
            return ViewHolders.createHolder(new SectionRender(context, "名师审题",
                    new UbbViewBuilder(context, accessory.getContent(), noteEditor.getMarkProcessor(solution.getId(), String.format("%s_fbst", solution.getId())), group),
                    new SectionRender.HeightCollapseListener(), true, true));
        };
        setVisible(true);
    }
}
