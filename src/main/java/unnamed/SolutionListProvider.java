package unnamed;

import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.exercise.objective.solution.SolutionParams;

import java.util.List;

/**
 * Provider that builds the solution item list each time get() is called, pulling every dependency
 * from its own provider.
 */
public final class SolutionListProvider implements im8<List<RenderableItem>> {
    public final xv8<QuestionContext> question;
    public final xv8<Solution> solution;
    public final xv8<SolutionParams> solutionParams;
    public final xv8<AnswerSection> answerSection;
    public final xv8<AnalysisSection> analysisSection;
    public final xv8<KeypointSection> keypointSection;
    public final xv8<SourceSection> sourceSection;
    public final xv8<StatisticsSection> statisticsSection;
    public final xv8<MaterialSection> materialSection;
    public final xv8<NoteSection> noteSection;
    public final xv8<CommentSection> commentSection;
    public final xv8<List<RenderableItem>> list;
    public final xv8<VideoSection> videoSection;
    public final xv8<List<RenderableItem>> extraItems;
    public final xv8<ExtensionSection> extensionSection;
    public final xv8<FeedbackSection> feedbackSection;
    public final xv8<ChapterSection> chapterSection;
    public final xv8<TagSection> tagSection;

    /**
     * The eighteen providers are stored as given. Their order matches the parameter order of
     * buildSolutions and must stay aligned with it.
     */
    public SolutionListProvider(
            xv8<QuestionContext> question,
            xv8<Solution> solution,
            xv8<SolutionParams> solutionParams,
            xv8<AnswerSection> answerSection,
            xv8<AnalysisSection> analysisSection,
            xv8<KeypointSection> keypointSection,
            xv8<SourceSection> sourceSection,
            xv8<StatisticsSection> statisticsSection,
            xv8<MaterialSection> materialSection,
            xv8<NoteSection> noteSection,
            xv8<CommentSection> commentSection,
            xv8<List<RenderableItem>> list,
            xv8<VideoSection> videoSection,
            xv8<List<RenderableItem>> extraItems,
            xv8<ExtensionSection> extensionSection,
            xv8<FeedbackSection> feedbackSection,
            xv8<ChapterSection> chapterSection,
            xv8<TagSection> tagSection
    ) {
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
     * Static factory with the same parameter order as the constructor; swapping two providers of
     * the same type would compile but feed the wrong value.
     */
    public static SolutionListProvider create(
            xv8<QuestionContext> question,
            xv8<Solution> solution,
            xv8<SolutionParams> solutionParams,
            xv8<AnswerSection> answerSection,
            xv8<AnalysisSection> analysisSection,
            xv8<KeypointSection> keypointSection,
            xv8<SourceSection> sourceSection,
            xv8<StatisticsSection> statisticsSection,
            xv8<MaterialSection> materialSection,
            xv8<NoteSection> noteSection,
            xv8<CommentSection> commentSection,
            xv8<List<RenderableItem>> list,
            xv8<VideoSection> videoSection,
            xv8<List<RenderableItem>> extraItems,
            xv8<ExtensionSection> extensionSection,
            xv8<FeedbackSection> feedbackSection,
            xv8<ChapterSection> chapterSection,
            xv8<TagSection> tagSection) {
        return new SolutionListProvider(question, solution, solutionParams, answerSection, analysisSection, keypointSection, sourceSection, statisticsSection, materialSection, noteSection, commentSection, list, videoSection, extraItems, extensionSection, feedbackSection, chapterSection, tagSection);
    }

    /**
     * Delegates to the module and passes the result to km8.d before returning it, so the module
     * result is checked before anyone uses it.
     */
    public static List<RenderableItem> buildSolutions(
            QuestionContext question,
            Solution solution,
            SolutionParams solutionParams,
            AnswerSection answerSection,
            AnalysisSection analysisSection,
            KeypointSection keypointSection,
            SourceSection sourceSection,
            StatisticsSection statisticsSection,
            MaterialSection materialSection,
            NoteSection noteSection,
            CommentSection commentSection,
            List<RenderableItem> list,
            VideoSection videoSection,
            List<RenderableItem> extraItems,
            ExtensionSection extensionSection,
            FeedbackSection feedbackSection,
            ChapterSection chapterSection,
            TagSection tagSection) {
        List<RenderableItem> solutions = SolutionModule.provideSolutionItems(question, solution, solutionParams, answerSection, analysisSection, keypointSection, sourceSection, statisticsSection, materialSection, noteSection, commentSection, list, videoSection, extraItems, extensionSection, feedbackSection, chapterSection, tagSection);
        km8.d(solutions);
        // Raw cast, only to satisfy the declared return type.
        return (List) solutions;
    }

    @Override
    public List<RenderableItem> get() {
        // Each call resolves every provider again. Whether instances are reused depends on each
        // provider; this class keeps no cached list.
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
