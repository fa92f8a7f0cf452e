/*
 * Turns a question's material into a view. createProcessor gets the delegate from QuestionViews'
 * default material processor for the activity and question. createView hands that delegate and the
 * material's content to a UbbViewBuilder and returns the builder's view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.ubb.UbbView;

/**
 * A question's material as a UBB view, marked through the question's default material processor.
 */
public class DefaultMaterialFactory implements QuestionViews.MaterialViewFactory {

    public static View createMaterialView(QuestionViews.MaterialViewFactory factory, Context context, Material material,
                                          UbbView.UbbViewDelegate handler) {
        // createView goes through here, and each call builds a new view from the material's
        // content rendered as UBB with the given delegate.
        return new UbbViewBuilder(context, material.getContent(), handler, null).getView();
    }

    @Override
    public UbbView.UbbViewDelegate createProcessor(Activity activity, Question question, Material material) {
        return QuestionViews.createDefaultMaterialProcessor(activity, question);
    }

    @Override
    public View createView(Context context, Material material, UbbView.UbbViewDelegate handler) {
        return createMaterialView(this, context, material, handler);
    }
}
