/*
 * Builds the reference-translation section for a solution. If the material carries a translation
 * accessory, a view creator renders the translation as UBB text in a section that hides when
 * collapsed, with note marks kept under the solution id plus "_ckyw". Without one the item is
 * hidden.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.business.question.data.accessory.TranslationAccessory;
import com.vallenix.android.question.common.render.SectionRender;

/**
 * The 参考译文 section: the translation of the question's material, when it has one.
 */
public class SolutionFooter extends RenderableItem {
    public SolutionFooter(Solution solution, NoteEditor noteEditor) {
        // All footers share one item id, the class hash.
        super(SolutionFooter.class.hashCode());
        TranslationAccessory accessory = AccessoryHelper.getTranslationAccessory(solution.material);
        if (accessory == null) {
            setVisible(false);
            return;
        }
        viewCreator = group -> {
            Context context = group.getContext();
            return ViewHolders.createHolder(new SectionRender(context, "参考译文",
                    new UbbViewBuilder(context, accessory.getTranslation(), noteEditor.getMarkProcessor(solution.getId(), String.format("%s_ckyw", solution.getId())), group),
                    new SectionRender.HideCollapseListener(), true, true));
        };
        setVisible(true);
    }
}
