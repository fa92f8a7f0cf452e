/*
 * Fetches the statistics of a batch of question ids from the course's question API and keys each
 * result by its own id, as the Long to QuestionMeta map this class's base type takes.
 */
package unnamed;

import com.vallenix.android.business.question.data.QuestionMeta;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The statistics of a course's questions (accuracy, fallibility), read per question id. */
public class QuestionMetaViewModel extends MetaCache<Long, QuestionMeta> {

    @Override
    public ApiObservable<Map<Long, QuestionMeta>> fetchEpisodes(List<Long> keys) {
        // All keys go out in one request as a single joined id string.
        return ApiUrls.getQuestionApi(tiCourse).getQuestionMeta(IdUtils.join(keys)).map(metas -> {
            Map<Long, QuestionMeta> map = new HashMap<>();
            for (QuestionMeta meta : metas) {
                // A later meta with the same id replaces an earlier one, and an id the server
                // leaves out gets no entry.
                map.put(meta.getId(), meta);
            }
            return map;
        });
    }
}
