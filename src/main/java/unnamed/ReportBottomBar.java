/*
 * Swaps whatever the bottom bar held for a new SolutionBar whose two default buttons run the given
 * listeners, and returns the bar so the caller can change it further.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.question.common.report.view.SolutionBar;

/** The report's bottom bar: 全部解析 and 错题解析, each with its click. */
public class ReportBottomBar {

    public static SolutionBar bind(ViewGroup bottomBar, ExerciseReport report, View.OnClickListener allClickListener, View.OnClickListener wrongClickListener) {
        // Clearing first keeps repeated binds from stacking bars.
        bottomBar.removeAllViews();
        SolutionBar solutionBar = new SolutionBar(bottomBar.getContext());
        solutionBar.bindDefaultButtons(allClickListener, wrongClickListener);
        // The bar spans the full width at its own height.
        bottomBar.addView(solutionBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return solutionBar;
    }
}
