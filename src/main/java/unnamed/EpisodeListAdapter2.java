/*
 * Shows calendar episode rows backed by an adapter-owned list. setEpisodes replaces the whole list
 * and refreshes everything, while updateWatchProgress patches one episode's watch data and
 * refreshes only that row. Each holder gets its item, position and the total count, so it can
 * round the corners of the first and last rows. Taps open a course list, a jump URL or the episode
 * video.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.ContentEpisode;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.databinding.CalendarEpisodeItemViewBinding;
import com.vallenix.android.ke.utils.ActivityUtil;
import com.vallenix.android.module.video.VideoRouterUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class EpisodeListAdapter2 extends RecyclerView.Adapter<EpisodeListAdapter2.EpisodeViewHolder> {
    /**
     * Filled only by copying in setEpisodes; code that mutates this list directly must issue its
     * own notify calls.
     */
    public final List<ContentEpisode> episodes = new ArrayList<>();

    public static final class EpisodeViewHolder extends BindingViewHolder<CalendarEpisodeItemViewBinding> {

        public EpisodeViewHolder(@NonNull ViewGroup parent) {
            super(parent, CalendarEpisodeItemViewBinding.class);
        }

        /**
         * A null item or episode returns early, leaving a recycled row showing whatever it was
         * last bound to.
         */
        public void bind(ContentEpisode contentEpisode, int position, int size) {
            if (null == contentEpisode || null == contentEpisode.getEpisode()) {
                return;
            }
            Episode episode = contentEpisode.getEpisode();
            // Episodes of this type show only their start time; all others show a start–end range.
            if (EpisodeTypeUtils.isShouna(episode)) {
                binding.time.setText(TimeFormatter.formatStartTime(episode.getStartTime()));
            } else {
                binding.time.setText(TimeFormatter.formatTimeRange(episode.getStartTime(), episode.getEndTime()));
            }
            binding.title.setText(episode.getTitle());
            if (!TextUtils.isEmpty(contentEpisode.getContentTitle())) {
                binding.subTitle.setText(contentEpisode.getContentTitle());
                // Every view referenced by the group gets the same handler, so any part of the
                // subtitle area opens the course list and falls back to the video when
                // openCourseList returns false.
                for (int id : binding.subTitleGroup.getReferencedIds()) {
                    itemView.findViewById(id).setOnClickListener(v -> {
                        if (!openCourseList(contentEpisode)) {
                            openEpisodeVideo(contentEpisode);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
                binding.subTitleGroup.setVisibility(View.VISIBLE);
            } else {
                binding.subTitleGroup.setVisibility(View.GONE);
            }
            binding.playStatus.bindEpisode(episode);
            // INVISIBLE rather than GONE keeps the status view's space, so row layout stays the
            // same whether or not replay is supported.
            binding.playStatus.setVisibility(episode.isCanSupportReplay() ? View.VISIBLE : View.INVISIBLE);

            binding.contentContainer.setOnClickListener(v -> {
                openEpisodeVideo(contentEpisode);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // With size 3, row 0 gets 8dp on the first two corner arguments and row 2 on the last
            // two; a single row (size 1) is both first and last and gets all four.
            int corner = DensityUtils.dpToPx(8);
            boolean isFirst = position == 0;
            boolean isLast = position == size - 1;
            binding.shadowLayout.setSpecialCorner(isFirst ? corner : 0, isFirst ? corner : 0, isLast ? corner : 0, isLast ? corner : 0);
        }

        /**
         * Tracks the action before trying, whatever the outcome; the boolean from ActivityUtil
         * decides whether the caller falls back to the video.
         */
        public final boolean openCourseList(ContentEpisode item) {
            CalendarStatistics.trackAction("进入课程列表");
            return ActivityUtil.openEpisodeListByType(itemView.getContext(), item.getKePrefix(), item.getContentType(), item.getContentId());
        }

        /**
         * A non-empty jump URL takes priority and skips the video path.
         */
        public final void openEpisodeVideo(ContentEpisode episode) {
            CalendarStatistics.trackAction("点击课时");
            if (!TextUtils.isEmpty(episode.getJumpUrl())) {
                Router.getInstance().openUrl(itemView.getContext(), episode.getJumpUrl());
                return;
            }
            Episode item = episode.getEpisode();
            // The item view's context is cast to FbActivity, so this holder must live in an
            // FbActivity or the cast throws.
            VideoRouterUtil util = new VideoRouterUtil(
                    (FbActivity) itemView.getContext(),
                    episode.getKePrefix(),
                    item.getId(),
                    item.getBizId(),
                    item.getBizType()
            );
            util.loadEpisode();
        }
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpisodeViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        // Position and item count feed bind's first and last row corner logic.
        holder.bind(episodes.get(position), position, getItemCount());
    }

    /**
     * Linear search by episode id; only the first match is updated and redrawn. If no id matches,
     * nothing changes.
     */
    public void updateWatchProgress(long id, int watchedLength, double watchedPercent) {
        if (StringUtils.isEmpty(this.episodes)) {
            return;
        }
        for (int i = 0; i < episodes.size(); i++) {
            Episode episode = episodes.get(i).getEpisode();
            if (episode != null && episode.getId() == id) {
                BaseEpisode.EpisodeWatch episodeWatch = episode.getEpisodeWatch();
                if (episodeWatch == null) {
                    // A missing watch record is created here and attached below, so a first
                    // progress report still lands.
                    episodeWatch = new BaseEpisode.EpisodeWatch();
                }
                episodeWatch.setWatchedLength(watchedLength);
                episodeWatch.setWatchedPercent(watchedPercent);
                episode.setEpisodeWatch(episodeWatch);
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * A null argument leaves the list empty; the full refresh runs either way.
     */
    public void setEpisodes(List<ContentEpisode> episodes) {
        this.episodes.clear();
        if (episodes != null) {
            this.episodes.addAll(episodes);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return !CollectionUtils.isEmpty(episodes) ? episodes.size() : 0;
    }
}
