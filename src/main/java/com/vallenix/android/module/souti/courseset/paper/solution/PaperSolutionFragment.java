/*
 * Shows a paper question's solution by changing the shared solution fragment in two ways. Material
 * blocks are drawn as SoutiMaterialPanel views, and the inherited list of section renders is
 * reordered and filtered before it is returned. createMaterialRender hands the base class a
 * factory whose createView builds and binds each panel and records it in the inherited
 * materialPanels list. buildRenders post-processes whatever super.buildRenders produced.
 */
package com.vallenix.android.module.souti.courseset.paper.solution;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.gwy.question.common.BaseSolutionFragment;
import com.vallenix.android.module.souti.solution.util.SolutionUtils;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.render.SectionRender;
import com.vallenix.android.ubb.UbbView;

import java.util.List;

import unnamed.QuestionViews;
import unnamed.StringUtils;
import unnamed.ViewFilterRender;
import unnamed.ViewHolderItem;

public class PaperSolutionFragment extends BaseSolutionFragment {

    /**
     * Simplest entry point: the third argument is passed on as the type, and the error-collection
     * and hide-answer flags are both false.
     */
    public static PaperSolutionFragment newInstance(String tiCourse, long id, String keypoint) {
        return newInstanceWithOptions(tiCourse, id, keypoint, false, false);
    }

    /**
     * Packs all five values into the argument bundle built by BaseSolutionFragment.createArguments
     * before the fragment is returned.
     */
    public static PaperSolutionFragment newInstanceWithOptions(String tiCourse, long id, String type,
                                                               boolean isErrorCollection, boolean hideAnswer) {
        PaperSolutionFragment f = new PaperSolutionFragment();
        f.setArguments(BaseSolutionFragment.createArguments(tiCourse, id, type, isErrorCollection, hideAnswer));
        return f;
    }

    @Override
    public QuestionViews.MaterialViewFactory createMaterialRender(Solution solution, UserAnswer userAnswer) {
        // The factory uses the default material processor for the question and wraps every
        // material in its own SoutiMaterialPanel.
        return new QuestionViews.MaterialViewFactory() {
            @Override
            public UbbView.UbbViewDelegate createProcessor(Activity activity, Question question, Material material) {
                return QuestionViews.createDefaultMaterialProcessor(activity, question);
            }

            @Override
            public View createView(final Context context, Material material, UbbView.UbbViewDelegate processor) {
                // The lambda handed to bindMaterial builds a static UbbView that already holds the
                // material's content; the panel calls it only when that content is not empty.
                SoutiMaterialPanel materialPanel = new SoutiMaterialPanel(context);
                materialPanel.bindMaterial(material, processor, item -> {
                    UbbView contentView = QuestionViews.createStaticUbbView(context);
                    contentView.setUbb(material.getContent());
                    return contentView;
                });
                // Every created panel is appended to the inherited materialPanels list, so each
                // createView call adds one more entry.
                materialPanels.add(materialPanel);
                return materialPanel;
            }
        };
    }

    @Override
    public List<ViewHolderItem> buildRenders(LinearLayout container, Solution solution,
                                             Object rawAnswer) {
        List<ViewHolderItem> solutionRenders = super.buildRenders(container, solution, rawAnswer);
        if (StringUtils.isNotEmpty(solutionRenders)) {
            // Moves the reference translation section to just after the analysis section.
            int readIndex = -1;
            int analysisIndex = -1;
            // Both indexes stay at -1 when no section has that title. The loop overwrites them on
            // each match, so with repeated titles the last match of each wins.
            for (int i = 0; i < solutionRenders.size(); i++) {
                ViewHolderItem sectionRender = solutionRenders.get(i);
                if (sectionRender instanceof SectionRender
                        && "参考译文".equals(((SectionRender) sectionRender).getTitle())) {
                    readIndex = i;
                }
                if (sectionRender instanceof SectionRender
                        && "解析".equals(((SectionRender) sectionRender).getTitle())) {
                    analysisIndex = i;
                }
            }
            // Removing first shifts the analysis one slot to the left, so inserting at the old
            // analysisIndex lands the translation right after it. Example: [A, T, An, B] gives
            // readIndex 1 and analysisIndex 2; remove(1) leaves [A, An, B], and add(2, T) gives
            // [A, An, T, B]. Nothing moves when either title is missing or when the translation
            // already follows the analysis.
            if (readIndex >= 0 && analysisIndex > readIndex) {
                solutionRenders.add(analysisIndex, solutionRenders.remove(readIndex));
            }
        }
        // Runs over every render whether or not the reorder happened, giving each ViewFilterRender
        // the SolutionUtils::hideScoreBars filter with false as the second argument.
        for (ViewHolderItem item : solutionRenders) {
            if (item instanceof ViewFilterRender) {
                ((ViewFilterRender) item).setFilter(SolutionUtils::hideScoreBars, false);
            }
        }
        return solutionRenders;
    }

}
