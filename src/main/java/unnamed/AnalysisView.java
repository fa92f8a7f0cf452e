package unnamed;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.question.common.render.MnmsRender;

/**
 * The lecture that explains the question, as its course lists it.
 */
public class AnalysisView extends RenderableItem {
    public AnalysisView(String tiCourse, long questionId, MarkRenderer owner, BaseActivity activity) {
        super(AnalysisView.class.hashCode());
        viewCreator = group -> ViewHolders.createHolder(new MnmsRender(activity, owner, "gwy", tiCourse, 0L, questionId).getView());
        setVisible(true);
    }
}
