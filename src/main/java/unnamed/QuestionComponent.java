/*
 * A component contract built in steps: set the options renderer, the question and the user-answer
 * LiveData on Builder, then call build to get a component that supplies its QuestionViewModel
 * through getPresenter.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.UserAnswer;

public interface QuestionComponent {

    public interface Builder {
        QuestionComponent build();

        Builder setOptions(MarkRenderer markRenderer);

        Builder setQuestion(Question question);

        Builder setUserAnswer(LiveData<UserAnswer> liveData);
    }

    QuestionViewModel getPresenter();
}
