package com.vallenix.android.gwy.question.book;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.gwy.question.browse.BaseBrowseActivity;
import com.vallenix.android.gwy.question.databinding.BookSolutionActivityBinding;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.List;

import unnamed.IdJoiner;
import unnamed.QuestionLoader;
import unnamed.SolutionDataSource;
import unnamed.SolutionPage;
import unnamed.SolutionProvider;

/**
 * The solutions of a book's questions, one page a question under the exercise bar. The ids come
 * joined in the route, as the favourite list's do; the pages read their solutions through this
 * screen from its question loader.
 */
@Route("/{tiCourse}/question/book_solution")
public class BookSolutionActivity extends BaseActivity implements SolutionPage {

    @ViewBinding
    public BookSolutionActivityBinding binding;
    @PathVariable
    public String tiCourse;
    @RequestParam
    public String questionIds;

    public QuestionLoader questionLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Long> ids = IdJoiner.parse(questionIds);
        // Set up before the pager, whose pages look it up as soon as they are made.
        questionLoader = new QuestionLoader(tiCourse, this);
        questionLoader.viewPager = binding.solutionViewPager;
        questionLoader.loadQuestionIds(ids);
        binding.solutionViewPager.setAdapter(new BaseBrowseActivity.SolutionPagerAdapter(
                getSupportFragmentManager(), tiCourse, ids, null));
    }

    @Override
    public SolutionProvider getViewModelProvider() {
        return questionLoader.getViewModelProvider();
    }

    @Override
    public SolutionDataSource getSolutionViewModel() {
        return questionLoader.getSolutionViewModel();
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    @Override
    public List<Long> getExerciseIds() {
        return questionLoader.getExerciseIds();
    }

    @Override
    public int getPageCount() {
        return questionLoader.getPageCount();
    }

    @Override
    public void setCurrentPage(int pageIndex) {
        questionLoader.setCurrentPage(pageIndex);
    }

    @Override
    public void onFavoriteChanged(boolean favorite, long questionId) {
        questionLoader.onFavoriteChanged(favorite, questionId);
    }
}
