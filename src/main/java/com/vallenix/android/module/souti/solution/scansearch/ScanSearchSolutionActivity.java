/*
 * Shows photo-search results as one pager page per matched question, with a numbered tab strip, a
 * per-page share button, a search-again action and analytics. showSolution is the entry point: it
 * stores the response, records the search outcome into statLogger and fills the pager adapter. It
 * then wires the tab strip, a ScanSearchLogger, and a page listener that keeps the tabs, title bar
 * and maxCardNumber in step. statLogger collects fields over the screen's life and is sent once
 * from finish, together with the highest page number reached.
 */
package com.vallenix.android.module.souti.solution.scansearch;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.souti.base.data.SearchQuestion;
import com.vallenix.android.module.souti.base.data.SearchQuestionRsp;
import com.vallenix.android.module.souti.solution.R;
import com.vallenix.android.module.souti.solution.base.BaseSolutionActivity;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickLogger;
import unnamed.ChapterNavigator;
import unnamed.CourseInfoProvider;
import unnamed.CourseInfoProviderDefaults;
import unnamed.EventTracker;
import unnamed.FragmentPagerAdapterBase;
import unnamed.ShareHelper;
import unnamed.StringUtils;

@Route("/souti/scanSearch/solution")
public class ScanSearchSolutionActivity extends BaseSolutionActivity implements CourseInfoProvider {
    /**
     * Page-view event built up over the screen's life: logSearchResult adds the search fields, and
     * finish adds max_card_number, tracks the event and clears this field.
     */
    public EventTracker statLogger = EventTracker.create();

    public SearchQuestionRsp questionRsp;

    /**
     * Highest 1-based page the user has selected. For example, swiping to index 2 raises it to 3,
     * and going back to index 0 keeps 3.
     */
    public int maxCardNumber = 0;

    @Override
    public int getLayoutId() {
        return R.layout.souti_scan_solution_activity;
    }

    @Override
    public List<Long> getQuestionIds() {
        // Empty when no response has arrived or it has no questions; otherwise the ids follow
        // pager order.
        List<Long> result = new ArrayList<>();
        if (questionRsp != null && StringUtils.notEmpty(questionRsp.getQuestionList())) {
            for (SearchQuestion searchQuestion : questionRsp.getQuestionList()) {
                result.add(searchQuestion.getId());
            }
        }
        return result;
    }

    @Override
    public void showSolution(SearchQuestionRsp searchQuestionRsp) {
        // Stored before the null check, so a null response also makes getQuestionIds return an
        // empty list.
        this.questionRsp = searchQuestionRsp;
        if (searchQuestionRsp == null) {
            return;
        }
        logSearchResult(searchQuestionRsp);
        ViewPager viewPager = findViewById(R.id.view_pager);
        ResultPageAdapter adapter = new ResultPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        adapter.setData(searchQuestionRsp);

        TitleBar titleBar = findViewById(R.id.title_bar);
        // With several matches the title text is cleared; with one match it is left unchanged.
        if (StringUtils.notEmpty(searchQuestionRsp.getQuestionList()) && searchQuestionRsp.getQuestionList().size() > 1) {
            titleBar.setTitle("");
        }

        if (StringUtils.notEmpty(searchQuestionRsp.getQuestionList())) {
            SolutionTabView tabView = findViewById(R.id.solution_tab_view);
            // Tabs appear only for two or more questions. A tab click moves the pager, which in
            // turn fires the page listener below.
            tabView.setVisibility(searchQuestionRsp.getQuestionList().size() > 1 ? View.VISIBLE : View.GONE);
            tabView.setData(searchQuestionRsp.getQuestionList().size(), viewPager::setCurrentItem);

            new ScanSearchLogger(this, searchQuestionRsp.getQuestionList()).bindPager(viewPager);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int pos) {
                    tabView.setIndex(pos);
                    refreshTitleBar(ScanSearchSolutionActivity.this, titleBar, searchQuestionRsp, pos);
                    logCardClick(ScanSearchSolutionActivity.this, searchQuestionRsp, pos, "切换题目");
                    maxCardNumber = Math.max(maxCardNumber, pos + 1);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }

        findViewById(R.id.solution_search_again).setOnClickListener(v -> {
            ClickLogger.log(10011015L);
            // Logs with the page showing at click time, before the activity finishes and finish
            // sends the page-view event.
            logCardAction(searchQuestionRsp, viewPager.getCurrentItem(), "再拍一题");
            ChapterNavigator.launch(ScanSearchSolutionActivity.this);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Sets up the share button for page 0, the page shown right after setAdapter.
        refreshTitleBar(ScanSearchSolutionActivity.this, titleBar, searchQuestionRsp, 0);
    }

    public static void refreshTitleBar(ScanSearchSolutionActivity activity, TitleBar titleBar, SearchQuestionRsp searchQuestionRsp, int pos) {
        activity.updateTitleBar(titleBar, searchQuestionRsp, pos);
    }

    public static void logCardClick(ScanSearchSolutionActivity self, SearchQuestionRsp searchQuestionRsp, int pos, String solution_page_tab) {
        self.logCardAction(searchQuestionRsp, pos, solution_page_tab);
    }

    /**
     * Shows the share icon only when the view model is loadable and the question at pos has a
     * non-blank share url; resource 0 removes the icon. A pos past the end of the list yields a
     * null url and so no icon.
     */
    public final void updateTitleBar(TitleBar titleBar, SearchQuestionRsp searchQuestionRsp, int pos) {
        String shareUrl;
        List<SearchQuestion> questionList = searchQuestionRsp.getQuestionList();
        if (questionList != null && questionList.size() > pos) {
            SearchQuestion question = questionList.get(pos);
            shareUrl = question.getShareUrl();
        } else {
            shareUrl = null;
        }
        titleBar.setRightImage(viewModel.isLoadable() && StringUtils.hasText(shareUrl)
                ? R.drawable.souti_titlebar_share : 0);
        // Each call replaces the previous listener, capturing this page's url and pos so that a
        // share click logs the right card.
        titleBar.setListener(new TitleBar.Listener() {
            @Override
            public void onRightClick() {
                ScanSearchSolutionActivity self = ScanSearchSolutionActivity.this;
                self.getSelf();
                ShareHelper.share(self, self.getDialogManager(), shareUrl);
                ClickLogger.log(10011016L);
                logCardClick(ScanSearchSolutionActivity.this, searchQuestionRsp, pos, "分享");
            }
        });
    }

    /**
     * Each page is a fragment: an empty-result fragment when there are no questions, otherwise a
     * solution fragment given only its index.
     */
    public static class ResultPageAdapter extends FragmentPagerAdapterBase {
        public SearchQuestionRsp rsp;

        public ResultPageAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setData(SearchQuestionRsp searchQuestionRsp) {
            this.rsp = searchQuestionRsp;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (rsp == null) {
                return 0;
            }
            // Returns 1 for an empty question list so the empty-result page still shows; returns 0
            // only before any data arrives.
            return StringUtils.isEmpty(rsp.getQuestionList()) ? 1 : rsp.getQuestionList().size();
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            if (StringUtils.isEmpty(rsp.getQuestionList())) {
                return SoutiSolutionEmptyFragment.newInstance();
            }
            return SoutiSolutionFragment.newInstance(i);
        }
    }

    @Override
    public int getTabCount() {
        return 0;
    }

    @Override
    public void onSubscribeChanged(boolean isSubscribed, long tiCourseId) {
        CourseInfoProviderDefaults.onSubscribeChanged(this, isSubscribed, tiCourseId);
    }

    @Override
    public void onPageChanged(int pageIndex) {
    }

    @Override
    public String getCoursePrefix() {
        // Falls back to an empty prefix while the view model or its question is absent.
        return viewModel == null || viewModel.getQuestion() == null ? "" : viewModel.getQuestion().getCoursePrefix();
    }

    @Override
    public String getPageName() {
        return "pictureresult";
    }

    @Override
    public void finish() {
        // The null check and the reset below ensure the page-view event goes out at most once,
        // even if finish runs again.
        if (statLogger != null) {
            statLogger.putNumber("max_card_number", maxCardNumber);
            statLogger.track("st_photosearch_result_pageview");
            statLogger = null;
        }
        super.finish();
    }

    public final void logCardAction(SearchQuestionRsp searchQuestionRsp, int currentItem, String tabName) {
        // questionId stays 0 when the list is empty or the entry at currentItem is null.
        // card_number is reported 1-based.
        long questionId = 0;
        if (StringUtils.notEmpty(searchQuestionRsp.getQuestionList())) {
            if (searchQuestionRsp.getQuestionList().get(currentItem) != null) {
                questionId = searchQuestionRsp.getQuestionList().get(currentItem).getId();
            }
        }
        EventTracker tracker = EventTracker.create();
        tracker.putString("question_query_id", searchQuestionRsp.getSearchPicUrl());
        tracker.putNumber("card_number", currentItem + 1);
        tracker.putNumber("question_id", questionId);
        tracker.putString("button_name", tabName);
        tracker.track("st_photosearch_result_click");
    }

    public final void logSearchResult(SearchQuestionRsp searchQuestionRsp) {
        boolean identify = false;
        boolean isQuestionMatch = false;

        // Outcome flags: a non-empty list sets both flags true; result code 2 sets only
        // is_identify; -2 and any other code leave both false. Each branch also logs its own click
        // code.
        if (StringUtils.notEmpty(searchQuestionRsp.getQuestionList())) {
            identify = true;
            isQuestionMatch = true;
            ClickLogger.log(10011011L);
        } else if (searchQuestionRsp.getResultCode() == -2) {
            ClickLogger.log(10011012L);
        } else if (searchQuestionRsp.getResultCode() == 2) {
            identify = true;
            ClickLogger.log(10011013L);
        }

        // Only fills fields here; the event itself is tracked later in finish.
        EventTracker tracker = this.statLogger;
        tracker.putString("question_query_id", searchQuestionRsp.getSearchPicUrl());
        tracker.putString("is_identify", String.valueOf(identify));
        tracker.putString("is_question_match", String.valueOf(isQuestionMatch));
    }
}
