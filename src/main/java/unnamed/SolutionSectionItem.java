/*
 * List item that shows a solution's joined flag names as a UBB-rendered section with a fixed
 * title, or hides itself when the joined text is empty.
 */
package unnamed;

import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.question.common.render.SectionRender;

public class SolutionSectionItem extends RenderableItem {
    public SolutionSectionItem(Solution solution) {
        super(SolutionSectionItem.class.hashCode());
        String text = QuestionTypeUtils2.joinNames(solution.getFlags());
        if (StringUtils.isEmpty(text)) {
            setVisible(false);
            return;
        }
        // The creator keeps the joined text and builds the holder from the parent's context each
        // time it is called.
        this.viewCreator = viewGroup -> ViewHolders.createHolder(new SectionRender(viewGroup.getContext(), "说明", new UbbViewBuilder(viewGroup.getContext(), text)));
        setVisible(true);
    }
}
