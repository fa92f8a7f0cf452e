/*
 * List item that shows a solution's UBB text under a fixed section title, or stays hidden when
 * that text is empty.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.question.common.render.SectionRender;
import com.vallenix.android.question.common.view.UbbMarkProcessor;

public class SolutionSectionItem2 extends RenderableItem {
    public SolutionSectionItem2(final Solution solution, final NoteEditor noteEditor) {
        // The id comes from the class hash, so every instance shares the same id.
        super(SolutionSectionItem2.class.hashCode());
        if (com.vallenix.android.question.common.data.Solution.isEmptyUbb(solution.getSolution())) {
            this.setVisible(false);
            // Returning early leaves no view creator, so a hidden item never builds a view.
            return;
        }
        this.setVisible(true);
        this.viewCreator = (group -> {
            Context context = group.getContext();
            // Marks are looked up by the solution id and by the tag "<id>_solution".
            UbbMarkProcessor markProcessor = noteEditor.getMarkProcessor(solution.getId(), String.format("%s_solution", solution.id));
            return ViewHolders.createHolder(new SectionRender(context, "解析", new UbbViewBuilder(context, solution.getSolution(), markProcessor, group), new SectionRender.HideCollapseListener(), true, false));
        });
    }
}
