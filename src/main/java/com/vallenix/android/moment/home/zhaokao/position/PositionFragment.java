package com.vallenix.android.moment.home.zhaokao.position;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.home.zhaokao.data.Position;
import com.vallenix.android.moment.home.zhaokao.data.PositionRequest;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import unnamed.CalendarApi;

/**
 * The positions tab of a zhaokao notice: the positions that the notice recruits for, the matched
 * ones first. The total that the server gives goes to the number listener (the tab's title).
 */
public class PositionFragment extends BaseFragment {

    public interface OnNumChangeListener {
        void onNumChange(int positionNum);
    }

    public static final String ARTICLE_ID_KEY = "article_id";

    public OnNumChangeListener onNumChangeListener;

    public static PositionFragment newInstance(Article article) {
        Bundle bundle = new Bundle();
        bundle.putLong(ARTICLE_ID_KEY, article.getId());
        PositionFragment fragment = new PositionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new PositionListView(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PositionRequest request = new PositionRequest();
        request.articleId = getArguments().getLong(ARTICLE_ID_KEY);
        request.num = 20;
        CalendarApi.getInstance().listPositions(request).subscribe(new BaseRspObserver<Position>(getViewLifecycleOwner()) {
            @Override
            public void onValue(@NonNull Position position) {
                ((PositionListView) view).setPositions(position);
                if (onNumChangeListener != null) {
                    onNumChangeListener.onNumChange(position.total);
                }
            }
        });
    }
}
