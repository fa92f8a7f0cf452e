package com.vallenix.android.exercise;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;

import java.util.List;

import unnamed.BaseViewModel;
import unnamed.ExerciseIntentHelper;
import unnamed.ExercisePage;
import unnamed.LoaderContext;
import unnamed.SolutionDataSource;
import unnamed.SolutionPage;
import unnamed.SolutionProvider;
import unnamed.ViewModelProviderFactory;

/**
 * The one screen of the exercise and solution routes: it makes the loader from the creator in its
 * Intent (ExerciseIntentHelper), loads the exercise through it and attaches the page that the
 * loader makes for it. The solution pages inside find their data through this screen, which hands
 * them to the solution page that the shown page registered.
 */
public class ExerciseContainer extends BaseActivity implements SolutionPage {

    public FrameLayout contentView;
    public ExerciseLoader loader;
    public SolutionPage solutionPage;

    /** Keeps what the loaders loaded while the screen lives, also across a configuration change. */
    public static class RetainedData extends BaseViewModel {
        public final LoaderContext loaderContext = new LoaderContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = new FrameLayout(this);
        setContentView(contentView);
        loader = ExerciseIntentHelper.getLoaderCreator(getIntent()).create();
        LoaderContext loaderContext = new ViewModelProviderFactory(this).get(RetainedData.class).loaderContext;
        // Dismissed by the page once it has laid out its content.
        dialogManager.showProgress(this, "");
        loader.getExercise(loaderContext).observe(this, rsp -> {
            if (rsp.getCode() != 1) {
                dialogManager.dismissProgress();
                ToastUtils.showShort(rsp.getMsg());
                finish();
                return;
            }
            ExercisePage page = loader.createExerciseEntryPoint(rsp.getData(), this).create();
            page.attach(contentView);
        });
    }

    public void setSolutionPage(SolutionPage solutionPage) {
        this.solutionPage = solutionPage;
    }

    @Override
    public SolutionProvider getViewModelProvider() {
        return solutionPage.getViewModelProvider();
    }

    @Override
    public SolutionDataSource getSolutionViewModel() {
        return solutionPage.getSolutionViewModel();
    }

    @Override
    public String getTiCourse() {
        return solutionPage.getTiCourse();
    }

    @Override
    public List<Long> getExerciseIds() {
        return solutionPage.getExerciseIds();
    }

    @Override
    public int getPageCount() {
        return solutionPage.getPageCount();
    }

    @Override
    public void setCurrentPage(int pageIndex) {
        solutionPage.setCurrentPage(pageIndex);
    }

    @Override
    public void onFavoriteChanged(boolean favorite, long questionId) {
        solutionPage.onFavoriteChanged(favorite, questionId);
    }
}
