/*
 * Shows the comments of one lecture, fetched once through CommentService when the activity is
 * created, using the lecture_id and KE_PREFIX arguments. No adapter is set until the response
 * arrives. CommentAdapter then shows a single empty-state row when there are no comments;
 * otherwise it shows one row per comment followed by a "查看更多" footer. The footer opens the
 * /{kePrefix}/lecture/comment/{lectureId} page that LectureCommentsActivity is routed to.
 */
package com.vallenix.android.ke.detail.contents;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ke.R;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Locale;

import unnamed.AppContext;
import unnamed.ClickLogger;
import unnamed.CollectionUtils;
import unnamed.CommentService;
import unnamed.DensityUtils;
import unnamed.LectureCommentViewHolder;
import unnamed.Router;

public class LectureEvaluationFragment extends FbFragment {
    public RecyclerView recyclerView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(container.getContext());
        recyclerView.setPadding(0, DensityUtils.dpToPx(12.0F), 0, 0);
        recyclerView.setClipToPadding(false);
        return recyclerView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        long lectureId = getArguments().getLong("lecture_id");
        final String kePrefix = getArguments().getString("KE_PREFIX");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each successful response installs a new adapter built from that comment list.
        CommentService.getInstance().getComments(kePrefix, lectureId).subscribe(new BaseRspObserver<List<LectureComment>>(this) {
            @Override
            public void onValue(@NonNull List<LectureComment> comments) {
                recyclerView.setAdapter(new CommentAdapter(kePrefix, lectureId, comments));
            }
        });
    }

    public static class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final String kePrefix;
        public final long lectureId;
        public final List<LectureComment> comments;

        /**
         * Private, so only the enclosing fragment constructs the adapter.
         */
        private CommentAdapter(String kePrefix, long lectureId, List<LectureComment> comments) {
            this.kePrefix = kePrefix;
            this.lectureId = lectureId;
            this.comments = comments;
        }

        @Override
        public int getItemCount() {
            // An empty or missing list gives one row, the empty view. Otherwise there is one extra
            // row for the footer; for example, 3 comments give 4 rows, with positions 0 to 2 as
            // comments and 3 as the footer.
            return CollectionUtils.isEmpty(comments) ? 1 : comments.size()
                                                                   + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // 11 marks the empty view and 12 the footer, which is always the last row. All other
            // rows use the default type and become LectureCommentViewHolder in onCreateViewHolder.
            if (CollectionUtils.isEmpty(comments)) {
                return 11;
            }
            if (position >= getItemCount() - 1) {
                return 12;
            }
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The empty and footer holders are finished when they are created, so only comment
            // rows are bound. Their position indexes the comment list directly, which holds
            // because the footer is last.
            if (holder instanceof LectureCommentViewHolder) {
                LectureCommentViewHolder commentViewHolder = (LectureCommentViewHolder) holder;
                commentViewHolder.bind(comments.get(position));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 11) {
                return createEmptyViewHolder(parent);
            } else if (viewType == 12) {
                return createFooterViewHolder(parent);
            }
            return new LectureCommentViewHolder(parent);
        }

        @NonNull
        public final RecyclerView.ViewHolder createFooterViewHolder(@NonNull ViewGroup parent) {
            TextView textView = new TextView(parent.getContext());
            textView.setText("查看更多");
            textView.setTextSize(12);
            textView.setTextColor(AppContext.getInstance().getResources().getColor(R.color.fb_hint));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
            textView.setCompoundDrawablePadding(DensityUtils.dpToPx(5.0F));
            textView.setPadding(DensityUtils.dpToPx(25.0F), DensityUtils.dpToPx(25.0F), DensityUtils.dpToPx(25.0F), DensityUtils.dpToPx(25.0F));
            // The click opens the full comment page for the same prefix and lecture id, formatted
            // with Locale.ROOT, and logs both the app click and the analytics click.
            textView.setOnClickListener(view -> {
                Router.getInstance().open(view.getContext(), String.format(Locale.ROOT, "/%s/lecture/comment/%d", kePrefix,lectureId));
                ClickLogger.logClick(20012016L);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            // A full-width FrameLayout row lets the wrap_content text sit centered horizontally.
            FrameLayout frameLayout = new FrameLayout(parent.getContext());
            frameLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            FrameLayout.LayoutParams textViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textViewParams.gravity = Gravity.CENTER_HORIZONTAL;
            textView.setLayoutParams(textViewParams);
            frameLayout.addView(textView);

            return new RecyclerView.ViewHolder(frameLayout) {};
        }

        @NonNull
        public final RecyclerView.ViewHolder createEmptyViewHolder(@NonNull ViewGroup parent) {
            TextView textView = new TextView(parent.getContext());
            textView.setText("暂无评价");
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(AppContext.getInstance().getResources().getColor(R.color.fb_smoke));
            // The empty-list drawable sits above the text, and 90dp of vertical padding gives the
            // empty state its height.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.list_empty, 0, 0);
            textView.setCompoundDrawablePadding(DensityUtils.dpToPx(30.0F));
            textView.setPadding(DensityUtils.dpToPx(25.0F), DensityUtils.dpToPx(90.0F), DensityUtils.dpToPx(25.0F), DensityUtils.dpToPx(90.0F));
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            return new RecyclerView.ViewHolder(textView) {};
        }
    }
}
