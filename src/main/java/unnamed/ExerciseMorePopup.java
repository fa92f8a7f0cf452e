/*
 * Builds a drop-down popup from the more-menu binding whose favourite and smart pen rows start
 * hidden; only QuestionBuilder reveals them. For the favourite, the popup loads the state from the
 * course's collect list, then toggles it through add or delete calls, with the favorite field
 * shared between the click handler and setFavorite. The smart pen row closes the popup and routes
 * to the exercise's answer card. SimpleBuilder returns the bare popup with neither row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.question.common.databinding.QuestionBarMoreMenuBinding;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * The exercise bar's "more" menu: the font bar, the current question's favourite where the
 * exercise supports question actions, and the smart pen's answer sheet where the sheet has one.
 */
public class ExerciseMorePopup extends PopupWindow {
    public final QuestionBarMoreMenuBinding binding;
    /**
     * The last state loaded or confirmed by the server; the click handler reads it to choose
     * between adding and deleting the collect.
     */
    public boolean favorite;

    public ExerciseMorePopup(BaseActivity activity) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding = QuestionBarMoreMenuBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        // With both flags set, a touch outside the popup or the back key dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        // Both rows stay hidden unless QuestionBuilder.build turns them on.
        binding.favorite.setVisibility(View.GONE);
        binding.smartpen.setVisibility(View.GONE);
    }

    /** Shows the question's favourite state and toggles it on the course's collects. */
    public final void bindFavorite(String tiCourse, long questionId) {
        QuestionApi api = ApiUrls.getQuestionApi(tiCourse);
        binding.favorite.setVisibility(View.VISIBLE);
        // Results come back on the main thread because setFavorite touches views; a null id list
        // counts as not favourite.
        api.getCollects(String.valueOf(questionId)).subscribeOn(AppSchedulers.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverNew<List<Long>>() {
                    @Override
                    public void onSuccess(List<Long> ids) {
                        setFavorite(ids != null && ids.contains(questionId));
                    }
                });
        binding.favorite.setOnClickListener(v -> {
            // The target is fixed before the request, and the row changes only once the server
            // accepts it, so a failed call leaves the shown state and the field as they were.
            boolean target = !favorite;
            (target ? api.addCollect(questionId) : api.deleteCollect(questionId))
                    .subscribeOn(AppSchedulers.io()).observeOn(MainScheduler.mainThread())
                    .subscribe(new ApiObserverNew<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody body) {
                            setFavorite(target);
                        }
                    });
        });
    }

    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
        binding.favorite.setSelected(favorite);
        binding.favoriteIcon.setSelected(favorite);
        // The label and both selected states always change together from the one flag.
        binding.favoriteText.setText(favorite ? "已收藏" : "收藏");
    }

    public static class QuestionBuilder {
        public ExerciseMorePopup build(BaseActivity activity, String tiCourse, boolean supported, long questionId,
                                       boolean smartpenAnswerCard, long exerciseId) {
            ExerciseMorePopup popup = new ExerciseMorePopup(activity);
            // When question actions are not supported, no collect request is made and the
            // favourite row stays hidden.
            if (supported) {
                popup.bindFavorite(tiCourse, questionId);
            }
            if (smartpenAnswerCard) {
                popup.binding.smartpen.setVisibility(View.VISIBLE);
                popup.binding.smartpen.setOnClickListener(v -> {
                    // The popup is dismissed before routing so it does not stay over the next
                    // screen.
                    popup.dismiss();
                    // For example, course "abc" and exercise 42 give the path
                    // "/abc/exercise/42/answercard".
                    Router.getInstance().open(activity, String.format("/%s/exercise/%s/answercard", tiCourse, exerciseId));
                });
            }
            return popup;
        }

        public ExerciseMorePopup buildForQuestion(BaseActivity activity, String tiCourse, long questionId) {
            // The favourite row is shown and the smart pen row stays hidden, so the exercise id of
            // 0 is never used in a route.
            return build(activity, tiCourse, true, questionId, false, 0);
        }
    }

    public static class SimpleBuilder {
        public ExerciseMorePopup build(BaseActivity activity) {
            return new ExerciseMorePopup(activity);
        }
    }
}
