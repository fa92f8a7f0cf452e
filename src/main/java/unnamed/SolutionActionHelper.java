package unnamed;

import android.widget.ImageView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.gwy.question.R;

import java.util.List;

/**
 * The actions of the bar over a solution pager: the favourite button shows and changes whether
 * the question on the page is a favourite, where the course keeps favourites.
 */
public class SolutionActionHelper {

    public final String tiCourse;
    public final BaseActivity activity;
    public PagerViewModel favoriteModel;

    public SolutionActionHelper(String tiCourse, Exercise exercise, BaseActivity activity) {
        this.tiCourse = tiCourse;
        this.activity = activity;
    }

    public void bind(List<Long> questionIds) {
        ViewUtils.setVisible(activity.findViewById(R.id.question_bar_favorite), CourseConfig.isFavoriteEnabled(tiCourse));
        favoriteModel = new ViewModelProviderFactory(activity).get(PagerViewModel.class);
        favoriteModel.setPrefix(tiCourse);
        favoriteModel.setQuestionIds(questionIds);
    }

    public void onQuestionSelected(long questionId) {
        if (CourseConfig.isFavoriteEnabled(tiCourse)) {
            FavoriteHelper.bindFavorite(favoriteModel, (ImageView) activity.findViewById(R.id.question_bar_favorite),
                    questionId, activity);
        }
    }
}
