/*
 * Binds the moment_zhaokao_position_view layout: a ConstraintLayout root holding a
 * PositionFilterView, a PositionListView and a ZhaokaoResumeFloatView. The inflate overloads
 * create the tree from the layout and pass its root to bind. bind resolves the three children by
 * id in declared order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id not found.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.zhaokao.ZhaokaoResumeFloatView;
import com.vallenix.android.moment.home.zhaokao.position.PositionListView;
import com.vallenix.android.moment.home.zhaokao.position.filter.PositionFilterView;

import unnamed.ViewBinding2;

public final class MomentZhaokaoPositionViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final PositionFilterView filterView;
    @NonNull
    public final PositionListView positionList;
    @NonNull
    public final ZhaokaoResumeFloatView resumeFloat;

    public MomentZhaokaoPositionViewBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull PositionFilterView filterView,
                                            @NonNull PositionListView positionList,
                                            @NonNull ZhaokaoResumeFloatView resumeFloat) {
        this.rootView = rootView;
        this.filterView = filterView;
        this.positionList = positionList;
        this.resumeFloat = resumeFloat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentZhaokaoPositionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent, so the root gets no layout params from
        // a container and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentZhaokaoPositionViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The parent is used only for layout params during inflation. Adding the root to it
        // happens below and requires a non-null parent.
        View root = inflater.inflate(R.layout.moment_zhaokao_position_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentZhaokaoPositionViewBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return with id holding the lookup that failed. For example, if
        // filter_view exists but position_list does not, the message names position_list and
        // resume_float is never searched.
        missingId:
        {
            id = R.id.filter_view;
            PositionFilterView filterView = rootView.findViewById(id);
            if (filterView == null) {
                break missingId;
            }

            id = R.id.position_list;
            PositionListView positionList = rootView.findViewById(id);
            if (positionList == null) {
                break missingId;
            }

            id = R.id.resume_float;
            ZhaokaoResumeFloatView resumeFloat = rootView.findViewById(id);
            if (resumeFloat == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the given view is not a
            // ConstraintLayout.
            return new MomentZhaokaoPositionViewBinding((ConstraintLayout) rootView,
                    filterView,
                    positionList,
                    resumeFloat);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
