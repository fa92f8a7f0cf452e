package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The favourites of a solution pager's questions: read once for all of its questions from the
 * course's collects, then kept as the user adds or removes them.
 */
public class PagerViewModel extends BaseViewModel {

    public String prefix;
    public List<Long> questionIds = new ArrayList<>();
    public final MutableLiveData<Set<Long>> favoriteIds = new MutableLiveData<>();

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /** Sets the pager's questions and reads which of them are favourites. */
    public void setQuestionIds(List<Long> questionIds) {
        this.questionIds = questionIds;
        ApiUrls.getQuestionApi(prefix).getCollects(StringUtils.join(questionIds, ","))
                .subscribe(ids -> {
                    Set<Long> favorites = ConcurrentHashMap.newKeySet();
                    favorites.addAll(ids);
                    favoriteIds.postValue(favorites);
                }, Throwable::printStackTrace);
    }

    /** Takes a question that left the pager out of its questions. */
    public void removeQuestion(long questionId) {
        questionIds.remove(Long.valueOf(questionId));
    }

    public boolean isFavorite(long questionId) {
        return favoriteIds.getValue() != null && favoriteIds.getValue().contains(questionId);
    }

    /** Adds or removes the question on the server; the kept favourites change once it answers. */
    public ApiObservable<Boolean> setFavorite(long questionId, boolean favorite) {
        QuestionApi api = ApiUrls.getQuestionApi(prefix);
        return (favorite ? api.addCollect(questionId) : api.deleteCollect(questionId)).map(body -> {
            Set<Long> favorites = favoriteIds.getValue() != null ? favoriteIds.getValue() : ConcurrentHashMap.newKeySet();
            if (favorite) {
                favorites.add(questionId);
            } else {
                favorites.remove(questionId);
            }
            favoriteIds.postValue(favorites);
            return favorite;
        });
    }
}
