/*
 * Binds the lecture list fragment layout, whose tree holds a PtrFrameLayout, a LinearLayout
 * wrapper, a FrameLayout and a ListViewWithLoadMore, and gives typed access to them and to the
 * root. Instances come from inflate, which inflates lecture_list_fragment and delegates to bind,
 * or from calling bind directly on an existing tree. bind finds the four children by id and
 * throws, naming the first one that is absent.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.ke.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinding2;

public final class LectureListFragmentBinding implements ViewBinding2 {
    @NonNull
    public final RelativeLayout root;

    /**
     * Refers to root itself, because bind fills it from the cast rootView.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final FrameLayout lectureListContent;

    @NonNull
    public final ListViewWithLoadMore listView;

    @NonNull
    public final PtrFrameLayout pullRefreshContainer;

    @NonNull
    public final LinearLayout pullRefreshWrapper;

    public LectureListFragmentBinding(@NonNull RelativeLayout root,
            @NonNull RelativeLayout rootLayout, @NonNull FrameLayout lectureListContent,
            @NonNull ListViewWithLoadMore listView, @NonNull PtrFrameLayout pullRefreshContainer,
            @NonNull LinearLayout pullRefreshWrapper) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.lectureListContent = lectureListContent;
        this.listView = listView;
        this.pullRefreshContainer = pullRefreshContainer;
        this.pullRefreshWrapper = pullRefreshWrapper;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LectureListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the view manually, so the root passed to bind is this
     * layout's root and not parent.
     */
    @NonNull
    public static LectureListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lecture_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LectureListFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of the wrong class fails with
            // ClassCastException before a single id is checked.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // From here each failed lookup leaves id set to that child's resource id, and the
            // throw below reports it.
            id = R.id.lecture_list_content;
            FrameLayout lectureListContent = rootView.findViewById(id);
            if (lectureListContent == null) {
                break missingId;
            }

            id = R.id.list_view;
            ListViewWithLoadMore listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.pull_refresh_container;
            PtrFrameLayout pullRefreshContainer = rootView.findViewById(id);
            if (pullRefreshContainer == null) {
                break missingId;
            }

            id = R.id.pull_refresh_wrapper;
            LinearLayout pullRefreshWrapper = rootView.findViewById(id);
            if (pullRefreshWrapper == null) {
                break missingId;
            }

            // Runs only when all four lookups found their views.
            return new LectureListFragmentBinding((RelativeLayout) rootView, rootLayout,
                    lectureListContent, listView, pullRefreshContainer, pullRefreshWrapper);
        }
        // Builds the error text from the resource name of the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
