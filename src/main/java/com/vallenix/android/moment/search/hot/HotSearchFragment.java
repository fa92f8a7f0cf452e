/*
 * Shows hot topics in a two-column grid, with a button that opens the full topic ranking.
 * onActivityCreated sets up the grid with an empty adapter and calls loadHotTopics. loadHotTopics
 * shows a progress dialog and requests topics from MomentApi with the argument 10. On success it
 * replaces the adapter's data, and on either outcome it dismisses the dialog. The go-more handler
 * is wired to a click listener by the view binding.
 */
package com.vallenix.android.moment.search.hot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickLogger;
import unnamed.HotTopicAdapter;
import unnamed.Router;
import unnamed.MomentApi;

public class HotSearchFragment extends FbFragment {

    @BindView(R.id.list_view)
    public RecyclerView listView;
    /**
     * Opens the topic rank route, then logs the click.
     */
    @OnClick(R.id.go_more)
    public void onGoMoreClicked() {
        Router.getInstance().openPath(getContext(), "/moment/search/topic_rank");
        ClickLogger.logClick(30030026L);
    }

    public HotTopicAdapter adapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.moment_hot_search_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is set before loadHotTopics so that onSuccess has one to update.
        listView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new HotTopicAdapter(new ArrayList<>());
        listView.setAdapter(adapter);
        loadHotTopics();
    }

    public final void loadHotTopics() {
        // Shown before the request. It is dismissed in both onFailed and onSuccess.
        getDialogManager().showProgress(getFbActivity(), "");
        MomentApi.getInstance()
                .listHotTopics(10)
                .subscribe(new ApiObserverNew<BaseRsp<List<Topic>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // Lets the base observer handle the failure first, then closes the dialog.
                        super.onFailed(e);
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<List<Topic>> rsp) {
                        getDialogManager().dismissProgress();
                        // The response data is passed to the adapter without any checks.
                        adapter.updateData(rsp.getData());
                    }
                });
    }
}
