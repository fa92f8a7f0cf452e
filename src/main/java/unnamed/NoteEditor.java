package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.question.common.data.Note;
import com.vallenix.android.question.common.view.UbbMarkProcessor;

/**
 * The marks of a solution page's texts: each text (a question's solution, translation…) keeps its
 * marks under its own tag, and a marked passage can be taken into the question's note.
 */
public class NoteEditor extends ContentRenderContext {
    public final String tiCourse;

    public NoteEditor(String tiCourse, FragmentActivity activity, QuestionApi questionApi, Cache2<Long, Note> noteCache, ResultLauncher session) {
        super(tiCourse, activity, null, null, null);
        this.tiCourse = tiCourse;
    }

    /** The question cards' marks are kept as the page's other texts' are. */
    @Override
    public UbbMarkProcessor createRender(long questionId, String tag) {
        return getMarkProcessor(questionId, tag);
    }

    public UbbMarkProcessor getMarkProcessor(long questionId, String tag) {
        UbbMarkProcessor processor = new UbbMarkProcessor(activity, tag);
        UbbMarkProcessor.openNoteEditor(activity, tiCourse, questionId, processor);
        return processor;
    }
}
