/*
 * Shows the results of a question search as swipeable pages, one per matched question, or a single
 * page when nothing matched. The result arrives in one of two ways. It can come as JSON in a
 * request parameter, which is parsed and pushed into the activity-scoped SolutionViewModel.
 * Otherwise it is loaded by id through that view model behind a progress dialog. showResult
 * renders each distinct result once: it builds the pager, the number tabs, the title-bar share
 * button and the stat logging. The page fragments read the same LiveData to fill in their own
 * content.
 */
package com.vallenix.android.module.souti.solution;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.souti.data.SearchQuestion;
import com.vallenix.android.module.souti.data.SearchQuestionRsp;
import com.vallenix.android.module.souti.solution.scansearch.SolutionTabView;
import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.router.annotation.RequestParam;

import java.util.List;

import unnamed.BaseFormApi;
import unnamed.BaseFragmentPagerAdapter;
import unnamed.ChapterNavigator;
import unnamed.EmptyUtils;
import unnamed.JsonUtils;
import unnamed.LoadState;
import unnamed.R;
import unnamed.ShareChannel;
import unnamed.ShareItemWrapper;
import unnamed.StatLogger;
import unnamed.ToastUtils;
import unnamed.ViewModelProviderFactory;

public class SoutiSolutionActivity extends BaseActivity {

    /**
     * Supplied as request parameters. onCreate prefers searchResultJson, then falls back to a
     * positive solutionId, and otherwise closes.
     */
    @RequestParam
    private long solutionId;
    @RequestParam
    private String searchResultJson;
    @RequestParam
    private String searchPicUrl;

    private SolutionViewModel viewModel;
    /**
     * Last result rendered. It is compared by identity so that the LiveData observer and the
     * load-state handler do not both build the pager for the same object.
     */
    private SearchQuestionRsp shownResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity so the page fragments, which look it up through getActivity(),
        // share the same result.
        viewModel = new ViewModelProviderFactory(this).get(SolutionViewModel.class);
        if (EmptyUtils.isNotEmpty(searchResultJson)) {
            SearchQuestionRsp questionRsp = JsonUtils.getGson().fromJson(searchResultJson, SearchQuestionRsp.class);
            // A JSON string that parses to null closes the screen before any observer is
            // registered.
            if (questionRsp == null) {
                finish();
                return;
            } else {
                // The value is set before the observer below is attached; LiveData hands the
                // current value to a newly active observer, so showResult still runs.
                viewModel.getSearchResult().setValue(questionRsp);
            }
        } else if (solutionId > 0) {
            loadSolution(solutionId);
        } else {
            // Neither JSON nor a positive id: the screen closes.
            finish();
        }

        viewModel.getSearchResult().observe(this, this::showResult);
    }

    @Override
    public int getLayoutId() {
        return R.layout.souti_scan_solution_activity;
    }

    private void showResult(SearchQuestionRsp question) {
        // Skips null and the object already shown, so repeated deliveries do not rebuild the
        // pager.
        if (question == null || question == shownResult) {
            return;
        }
        shownResult = question;

        // Falls back to the picture URL passed in when the result carries none, so the pages can
        // still show the photo.
        if (EmptyUtils.isEmpty(question.getSearchPicUrl())) {
            question.setSearchPicUrl(searchPicUrl);
        }

        // Logs one of three events: questions found, or result code -2, or result code 2. Any
        // other code logs nothing.
        if (EmptyUtils.isNotEmpty(question.getQuestionList())) {
            StatLogger.log(10011011L, new Object[0]);
        } else if (question.getResultCode() == -2) {
            StatLogger.log(10011012L, new Object[0]);
        } else if (question.getResultCode() == 2) {
            StatLogger.log(10011013L, new Object[0]);
        }

        ViewPager viewPager = findViewById(R.id.view_pager);
        // A fresh adapter per distinct result. Its count is one page per question, or one empty
        // page when the list is empty.
        ResultPagerAdapter adapter = new ResultPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        adapter.setResult(question);
        TitleBar titleBar = findViewById(R.id.title_bar);
        if (EmptyUtils.isNotEmpty(question.getQuestionList()) && question.getQuestionList().size() > 1) {
            titleBar.setTitle("");
        }
        if (EmptyUtils.isNotEmpty(question.getQuestionList())) {
            SolutionTabView solutionTabView = findViewById(R.id.solution_tab_view);
            // Tab clicks move the pager. The page listener below moves the tabs back, updates the
            // share button and logs the view, so both stay in step.
            solutionTabView.setData(question.getQuestionList().size(), index -> selectPage(viewPager, index));
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    solutionTabView.setIndex(position);
                    updateTitleBar(titleBar, question.getQuestionList(), position);
                    logQuestionView(question.getQuestionList(), position);
                }

                @Override
                public void onPageScrolled(int position, float offset, int px) {
                }

                @Override
                public void onPageScrollStateChanged(int position) {
                }
            });
            // onPageSelected does not fire for the initial page, so page 0 is logged here.
            logQuestionView(question.getQuestionList(), 0);
        }
        findViewById(R.id.solution_search_again).setOnClickListener(this::onSearchAgainClick);
        // Also runs for an empty result, where the share URL is null and no share icon appears.
        updateTitleBar(titleBar, question.getQuestionList(), 0);
    }

    private static void selectPage(ViewPager pager, Integer i) {
        pager.setCurrentItem(i);
    }

    private void onSearchAgainClick(View view) {
        StatLogger.log(10011015L, new Object[0]);
        ChapterNavigator.launch(this);
        finish();
    }

    private void updateTitleBar(TitleBar titleBar, List<SearchQuestion> list, int index) {
        // A null list or an index past its end gives a null URL instead of throwing.
        final String shareUrl = list != null && list.size() > index ? list.get(index).getShareUrl() : null;
        // The icon is set only when sharing is enabled and the current page has a share URL;
        // otherwise 0 is passed as the image.
        titleBar.setRightImage((viewModel.isShareEnabled() && EmptyUtils.isNotEmpty(shareUrl)) ? R.drawable.souti_titlebar_share : 0);
        // The listener is replaced on every page change so a click shares the current page's URL;
        // share ignores an empty one.
        titleBar.setListener(new TitleBar.Callback() {
            @Override
            public void onRightClick() {
                share(shareUrl);
                StatLogger.log(10011016L, new Object[0]);
            }
        });
    }

    @SuppressWarnings("rawtypes")
    private void logQuestionView(List<SearchQuestion> list, int index) {
        final String url = list != null && list.size() > index ? list.get(index).getLogUrl() : null;
        if (EmptyUtils.isNotEmpty(url)) {
            // Sends a request to the page's log URL and ignores the response; no activity is
            // passed.
            new BaseFormApi<BaseForm, Void>(url, null) {}.call((Activity) null);
        }
    }

    private void loadSolution(long id) {
        getDialogManager().showProgress(this, null);
        // handleLoadState closes the progress dialog on states 1, -1 and 2. Any other state leaves
        // the dialog up and waits.
        viewModel.getLoadState().observe(this, this::handleLoadState);
        viewModel.load(id);
    }

    private void handleLoadState(LoadState loadState) {
        switch (loadState.getState()) {
            case 1:
                getDialogManager().dismissProgress();
                // Reads the value the view model now holds. The identity check in showResult stops
                // a second render if the searchResult observer has already shown it.
                showResult(viewModel.getSearchResult().getValue());
                break;
            case -1:
                // State -1 shows the message as a toast and then closes the screen; state 2 closes
                // it silently.
                ToastUtils.show(loadState.getMessage());
                getDialogManager().dismissProgress();
                finish();
                break;
            case 2:
                getDialogManager().dismissProgress();
                finish();
                break;
            default:
                break;
        }
    }

    private void share(String shareUrl) {
        if (EmptyUtils.isEmpty(shareUrl)) {
            return;
        }
        // Offers four platform ids and builds the share content lazily per chosen platform from
        // the current URL.
        new ShareDialog(
                getActivity(),
                getDialogManager(),
                platform -> createShareContent(shareUrl, platform),
                new int[]{0, 1, 2, 3}) {
            @Override
            public ShareChannel createShare(int platform, ShareChannel.ShareHost host) {
                // The wrapper passes share calls straight to the channel created by the
                // superclass.
                return new ShareItemWrapper(super.createShare(platform, host)) {
                    @Override
                    public void share(ShareInfo shareInfo) {
                        super.share(shareInfo);
                    }
                };
            }
        }.showDialog(false);
    }

    /**
     * The page's share URL is shared as an image URL, then wrapped for the chosen platform.
     */
    private static ShareChannel.ShareHost createShareContent(String shareUrl, Integer platform) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setImageUrl(shareUrl);
        return ShareHelper.wrapShareInfo(shareInfo, platform);
    }

    /**
     * Builds pages from a SearchQuestionRsp. Count is 0 before setResult, 1 when the question list
     * is empty, and otherwise the list size.
     */
    static class ResultPagerAdapter extends BaseFragmentPagerAdapter {

        SearchQuestionRsp searchResult;

        public ResultPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setResult(SearchQuestionRsp searchResult) {
            this.searchResult = searchResult;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets only its position; the fragment reads the question itself from the
            // shared view model.
            if (EmptyUtils.isEmpty(searchResult.getQuestionList())) {
                return SoutiSolutionEmptyFragment.newInstance();
            } else {
                return SoutiSolutionFragment.newInstance(position);
            }
        }

        @Override
        public int getCount() {
            return searchResult == null ? 0 :
                    EmptyUtils.isEmpty(searchResult.getQuestionList()) ? 1 : searchResult.getQuestionList().size();
        }
    }
}
