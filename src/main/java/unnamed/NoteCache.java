/*
 * Serves the user's question notes by question id, loading a whole batch of them in one request.
 */
package unnamed;

import com.vallenix.android.question.common.data.Note;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The user's notes on a course's questions, read per question id. */
public class NoteCache extends MetaCache<Long, Note> {

    @Override
    public ApiObservable<Map<Long, Note>> fetchEpisodes(List<Long> keys) {
        // A question without a note gets no map entry, and a repeated question id keeps the last
        // note.
        return ApiUrls.getQuestionApi(tiCourse).getNotes(IdUtils.join(keys)).map(notes -> {
            Map<Long, Note> map = new HashMap<>();
            for (Note note : notes) {
                map.put(note.getQuestionId(), note);
            }
            return map;
        });
    }
}
