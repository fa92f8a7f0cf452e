package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The answer card's state kept by its screen: under the card's key, which of its questions were
 * answered and which are marked. It lives with the screen, so a card opened again shows the same.
 */
public class AnswerCardViewModel extends BaseViewModel {
    public final String key;
    public final List<Long> questionIds;
    public final Set<Long> answeredIds = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final Map<Long, Boolean> marks = new ConcurrentHashMap<>();
    public volatile boolean initialized;

    public AnswerCardViewModel(String key, List<Long> questionIds) {
        this.key = key;
        this.questionIds = questionIds != null ? new ArrayList<>(questionIds) : new ArrayList<>();
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** The ids among these questions that are recorded as answered; the model is initialized by it. */
    public ApiObservable<Set<Long>> loadAnsweredIds(List<Long> ids) {
        return ApiObservable.fromCallable(() -> {
            Set<Long> result = new HashSet<>();
            if (ids != null) {
                for (Long id : ids) {
                    if (answeredIds.contains(id)) {
                        result.add(id);
                    }
                }
            }
            initialized = true;
            return result;
        });
    }

    /** Whether the question is marked on the card; null when it was never marked or unmarked. */
    public Boolean getMarked(long questionId) {
        return marks.get(questionId);
    }
}
