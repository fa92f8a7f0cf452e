/*
 * Lists the user's search history in a paged list and opens the result screen for a tapped record.
 * onCreate builds one HistoryDataSource and passes it twice: straight to the PageController, and
 * through its load method to the presenter. The controller gets its root view and a customised
 * state view before init is called. The state view adds a retry control that is visible only in
 * the error state.
 */
package com.vallenix.android.module.souti.history;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;

import unnamed.ClickLogger;
import unnamed.HistoryDataSource;
import unnamed.HistoryPresenter;
import unnamed.PageController;
import unnamed.R;
import unnamed.SouTiNavigator;
import unnamed.StateView;

public class SouTiHistoryActivity extends BaseActivity {

    /**
     * Created when the activity is constructed, but it is only usable after onCreate has given it
     * a root view, a state view and then called init.
     */
    PageController<History, Integer, RecyclerView.ViewHolder> historyList = new PageController<>();

    @Override
    public int getLayoutId() {
        return R.layout.souti_history_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HistoryDataSource dataSource = new HistoryDataSource();
        HistoryPresenter presenter = new HistoryPresenter(dataSource::load, this::onHistoryClicked);
        historyList.setRootView(findViewById(android.R.id.content));
        historyList.setStateView(initStateView());
        historyList.init(this, dataSource, presenter);
    }

    /**
     * Always navigates using the record's id and picture url. The click id is logged only when the
     * subscribe status is -1 or 2, so records with status 0 or 1 open without logging.
     */
    private void onHistoryClicked(History history) {
        SouTiNavigator.openHistoryResult(this, history.getId(), history.getSearchPicUrl());
        if (history.getIsSubscribed() == History.SUBSCRIBE_NO_NEED_STATUS || history.getIsSubscribed() == History.SUBSCRIBE_HAS_RESULT_STATUS) {
            ClickLogger.log(10012002L);
        }
    }

    private StateView initStateView() {
        // Each override keeps the base behaviour and then sets click_retry: visible after
        // showError, gone after showLoading, showContent and showEmpty.
        StateView stateView = new StateView(findViewById(R.id.pull_refresh_container), findViewById(R.id.loading), findViewById(R.id.hint)) {

            @Override
            public void showError(View view) {
                super.showError(view);
                SouTiHistoryActivity.this.findViewById(R.id.click_retry).setVisibility(View.VISIBLE);
            }


            @Override
            public void showLoading(View view) {
                super.showLoading(view);
                SouTiHistoryActivity.this.findViewById(R.id.click_retry).setVisibility(View.GONE);
            }

            @Override
            public void showContent(View view) {
                super.showContent(view);
                SouTiHistoryActivity.this.findViewById(R.id.click_retry).setVisibility(View.GONE);
            }

            @Override
            public void showEmpty(View view) {
                super.showEmpty(view);
                SouTiHistoryActivity.this.findViewById(R.id.click_retry).setVisibility(View.GONE);
            }

        };
        stateView.setHintImages(R.drawable.souti_history_empty_result, R.drawable.souti_history_network_error);
        return stateView;
    }
}
