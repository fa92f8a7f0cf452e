/*
 * Placeholder category that ignores the given adapter and supplies no view: createView always
 * returns null.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.module.souti.courseset.paper.solution.PaperSolutionActivity.QuestionPagerAdapter;

public class EmptyPaperSolutionPresenter extends AbstractCategory {
    public EmptyPaperSolutionPresenter(QuestionPagerAdapter adapter) {
    }

    @Override
    public View createView() {
        return null;
    }
}
