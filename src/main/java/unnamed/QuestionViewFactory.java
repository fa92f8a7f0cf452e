package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.business.question.data.answer.Answer;

/**
 * The view of a question's page on the solution screen: the list its sections scroll in. The
 * question's answer cards take it as their scroll container, and the page's holder fills it.
 */
public final class QuestionViewFactory {

    public static DependencyProvider<View> create(DependencyProvider<String> tiCourse, DependencyProvider<Exercise> exercise, DependencyProvider<Solution> solution, DependencyProvider<Answer> answer, DependencyProvider<Sheet> sheet, DependencyProvider<NoteEditor> noteEditor, DependencyProvider<QuestionApi> questionApi, DependencyProvider<Activity> activity) {
        return () -> {
            RecyclerView list = new RecyclerView(activity.get());
            list.setLayoutManager(new LinearLayoutManager(activity.get()));
            return list;
        };
    }
}
