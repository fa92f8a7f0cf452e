/*
 * A header card listing a lecture's live episodes. bindEpisodes stores the route prefix and
 * lecture and hands the episodes and click callback to LiveEpisodeAdapter. Each
 * LiveEpisodeViewHolder fills its row with the title, time range, teacher, material status and
 * play button. A tap on a row goes to the callback given at bind time. The lecture is used only
 * for exposure tracking, so trackExposure needs a prior bindEpisodes. The card fills the parent's
 * width and wraps its own height.
 */
package com.vallenix.android.ke.my.detail.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.databinding.MyLectureDetailLiveListCardBinding;
import com.vallenix.android.ke.databinding.MyLectureDetailLiveListItemViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingViewHolder;
import unnamed.Callback3;
import unnamed.CollectionUtils;
import unnamed.CourseTrackHelper;
import unnamed.DensityUtils;
import unnamed.EpisodeListViewBinder;
import unnamed.ImageLoader;
import unnamed.LectureDetailHeaderCard;
import unnamed.ListDividerDecoration;
import unnamed.TimeFormatter;
import unnamed.TypedRequestBuilder;

public class MyLectureDetailLiveListCard extends FbLinearLayout implements LectureDetailHeaderCard {

    public MyLectureDetailLiveListCardBinding binding;

    public MyLectureDetailLiveListCard.LiveEpisodeAdapter adapter;

    /**
     * Kept only for trackExposure; the adapter holds its own copy of the prefix for the rows.
     */
    public String routePrefix;
    public Lecture lecture;

    public MyLectureDetailLiveListCard(Context context) {
        super(context);
    }

    public MyLectureDetailLiveListCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLectureDetailLiveListCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);

        binding = MyLectureDetailLiveListCardBinding.inflate(inflater, this, true);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        adapter = new MyLectureDetailLiveListCard.LiveEpisodeAdapter();
        binding.liveList.setAdapter(adapter);
        binding.liveList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.liveList.addItemDecoration(new ListDividerDecoration(binding.titleContainer.getContext()));
    }

    /**
     * The lecture is stored here and not passed down, because rows need only the prefix, the
     * episodes and the callback.
     */
    public void bindEpisodes(@NonNull String routePrefix, @NonNull Lecture lecture, @NonNull List<Episode> episodes, @NonNull Callback3<Episode> onEpisodeClick) {
        this.routePrefix = routePrefix;
        this.lecture = lecture;

        adapter.updateEpisodes(routePrefix, episodes, onEpisodeClick);
    }

    @Override
    public void trackExposure() {
        // Reads lecture, so bindEpisodes must have run before this is called.
        CourseTrackHelper.trackExposure(routePrefix, lecture.getTitle(), lecture.getId(), -1L, "livecourse");
    }

    @Override
    public int getIndex() {
        // The fixed index this card reports as a header card; the exercise list card reports 2.
        return 1;
    }


    public View getView() {
        return this;
    }


    /**
     * One row for an episode, reused by RecyclerView across positions, so each bind must set every
     * field it shows.
     */
    public static class LiveEpisodeViewHolder extends BindingViewHolder<MyLectureDetailLiveListItemViewBinding> {

        public LiveEpisodeViewHolder(@NonNull ViewGroup parent) {
            super(parent, MyLectureDetailLiveListItemViewBinding.class);
        }

        public void bindEpisode(
                @NonNull String routePrefix,
                @NonNull Episode episode,
                @NonNull Callback3<Episode> onClick) {

            // The title is drawn by the shared episode binder with the two flags fixed at false
            // and true for this list.
            EpisodeListViewBinder.bindEpisodeTitleDefault(routePrefix, episode, false, true, binding.title);

            binding.episodeTime.setText(TimeFormatter.formatTimeRange(episode.getStartTime(), episode.getEndTime()));

            // The avatar and name are set when the episode has a teacher, and reset otherwise.
            if (episode.getTeacher() != null) {
                // The avatar is requested at 25dp by 25dp in pixels, circle-cropped, with the
                // default avatar shown while it loads.
                ImageLoader.with(binding.teacherAvatar.getContext())
                        .load(episode.getTeacher().getAvatarUrl(DensityUtils.dp2px(25), DensityUtils.dp2px(25)))
                        .apply(new TypedRequestBuilder().circleCrop().placeholder(R.drawable.user_avatar_default))
                        .into(binding.teacherAvatar);
                binding.teacherName.setText(episode.getTeacher().getName());
            } else {
                // Recycled rows would otherwise keep the previous episode's teacher picture and
                // name.
                binding.teacherAvatar.setImageResource(R.drawable.user_avatar_default);
                binding.teacherName.setText("");
            }

            // 素材
            EpisodeListViewBinder.bindMaterial(routePrefix, episode, binding.materialDownloadStatus);

            // 按钮
            binding.playStatusButton.bindEpisode(episode);


            // Set on the whole row and replaced on each bind, so the callback always gets the
            // episode now shown.
            itemView.setOnClickListener(v -> {
                onClick.accept(episode);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

    }

    /**
     * Holds the prefix and click callback alongside the list because each row needs both when it
     * binds.
     */
    public static class LiveEpisodeAdapter extends RecyclerView.Adapter<MyLectureDetailLiveListCard.LiveEpisodeViewHolder> {
        public String routePrefix;
        public Callback3<Episode> onEpisodeClick;
        public List<Episode> episodes = new ArrayList<>();

        @Override
        public void onBindViewHolder(@NonNull MyLectureDetailLiveListCard.LiveEpisodeViewHolder holder, int position) {
            holder.bindEpisode(routePrefix, episodes.get(position), onEpisodeClick);
        }

        @NonNull
        @Override
        public MyLectureDetailLiveListCard.LiveEpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyLectureDetailLiveListCard.LiveEpisodeViewHolder(parent);
        }

        @Override
        public int getItemCount() {
            // Checks with CollectionUtils.isEmpty before calling size(), and reports zero rows
            // whenever that check holds.
            return CollectionUtils.isEmpty(episodes) ? 0 : episodes.size();
        }

        /**
         * Keeps the caller's list reference rather than a copy and rebinds every row through
         * notifyDataSetChanged.
         */
        public void updateEpisodes(@NonNull String routePrefix, @NonNull List<Episode> episodes, @NonNull Callback3<Episode> onEpisodeClick) {
            this.routePrefix = routePrefix;
            this.episodes = episodes;
            this.onEpisodeClick = onEpisodeClick;
            notifyDataSetChanged();
        }

    }

}
