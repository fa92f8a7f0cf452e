package com.vallenix.android.module.souti.solution.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.souti.base.data.SearchQuestionRsp;
import com.vallenix.android.router.annotation.RequestParam;

import java.util.List;

import unnamed.CourseInfoProvider;
import unnamed.JsonUtils;
import unnamed.ViewModelProviderFactory;

/**
 * A search's result screen: the result comes as JSON from the search screen (or is loaded by its
 * id) and is handed to showSolution; the question on screen tells the renders inside it its course.
 */
public abstract class BaseSolutionActivity extends BaseActivity implements CourseInfoProvider {

    @RequestParam
    public String searchResultJson;
    @RequestParam
    public long solutionId;
    @RequestParam
    public String year;

    public SoutiSolutionViewModel viewModel;
    /** When the user last did something on the screen (elapsed realtime), 0 before that. */
    public long lastUserActionTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProviderFactory(this).get(SoutiSolutionViewModel.class);
        viewModel.loadShareConfig();
        // The JSON passed in wins over the id; with neither the screen closes at once.
        if (!TextUtils.isEmpty(searchResultJson)) {
            SearchQuestionRsp rsp = JsonUtils.getGson().fromJson(searchResultJson, SearchQuestionRsp.class);
            if (rsp == null) {
                finish();
                return;
            }
            viewModel.getSearchResult().setValue(rsp);
        } else if (solutionId > 0) {
            viewModel.load(solutionId, year);
        } else {
            finish();
            return;
        }
        viewModel.getSearchResult().observe(this, this::showSolution);
    }

    public abstract void showSolution(SearchQuestionRsp rsp);

    public abstract List<Long> getQuestionIds();

    public void onUserAction() {
        lastUserActionTime = SystemClock.elapsedRealtime();
    }

    public String getPageName() {
        return getPageId();
    }

    @Override
    public String getTiCourse() {
        return getCoursePrefix();
    }

    @Override
    public String getCoursePrefix() {
        return viewModel == null || viewModel.getQuestion() == null ? "" : viewModel.getQuestion().getCoursePrefix();
    }

    @Override
    public String getCourseInfo() {
        return getCoursePrefix();
    }

    public int getCurrentIndex() {
        return 0;
    }

    public int getTabCount() {
        return 0;
    }

    public void onIndexChanged(int index) {
    }

    public void onPageChanged(int pageIndex) {
    }

    public void updateState(boolean enabled, long id) {
    }

    public void onSubscribeChanged(boolean isSubscribed, long tiCourseId) {
    }
}
