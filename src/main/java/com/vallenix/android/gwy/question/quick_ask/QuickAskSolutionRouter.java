/*
 * Has no content of its own. It shows a progress dialog, fetches the quick-ask question, and opens
 * the shenlun analysis route for a subjective answer under the shenlun prefix, or the normal
 * solution route otherwise. When the request finishes, it closes the dialog and finishes itself.
 */
package com.vallenix.android.gwy.question.quick_ask;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.extra_service.quick_ask.QuickAskQuestion;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.ApiObservable;
import unnamed.QuestionTypeChecker;
import unnamed.QuickAskApiProvider;
import unnamed.Router;

/**
 * Priority 1 lets this dispatcher take the solution path ahead of other matches.
 */
@Route(value = "/quickAsk/solution/{askId}", priority = 1)
public class QuickAskSolutionRouter extends BaseActivity {

    @PathVariable
    public long askId;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getStatusBarColor() {
        return android.R.color.transparent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogManager.showProgress(this, "");
        ApiObservable.wrap(QuickAskApiProvider.getDefaultApi().getQuickQuestion(askId)).subscribe(new ApiObserverNew<BaseRsp<QuickAskQuestion>>() {
            @Override
            public void onFinish() {
                // Closes the dialog and finishes this activity after the request.
                super.onFinish();
                dialogManager.dismiss();
                finish();
            }

            @Override
            public void onSuccess(BaseRsp<QuickAskQuestion> baseRsp) {
                QuickAskQuestion question = baseRsp.getData();
                UserAnswer userAnswer = question.getUserAnswer();
                // All three must hold for the analysis route: a user answer, a subjective answer
                // type and the prefix "shenlun"; any other mix goes to the normal solution page.
                if (userAnswer != null
                        && QuestionTypeChecker.isSubjectiveType(userAnswer.getAnswer().getType())
                        && question.getTikuPrefix().equals("shenlun")) {
                    Router.getInstance().open(QuickAskSolutionRouter.this, String.format("/quickAsk/shenlunAnalysis/%s", askId));
                }else {
                    Router.getInstance().open(QuickAskSolutionRouter.this, String.format("/quickAsk/normalSolution/%s", askId));
                }
            }
        });
    }
}
