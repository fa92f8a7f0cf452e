/*
 * Loads the solutions of an exercise and hands them out as LiveData per question id. The LiveData
 * objects live in a SolutionStore obtained through ViewModelProviderFactory for the given owner,
 * so a caller can get a solution's LiveData before loading and receive the value when
 * loadSolutions posts it. loadSolutions fetches by paper id when the exercise has a sheet with a
 * positive paper id, otherwise by the joined question ids. It attaches question plugins before
 * posting, waits on each request with blockingSingle, and sets the store's loaded flag afterwards.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStoreOwner;

import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.question.common.data.QuestionPlugin;
import com.vallenix.android.question.common.viewmodel.QuestionVM;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SolutionLoader implements SolutionRepo {
    public final String cacheKey;
    public final Exercise exercise;
    public final SolutionLoader.SolutionStore store;

    public SolutionLoader(String cacheKey, Exercise exercise, ViewModelStoreOwner owner) {
        this.cacheKey = cacheKey;
        this.exercise = exercise;
        ViewModelProviderFactory viewModelStoreProvider = new ViewModelProviderFactory(owner, new ViewModelProviderFactory.ViewModelFactory() {
            @NonNull
            @Override
            public <T extends BaseViewModel> T create(@NonNull Class<T> clazz) {
                return (T) new SolutionStore();
            }
        });
        store = viewModelStoreProvider.get(SolutionStore.class);
    }

    @Override
    public void loadSolutions(List<Long> questionIdList) {
        // Skips only when the flag is set and the map is non-empty; getSolution alone creates
        // entries, so an early getSolution does not stop the first fetch.
        if (store.loaded && StringUtils.isNotEmpty(store.solutionDataMap)) {
            return;
        }

        QuestionApi questionApi = ApiUrls.getQuestionApi(cacheKey);

        List<Solution> solutions;
        // A positive paper id selects the whole-paper request, and questionIdList is then ignored.
        if (exercise.sheet != null && exercise.sheet.getPaperId() > 0) {
            solutions = questionApi.getUniSolutionsByPaper(exercise.sheet.getPaperId()).map(uniSolutions -> uniSolutions.solutions)
                    .flatMap(result -> {
                        // exercise.getSheet() is non-null on this branch.
                        attachQuestionPlugins(result, questionApi, exercise.getSheet().getId());
                        return ApiObservable.just(result);
                    }).blockingSingle();
        } else {
            solutions = questionApi.getUniSolutions(IdUtils.join(questionIdList)).map(uniSolutions -> uniSolutions.solutions)
                    .flatMap(result -> {
                        // With no sheet, plugins are asked for with sheet id 0, as QuestionVM does.
                        attachQuestionPlugins(result, questionApi, exercise.getSheet() != null ? exercise.getSheet().getId() : 0);
                        return ApiObservable.just(result);
                    }).blockingSingle();
        }
        // Each solution is posted into the LiveData for its id, which is created here if no caller
        // asked for it yet.
        for (BaseQuestion solution : solutions) {
            solutionDataFor(solution.getId()).postValue((Solution) solution);
        }
        // Set only after posting, so if a request throws before this line, loaded stays false and
        // the next call fetches again.
        store.loaded = true;
    }

    @NonNull
    @Override
    public LiveData<Solution> getSolution(Long questionId) {
        return solutionDataFor(questionId);
    }

    @NonNull
    public final MutableLiveData<Solution> solutionDataFor(Long questionId) {
        return store.getOrCreateSolutionData(questionId);
    }

    @NonNull
    public static List<Solution> attachQuestionPlugins(@NonNull List<Solution> solutions, QuestionApi questionApi, long sheetId) {
        List<Long> idList = new LinkedList<>();
        for (Solution solution : solutions) {
            if (QuestionVM.isPluginType(solution.getType())) {
                idList.add(solution.getId());
            }
        }
        // With no plugin-type solutions, no request is made at all.
        if (StringUtils.isEmpty(idList)) {
            return solutions;
        }
        List<QuestionPlugin> plugins = questionApi.getSheetPlugins(IdUtils.join(idList), sheetId).blockingSingle();
        if (StringUtils.isEmpty(plugins)) {
            return solutions;
        }
        Map<Long, QuestionPlugin> mapQP = new HashMap<>();
        for (QuestionPlugin plugin : plugins) {
            mapQP.put(plugin.getQuestionId(), plugin);
        }
        for (Solution solution : solutions) {
            QuestionPlugin plugin = mapQP.get(solution.getId());
            if (plugin == null) {
                continue;
            }
            QuestionVM.applyPlugin(solution, plugin);
        }
        return solutions;
    }

    public static class SolutionStore extends BaseViewModel {
        /**
         * volatile makes a write of loaded visible to reads on other threads.
         */
        public volatile boolean loaded;
        public final Map<Long, MutableLiveData<Solution>> solutionDataMap = new HashMap<>();

        /**
         * Returns the same instance for a question id on every call, so observers attached before
         * loading get the value posted later.
         */
        @NonNull
        public final MutableLiveData<Solution> getOrCreateSolutionData(Long questionId) {
            MutableLiveData<Solution> data = solutionDataMap.get(questionId);
            if (data == null) {
                data = new MutableLiveData<>();
                solutionDataMap.put(questionId, data);
            }
            return data;
        }
    }
}
