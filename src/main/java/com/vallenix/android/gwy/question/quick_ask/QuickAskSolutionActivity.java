/*
 * Routed page that shows the solution to one quick-ask question by its ask id. Fetching the ids
 * loads the QuickAskQuestion and keeps it, and the data source uses the kept question's prefix,
 * id, user answer and analysis. The question is saved to the instance state as JSON and restored
 * before the base class is created.
 */
package com.vallenix.android.gwy.question.quick_ask;

import android.os.Bundle;

import com.vallenix.android.gwy.question.browse.BaseBrowseActivity;
import com.vallenix.android.question.common.extra_service.quick_ask.QuickAskQuestion;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import java.util.Collections;
import java.util.List;

import unnamed.ApiCall;
import unnamed.JsonUtils2;
import unnamed.QuickAskApiProvider;
import unnamed.SolutionDataProvider;
import unnamed.SolutionDataSource;
import unnamed.ViewModelProviderFactory;

@Route("/quickAsk/normalSolution/{askId}")
public class QuickAskSolutionActivity extends BaseBrowseActivity {

    @PathVariable
    public long askId;
    public QuickAskQuestion question;

    @Override
    public String getTiCourse() {
        return question != null ? question.getTikuPrefix() : "";
    }

    @Override
    public String getKeyPrefix() {
        // Keys this page by ask id, so ask 42 gives "quick_ask42".
        return "quick_ask" + askId;
    }

    @Override
    public String getPageTitle() {
        // Before the question loads, the title has no id suffix.
        return "快速提问" + (question != null ? question.getQuestionId() : "");
    }

    @Override
    public ApiCall<List<Long>> createIdsSource() {
        // A successful response stores the question and yields its single id; any failed response
        // yields an empty list.
        return new ApiCall<>(QuickAskApiProvider.getDefaultApi().getQuickQuestion(askId).map(rsp -> {
            if (rsp.isSuccess()) {
                question = rsp.getData();
                return Collections.singletonList(question.getQuestionId());
            }
            return Collections.<Long>emptyList();
        }));
    }

    @Override
    public SolutionDataSource createDataSource() {
        SolutionDataProvider viewModel = new ViewModelProviderFactory(this).get(SolutionDataProvider.class);
        // With no loaded question, the view model comes back without a course, ids or answer.
        if (question != null) {
            viewModel.setTiCourse(question.getTikuPrefix());
            viewModel.setQuestionIds(Collections.singletonList(question.getQuestionId()));
            viewModel.setUserAnswer(question.getUserAnswer());
            viewModel.setAnalysis(question.getQuestionAnalysis());
        }
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restored before super.onCreate, so getTiCourse and createDataSource see it if the base
        // class calls them there.
        if (savedInstanceState != null && savedInstanceState.containsKey("quick_ask_question")) {
            question = JsonUtils2.fromJson(savedInstanceState.getString("quick_ask_question"), QuickAskQuestion.class);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("quick_ask_question", JsonUtils2.toJson(question));
        super.onSaveInstanceState(outState);
    }
}
