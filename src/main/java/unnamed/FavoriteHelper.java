package unnamed;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;

/**
 * The favourite button of a solution pager: shows whether the current question is a favourite
 * and adds or removes it on a tap; the screen (a SolutionPage) hears of each change.
 */
public final class FavoriteHelper {

    private FavoriteHelper() {
    }

    public static void bindFavorite(PagerViewModel viewModel, ImageView favoriteView, long questionId,
                                    FragmentActivity activity) {
        viewModel.favoriteIds.removeObservers(activity);
        viewModel.favoriteIds.observe(activity, ids -> favoriteView.setSelected(viewModel.isFavorite(questionId)));
        favoriteView.setSelected(viewModel.isFavorite(questionId));
        favoriteView.setOnClickListener(v -> {
            boolean target = !viewModel.isFavorite(questionId);
            viewModel.setFavorite(questionId, target)
                    .subscribeOn(AppSchedulers.io()).observeOn(MainScheduler.mainThread())
                    .subscribe(favorite -> {
                        favoriteView.setSelected(favorite);
                        ToastUtils.showShort(favorite ? "收藏成功" : "已取消收藏");
                        if (activity instanceof SolutionPage) {
                            ((SolutionPage) activity).onFavoriteChanged(favorite, questionId);
                        }
                    }, Throwable::printStackTrace);
        });
        favoriteView.setEnabled(true);
    }
}
