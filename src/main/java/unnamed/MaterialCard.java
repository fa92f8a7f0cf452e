package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.question.data.Question;

/**
 * The material of a step filling question in its solution, marked through the question's default
 * material processor; no view without material.
 */
public class MaterialCard extends AbstractCategory {
    public final Activity activity;
    public final Question question;
    public final ViewGroup scrollContainer;

    public MaterialCard(Activity activity, Question question, ViewGroup scrollContainer) {
        this.activity = activity;
        this.question = question;
        this.scrollContainer = scrollContainer;
    }

    @Override
    public View createView() {
        if (question.material == null) {
            return null;
        }
        return new UbbViewBuilder(activity, question.material.getContent(),
                QuestionViews.createDefaultMaterialProcessor(activity, question), scrollContainer).getView();
    }
}
