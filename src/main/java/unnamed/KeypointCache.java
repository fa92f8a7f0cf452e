package unnamed;

import com.vallenix.android.business.question.data.IdName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The keypoints of a course's questions, read per question id. */
public class KeypointCache extends MetaCache<Long, List<IdName>> {

    @Override
    public ApiObservable<Map<Long, List<IdName>>> fetchEpisodes(List<Long> keys) {
        // The server answers one keypoint list a question, in the order of the ids asked for.
        return ApiUrls.getQuestionApi(tiCourse).getSolutionKeypoints(IdUtils.join(keys)).map(lists -> {
            Map<Long, List<IdName>> map = new HashMap<>();
            for (int i = 0; i < keys.size() && i < lists.size(); i++) {
                map.put(keys.get(i), lists.get(i));
            }
            return map;
        });
    }
}
