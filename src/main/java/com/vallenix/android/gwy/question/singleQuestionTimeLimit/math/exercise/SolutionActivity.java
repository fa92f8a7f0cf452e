/*
 * Loads a handed-in math exercise once, by its route id, and pages through its questions in
 * solution mode. The loaded Report is stored in reportLiveData and handed to the pager adapter.
 * The interface methods expose that report, the adapter's question list and the current page.
 * Every page change rewrites the "n/total" counter from the same stored report. A failed load
 * shows a toast and closes the screen.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.databinding.ExerciseMathActivityBinding;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.MathExerciseApi;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Report;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.UserAnswer;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.QuestionPagerAdapter;
import unnamed.UserAnswerReportView;
import unnamed.ValueLiveData;

/**
 * The solutions of a handed-in timed math exercise, one page a question in solution mode (mode 1),
 * opened from the report's answer card at the question tapped. It draws on the exercise's own
 * layout, without the timer.
 */
@Route("/exercise/math/solution/{exerciseId:\\d+}")
public class SolutionActivity extends BaseActivity implements UserAnswerReportView {

    @ViewBinding
    public ExerciseMathActivityBinding binding;
    @PathVariable
    public long exerciseId;
    /**
     * The question shown first, from 0.
     */
    @RequestParam
    public int index;

    /**
     * Built in onCreate, and only given the report once the load returns in onData.
     */
    public QuestionPagerAdapter pagerAdapter;
    /**
     * Created in onCreate before the request starts, so it is not null after onCreate, but it has
     * no value until onData sets the report.
     */
    public ValueLiveData<Report> reportLiveData;

    @Override
    public ValueLiveData<Report> getReportLiveData() {
        return reportLiveData;
    }

    @Override
    public List<Report.QuestionsBean> getQuestionReports() {
        // The adapter's list, which is filled from the report passed to setReport in onData.
        return pagerAdapter.getQuestions();
    }

    @Override
    public int getCurrentIndex() {
        // The pager's current page, counted from 0 like index.
        return binding.viewPager.getCurrentItem();
    }

    /**
     * A solution takes no answers.
     */
    @Override
    public void showUserAnswer(UserAnswer answer) {
    }

    /**
     * A page's next button: on to the next question's solution.
     */
    @Override
    public void showLoading() {
        // ViewPager clamps the item to its last page, so on the last question the page stays as it
        // is.
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        reportLiveData = new ValueLiveData<>();
        binding.titleBarBack.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The layout is shared with the timed exercise, and a solution has no countdown, so the
        // time area is hidden.
        binding.titleBarTimeWrapper.setVisibility(View.GONE);
        pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), 1);
        binding.viewPager.setAdapter(pagerAdapter);
        // Every page change, whether from a swipe or from the next button, refreshes the counter
        // from the stored report.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndexView(reportLiveData.getValue());
            }
        });

        // The progress dialog stays up until onFinish dismisses it.
        getDialogManager().showProgress(this, "");
        MathExerciseApi.getInstance().exercise(exerciseId).subscribe(new ApiObserverNew<BaseRsp<Report>>() {
            @Override
            public void processError(Throwable e) {
                super.processError(e);
                ToastUtils.showShort(R.string.load_data_fail);
                // Without a report there is nothing to show, so the screen closes after the toast.
                finish();
            }

            @Override
            public void onFinish() {
                getDialogManager().dismissProgress();
            }

            @Override
            public void onData(BaseRsp<Report> data) {
                Report report = data.getData();
                // expression is transient, so the JSON never fills it. Each question's expression
                // text is parsed here, before the report reaches the live data and the adapter.
                for (Report.QuestionsBean question : report.questions) {
                    question.parseExpression();
                }
                reportLiveData.setValue(report);
                binding.titleBarTitle.setText(report.title);
                pagerAdapter.setReport(report);
                pagerAdapter.notifyDataSetChanged();
                // Jumps straight to the tapped question once the adapter knows its pages, without
                // animating through the pages in between.
                binding.viewPager.setCurrentItem(index, false);
                // When index is already the current page, ViewPager fires no page-change callback,
                // so the counter is set here once.
                updateIndexView(report);
            }
        });
    }

    /**
     * Shows the 1-based page over the question count: with the current item at 2 and 10 questions,
     * the counter reads "3/10".
     */
    public final void updateIndexView(Report report) {
        binding.questionIndex.setText(String.format("%s/%s", binding.viewPager.getCurrentItem() + 1, report.getQuestionCount()));
    }
}
