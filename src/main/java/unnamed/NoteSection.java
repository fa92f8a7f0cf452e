/*
 * A solution-page section that shows the user's note on one question.
 */
package unnamed;

import com.vallenix.android.question.common.data.Note;
import com.vallenix.android.question.common.view.solution.NoteView;

/**
 * The user's note on the question, with the button that adds or edits it.
 */
public class NoteSection extends RenderableItem {
    public NoteSection(String tiCourse, long questionId, Cache2<Long, Note> notes, MarkRenderer owner) {
        // The id comes from the class, so every note section shares it.
        super(NoteSection.class.hashCode());
        // Each change observes the cached note under the owner's lifecycle, and each note
        // delivered rebuilds the view creator and shows the section.
        changeCallback = item -> notes.get(questionId).observe(owner, note -> {
            viewCreator = group -> {
                NoteView noteView = new NoteView(group.getContext());
                // For example, course "law" with question 42 opens "/law/note/edit/42".
                noteView.bindNote(tiCourse, note, edited -> Router.getInstance()
                        .open(group.getContext(), String.format("/%s/note/edit/%s", tiCourse, questionId)));
                return ViewHolders.createHolder(noteView);
            };
            setVisible(true);
        });
    }
}
