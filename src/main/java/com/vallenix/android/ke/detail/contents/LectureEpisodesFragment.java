/*
 * Lists the episodes of the chosen lecture in a RecyclerView. When the activity is created, the
 * fragment reads the KE_PREFIX argument and observes the owner's detail LiveData. Each emission
 * builds a fresh EpisodeAdapter over that lecture, whose click callback routes to the episode play
 * page in trial mode. EpisodeViewHolder formats each row's time range and title, shows the trial
 * button only for episodes that allow audition, and marks channel -1 episodes with a tag image.
 */
package com.vallenix.android.ke.detail.contents;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AppContext;
import unnamed.ArticlePredicate;
import unnamed.CenteredImageSpan;
import unnamed.DensityUtils;
import unnamed.DetailViewModelOwner;
import unnamed.DrawableDividerDecoration;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils;
import unnamed.TimeFormatter;

public class LectureEpisodesFragment extends FbFragment {
    public RecyclerView recyclerView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(container.getContext());
        // A 12dp top padding with clipToPadding off lets rows scroll through the padding area
        // instead of being clipped at it.
        recyclerView.setPadding(0, DensityUtils.dpToPx(12.0F), 0, 0);
        recyclerView.setClipToPadding(false);
        recyclerView.addItemDecoration(new DrawableDividerDecoration(AppContext.getInstance(),
                R.drawable.ke_episode_divider, true));
        return recyclerView;
    }

    /**
     * Each call replaces both the layout manager and the adapter, so the list is rebuilt from
     * scratch for every detail emission.
     */
    public final void loadEpisodes(LectureSPUDetail spuDetail, final String kePrefix) {
        final Lecture lecture = spuDetail.getChosenLecture();
        EpisodeAdapter episodeAdapter = new EpisodeAdapter(lecture,
                (ArticlePredicate<Episode, Boolean>)  episode -> {
                        // -1 signals that there is no watch record. With prefix "gk" and episode
                        // id 7 the path becomes "/gk/episode/7/play", with downloads and favorites
                        // disabled and isTrail set. The callback returns true, which bind ignores.
                        int watchedProgress = (episode.getEpisodeWatch() == null)
                                                  ? -1 : episode.getEpisodeWatch().getWatchedLength();
                        // 试听
                        Router.getInstance().navigate(LectureEpisodesFragment.this,
                                new RouteRequest.Builder()
                                        .setPath(String.format("/%s/episode/%s/play", kePrefix, episode.getId()))
                                        .put("bizId", lecture.getId())
                                        .put("bizType", episode.getBizType())
                                        .put("watchedProgress", watchedProgress)
                                        .put("downloadEnable", false)
                                        .put("favoriteEnable", false)
                                        .put("isTrail", true)
                                        .build());
                    return true;
                });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(episodeAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The prefix is read once from the arguments and captured by the observer for every later
        // emission.
        String kePrefix = getArguments().getString("KE_PREFIX");
        Activity activity = getActivity();
        if (activity instanceof DetailViewModelOwner) {
            DetailViewModelOwner owner = (DetailViewModelOwner) activity;
            owner.get().getDetailLiveData().observe(this, spuDetail -> loadEpisodes(spuDetail, kePrefix));
        }
    }

    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {

        public EpisodeViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ke_lecture_episode, parent, false));
        }

        /**
         * The date comes first, then two spaces, then the start and end times joined by " - ", all
         * from the formatter helpers.
         */
        public static String formatTimeRange(Episode episode) {
            return String.format("%s  %s - %s",
                    TimeFormatter.formatDate(episode.getStartTime()),
                    TimeFormatter.formatTime(episode.getStartTime()),
                    TimeFormatter.formatTime(episode.getEndTime()));
        }

        public void bind(Episode episode, ArticlePredicate<Episode, Boolean> clickListener) {
            TextView time = itemView.findViewById(R.id.time);
            time.setText(formatTimeRange(episode));

            TextView title = itemView.findViewById(R.id.title);
            TextView trial = itemView.findViewById(R.id.trial);
            // The trial button shows only for episodes that allow audition. Its click runs the
            // listener first and then reports the click to analytics.
            trial.setVisibility(episode.isCanAudition() ? View.VISIBLE : View.GONE);
            trial.setOnClickListener(view -> {
                clickListener.apply(episode);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            // A teacher with a non-empty name gives "Name - Title"; otherwise the title alone is
            // used.
            String titleText = ((episode.getTeacher() != null && !StringUtils.isEmpty(episode.getTeacher().getName()))
                                     ? episode.getTeacher().getName() + " - " : "") + episode.getTitle();
            // Channel -1 gets the tag image in front of the title. A single space holds the image
            // span, and the drawable's bounds are set to its intrinsic size so the span has a size
            // to draw with.
            if (episode.getTeachChannel() != -1) {
                title.setText(titleText);
            } else {
                SpannableStringBuilder ssb = new SpannableStringBuilder(" ");
                Drawable d = AppContext.getInstance().getResources().getDrawable(R.drawable.tag_xianxia);
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                CenteredImageSpan span = new CenteredImageSpan(d);
                // Because the span's end is exclusive, the title text appended afterwards stays
                // outside the span.
                ssb.setSpan(span, 0, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.append(titleText);
                title.setText(ssb);
            }
        }

    }

    public static class EpisodeAdapter extends RecyclerView.Adapter<EpisodeViewHolder> {
        public final Lecture lecture;
        public final ArticlePredicate<Episode, Boolean> clickListener;

        public EpisodeAdapter(Lecture lecture, ArticlePredicate<Episode, Boolean> clickListener) {
            this.lecture = lecture;
            this.clickListener = clickListener;
        }

        @NonNull
        @Override
        public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new EpisodeViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
            // The adapter position indexes the lecture's episode list directly.
            holder.bind(lecture.getEpisodes().get(position), clickListener);
        }

        @Override
        public int getItemCount() {
            // A null lecture reports zero items, so onBindViewHolder never reads episodes from it.
            return lecture == null ? 0 : lecture.getEpisodes().size();
        }
    }

}
