package unnamed;

import java.util.List;

/** Lines up the sections of one question's solution page in a tracker. */
public final class SelectionTrackerFactory {

    private SelectionTrackerFactory() {
    }

    /**
     * The question's own cards first, then its answer summary, then the solution's sections, as
     * the solution pages have always shown them.
     */
    public static SelectionTracker newSelectionTracker(AnalysisData data, SolutionHeader header, List<RenderableItem> items) {
        SelectionTracker tracker = new SelectionTracker();
        for (RenderableItem item : data.items) {
            tracker.add(item);
        }
        tracker.add(header);
        for (RenderableItem item : items) {
            tracker.add(item);
        }
        return tracker;
    }

    /** A subjective question's page: the question's text, then the user's answer. */
    public static SelectionTracker create(QuestionDescriptionItem question, AnswerModel answer) {
        return new SelectionTracker().add(question).add(answer);
    }
}
