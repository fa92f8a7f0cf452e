/*
 * Shows a paged list of one teacher's past episodes. newInstance stores the teacher id.
 * createContentView has the page controller inflate the list. onActivityCreated builds the view
 * model, adapter, empty state and item spacing. Each row shows the title, time range, average
 * score as text and as a rating bar, and the number of raters, and a tap opens that episode's
 * comments. Pages are fetched by item offset through the teacher's episode endpoint.
 */
package com.vallenix.android.ke.teacher;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.EpisodeCommentStat;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ke.R;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.ui.RatingBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Locale;

import unnamed.ApiServiceProvider;
import unnamed.BaseItemAdapter;
import unnamed.BasePageViewModel;
import unnamed.DensityUtils;
import unnamed.EmptyViewConfig;
import unnamed.PageCallback;
import unnamed.PageController;
import unnamed.TeacherClickTracker;
import unnamed.TeacherIntroTracker;
import unnamed.TimeFormatter;
import unnamed.ViewHelper;

public class TeacherEpisodesFragment extends FbFragment {

    /**
     * One controller handles both inflation and paging, so createContentView and onActivityCreated
     * must share it.
     */
    public final PageController<
            PrefixEpisode,
            Integer,
            EpisodeViewHolder> listController = new PageController<>();

    /**
     * Kept from createContentView for the empty view and the list lookup.
     */
    public View rootView;

    @Override
    public View createContentView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = listController.inflateView(inflater, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() == null) {
            // Without arguments the list is never wired or loaded.
            return;
        }
        // Bundle.getLong returns 0 if newInstance was not used.
        long teacherId = getArguments().getLong("teacherId");
        TeacherEpisodeViewModel viewModel = new TeacherEpisodeViewModel(teacherId);
        EpisodeAdapter listAdapter = new EpisodeAdapter(viewModel::setLoadEnabled);
        listController.setupInFragment(this, viewModel, listAdapter);
        listController.setEmptyView(new EmptyViewConfig(rootView, R.drawable.ke_teacher_empty_episode, "暂无课程"));

        RecyclerView rv = rootView.findViewById(R.id.list_view);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                final int position = parent.getChildAdapterPosition(view);
                // 20dp on both sides. The top gap is 15dp for the first row and 10dp for the rest.
                outRect.left = outRect.right =  DensityUtils.dp2px(20);
                outRect.top = DensityUtils.dp2px(position == 0 ? 15 : 10);
            }
        });
    }

    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        
        public EpisodeViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ke_teacher_episode_item, parent, false));
        }

        /**
         * Static bridge the adapter calls to bind an item.
         */
        public static void bindHolder(EpisodeViewHolder vh, PrefixEpisode item) {
            vh.bindEpisode(item);
        }

        public final void bindEpisode(PrefixEpisode episode) {
            // A null item is skipped, leaving the row's views as they are.
            if (episode == null) {
                return;
            }
            EpisodeCommentStat stat = episode.getEpisodeStat();
            ViewHelper helper = ViewHelper.from(itemView);
            helper.setText(R.id.episode_name, episode.getTitle());
            helper.setText(R.id.episode_time, TimeFormatter.formatTimeRange(episode.getStartTime(), episode.getEndTime()));
            // Locale.CHINA fixes "." as the decimal mark. An average of 4.66 shows as "4.7", and a
            // missing stat shows "0.0".
            helper.setText(R.id.episode_score_text, String.format(Locale.CHINA, "%.1f", stat != null ? stat.getFiveGradeAvgScore() : 0f));
            // A count of 12 shows as "12 人评分", and a missing stat gives "0 人评分".
            helper.setText(R.id.comment_count, String.format("%s 人评分",  stat != null ? stat.getCount() : 0 ));
            helper.apply(R.id.episode_score_bar,
                    (RatingBar bar) -> {
                        // The rating bar gets the same average as the text, or 0 when stat is
                        // null.
                        bar.setScore(stat != null ? stat.getFiveGradeAvgScore() : 0f);
                    });
            // A tap opens the episode's comments, with the comment bar offered; then the intro click
            // and the view click are logged.
            helper.setRootClickListener(v -> {
                TeacherClickTracker.openCommentList(v.getContext(), episode, true, true);
                TeacherIntroTracker.trackIntroClick("历史课程点击");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Creates a holder per row and binds each item through bindHolder. The page loader goes to the
     * base adapter for loading more.
     */
    public static class EpisodeAdapter extends BaseItemAdapter<PrefixEpisode, EpisodeViewHolder> {

        public EpisodeAdapter(BaseItemAdapter.PageLoader pageLoader) {
            super(pageLoader);
        }

        @NonNull
        @Override
        public EpisodeViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new EpisodeViewHolder(parent);
        }

        @Override
        public void bindItemViewHolder(@NonNull EpisodeViewHolder vh, int position) {
            EpisodeViewHolder.bindHolder(vh, getItem(position));
        }
    }

    public static class TeacherEpisodeViewModel extends BasePageViewModel<PrefixEpisode, Integer> {

        public final long teacherId;

        @Override
        public Integer getInitialKey() {
            return 0;
        }

        @Override
        public Integer getNextKey(Integer loadKey, List<PrefixEpisode> lastLoadItems) {
            // Offset paging: key 0 with 15 items returned gives next key 15.
            return loadKey + lastLoadItems.size();
        }

        public TeacherEpisodeViewModel(long teacherId) {
            this.teacherId = teacherId;
        }

        @Override
        public void loadPage(Integer key, int pageSize, PageCallback<PrefixEpisode> callback) {
            // Errors and results are forwarded to the page callback, which drives the list, error
            // and empty states.
            ApiServiceProvider.getService().listEpisodes(teacherId, key, pageSize)
                    .subscribe(new BaseRspObserver<List<PrefixEpisode>>() {
                        @Override
                        public void onHttpError(int errorCode, Throwable e) {
                            super.onHttpError(errorCode, e);
                            callback.onError(e);
                        }

                        @Override
                        public void onValue(@NonNull List<PrefixEpisode> data) {
                            callback.onSuccess(data);
                        }
                    });
        }
    }

    /**
     * Stores teacherId under the same key that onActivityCreated reads.
     */
    public static TeacherEpisodesFragment newInstance(long teacherId) {
        Bundle bundle = new Bundle();
        bundle.putLong("teacherId", teacherId);
        TeacherEpisodesFragment fragment = new TeacherEpisodesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
