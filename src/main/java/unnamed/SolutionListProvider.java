/*
 * Supplies the list of renderable items for a solution screen. The constructor, or create, stores
 * eighteen providers; each get() asks every provider for its current value in field order and
 * hands the values to buildSolutions, which forwards them to SolutionModule.provideSolutionItems.
 * Nothing is cached, so every get() resolves each dependency again and builds the list anew.
 */
package unnamed;

import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.exercise.objective.solution.SolutionParams;

import java.util.List;

public final class SolutionListProvider implements Provider<List<RenderableItem>> {
    /**
     * Each field holds a provider, not a value, so the value is read only when get() runs and may
     * differ between calls.
     */
    public final DependencyProvider<NoteEditor> question;
    public final DependencyProvider<Solution> solution;
    public final DependencyProvider<SolutionParams> solutionParams;
    public final DependencyProvider<SolutionFooter> answerSection;
    public final DependencyProvider<YpdtSectionRenderer> analysisSection;
    public final DependencyProvider<SolutionCard> keypointSection;
    public final DependencyProvider<AnalysisView> sourceSection;
    public final DependencyProvider<SolutionMemberRenderTask> statisticsSection;
    public final DependencyProvider<EpisodeState> materialSection;
    public final DependencyProvider<SolutionRenderPresenter> noteSection;
    public final DependencyProvider<SolutionSectionItem2> commentSection;
    /**
     * list and extraItems share the type DependencyProvider<List<RenderableItem>>, so swapping
     * them in any call still compiles; their positions in the constructor, create, buildSolutions
     * and get must stay aligned.
     */
    public final DependencyProvider<List<RenderableItem>> list;
    public final DependencyProvider<CommentView> videoSection;
    public final DependencyProvider<List<RenderableItem>> extraItems;
    public final DependencyProvider<TagView> extensionSection;
    public final DependencyProvider<LawSectionProvider> feedbackSection;
    public final DependencyProvider<SolutionSectionItem> chapterSection;
    public final DependencyProvider<NoteSection> tagSection;

    /**
     * Stores the providers without calling them, so building this object does no dependency work.
     */
    public SolutionListProvider(
            DependencyProvider<NoteEditor> question,
            DependencyProvider<Solution> solution,
            DependencyProvider<SolutionParams> solutionParams,
            DependencyProvider<SolutionFooter> answerSection,
            DependencyProvider<YpdtSectionRenderer> analysisSection,
            DependencyProvider<SolutionCard> keypointSection,
            DependencyProvider<AnalysisView> sourceSection,
            DependencyProvider<SolutionMemberRenderTask> statisticsSection,
            DependencyProvider<EpisodeState> materialSection,
            DependencyProvider<SolutionRenderPresenter> noteSection,
            DependencyProvider<SolutionSectionItem2> commentSection,
            DependencyProvider<List<RenderableItem>> list,
            DependencyProvider<CommentView> videoSection,
            DependencyProvider<List<RenderableItem>> extraItems,
            DependencyProvider<TagView> extensionSection,
            DependencyProvider<LawSectionProvider> feedbackSection,
            DependencyProvider<SolutionSectionItem> chapterSection,
            DependencyProvider<NoteSection> tagSection
    ) {
        // Arguments are assigned one to one with no null check, so a null provider fails only when
        // get() calls it.
        this.question = question;
        this.solution = solution;
        this.solutionParams = solutionParams;
        this.answerSection = answerSection;
        this.analysisSection = analysisSection;
        this.keypointSection = keypointSection;
        this.sourceSection = sourceSection;
        this.statisticsSection = statisticsSection;
        this.materialSection = materialSection;
        this.noteSection = noteSection;
        this.commentSection = commentSection;
        this.list = list;
        this.videoSection = videoSection;
        this.extraItems = extraItems;
        this.extensionSection = extensionSection;
        this.feedbackSection = feedbackSection;
        this.chapterSection = chapterSection;
        this.tagSection = tagSection;
    }

    /**
     * Static factory equal to the constructor; it forwards each argument unchanged and in the same
     * order.
     */
    public static SolutionListProvider create(
            DependencyProvider<NoteEditor> question,
            DependencyProvider<Solution> solution,
            DependencyProvider<SolutionParams> solutionParams,
            DependencyProvider<SolutionFooter> answerSection,
            DependencyProvider<YpdtSectionRenderer> analysisSection,
            DependencyProvider<SolutionCard> keypointSection,
            DependencyProvider<AnalysisView> sourceSection,
            DependencyProvider<SolutionMemberRenderTask> statisticsSection,
            DependencyProvider<EpisodeState> materialSection,
            DependencyProvider<SolutionRenderPresenter> noteSection,
            DependencyProvider<SolutionSectionItem2> commentSection,
            DependencyProvider<List<RenderableItem>> list,
            DependencyProvider<CommentView> videoSection,
            DependencyProvider<List<RenderableItem>> extraItems,
            DependencyProvider<TagView> extensionSection,
            DependencyProvider<LawSectionProvider> feedbackSection,
            DependencyProvider<SolutionSectionItem> chapterSection,
            DependencyProvider<NoteSection> tagSection) {
        return new SolutionListProvider(question, solution, solutionParams, answerSection, analysisSection, keypointSection, sourceSection, statisticsSection, materialSection, noteSection, commentSection, list, videoSection, extraItems, extensionSection, feedbackSection, chapterSection, tagSection);
    }

    /**
     * Delegates to the module and passes the result to Preconditions2.checkNotNull before returning it, so the module
     * result is checked before anyone uses it.
     */
    public static List<RenderableItem> buildSolutions(
            NoteEditor question,
            Solution solution,
            SolutionParams solutionParams,
            SolutionFooter answerSection,
            YpdtSectionRenderer analysisSection,
            SolutionCard keypointSection,
            AnalysisView sourceSection,
            SolutionMemberRenderTask statisticsSection,
            EpisodeState materialSection,
            SolutionRenderPresenter noteSection,
            SolutionSectionItem2 commentSection,
            List<RenderableItem> list,
            CommentView videoSection,
            List<RenderableItem> extraItems,
            TagView extensionSection,
            LawSectionProvider feedbackSection,
            SolutionSectionItem chapterSection,
            NoteSection tagSection) {
        // Arguments reach SolutionModule in this method's parameter order; a mix-up would compile
        // only where types coincide, as with the two list arguments.
        List<RenderableItem> solutions = SolutionModule.provideSolutionItems(question, solution, solutionParams, answerSection, analysisSection, keypointSection, sourceSection, statisticsSection, materialSection, noteSection, commentSection, list, videoSection, extraItems, extensionSection, feedbackSection, chapterSection, tagSection);
        Preconditions2.checkNotNull(solutions);
        // The raw List cast only restates the declared type; the returned list is the same object
        // the module produced.
        return (List) solutions;
    }

    /**
     * Calls get() on all eighteen providers in field order before buildSolutions runs, so a
     * provider that throws stops the whole build.
     */
    @Override
    public List<RenderableItem> get() {
        // These resolved values are the only inputs; buildSolutions is static and keeps no state,
        // so it can also be called directly with ready values.
        return buildSolutions(
                this.question.get(),
                this.solution.get(),
                this.solutionParams.get(),
                this.answerSection.get(),
                this.analysisSection.get(),
                this.keypointSection.get(),
                this.sourceSection.get(),
                this.statisticsSection.get(),
                this.materialSection.get(),
                this.noteSection.get(),
                this.commentSection.get(),
                this.list.get(),
                this.videoSection.get(),
                this.extraItems.get(),
                this.extensionSection.get(),
                this.feedbackSection.get(),
                this.chapterSection.get(),
                this.tagSection.get());
    }
}
