package com.vallenix.android.moment.home.zhaokao.position;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.databinding.MomentPositionFragmentBinding;
import com.vallenix.android.viewbinding.ViewBinding;

/**
 * The positions tab of a zhaokao notice: the positions that the notice recruits for, the matched
 * ones first, under the region filter (PositionView). The total that the server gives goes to the
 * number listener (the tab's title).
 */
public class PositionFragment extends BaseFragment {

    public interface OnNumChangeListener {
        void onNumChange(int positionNum);
    }

    public static final String ARTICLE_ID_KEY = "article_id";

    @ViewBinding
    public MomentPositionFragmentBinding binding;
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.positionView.bind(getFbActivity(), getViewLifecycleOwner(), getArguments().getLong(ARTICLE_ID_KEY),
                onNumChangeListener);
    }
}
