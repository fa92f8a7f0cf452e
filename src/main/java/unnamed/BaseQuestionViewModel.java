package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A view model of a practice screen's questions: the course and the question ids that the screen
 * and its pages share.
 */
public abstract class BaseQuestionViewModel extends BaseViewModel {
    public String tiCourse;
    public List<Long> questionIds = new ArrayList<>();

    /**
     * Makes the screen's question models for one course and id list; models of other kinds (the
     * favourites, the extra-service cards) get the same course and ids.
     */
    public static class Factory implements ViewModelProviderFactory.ViewModelFactory {
        public final String tiCourse;
        public final List<Long> questionIds;

        public Factory(String tiCourse, List<Long> questionIds) {
            this.tiCourse = tiCourse;
            this.questionIds = questionIds;
        }

        @NonNull
        @Override
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            T model;
            try {
                model = modelClass.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot create " + modelClass, e);
            }
            if (model instanceof BaseQuestionViewModel) {
                ((BaseQuestionViewModel) model).tiCourse = tiCourse;
                ((BaseQuestionViewModel) model).questionIds = questionIds;
            } else if (model instanceof PagerViewModel) {
                ((PagerViewModel) model).setPrefix(tiCourse);
                ((PagerViewModel) model).setQuestionIds(questionIds);
            } else if (model instanceof AnswerViewModel) {
                ((AnswerViewModel) model).setTiCourse(tiCourse);
                ((AnswerViewModel) model).setQuestionIds(questionIds);
            }
            return model;
        }
    }
}
