/*
 * Shows a paged list of one teacher's comments. newInstance stores the teacher id in the
 * arguments. createContentView lets the page controller inflate the list layout and keeps its
 * root. onActivityCreated then reads the id, wires the view model, adapter and controller, sets an
 * empty state, and adds a decoration that spaces items and draws thin dividers. It depends on
 * createContentView having run first, because it uses rootView.
 */
package com.vallenix.android.ke.teacher;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.EpisodeComment;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.List;

import unnamed.ApiServiceProvider;
import unnamed.BaseItemAdapter;
import unnamed.BasePageViewModel;
import unnamed.CommentViewHolder2;
import unnamed.DensityUtils2;
import unnamed.EmptyViewConfig;
import unnamed.PageCallback;
import unnamed.PageController;

public class TeacherCommentsFragment extends FbFragment {

    /**
     * The same controller inflates the layout in createContentView and binds paging in
     * onActivityCreated, so both must use this instance.
     */
    public final PageController<EpisodeComment, Integer, CommentViewHolder2> listController = new PageController<>();

    /**
     * Set in createContentView and read later for the empty view and the list lookup.
     */
    public View rootView;

    public static TeacherCommentsFragment newInstance(long teacherId) {
        Bundle bundle = new Bundle();
        bundle.putLong("teacherId", teacherId);
        TeacherCommentsFragment fragment = new TeacherCommentsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = listController.inflateView(inflater, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments nothing is wired, so the list never loads.
        if (getArguments() == null) {
            return;
        }
        // Bundle.getLong gives 0 when the key is absent.
        long teacherId = getArguments().getLong("teacherId");
        TeacherCommentViewModel viewModel = new TeacherCommentViewModel(teacherId);
        TeacherCommentAdapter listAdapter = new TeacherCommentAdapter(viewModel::setLoadEnabled);
        listController.setupInFragment(this, viewModel, listAdapter);
        listController.setEmptyView(new EmptyViewConfig(rootView, R.drawable.ke_teacher_empty_comment, "暂无评论"));

        RecyclerView rv = rootView.findViewById(R.id.list_view);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {

            public final Paint paint = new Paint();
            {
                paint.setColor(0xFFF2F2F5);
                paint.setStyle(Paint.Style.FILL);
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                final int position = parent.getChildAdapterPosition(view);
                // 20dp on both sides. The top gap is 20dp for the first item and 30dp for the
                // others.
                outRect.left = outRect.right =  DensityUtils2.dp2px(20);
                outRect.top = DensityUtils2.dp2px(position == 0 ? 20 : 30);
            }

            @Override
            public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(canvas, parent, state);
                final int itemCount = parent.getChildCount();
                // Only attached child views are visited, not every adapter item, so dividers are
                // drawn just for what is on screen.
                for (int i = 0; i < itemCount; i++) {
                    View view = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(view);
                    // No divider is drawn above the first position or above the last adapter
                    // position.
                    if (position == 0 || position == state.getItemCount() - 1) {
                        continue;
                    }
                    // The line is inset 15dp inside the list padding and sits 15dp above the
                    // item's top, inside its 30dp gap, and is 0.5dp tall. At 3x density, an item
                    // top of 500px puts the line at 455px.
                    int dividePaddingLeftRight = DensityUtils2.dp2px(15);
                    int left = dividePaddingLeftRight + parent.getPaddingLeft();
                    int right = parent.getWidth() - parent.getPaddingRight() - dividePaddingLeftRight;
                    int bottom = view.getTop() - dividePaddingLeftRight;
                    canvas.drawRect(left, bottom, right, bottom + DensityUtils2.dp2px(0.5f), paint);
                }
            }
        });
    }

    /**
     * Binds each comment into a CommentViewHolder2. The page loader goes to the base adapter,
     * which uses it to request further pages.
     */
    public static class TeacherCommentAdapter extends BaseItemAdapter<EpisodeComment, CommentViewHolder2> {

        public TeacherCommentAdapter(BaseItemAdapter.PageLoader pageLoader) {
            super(pageLoader);
        }

        @Override
        public void bindItemViewHolder(@NonNull CommentViewHolder2 vh, int pos) {
            EpisodeComment item = getItem(pos);
            vh.bind(item);
        }

        @NonNull
        @Override
        public CommentViewHolder2 createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CommentViewHolder2(parent);
        }
    }

    public static class TeacherCommentViewModel extends BasePageViewModel<EpisodeComment, Integer> {

        public final long teacherId;

        @Override
        public Integer getInitialKey() {
            return 0;
        }

        @Override
        public Integer getNextKey(Integer loadKey, List<EpisodeComment> lastLoadItems) {
            // Offset paging: key 20 followed by a 10-item page gives next key 30.
            return loadKey + lastLoadItems.size();
        }

        public TeacherCommentViewModel(long teacherId) {
            this.teacherId = teacherId;
        }

        @Override
        public void loadPage(Integer key, int pageSize, PageCallback<EpisodeComment> callback) {
            // Failures and results both go to the page callback, so the controller handles the
            // error and empty cases.
            ApiServiceProvider.getService().listEpisodeComments(teacherId, key, pageSize)
                    .subscribe(new BaseRspObserver<List<EpisodeComment>>() {
                        @Override
                        public void onHttpError(int errorCode, Throwable e) {
                            super.onHttpError(errorCode, e);
                            callback.onError(e);
                        }

                        @Override
                        public void onValue(@NonNull List<EpisodeComment> data) {
                            callback.onSuccess(data);
                        }
                    });
        }
    }
}
