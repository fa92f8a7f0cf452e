/*
 * Shows a ranked list of topics. onCreate sets the title from getTitleText, installs an empty
 * HotSearchRankAdapter, shows a progress dialog and asks for up to RANK_ROWS hot topics. On
 * success the adapter gets the list together with getRankType. Subclasses override the rank type
 * and the title to show another list on the same screen.
 */
package com.vallenix.android.moment.topic.rank;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.databinding.MomentHotSearchRankActivityBinding;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.HotSearchRankAdapter;
import unnamed.MomentApi;

/**
 * The full ranking of hot-search topics that the search page's "more" opens, in the server's order.
 */
@Route("/moment/search/topic_rank")
public class HotSearchRankActivity extends BaseActivity {

    /** The search page shows the first 10; the ranking shows up to 50. */
    public static final int RANK_ROWS = 50;

    @ViewBinding
    public MomentHotSearchRankActivityBinding binding;

    public HotSearchRankAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitle(getTitleText());
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty, so the list is in place before the request returns.
        adapter = new HotSearchRankAdapter(new ArrayList<>());
        binding.listView.setAdapter(adapter);
        getDialogManager().showProgress(this, "");
        MomentApi.getInstance().listHotTopics(RANK_ROWS).subscribe(new ApiObserverNew<BaseRsp<List<Topic>>>() {
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                // On failure only the dialog is closed, and the list stays empty.
                getDialogManager().dismissProgress();
            }

            @Override
            public void onSuccess(BaseRsp<List<Topic>> rsp) {
                getDialogManager().dismissProgress();
                // A null list becomes an empty one, so the adapter always gets a list. The rank
                // type goes along so each row can pick its source label.
                adapter.updateTopics(rsp.getData() != null ? rsp.getData() : new ArrayList<>(), getRankType());
            }
        });
    }

    /**
     * Subclasses override this together with getRankType to show another list.
     */
    public String getTitleText() {
        return "热搜榜";
    }

    /** 0: the hot-search ranking; the hot topic list is 1. */
    public int getRankType() {
        return 0;
    }
}
