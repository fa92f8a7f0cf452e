package com.vallenix.android.moment.home.zhaokao.position;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.home.zhaokao.data.Position;
import com.vallenix.android.moment.home.zhaokao.data.PositionRequest;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.ArrayList;
import java.util.List;

import unnamed.CalendarApi;
import unnamed.ZhaokaoPositionViewHolder;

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

    public final List<Position.PositionBasicInfo> positions = new ArrayList<>();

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
        RecyclerView listView = new RecyclerView(inflater.getContext());
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        listView.setAdapter(new RecyclerView.Adapter<ZhaokaoPositionViewHolder>() {
            @NonNull
            @Override
            public ZhaokaoPositionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ZhaokaoPositionViewHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull ZhaokaoPositionViewHolder holder, int position) {
                holder.bindData(positions.get(position));
            }

            @Override
            public int getItemCount() {
                return positions.size();
            }
        });
        return listView;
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
                positions.clear();
                if (position.matchedPositions != null) {
                    positions.addAll(position.matchedPositions);
                }
                if (position.otherPositions != null) {
                    positions.addAll(position.otherPositions);
                }
                ((RecyclerView) view).getAdapter().notifyDataSetChanged();
                if (onNumChangeListener != null) {
                    onNumChangeListener.onNumChange(position.total);
                }
            }
        });
    }
}
