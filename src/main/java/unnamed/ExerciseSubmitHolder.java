/*
 * Builds the exercise question view by inflating a container that holds a content area and a
 * submit view, then mounting a default question content container into that area so it fills it.
 * The inner container's scroll view and content layout are exposed, while the outer inflated
 * container is reported as the root.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.ui.FbScrollView;

public class ExerciseSubmitHolder implements QuestionViews.ContentContainer {
    public ViewGroup container;
    public FbScrollView scrollView;
    public LinearLayout contentLayout;
    public View submitView;

    public ExerciseSubmitHolder(Context context) {
        container = (ViewGroup) ViewUtils.inflate(context, R.layout.exercise_question_submit_container, null, false);
        ViewGroup practiceContentView = container.findViewById(R.id.practice_content);
        submitView = container.findViewById(R.id.practice_submit);

        QuestionViews.DefaultContentContainer contentContainer = new QuestionViews.DefaultContentContainer(context);
        ViewUtils.addMatchParent(practiceContentView, contentContainer.getRootView());

        // Scroll view and content layout belong to the inner container, whereas getRootView hands
        // out the outer container that also holds submitView.
        scrollView = contentContainer.getScrollView();
        contentLayout = contentContainer.getContentLayout();
    }

    @Override
    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    @Override
    public FbScrollView getScrollView() {
        return scrollView;
    }

    @Override
    public ViewGroup getRootView() {
        return container;
    }
}
