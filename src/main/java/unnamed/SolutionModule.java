/*
 * Gathers a solution page's sections into one list whose order is the display order. Every section
 * is added unconditionally except the in-page video, and the two lists passed in are spliced in
 * whole at their own slots.
 */
package unnamed;

import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.exercise.objective.solution.SolutionParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections of a question's solution page, in the order they are shown.
 */
public final class SolutionModule {

    /**
     * Holds only a static method, so it is never instantiated.
     */
    private SolutionModule() {
    }

    public static List<RenderableItem> provideSolutionItems(
            NoteEditor noteEditor,
            Solution solution,
            SolutionParams solutionParams,
            SolutionFooter translation,
            YpdtSectionRenderer audio,
            SolutionCard teacherReading,
            AnalysisView lecture,
            SolutionMemberRenderTask memberGroup,
            EpisodeState memberVideo,
            SolutionRenderPresenter video,
            SolutionSectionItem2 solutionText,
            List<RenderableItem> manualItems,
            CommentView oneOnOne,
            List<RenderableItem> analysisItems,
            TagView keypoints,
            LawSectionProvider law,
            SolutionSectionItem flags,
            NoteSection note) {
        // A new list is made on each call, so one caller's changes to it never reach another's.
        List<RenderableItem> items = new ArrayList<>();
        items.add(translation);
        items.add(audio);
        items.add(teacherReading);
        items.add(lecture);
        items.add(memberGroup);
        items.add(memberVideo);
        // The video played in the page is offered only where the params allow it.
        if (solutionParams.supportTxyVideo) {
            items.add(video);
        }
        items.add(solutionText);
        // Manual items sit between the solution text and the one-on-one section; an empty list
        // simply adds nothing there.
        items.addAll(manualItems);
        items.add(oneOnOne);
        items.addAll(analysisItems);
        items.add(keypoints);
        items.add(law);
        items.add(flags);
        items.add(note);
        return items;
    }
}
