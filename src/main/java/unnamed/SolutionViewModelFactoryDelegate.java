package unnamed;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.question.data.Sheet;

import java.util.List;

/**
 * The solution bar's favourite button, over the screen's view models: it shows whether the
 * question on the page is a favourite and adds or removes it on a tap, where the course and the
 * sheet's type allow favourites.
 */
public final class SolutionViewModelFactoryDelegate {
    public final DependencyProvider<String> tiCourse;
    public final DependencyProvider<Sheet> sheet;
    public final DependencyProvider<ViewModelProviderFactory> viewModels;
    public final DependencyProvider<FragmentActivity> activity;

    public SolutionViewModelFactoryDelegate(DependencyProvider<String> tiCourse, DependencyProvider<Sheet> sheet,
                                            DependencyProvider<ViewModelProviderFactory> viewModels,
                                            DependencyProvider<FragmentActivity> activity) {
        this.tiCourse = tiCourse;
        this.sheet = sheet;
        this.viewModels = viewModels;
        this.activity = activity;
    }

    /** The screen's feature flags are handed here too; the favourite button reads none of them. */
    public static SolutionViewModelFactoryDelegate create(DependencyProvider<String> tiCourse, DependencyProvider<Sheet> sheet,
                                                          DependencyProvider<FeatureFlags> featureFlags,
                                                          DependencyProvider<ViewModelProviderFactory> viewModels,
                                                          DependencyProvider<FragmentActivity> activity) {
        return new SolutionViewModelFactoryDelegate(tiCourse, sheet, viewModels, activity);
    }

    public void bindFavorite(ImageView favoriteView, ViewPager viewPager, List<Long> questionIds) {
        Sheet sheet = this.sheet.get();
        boolean supported = (sheet == null || SubjectUtils.isNotExcludedType(sheet.type)) && SubjectUtils.isNotExcluded(tiCourse.get());
        ViewUtils.setVisible(favoriteView, supported);
        if (!supported) {
            return;
        }
        PagerViewModel favorites = viewModels.get().get(PagerViewModel.class);
        ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The page after the last question (the return page) has no question to keep.
                if (position < questionIds.size()) {
                    FavoriteHelper.bindFavorite(favorites, favoriteView, questionIds.get(position), activity.get());
                }
            }
        };
        viewPager.addOnPageChangeListener(listener);
        listener.onPageSelected(viewPager.getCurrentItem());
    }
}
