package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.gwy.question.R;

/**
 * The bar controls of a browsed solution: its more button opens the exercise's more menu; the
 * scratch paper and the download, which browsing has no use for, are hidden.
 */
public class ExerciseFooterHelper implements FooterHelper {

    public final BaseActivity activity;

    public ExerciseFooterHelper(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bind(ViewGroup container) {
        container.findViewById(R.id.question_bar_scratch).setVisibility(View.GONE);
        container.findViewById(R.id.question_bar_download).setVisibility(View.GONE);
        View moreView = container.findViewById(R.id.question_bar_more);
        moreView.setOnClickListener(view -> new ExerciseMorePopup.SimpleBuilder().build(activity)
                .showAsDropDown(moreView, 0, DensityUtil.dp(6)));
    }
}
